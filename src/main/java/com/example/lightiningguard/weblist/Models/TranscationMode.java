/*
 * Holds name, amount, status, tranxID and product as strings, set by the constructor and each
 * replaceable through a setter.
 */
package com.example.lightiningguard.weblist.Models;

public class TranscationMode {
    /**
     * amount and status are plain strings, so no number parsing or status checks happen here.
     */
    String name,amount,status,tranxID,product;

    /**
     * Order is name, amount, status, tranxID, product; all are strings, so a swap still compiles.
     */
    public TranscationMode(String name, String amount, String status, String tranxID, String product) {
        this.name = name;
        this.amount = amount;
        this.status = status;
        this.tranxID = tranxID;
        this.product = product;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public String getTranxID() {
        return tranxID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTranxID(String tranxID) {
        this.tranxID = tranxID;
    }
}
