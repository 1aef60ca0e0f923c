package com.dorrevex.audioreading.event;

/**
 * A picture saved by EditImageFragment when an edit is applied.
 */
public class EditFileApplyEvent {
    private final String path;

    public EditFileApplyEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
