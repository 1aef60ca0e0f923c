package com.dorrevex.audioreading.event;

/**
 * The sentences of the chapter now shown, as timestamp JSON.
 */
public class BookPlayContentEvent {
    private final String content;

    public BookPlayContentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
