package app.hall.search;

import java.util.List;

import pb.nano.JmCommonExt;

/**
 * description View that shows the player search results
 */
public interface SearchPlayerView {
    /**
     * Receives the player entries found for the current search.
     */
    void showSearchResult(List<JmCommonExt.JmSearchPlayerEntry> result);
}
