package com.dorrevex.audioreading.event;

/**
 * The voice chosen in AnchorFragment: its voice name, portrait and display name.
 */
public class AnchorEvent {
    private final String anchor;
    private final String header;
    private final String name;

    public AnchorEvent(String anchor, String header, String name) {
        this.anchor = anchor;
        this.header = header;
        this.name = name;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }
}
