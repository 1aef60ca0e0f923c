/*
 * Holds one named category with its identifier and a list of entries, each entry carrying four
 * strings and a selection flag. The selection flag is local state that starts false and changes
 * only through setChoose; it is not tied to any of the strings.
 */
package com.garribex.common.bean;

import java.util.List;

/**
 * @说明: .主播种类分类
 */
public class NovelAnchorListBean {


    private String novelAnchorClassifyName;
    private String novelAnchorClassifyUId;
    /**
     * The field is itself named getNovelAnchor, so its accessors come out as getGetNovelAnchor and
     * setGetNovelAnchor; renaming the field changes those method names for every caller.
     */
    private List<NovelAnchorBean> getNovelAnchor;

    public List<NovelAnchorBean> getGetNovelAnchor() {
        return getNovelAnchor;
    }

    public void setGetNovelAnchor(List<NovelAnchorBean> getNovelAnchor) {
        this.getNovelAnchor = getNovelAnchor;
    }

    public String getNovelAnchorClassifyName() {
        return novelAnchorClassifyName;
    }

    public void setNovelAnchorClassifyName(String novelAnchorClassifyName) {
        this.novelAnchorClassifyName = novelAnchorClassifyName;
    }

    public String getNovelAnchorClassifyUId() {
        return novelAnchorClassifyUId;
    }

    public void setNovelAnchorClassifyUId(String novelAnchorClassifyUId) {
        this.novelAnchorClassifyUId = novelAnchorClassifyUId;
    }

    /**
     * Non-static inner class: each entry holds a reference to an enclosing NovelAnchorListBean and
     * is constructed through one, for example category.new NovelAnchorBean().
     */
    public class NovelAnchorBean {

        private String novelAnchorAudition;
        private String novelAnchorHeadPortrait;
        private String novelAnchorName;
        private String novelAnchorVoice;
        /**
         * Primitive boolean, so every new entry starts unselected.
         */
        private boolean isChoose;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public String getNovelAnchorAudition() {
            return novelAnchorAudition;
        }

        public void setNovelAnchorAudition(String novelAnchorAudition) {
            this.novelAnchorAudition = novelAnchorAudition;
        }

        public String getNovelAnchorHeadPortrait() {
            return novelAnchorHeadPortrait;
        }

        public void setNovelAnchorHeadPortrait(String novelAnchorHeadPortrait) {
            this.novelAnchorHeadPortrait = novelAnchorHeadPortrait;
        }

        public String getNovelAnchorName() {
            return novelAnchorName;
        }

        public void setNovelAnchorName(String novelAnchorName) {
            this.novelAnchorName = novelAnchorName;
        }

        public String getNovelAnchorVoice() {
            return novelAnchorVoice;
        }

        public void setNovelAnchorVoice(String novelAnchorVoice) {
            this.novelAnchorVoice = novelAnchorVoice;
        }
    }
}
