/*
 * Models a paged reply of member notices: a status code and message, counts for total and unread
 * items, the page number and size, and a list of notice records. Each record holds a read flag, a
 * log creation time, two identifiers and a nested notice body. The body has its own classification
 * number, content, times, state flag and identifier. The counts are stored as given and never
 * recomputed from the list, so total or unRead need not match what data contains.
 */
package com.garribex.common.bean;

import java.util.List;

/**
 * @说明: .会员消息
 */
public class NovelMemberNoticeBean {

    /**
     * Every numeric field here is a primitive int, so any never set reads as 0, which cannot be
     * told apart from a real zero.
     */
    private int code;
    private String msg;
    private int total;
    private int unRead;
    private int pageNum;
    private int pageSize;
    /**
     * Null until set, so check it before iterating.
     */
    private List<NovelMemberNotice> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NovelMemberNotice> getData() {
        return data;
    }

    public void setData(List<NovelMemberNotice> data) {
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
     * Non-static inner class, so each record needs an enclosing NovelMemberNoticeBean to be
     * constructed, for example page.new NovelMemberNotice().
     */
    public class NovelMemberNotice {

        private NovelNoticeBean novelMemberNotice;
        private String novelMemberNoticeLogCreateTime;
        /**
         * Primitive boolean, so a record whose flag was never set counts as not read.
         */
        private boolean novelMemberNoticeLogIsRead;
        private String novelMemberNoticeLogUId;
        /**
         * This id and the body's own novelMemberNoticeUId are separate fields; setting one does
         * not update the other.
         */
        private String novelMemberNoticeUId;

        public NovelNoticeBean getNovelMemberNotice() {
            return novelMemberNotice;
        }

        public void setNovelMemberNotice(NovelNoticeBean novelMemberNotice) {
            this.novelMemberNotice = novelMemberNotice;
        }

        public String getNovelMemberNoticeLogCreateTime() {
            return novelMemberNoticeLogCreateTime;
        }

        public void setNovelMemberNoticeLogCreateTime(String novelMemberNoticeLogCreateTime) {
            this.novelMemberNoticeLogCreateTime = novelMemberNoticeLogCreateTime;
        }

        public boolean isNovelMemberNoticeLogIsRead() {
            return novelMemberNoticeLogIsRead;
        }

        public void setNovelMemberNoticeLogIsRead(boolean novelMemberNoticeLogIsRead) {
            this.novelMemberNoticeLogIsRead = novelMemberNoticeLogIsRead;
        }

        public String getNovelMemberNoticeLogUId() {
            return novelMemberNoticeLogUId;
        }

        public void setNovelMemberNoticeLogUId(String novelMemberNoticeLogUId) {
            this.novelMemberNoticeLogUId = novelMemberNoticeLogUId;
        }

        public String getNovelMemberNoticeUId() {
            return novelMemberNoticeUId;
        }

        public void setNovelMemberNoticeUId(String novelMemberNoticeUId) {
            this.novelMemberNoticeUId = novelMemberNoticeUId;
        }

        /**
         * Nested two levels deep as a non-static class, so a body can only be created from a
         * NovelMemberNotice instance, for example record.new NovelNoticeBean().
         */
        public class NovelNoticeBean {

            /**
             * The classification number defaults to 0 when unset; no range is checked.
             */
            private int novelMemberNoticeClassify;
            private String novelMemberNoticeContent;
            /**
             * Creation and update times are plain strings; nothing here parses them or checks that
             * the update follows the creation.
             */
            private String novelMemberNoticeCreateTime;
            /**
             * Starts false unless set, so an unset state and an explicit false look the same.
             */
            private boolean novelMemberNoticeState;
            private String novelMemberNoticeUId;
            private String novelMemberNoticeUpdateTime;

            public int getNovelMemberNoticeClassify() {
                return novelMemberNoticeClassify;
            }

            public void setNovelMemberNoticeClassify(int novelMemberNoticeClassify) {
                this.novelMemberNoticeClassify = novelMemberNoticeClassify;
            }

            public String getNovelMemberNoticeContent() {
                return novelMemberNoticeContent;
            }

            public void setNovelMemberNoticeContent(String novelMemberNoticeContent) {
                this.novelMemberNoticeContent = novelMemberNoticeContent;
            }

            public String getNovelMemberNoticeCreateTime() {
                return novelMemberNoticeCreateTime;
            }

            public void setNovelMemberNoticeCreateTime(String novelMemberNoticeCreateTime) {
                this.novelMemberNoticeCreateTime = novelMemberNoticeCreateTime;
            }

            public boolean isNovelMemberNoticeState() {
                return novelMemberNoticeState;
            }

            public void setNovelMemberNoticeState(boolean novelMemberNoticeState) {
                this.novelMemberNoticeState = novelMemberNoticeState;
            }

            public String getNovelMemberNoticeUId() {
                return novelMemberNoticeUId;
            }

            public void setNovelMemberNoticeUId(String novelMemberNoticeUId) {
                this.novelMemberNoticeUId = novelMemberNoticeUId;
            }

            public String getNovelMemberNoticeUpdateTime() {
                return novelMemberNoticeUpdateTime;
            }

            public void setNovelMemberNoticeUpdateTime(String novelMemberNoticeUpdateTime) {
                this.novelMemberNoticeUpdateTime = novelMemberNoticeUpdateTime;
            }
        }
    }
}
