/*
 * Holds an address, business name, id, image and mobile, all strings. There is no constructor, so
 * each is null until its setter runs, and no setter checks format, so mobile is whatever text the
 * caller passed.
 */
package com.example.lightiningguard.weblist.Models;

public class SubCategories_AdsModels {

    String address, businessName, id, image, mobile;

    public String getAddress() {
        return address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
