/*
 * Pairs a name with a file path; only the path has a getter, and photoadapter reads it to load the
 * image.
 */
package com.TalroRix.men.shirt.photoeditor;

public class Movie1 {
    private String name;
    private String path;

    public Movie1(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
