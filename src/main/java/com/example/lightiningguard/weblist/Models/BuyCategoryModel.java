/*
 * Holds an id, name and image as strings; with no constructor each starts null and is filled only
 * through its setter.
 */
package com.example.lightiningguard.weblist.Models;

public class BuyCategoryModel {
    String id,name,image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
