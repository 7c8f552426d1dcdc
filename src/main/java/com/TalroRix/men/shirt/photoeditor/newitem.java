/*
 * Immutable record of an id, a name, an int image value and an int genre, all set in the
 * constructor. SuitonlinenamesAdapter treats the image value as a drawable resource id, passing it
 * both to Picasso and to setImageResource.
 */
package com.TalroRix.men.shirt.photoeditor;

public class newitem {
    private int id;
    private String name;
    private int imageLink;
    private int movieGenre;

    public newitem(int id, String name, int imageLink, int movieGenre) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.movieGenre = movieGenre;
    }

    public int getId() {
        return id;
    }

    public String getname() {
        return name;
    }

    public int getImageLink() {
        return imageLink;
    }

    public int getMovieGenre() {
        return movieGenre;
    }
}
