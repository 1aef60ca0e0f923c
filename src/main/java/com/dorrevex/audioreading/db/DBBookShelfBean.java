package com.dorrevex.audioreading.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBBookShelfBean {
    @Id
    private Long id;
    private String novelBookshelfUId;               //ws_小说书架id
    private String novelBookshelfCatalogueList;       //小说章节数量
    private String novelBookshelfTitle;                 //小说名字
    @Generated(hash = 781977520)
    public DBBookShelfBean(Long id, String novelBookshelfUId,
            String novelBookshelfCatalogueList, String novelBookshelfTitle) {
        this.id = id;
        this.novelBookshelfUId = novelBookshelfUId;
        this.novelBookshelfCatalogueList = novelBookshelfCatalogueList;
        this.novelBookshelfTitle = novelBookshelfTitle;
    }
    @Generated(hash = 61106425)
    public DBBookShelfBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getNovelBookshelfUId() {
        return this.novelBookshelfUId;
    }
    public void setNovelBookshelfUId(String novelBookshelfUId) {
        this.novelBookshelfUId = novelBookshelfUId;
    }
    public String getNovelBookshelfCatalogueList() {
        return this.novelBookshelfCatalogueList;
    }
    public void setNovelBookshelfCatalogueList(String novelBookshelfCatalogueList) {
        this.novelBookshelfCatalogueList = novelBookshelfCatalogueList;
    }
    public String getNovelBookshelfTitle() {
        return this.novelBookshelfTitle;
    }
    public void setNovelBookshelfTitle(String novelBookshelfTitle) {
        this.novelBookshelfTitle = novelBookshelfTitle;
    }
}
