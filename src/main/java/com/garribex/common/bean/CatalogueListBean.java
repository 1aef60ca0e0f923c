/*
 * Wraps a nested BookVoBean, so callers read the chapter text and id as getBookVo().getContent()
 * and getBookVo().getId(). getBookVo is null until bookVo is set.
 */
package com.garribex.common.bean;

/**
 * One entry of catalogueList: the chapter text and its id.
 */
public class CatalogueListBean {

    private BookVoBean bookVo;

    public BookVoBean getBookVo() {
        return bookVo;
    }

    public void setBookVo(BookVoBean bookVo) {
        this.bookVo = bookVo;
    }

    /**
     * Static, so a BookVoBean can be created without an enclosing CatalogueListBean.
     */
    public static class BookVoBean {
        private String content;
        private String id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
