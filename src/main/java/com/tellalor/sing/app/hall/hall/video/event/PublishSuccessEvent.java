/*
 * Carries the id, video URL, cover URL and description of a published video. It is posted on the
 * event bus; the picker activity subscribes to this type and closes when one arrives, and it
 * ignores the field values.
 */
package com.tellalor.sing.app.hall.hall.video.event;

public class PublishSuccessEvent {
    private String videoId;
    private String videoUrl;
    private String coverUrl;
    private String videoDesc;

    public PublishSuccessEvent(String videoId, String videoUrl, String coverUrl, String videoDesc) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.videoDesc = videoDesc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
