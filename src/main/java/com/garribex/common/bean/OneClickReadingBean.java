/*
 * Holds the result of one function log: identifiers, a source file string, an address string and
 * two lists of timed text segments. One list sits directly on the bean and another inside the
 * nested DocumentVoBean, both typed with NovelSyntheticSpeechBean's TimestampContentBean, and
 * nothing here keeps them in step. DocumentVoBean is a non-static inner class, so its instances
 * belong to an outer OneClickReadingBean.
 */
package com.garribex.common.bean;

import java.util.List;

public class OneClickReadingBean {

    private DocumentVoBean documentVo;
    private String novelFunctionLogSourceFile;
    /**
     * Separate from the timestampContentArray inside documentVo; setting one leaves the other
     * unchanged, and both stay null until set.
     */
    private List<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> novelFunctionLogHandleContextArray;
    private String novelFunctionLogAddress;
    private String novelFunctionLogUId;
    private String novelFunctionUId;

    public DocumentVoBean getDocumentVo() {
        return documentVo;
    }

    public void setDocumentVo(DocumentVoBean documentVo) {
        this.documentVo = documentVo;
    }

    public String getNovelFunctionLogSourceFile() {
        return novelFunctionLogSourceFile;
    }

    public void setNovelFunctionLogSourceFile(String novelFunctionLogSourceFile) {
        this.novelFunctionLogSourceFile = novelFunctionLogSourceFile;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made by the caller show up in
     * this bean.
     */
    public List<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> getNovelFunctionLogHandleContextArray() {
        return novelFunctionLogHandleContextArray;
    }

    public void setNovelFunctionLogHandleContextArray(List<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> novelFunctionLogHandleContextArray) {
        this.novelFunctionLogHandleContextArray = novelFunctionLogHandleContextArray;
    }

    public String getNovelFunctionLogAddress() {
        return novelFunctionLogAddress;
    }

    public void setNovelFunctionLogAddress(String novelFunctionLogAddress) {
        this.novelFunctionLogAddress = novelFunctionLogAddress;
    }

    public String getNovelFunctionLogUId() {
        return novelFunctionLogUId;
    }

    public void setNovelFunctionLogUId(String novelFunctionLogUId) {
        this.novelFunctionLogUId = novelFunctionLogUId;
    }

    public String getNovelFunctionUId() {
        return novelFunctionUId;
    }

    public void setNovelFunctionUId(String novelFunctionUId) {
        this.novelFunctionUId = novelFunctionUId;
    }

    /**
     * Because it is not static, building one needs an enclosing bean instance, for example
     * bean.new DocumentVoBean().
     */
    public class DocumentVoBean {
        private List<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> timestampContentArray;

        public List<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> getTimestampContentArray() {
            return timestampContentArray;
        }

        public void setTimestampContentArray(List<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> timestampContentArray) {
            this.timestampContentArray = timestampContentArray;
        }
    }
}
