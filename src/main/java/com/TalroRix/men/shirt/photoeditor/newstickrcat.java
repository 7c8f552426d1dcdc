package com.TalroRix.men.shirt.photoeditor;

/**
 * Immutable pair of an id and an int image value, both fixed at construction and read back through
 * getters.
 */
public class newstickrcat {
    private int id;
    private int imageLink;

    public newstickrcat(int id, int imageLink) {
        this.id = id;
        this.imageLink = imageLink;
    }

    public int getId() {
        return id;
    }

    public int getImageLink() {
        return imageLink;
    }
}
