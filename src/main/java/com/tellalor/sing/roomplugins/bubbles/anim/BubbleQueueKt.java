/*
 * Holds private integer constants for bubbles: a bubble_count of 27 and five endpoint values for
 * red and empty bubbles at several scales. The endpoints rise from 10 to 27, and the last equals
 * bubble_count.
 */
package com.tellalor.sing.roomplugins.bubbles.anim;

/**
 * 气泡用到的有关常量
 */
public final class BubbleQueueKt {
    private static final int bubble_count = 27;
    private static final int bubble_endpoint_red_original = 10;
    private static final int bubble_endpoint_red_scale_eighty = 15;
    private static final int bubble_endpoint_red_scale_sixty = 21;
    private static final int bubble_endpoint_empty_original = 22;
    private static final int bubble_endpoint_empty_scale_eighty = 27;
}
