/*
 * View callback with one no-argument hook, canPublish, for trend publishing.
 */
package com.tellalor.sing.app.hall.module.community.view.publish;

public interface IJMCommunityTrendPublishView {
    void canPublish();
}
