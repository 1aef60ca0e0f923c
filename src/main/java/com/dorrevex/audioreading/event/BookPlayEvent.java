package com.dorrevex.audioreading.event;

/**
 * The player's position in milliseconds, posted on each progress tick.
 */
public class BookPlayEvent {
    private final int position;

    public BookPlayEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
