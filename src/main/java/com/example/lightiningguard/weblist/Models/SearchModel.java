/*
 * Holds a name, id and image as strings, set by the constructor and replaceable through setters.
 */
package com.example.lightiningguard.weblist.Models;

public class SearchModel {
    String name, id,image;


    /**
     * Order is name, id, image; all are strings, so a swapped pair compiles and shows only in the
     * getters' results.
     */
    public SearchModel(String name, String id, String image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }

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
