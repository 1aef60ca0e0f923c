/*
 * Keeps the signed-in user's token, preferences and per-feature identifiers in one named key-value
 * preference file, through a single instance created up front. Every sava* method just forwards to
 * its matching setter. Each getter and setter pair reads and writes one fixed key, some written as
 * literals and some taken from SPConstants. The values live in the preference file rather than in
 * fields, so they survive restarts. loginOut only blanks the token, while loginCancel erases every
 * key in the file.
 */
package com.garribex.common.model;

import com.blankj.utilcode.util.SPUtils;
import com.garribex.common.bean.LoginBean;
import com.garribex.common.utils.SPConstants;

public class UserModel {
    /**
     * Created when the class loads and never reassigned here, so getInstance needs no locking and
     * never returns null.
     */
    private static UserModel instance = new UserModel();
    /**
     * Every read and write in this class goes to the "SP_NAME_USER_INFO" file opened in the
     * constructor.
     */
    SPUtils sharedPref;

    private UserModel() {
        sharedPref = SPUtils.getInstance("SP_NAME_USER_INFO");
    }

    public static UserModel getInstance() {
        return instance;
    }


    /**
     * Only the login response's data is stored, and it is stored as the token; other LoginBean
     * content is not kept here, and a null user throws NullPointerException.
     */
    public void savaUserInfo(LoginBean user) {
        setToken(user.getData());
    }

    public void savaVolume(Float volume) {
        setVolume(volume);
    }

    public void savaAnchor(String anchor) {
        setAnchor(anchor);
    }

    public void savaAnchorHeader(String anchor) {
        setAnchorHeader(anchor);
    }

    public void savaAnchorName(String anchor) {
        setAnchorName(anchor);
    }

    public void savaLoginType(String loginType) {
        setLoginType(loginType);
    }

    public void savaTextNovelFunctionUId(String textNovelFunctionUId) {
        setTextNovelFunctionUId(textNovelFunctionUId);
    }

    public void savaUrlNovelFunctionUId(String urlNovelFLunctionUId) {
        setUrlNovelFunctionUId(urlNovelFLunctionUId);
    }

    public void savaPhotoNovelFunctionUId(String photoNovelFunctionUId) {
        setPhotoNovelFunctionUId(photoNovelFunctionUId);
    }

    public void savaFileNovelFunctionUId(String fileNovelFunctionUId) {
        setFileNovelFunctionUId(fileNovelFunctionUId);
    }

    public void savaTakePhotoNovelFunctionUId(String takePhotoFunctionUId) {
        setTakePhotoNovelFunctionUId(takePhotoFunctionUId);
    }

    public void savaCopyUrlRead(boolean copyUrlRead) {
        setCopyUrlRead(copyUrlRead);
    }

    public void savaCopyTextRead(boolean copyTextRead) {
        setCopyTextRead(copyTextRead);
    }

    public void savaCopyReadNumber(String copyReadNumber) {
        setCopyReadNumber(copyReadNumber);
    }

    public void savaPlayOrder(String playOrder) {
        setPlayOrder(playOrder);
    }

    public void savaFontSize(String fontSize) {
        setFontSize(fontSize);
    }

    public void savaShowProtocol(String showProtocol) {
        setShowProtocol(showProtocol);
    }

    public void savaUserName(String userName) {
        setUserName(userName);
    }

    /**
     * The login type uses a literal key rather than an SPConstants entry, so any other code
     * reading it must use the same "LOGINTYPE" spelling.
     */
    public String getLoginType() {
        return sharedPref.getString("LOGINTYPE");
    }

    public void setLoginType(String loginType) {
        sharedPref.put("LOGINTYPE", loginType);
    }

    /**
     * The token key comes from SPConstants, so code elsewhere that uses that constant reads the
     * same value.
     */
    public String getToken() {
        return sharedPref.getString(SPConstants.SP_KEY_TOKEN);
    }

    public void setToken(String token) {
        sharedPref.put(SPConstants.SP_KEY_TOKEN, token);
    }

    /**
     * The primitive float returned by getFloat is boxed into the Float result.
     */
    public Float getVolume() {
        return sharedPref.getFloat("BG_VOLUME");
    }

    public void setVolume(Float volume) {
        sharedPref.put("BG_VOLUME", volume);
    }

    public String getAnchor() {
        return sharedPref.getString("ANCHOR");
    }

    public void setAnchor(String anchor) {
        sharedPref.put("ANCHOR", anchor);
    }

    /**
     * The header value lives under the key "ANCHORHEARD"; changing that spelling would stop
     * previously saved values from being found.
     */
    public String getAnchorHeader() {
        return sharedPref.getString("ANCHORHEARD");
    }

    public void setAnchorHeader(String anchor) {
        sharedPref.put("ANCHORHEARD", anchor);
    }

    public String getAnchorName() {
        return sharedPref.getString("ANCHORNAME");
    }

    public void setAnchorName(String anchor) {
        sharedPref.put("ANCHORNAME", anchor);
    }


    /**
     * Only the token goes into the string form.
     */
    @Override
    public String toString() {
        return "token:" + getToken();
    }

    /**
     * Removes every key in the user preference file, not just login data: token, volume, play
     * order, font size and all feature identifiers.
     */
    public void clear() {
        sharedPref.clear();
    }

    public String getTextNovelFunctionUId() {
        return sharedPref.getString("textNovelFunctionUId");
    }

    public void setTextNovelFunctionUId(String textNovelFunctionUId) {
        sharedPref.put("textNovelFunctionUId", textNovelFunctionUId);
    }

    public String getUrlNovelFunctionUId() {
        return sharedPref.getString("urlNovelFunctionUId");
    }

    public void setUrlNovelFunctionUId(String urlNovelFunctionUId) {
        sharedPref.put("urlNovelFunctionUId", urlNovelFunctionUId);
    }

    public boolean getCopyUrlRead() {
        return sharedPref.getBoolean("copyUrlRead");
    }

    public void setCopyUrlRead(boolean copyUrlRead) {
        sharedPref.put("copyUrlRead", copyUrlRead);
    }

    public boolean getCopyTextRead() {
        return sharedPref.getBoolean("copyTextRead");
    }

    public void setCopyTextRead(boolean copyTextRead) {
        sharedPref.put("copyTextRead", copyTextRead);
    }

    public String getCopyReadNumber() {
        return sharedPref.getString("copyReadNumber");
    }

    public void setCopyReadNumber(String copyReadNumber) {
        sharedPref.put("copyReadNumber", copyReadNumber);
    }

    /**
     * If no play order has been saved, "1" is returned.
     */
    public String getPlayOrder() {
        return sharedPref.getString("playOrder", "1");
    }

    public void setPlayOrder(String playOrder) {
        sharedPref.put("playOrder", playOrder);
    }

    /**
     * The font size is kept as a string under "mFontSize", not as a number.
     */
    public String getFontSize() {
        return sharedPref.getString("mFontSize");
    }

    public void setFontSize(String fontSize) {
        sharedPref.put("mFontSize", fontSize);
    }

    public String getShowProtocol() {
        return sharedPref.getString(SPConstants.SP_KEY_SHOW_PROTOCOL);
    }

    public void setShowProtocol(String showProtocol) {
        sharedPref.put(SPConstants.SP_KEY_SHOW_PROTOCOL, showProtocol);
    }

    public String getUserName() {
        return sharedPref.getString(SPConstants.SP_KEY_NAME);
    }

    public void setUserName(String userName) {
        sharedPref.put(SPConstants.SP_KEY_NAME, userName);
    }

    public String getPhotoNovelFunctionUId() {
        return sharedPref.getString("photoNovelFunctionUId");
    }

    public void setPhotoNovelFunctionUId(String photoNovelFunctionUId) {
        sharedPref.put("photoNovelFunctionUId", photoNovelFunctionUId);
    }

    public String getFileNovelFunctionUId() {
        return sharedPref.getString("fileNovelFunctionUId");
    }

    public void setFileNovelFunctionUId(String fileNovelFunctionUId) {
        sharedPref.put("fileNovelFunctionUId", fileNovelFunctionUId);
    }

    public String getTakePhotoNovelFunctionUId() {
        return sharedPref.getString("takePhotoNovelFunctionUId");
    }

    public void setTakePhotoNovelFunctionUId(String takePhotoNovelFunctionUId) {
        sharedPref.put("takePhotoNovelFunctionUId", takePhotoNovelFunctionUId);
    }

    /**
     * Cancelling wipes the whole preference file through clear.
     */
    public void loginCancel() {
        clear();
    }

    /**
     * Logging out replaces the token with an empty string and leaves every other preference, such
     * as volume and anchor, in place.
     */
    public void loginOut() {
        setToken("");
    }


}
