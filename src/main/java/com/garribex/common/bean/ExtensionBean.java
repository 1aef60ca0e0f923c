/*
 * Holds three lists of extension entries, each entry a flat set of string fields plus an integer
 * sort value, and a separate standalone type describing one detail image. Every accessor reads or
 * writes its field directly, with no copying, validation or defaults, so a list that was never set
 * stays null and callers must check before iterating. Nothing here orders entries by their sort
 * value or links a detail image to an entry.
 */
package com.garribex.common.bean;

import java.util.List;

public class ExtensionBean {


    /**
     * The three list fields share one element type and have separate accessors; each getter
     * returns the same list reference that was stored, so changes made through it are seen by this
     * object.
     */
    private List<ExtensionItemBean> siteOne;

    private List<ExtensionItemBean> siteTwo;

    private List<ExtensionItemBean> siteThree;

    public List<ExtensionItemBean> getSiteOne() {
        return siteOne;
    }

    public void setSiteOne(List<ExtensionItemBean> siteOne) {
        this.siteOne = siteOne;
    }

    public List<ExtensionItemBean> getSiteTwo() {
        return siteTwo;
    }

    public void setSiteTwo(List<ExtensionItemBean> siteTwo) {
        this.siteTwo = siteTwo;
    }

    public List<ExtensionItemBean> getSiteThree() {
        return siteThree;
    }

    public void setSiteThree(List<ExtensionItemBean> siteThree) {
        this.siteThree = siteThree;
    }

    /**
     * As a non-static inner class, each instance keeps a hidden reference to an enclosing
     * ExtensionBean and can only be constructed through one, for example outer.new
     * ExtensionItemBean().
     */
    public class ExtensionItemBean {

        private String novelExtensionBanner;

        private String novelExtensionDetailImage;

        /**
         * The APK value and the file name are stored as independent strings; setting one leaves
         * the other unchanged.
         */
        private String novelExtensionFileApk;

        private String novelExtensionFileName;

        private String novelExtensionIcon;


        private String novelExtensionIntroduce;

        private String novelExtensionMainImage;

        private String novelExtensionName;

        /**
         * Primitive int, so an entry whose sort was never set reads as 0 rather than null, and
         * several unset entries tie at 0.
         */
        private int novelExtensionSort;

        private String novelExtensionUId;

        public String getNovelExtensionBanner() {
            return novelExtensionBanner;
        }

        public void setNovelExtensionBanner(String novelExtensionBanner) {
            this.novelExtensionBanner = novelExtensionBanner;
        }

        public String getNovelExtensionDetailImage() {
            return novelExtensionDetailImage;
        }

        public void setNovelExtensionDetailImage(String novelExtensionDetailImage) {
            this.novelExtensionDetailImage = novelExtensionDetailImage;
        }

        public String getNovelExtensionFileApk() {
            return novelExtensionFileApk;
        }

        public void setNovelExtensionFileApk(String novelExtensionFileApk) {
            this.novelExtensionFileApk = novelExtensionFileApk;
        }

        public String getNovelExtensionFileName() {
            return novelExtensionFileName;
        }

        public void setNovelExtensionFileName(String novelExtensionFileName) {
            this.novelExtensionFileName = novelExtensionFileName;
        }

        public String getNovelExtensionIcon() {
            return novelExtensionIcon;
        }

        public void setNovelExtensionIcon(String novelExtensionIcon) {
            this.novelExtensionIcon = novelExtensionIcon;
        }

        public String getNovelExtensionIntroduce() {
            return novelExtensionIntroduce;
        }

        public void setNovelExtensionIntroduce(String novelExtensionIntroduce) {
            this.novelExtensionIntroduce = novelExtensionIntroduce;
        }

        public String getNovelExtensionMainImage() {
            return novelExtensionMainImage;
        }

        public void setNovelExtensionMainImage(String novelExtensionMainImage) {
            this.novelExtensionMainImage = novelExtensionMainImage;
        }

        public String getNovelExtensionName() {
            return novelExtensionName;
        }

        public void setNovelExtensionName(String novelExtensionName) {
            this.novelExtensionName = novelExtensionName;
        }

        public int getNovelExtensionSort() {
            return novelExtensionSort;
        }

        public void setNovelExtensionSort(int novelExtensionSort) {
            this.novelExtensionSort = novelExtensionSort;
        }

        public String getNovelExtensionUId() {
            return novelExtensionUId;
        }

        public void setNovelExtensionUId(String novelExtensionUId) {
            this.novelExtensionUId = novelExtensionUId;
        }
    }

    /**
     * Static nested, so unlike ExtensionItemBean it can be created without an ExtensionBean
     * instance.
     */
    public static class NovelExtensionDetailImageBean {
        /**
         * Boxed Long, so the identifier can be null when absent; unboxing a null uid into a long
         * throws NullPointerException.
         */
        private Long uid;
        private String url;
        private String orgName;
        /**
         * Status is kept as free text; no set of allowed values is enforced here.
         */
        private String status;

        public Long getUid() {
            return uid;
        }

        public void setUid(Long uid) {
            this.uid = uid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
