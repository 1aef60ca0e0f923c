package com.dorrevex.audioreading.event;

import com.dorrevex.audioreading.db.DBBookBean;

/**
 * Asks BookReadService to redraw its notification for the book now playing.
 */
public class NotificationChangerEvent {
    private final String state;
    private final DBBookBean bookBean;

    public NotificationChangerEvent(String state, DBBookBean bookBean) {
        this.state = state;
        this.bookBean = bookBean;
    }

    public String getState() {
        return state;
    }

    public DBBookBean getBookBean() {
        return bookBean;
    }
}
