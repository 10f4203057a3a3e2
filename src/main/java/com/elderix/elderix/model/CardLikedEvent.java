package com.elderix.elderix.model;

/**
 * Posted on the event bus when the job or person opened from a find card was liked; it holds
 * nothing. FindFragment then swipes that card right.
 */
public class CardLikedEvent {
}
