/*
 * Pairs a subject text with a like count and an optional image id, held in private fields that are
 * set through the constructors or setters.
 */
package com.rensatra.nxgjsgcl.Beans;

public class TickerBean {
    private String subject;
    private int imageId, numOfLikes;

    /**
     * No image id is passed here, so imageId keeps its default of 0.
     */
    public TickerBean(String subject, int numOfLikes) {
        this.subject = subject;
        this.numOfLikes = numOfLikes;
    }

    public TickerBean(String subject, int imageId, int numOfLikes) {
        this.subject = subject;
        this.imageId = imageId;
        this.numOfLikes = numOfLikes;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getNumOfLikes() {
        return numOfLikes;

    }

    public void setNumOfLikes(int numOfLikes) {
        this.numOfLikes = numOfLikes;
    }
}
