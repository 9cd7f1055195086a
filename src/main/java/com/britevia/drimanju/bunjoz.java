package com.britevia.drimanju;

/**
 * One quality label and its link.
 */
public class bunjoz {

    private String quality;

    private String link;

    public bunjoz(String quality, String link) {
        this.quality = quality;
        this.link = link;
    }

    public String getQuality() {
        return quality;
    }

    public String getLink() {
        return link;
    }
}
