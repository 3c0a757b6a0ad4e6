/*
 * Holds Sell-suffixed ad fields and adStatus as strings; the constructor fills title, category,
 * subcategory, posted, id and status, and every field also has its own setter.
 */
package com.example.lightiningguard.weblist.Models;

public class ManageSell {
    /**
     * adStatus has no Sell suffix, unlike the other six fields, so its accessors are getAdStatus
     * and setAdStatus.
     */
    String adCategorySell, adIdSell, adplanSell, adpostedSell, adStatus, adSubCategorySell, adTitleSell;

    /**
     * Takes six strings in the order title, category, subcategory, posted, id, status, which
     * differs from the field declaration order; since all are strings, a swapped pair compiles and
     * shows only in what the getters return.
     */
    public ManageSell(String adTitleSell, String adCategorySell, String adSubCategorySell, String adpostedSell, String adIdSell, String adStatus) {
        this.adTitleSell = adTitleSell;
        this.adCategorySell = adCategorySell;
        this.adSubCategorySell = adSubCategorySell;
        this.adpostedSell = adpostedSell;
        this.adIdSell = adIdSell;
        this.adStatus = adStatus;
    }

    public String getAdCategorySell() {
        return adCategorySell;
    }

    public String getAdIdSell() {
        return adIdSell;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public String getAdSubCategorySell() {
        return adSubCategorySell;
    }

    public String getAdTitleSell() {
        return adTitleSell;
    }

    public String getAdplanSell() {
        return adplanSell;
    }

    public String getAdpostedSell() {
        return adpostedSell;
    }

    public void setAdCategorySell(String adCategorySell) {
        this.adCategorySell = adCategorySell;
    }

    public void setAdIdSell(String adIdSell) {
        this.adIdSell = adIdSell;
    }

    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }

    public void setAdSubCategorySell(String adSubCategorySell) {
        this.adSubCategorySell = adSubCategorySell;
    }

    public void setAdTitleSell(String adTitleSell) {
        this.adTitleSell = adTitleSell;
    }

    public void setAdplanSell(String adplanSell) {
        this.adplanSell = adplanSell;
    }

    public void setAdpostedSell(String adpostedSell) {
        this.adpostedSell = adpostedSell;
    }
}
