/*
 * Collects the backend's relative request paths, one public string constant per endpoint. They are
 * grouped by feature: login and registration, bookshelf and speech synthesis, notices, functions
 * and their logs, user profile, and payment and orders. No path has a leading slash, so each can
 * follow Api.baseUrl, which already ends with one, to form a full address.
 */
package com.garribex.common.net;

public class PartUrl {

    // 登录页
    public static final String login_mobile = "app/novelUser/login-mobile";
    public static final String login_qq = "app/novelUser/login-qq";
    public static final String login_wx = "app/novelUser/login-wx";
    /**
     * One-click login sits beside the mobile, QQ and WeChat login paths under the same novelUser
     * prefix.
     */
    public static final String oneClickLogin = "app/novelUser/oneClickLogin";

    //    发送验证码
    public static final String getPhoneCode = "app/novelUser/getPhoneCode";
    // 注册
    public static final String register = "app/novelUser/register";
    //    忘记密码
    public static final String forgetPassword = "app/novelUser/forgetPassword";

    // 上传书籍
    public static final String uploadBook = "app/novelBookshelf/uploadBook";//添加书架
    /**
     * Shares the novelBookshelf prefix with uploadBook, catalogueList and novelSyntheticSpeech.
     */
    public static final String appList = "app/novelBookshelf/appList";
    //    书籍内容
    public static final String catalogueList = "app/novelBookshelf/catalogueList";
    //    合成语音
    public static final String novelSyntheticSpeech = "app/novelBookshelf/novelSyntheticSpeech";
    //    消息中心
    public static final String novelNotice = "app/novelNotice/appList";//list
    /**
     * The contact path ends in list rather than the appList suffix used by the notice paths around
     * it.
     */
    public static final String novelContact = "app/novelContact/list";
    public static final String novelNoticeIsRead = "app/novelNotice/isRead";
    public static final String novelNoticeAppDelete = "app/novelNotice/appDelete";//删除
    /**
     * Member notices have their own list, isRead and appDelete paths, separate from the
     * novelNotice ones above.
     */
    public static final String novelMemberNotice = "app/novelMemberNotice/appList";
    public static final String novelMemberNoticeIsRead = "app/novelMemberNotice/isRead";
    public static final String appDelete = "app/novelMemberNotice/appDelete";//删除

    public static final String novelShortcut = "app/novelShortcut/appList";//获取合成快捷方式

    //    创建订单
    public static final String createOrder = "app/novelOrder/createOrder";

    //    判断更新
    public static final String newest = "app/novelVersion/newest";
    //  功能API
    public static final String novelFunction = "app/novelFunction/getList";
    //  背景音乐
    public static final String novelMuzak = "app/novelMuzak/appList";
    /**
     * The two advert paths differ in prefix: getOne is under app/, while getSwitch is under pc/,
     * the only path in this class outside app/.
     */
    public static final String novelAdvertOne = "app/novelAdvert/getOne";
    public static final String novelAdvert = "pc/novelAdvert/getSwitch";
    //一键朗读口播
    public static final String oneClickReading = "app/novelFunction/oneClickReading";
    //  添加功能log
    public static final String insertFunctionLog = "app/novelFunction/insertFunctionLog";
    //更新log
    public static final String updateFunctionLog = "app/novelFunction/updateFunctionLog";
    //邮箱发送
    public static final String sendMailbox = "app/novelFunction/sendMailbox";
    //    获取用户
    public static final String getUserInfo = "app/novelUser/getUserInfo";
    //上传头像
    public static final String uploadHeadPortrait = "app/novelUser/uploadHeadPortrait";
    //主播列表
    public static final String novelAnchorList = "app/novelAnchor/List";
    //会员列表
    public static final String novelMember_list = "app/novelMember/list";
    //-----------------------------支付-------------------------------------
    //支付宝支付
    public static final String novelAliPay = "app/novelAli/pay";
    //微信支付
    public static final String wxAppPay = "app/novelWX/wxAppPay";
    //    注销账户
    public static final String cancellation = "app/novelUser/cancellation";
    //    关于我们
    public static final String getOne = "app/novelAbout/getOne";
    //    获取分享
    public static final String novelShare = "app/novelShare/getDate";
    //查询订单
    public static final String purchaseHistory = "app/novelOrder/purchaseHistory";
    //查询提成
    public static final String selectExtension = "app/novelExtension/selectExtension";
    /**
     * Word and picture uploads go through novelFunction, not the novelBookshelf prefix used by
     * uploadBook.
     */
    public static final String appUploadWord = "app/novelFunction/appUploadWord";
    public static final String appUploadPicture = "app/novelFunction/appUploadPicture";
}
