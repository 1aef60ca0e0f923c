/*
 * Holds one page of notices together with a status code, a message and paging counts, and nests
 * two levels of classes for each notice entry and its notice content. The outer bean owns the list
 * of entries, and each entry links its own log fields to one notice object through the
 * getNovelNotice field. Both nested classes are inner rather than static, so an entry can only be
 * built through an existing outer bean, and a notice object only through an existing entry.
 * Setters store whatever they receive without checks, and unset int fields read as 0.
 */
package com.garribex.common.bean;

import java.util.List;

public class NovelNoticeListBean {

    private int code;
    private String msg;
    /**
     * The paging counts are stored as given; nothing here checks that total or unRead match the
     * size of data, or that pageNum and pageSize are positive.
     */
    private int total;
    private int unRead;
    private int pageNum;
    private int pageSize;
    /**
     * Stays null until setData is called, and getData hands back this same list instance, so a
     * caller that edits it changes this bean's contents.
     */
    private List<NovelNoticeList> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NovelNoticeList> getData() {
        return data;
    }

    public void setData(List<NovelNoticeList> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Non-static inner class: its constructor takes the enclosing NovelNoticeListBean as a hidden
     * first argument, so it is created as outer.new NovelNoticeList(), and any code creating it
     * reflectively must supply that instance.
     */
    public class NovelNoticeList{

        /**
         * The field name starts with get, so its accessors become getGetNovelNotice and
         * setGetNovelNotice; renaming the field or these methods changes the bean property name
         * that outside code sees.
         */
        private NovelNoticeBean getNovelNotice;
        private String novelNoticeLogCreateTime;
        /**
         * Reads as false until set, so an entry whose flag was never supplied looks the same as
         * one explicitly set to false.
         */
        private boolean novelNoticeLogIsRead;
        private String novelNoticeLogUId;
        /**
         * The entry and its nested notice each carry a field named novelNoticeUId, and nothing
         * here keeps the two equal.
         */
        private String novelNoticeUId;

        public String getNovelNoticeLogCreateTime() {
            return novelNoticeLogCreateTime;
        }

        public void setNovelNoticeLogCreateTime(String novelNoticeLogCreateTime) {
            this.novelNoticeLogCreateTime = novelNoticeLogCreateTime;
        }

        public boolean isNovelNoticeLogIsRead() {
            return novelNoticeLogIsRead;
        }

        public void setNovelNoticeLogIsRead(boolean novelNoticeLogIsRead) {
            this.novelNoticeLogIsRead = novelNoticeLogIsRead;
        }

        public String getNovelNoticeLogUId() {
            return novelNoticeLogUId;
        }

        public void setNovelNoticeLogUId(String novelNoticeLogUId) {
            this.novelNoticeLogUId = novelNoticeLogUId;
        }

        public String getNovelNoticeUId() {
            return novelNoticeUId;
        }

        public void setNovelNoticeUId(String novelNoticeUId) {
            this.novelNoticeUId = novelNoticeUId;
        }

        public NovelNoticeBean getGetNovelNotice() {
            return getNovelNotice;
        }

        public void setGetNovelNotice(NovelNoticeBean getNovelNotice) {
            this.getNovelNotice = getNovelNotice;
        }
        /**
         * Also an inner class, this time of NovelNoticeList, so each instance is tied to an
         * enclosing entry instance and cannot be created on its own.
         */
        public class NovelNoticeBean {

            private String novelNoticeContent;
            /**
             * Plain flag, false until set; it sits next to novelNoticeWeb, but this class does not
             * check one against the other.
             */
            private boolean novelNoticeIsJump;
            private String novelNoticeTitle;
            private String novelNoticeUId;
            private String novelNoticeWeb;

            public String getNovelNoticeWeb() {
                return novelNoticeWeb;
            }

            public void setNovelNoticeWeb(String novelNoticeWeb) {
                this.novelNoticeWeb = novelNoticeWeb;
            }

            public String getNovelNoticeContent() {
                return novelNoticeContent;
            }

            public void setNovelNoticeContent(String novelNoticeContent) {
                this.novelNoticeContent = novelNoticeContent;
            }

            public boolean isNovelNoticeIsJump() {
                return novelNoticeIsJump;
            }

            public void setNovelNoticeIsJump(boolean novelNoticeIsJump) {
                this.novelNoticeIsJump = novelNoticeIsJump;
            }

            public String getNovelNoticeTitle() {
                return novelNoticeTitle;
            }

            public void setNovelNoticeTitle(String novelNoticeTitle) {
                this.novelNoticeTitle = novelNoticeTitle;
            }

            public String getNovelNoticeUId() {
                return novelNoticeUId;
            }

            public void setNovelNoticeUId(String novelNoticeUId) {
                this.novelNoticeUId = novelNoticeUId;
            }
        }
    }
}
