/*
 * Holds a user's profile strings and two word counts, each reached through a plain getter and
 * setter. The times, member type and phone are kept as strings with no parsing, and the two counts
 * are boxed Long values, so they can be absent as well as zero.
 */
package com.garribex.common.bean;

public class UserInfoBean {

    private String novelUserExpireTime;
    private String novelUserHeadPortrait;
    private String novelUserMemberType;
    private String novelUserPhone;
    private String novelUserRechargeTime;
    /**
     * Boxed Long, so it is null until set; assigning the getter's result to a long or doing
     * arithmetic on it throws NullPointerException while it is null.
     */
    private Long novelUserSurplusWords;
    /**
     * Nothing here keeps the surplus count at or below the total; both are stored exactly as
     * given.
     */
    private Long novelUserTotalWords;
    private String novelUserUId;

    public String getNovelUserPhone() {
        return novelUserPhone;
    }

    public void setNovelUserPhone(String novelUserPhone) {
        this.novelUserPhone = novelUserPhone;
    }

    public Long getNovelUserTotalWords() {
        return novelUserTotalWords;
    }

    public void setNovelUserTotalWords(Long novelUserTotalWords) {
        this.novelUserTotalWords = novelUserTotalWords;
    }

    public Long getNovelUserSurplusWords() {
        return novelUserSurplusWords;
    }

    public void setNovelUserSurplusWords(Long novelUserSurplusWords) {
        this.novelUserSurplusWords = novelUserSurplusWords;
    }

    public String getNovelUserRechargeTime() {
        return novelUserRechargeTime;
    }

    public void setNovelUserRechargeTime(String novelUserRechargeTime) {
        this.novelUserRechargeTime = novelUserRechargeTime;
    }

    public String getNovelUserExpireTime() {
        return novelUserExpireTime;
    }

    public void setNovelUserExpireTime(String novelUserExpireTime) {
        this.novelUserExpireTime = novelUserExpireTime;
    }

    public String getNovelUserMemberType() {
        return novelUserMemberType;
    }

    public void setNovelUserMemberType(String novelUserMemberType) {
        this.novelUserMemberType = novelUserMemberType;
    }

    public String getNovelUserHeadPortrait() {
        return novelUserHeadPortrait;
    }

    public void setNovelUserHeadPortrait(String novelUserHeadPortrait) {
        this.novelUserHeadPortrait = novelUserHeadPortrait;
    }

    public String getNovelUserUId() {
        return novelUserUId;
    }

    public void setNovelUserUId(String novelUserUId) {
        this.novelUserUId = novelUserUId;
    }
}
