/*
 * Mutable pair of a string id and name with no constructor, so both stay null until their setters
 * run.
 */
package com.example.lightiningguard.weblist.Models;

public class AddressModel {
    String id;
    String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
