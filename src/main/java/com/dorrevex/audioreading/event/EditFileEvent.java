package com.dorrevex.audioreading.event;

/**
 * A picture saved by EditImageFragment after cropping or drawing.
 */
public class EditFileEvent {
    private final String path;

    public EditFileEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
