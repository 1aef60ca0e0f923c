/*
 * Holds the name, web string and icon string of one shortcut, all null until set and stored
 * without checks; the icon is kept as a string, not as image data.
 */
package com.garribex.common.bean;

public class NovelShortcutBean {

    private String novelShortcutName;
    private String novelShortcutWeb;
    private String novelShortcutIcon;

    public String getNovelShortcutName() {
        return novelShortcutName;
    }

    public void setNovelShortcutName(String novelShortcutName) {
        this.novelShortcutName = novelShortcutName;
    }

    public String getNovelShortcutWeb() {
        return novelShortcutWeb;
    }

    public void setNovelShortcutWeb(String novelShortcutWeb) {
        this.novelShortcutWeb = novelShortcutWeb;
    }

    public String getNovelShortcutIcon() {
        return novelShortcutIcon;
    }

    public void setNovelShortcutIcon(String novelShortcutIcon) {
        this.novelShortcutIcon = novelShortcutIcon;
    }
}
