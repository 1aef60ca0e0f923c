/*
 * Holds one catalogue entry's index, name, IDs and audio address, plus a nested BookVoBean that
 * lists timed text segments. Each TimestampContentBean pairs a text string with begin and end
 * times and a selection flag, and OneClickReadingBean reuses the same nested type, so changes to
 * it affect both classes. Both nested classes here are static, so they can be created without an
 * outer instance.
 */
package com.garribex.common.bean;

import java.util.List;

public class NovelSyntheticSpeechBean {

    /**
     * Null until setBookVo is called, so a caller reaching the segment list must check both this
     * field and the list inside it.
     */
    private BookVoBean bookVo;
    private String novelBookshelfCatalogueAudioAddress;
    /**
     * Plain int, so an unset index reads as 0 and cannot be told apart from an index set to 0.
     */
    private int novelBookshelfCatalogueIndex;
    private String novelBookshelfCatalogueName;
    private String novelBookshelfCatalogueUId;
    private String novelBookshelfUId;

    public BookVoBean getBookVo() {
        return bookVo;
    }

    public String getNovelBookshelfCatalogueAudioAddress() {
        return novelBookshelfCatalogueAudioAddress;
    }

    public void setNovelBookshelfCatalogueAudioAddress(String novelBookshelfCatalogueAudioAddress) {
        this.novelBookshelfCatalogueAudioAddress = novelBookshelfCatalogueAudioAddress;
    }

    public void setBookVo(BookVoBean bookVo) {
        this.bookVo = bookVo;
    }

    public int getNovelBookshelfCatalogueIndex() {
        return novelBookshelfCatalogueIndex;
    }

    public void setNovelBookshelfCatalogueIndex(int novelBookshelfCatalogueIndex) {
        this.novelBookshelfCatalogueIndex = novelBookshelfCatalogueIndex;
    }

    public String getNovelBookshelfCatalogueName() {
        return novelBookshelfCatalogueName;
    }

    public void setNovelBookshelfCatalogueName(String novelBookshelfCatalogueName) {
        this.novelBookshelfCatalogueName = novelBookshelfCatalogueName;
    }

    public String getNovelBookshelfCatalogueUId() {
        return novelBookshelfCatalogueUId;
    }

    public void setNovelBookshelfCatalogueUId(String novelBookshelfCatalogueUId) {
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
    }

    public String getNovelBookshelfUId() {
        return novelBookshelfUId;
    }

    public void setNovelBookshelfUId(String novelBookshelfUId) {
        this.novelBookshelfUId = novelBookshelfUId;
    }

    public static class BookVoBean {

        private List<TimestampContentBean> timestampContentArray;

        public List<TimestampContentBean> getTimestampContentArray() {
            return timestampContentArray;
        }

        public void setTimestampContentArray(List<TimestampContentBean> timestampContentArray) {
            this.timestampContentArray = timestampContentArray;
        }

        public static class TimestampContentBean {

            /**
             * Times are kept as strings in whatever format was supplied; nothing here parses them
             * or checks that begin_time comes before end_time.
             */
            private String begin_time;
            private String end_time;
            private String text;
            /**
             * Because the field is named isChoose, its accessors are isChoose and setChoose and
             * the bean property is choose; it starts false for every segment.
             */
            private boolean isChoose;

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
