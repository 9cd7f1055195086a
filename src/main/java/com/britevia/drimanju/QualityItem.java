/*
 * Pairs a quality label with its link. Both values are fixed in the constructor, may be null, and
 * have no setters.
 */
package com.britevia.drimanju;

/**
 * One quality label and its link.
 */
public class QualityItem {

    private String quality;

    private String link;

    public QualityItem(String quality, String link) {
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
