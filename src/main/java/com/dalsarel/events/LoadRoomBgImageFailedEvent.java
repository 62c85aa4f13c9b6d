package com.dalsarel.events;

/**
 * The room background image failed to load. Carries no data.
 */
public class LoadRoomBgImageFailedEvent {
}
