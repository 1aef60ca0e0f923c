package com.dorrevex.audioreading.event;

/**
 * From BookReadService to the player screen: either the play state ("true"/"false"), or the
 * chapter that now plays (state stays null).
 */
public class NotificationToActivityEvent {
    private String state;
    private String novelBookshelfCatalogueUId;
    private String novelBookshelfUId;

    public NotificationToActivityEvent(String state) {
        this.state = state;
    }

    public NotificationToActivityEvent(String novelBookshelfCatalogueUId, String novelBookshelfUId) {
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
        this.novelBookshelfUId = novelBookshelfUId;
    }

    public String getState() {
        return state;
    }

    public String getNovelBookshelfCatalogueUId() {
        return novelBookshelfCatalogueUId;
    }

    public String getNovelBookshelfUId() {
        return novelBookshelfUId;
    }
}
