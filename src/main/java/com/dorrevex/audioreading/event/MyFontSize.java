package com.dorrevex.audioreading.event;

/**
 * Tells the reading screens that the saved font size changed.
 */
public class MyFontSize {
}
