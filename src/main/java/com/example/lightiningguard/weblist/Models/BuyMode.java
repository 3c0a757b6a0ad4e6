/*
 * Holds seven string fields, an id plus six sell-prefixed values such as price, old price and URL.
 * There is no constructor, so each field is null until its setter runs.
 */
package com.example.lightiningguard.weblist.Models;

public class BuyMode {

    /**
     * Both prices are kept as strings, so no parsing, arithmetic or comparison happens here; a
     * caller comparing sellPrice with sellOldPrice must parse them itself.
     */
    String id,sellImagePath,sellOldPrice,sellPrice,sellProductName,sellTitle,sellURL;

    public String getId() {
        return id;
    }

    public String getSellImagePath() {
        return sellImagePath;
    }

    public String getSellOldPrice() {
        return sellOldPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getSellProductName() {
        return sellProductName;
    }

    public String getSellTitle() {
        return sellTitle;
    }

    public String getSellURL() {
        return sellURL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSellImagePath(String sellImagePath) {
        this.sellImagePath = sellImagePath;
    }

    public void setSellOldPrice(String sellOldPrice) {
        this.sellOldPrice = sellOldPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setSellProductName(String sellProductName) {
        this.sellProductName = sellProductName;
    }

    public void setSellTitle(String sellTitle) {
        this.sellTitle = sellTitle;
    }

    public void setSellURL(String sellURL) {
        this.sellURL = sellURL;
    }
}
