/*
 * Represents one shelf item, identified by the id passed to its only constructor, with a cover, a
 * title and a list of catalogue entries. Each catalogue entry carries its own copy of a shelf id
 * and a selection flag that starts false.
 */
package com.garribex.common.bean;

import java.util.List;

/**
 * 描述：小说书籍
 */
public class NovelBookShelfBean {

    public List<NovelBookshelfCatalogueListBean> getNovelBookshelfCatalogueList() {
        return novelBookshelfCatalogueList;
    }

    public void setNovelBookshelfCatalogueList(List<NovelBookshelfCatalogueListBean> novelBookshelfCatalogueList) {
        this.novelBookshelfCatalogueList = novelBookshelfCatalogueList;
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so an instance always
     * starts with an id; cover, title and the catalogue list stay null until set.
     */
    public NovelBookShelfBean(String novelBookshelfUId) {

        this.novelBookshelfUId = novelBookshelfUId;
    }

    private String novelBookshelfCover;

    private String novelBookshelfTitle;

    private String novelBookshelfUId;

    private List<NovelBookshelfCatalogueListBean> novelBookshelfCatalogueList;

    public String getNovelBookshelfCover() {
        return novelBookshelfCover;
    }

    public void setNovelBookshelfCover(String novelBookshelfCover) {
        this.novelBookshelfCover = novelBookshelfCover;
    }

    public String getNovelBookshelfTitle() {
        return novelBookshelfTitle;
    }

    public void setNovelBookshelfTitle(String novelBookshelfTitle) {
        this.novelBookshelfTitle = novelBookshelfTitle;
    }

    public String getNovelBookshelfUId() {
        return novelBookshelfUId;
    }

    public void setNovelBookshelfUId(String novelBookshelfUId) {
        this.novelBookshelfUId = novelBookshelfUId;
    }



    /**
     * Static nested, so entries can be built on their own; their novelBookshelfUId is set
     * separately and is not filled from any enclosing shelf.
     */
    public static class NovelBookshelfCatalogueListBean {

        private String novelBookshelfCatalogueName;

        private String novelBookshelfCatalogueUId;

        private String novelBookshelfUId;

        /**
         * Boxed Boolean initialised to false, so getChoose returns false rather than null for a
         * fresh entry; after setChoose(null) it returns null, and unboxing that into a boolean
         * throws NullPointerException.
         */
        private Boolean isChoose = false;

        public Boolean getChoose() {
            return isChoose;
        }

        public void setChoose(Boolean choose) {
            isChoose = choose;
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
    }
}
