package com.dorrevex.audioreading.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBListeningListBean {
    @Id
    private Long id;
    private String novelBookshelfCatalogueUId;
    @Generated(hash = 207689978)
    public DBListeningListBean(Long id, String novelBookshelfCatalogueUId) {
        this.id = id;
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
    }
    @Generated(hash = 1053109130)
    public DBListeningListBean() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getNovelBookshelfCatalogueUId() {
        return this.novelBookshelfCatalogueUId;
    }
    public void setNovelBookshelfCatalogueUId(
            String novelBookshelfCatalogueUId) {
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
    }
}
