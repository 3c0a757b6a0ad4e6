/*
 * Holds an int thumbnailImage and four strings (title, view count, duration, video URL), all set
 * by the constructor and each replaceable through a setter.
 */
package com.example.lightiningguard.weblist.Models;

public class NewsVideoModel {
    int thumbnailImage;
    /**
     * totalNoOfViews and duration are strings, so formatting is left to the caller and no counting
     * or time arithmetic happens here.
     */
    String title, totalNoOfViews, duration, videoURL;

    /**
     * The int comes first, then title, totalNoOfViews, duration, videoURL; the four strings can be
     * swapped without a compile error.
     */
    public NewsVideoModel(int thumbnailImage, String title, String totalNoOfViews, String duration, String videoURL) {
        this.thumbnailImage = thumbnailImage;
        this.title = title;
        this.totalNoOfViews = totalNoOfViews;
        this.duration = duration;
        this.videoURL = videoURL;
    }

    public String getDuration() {
        return duration;
    }

    public int getThumbnailImage() {
        return thumbnailImage;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalNoOfViews() {
        return totalNoOfViews;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setThumbnailImage(int thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNoOfViews(String totalNoOfViews) {
        this.totalNoOfViews = totalNoOfViews;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
