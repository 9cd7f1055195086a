/*
 * Holds one channel as a plain mutable bean: an int id, text fields for name, image, description,
 * quality, URL, subtitle, rating, counter and trailer, and two boolean flags. Each field has its
 * own getter and setter that store values unchanged with no checks, so nulls pass through and
 * unset fields keep Java defaults.
 */
package com.britevia.drimanju;

public class ChannelItem {
    /**
     * Stays 0 until setId is called, so 0 cannot be told apart from an id that was never set.
     */
    private int id;

    private String ChannelName;

    private String Image;

    private String Description;

    private String Quality;

    /**
     * Both flags default to false, and their getters are named isTv and isLink, the same as the
     * fields.
     */
    private boolean isTv;
    
    private boolean isLink;
    
    private String ChannelUrl;
    
    private String ChannelSubtitle;
    
    /**
     * Rating and counter are held as text, so any numeric use needs parsing by the caller.
     */
    private String ChannelRating;
    
    private String ChannelCounter;
    
    private String ChannelTrailer;

    public int getId() {
        return this.id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    
    public String getChannelUrl() {
        return this.ChannelUrl;
    }

    public void setChannelUrl(final String ChannelUrl) {
        this.ChannelUrl = ChannelUrl;
    }
    
    public String getChannelSubtitle() {
        return this.ChannelSubtitle;
    }

    public void setChannelSubtitle(final String ChannelSubtitle) {
        this.ChannelSubtitle = ChannelSubtitle;
    }
    
    public String getChannelRating() {
        return this.ChannelRating;
    }

    public void setChannelRating(final String ChannelRating) {
        this.ChannelRating = ChannelRating;
    }
    
    public String getChannelCounter() {
        return this.ChannelCounter;
    }

    public void setChannelCounter(final String ChannelCounter) {
        this.ChannelCounter = ChannelCounter;
    }

    
    public String getChannelTrailer() {
        return this.ChannelTrailer;
    }

    public void setChannelTrailer(final String ChannelTrailer) {
        this.ChannelTrailer = ChannelTrailer;
    }

    
    public String getImage() {
        return this.Image;
    }

    public void setImage(final String Image) {
        this.Image = Image;
    }

    public String getQuality() {
        return this.Quality;
    }

    public void setQuality(final String quality) {
        this.Quality = quality;
    }
    
    

    public String getChannelName() {
        return this.ChannelName;
    }

    public void setChannelName(final String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(final String Description) {
        this.Description = Description;
    }

    public boolean isTv() {
        return this.isTv;
    }

    public void setIsTv(final boolean isTv) {
        this.isTv = isTv;
    }
    
    
    public boolean isLink() {
        return this.isLink;
    }

    /**
     * Spelled setisLink with a lowercase i, unlike setIsTv, so callers must use this exact name.
     */
    public void setisLink(final boolean isLink) {
        this.isLink = isLink;
    }

}
