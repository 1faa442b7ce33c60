package com.dalvivan.apputils;

/**
 * One guide: its title, its image (an address, or "" for the bundled background) and its text.
 */
public class Guide {

    /**
     * All three fields are final, so a guide cannot change once built.
     */
    public final String title, image, paragraph;

    public Guide(String title, String image, String paragraph) {
        this.title = title;
        this.image = image;
        this.paragraph = paragraph;
    }
}
