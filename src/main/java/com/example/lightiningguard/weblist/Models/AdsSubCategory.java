/*
 * Holds a name, image and id as strings, set by the constructor and replaceable later through
 * setters.
 */
package com.example.lightiningguard.weblist.Models;

public class AdsSubCategory {


    String name, image, id;

    /**
     * Order is name, image, id; since all three are strings, a swapped pair still compiles.
     */
    public AdsSubCategory(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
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
