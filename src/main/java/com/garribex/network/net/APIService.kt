/*
 * Declares the backend's HTTP endpoints for Retrofit. Each annotation holds a full URL built from
 * SERVER_ADDRESS, so the Retrofit base URL does not change where requests go. JSON calls are POSTs
 * with Content-Type and Accept headers and a caller-built RequestBody, uploads are @Multipart
 * POSTs taking MultipartBody parts, and the rest are GETs whose arguments become @Query
 * parameters. Every call yields a Flowable, most wrapped in BaseObjectBean or BaseArrayBean, onto
 * which RxScheduler.Flo_io_main can be composed.
 */
package com.garribex.network.net

import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CatalogueListBean
import com.garribex.common.bean.CreateOrderBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.LoginBean
import com.garribex.common.bean.NewVersionBean
import com.garribex.common.bean.NovelAboutTypeBean
import com.garribex.common.bean.NovelAdvertBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelAnchorListBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.bean.NovelContactBean
import com.garribex.common.bean.NovelFunctionBean
import com.garribex.common.bean.NovelMemberListBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelMuzakBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.bean.NovelShareBean
import com.garribex.common.bean.NovelShortcutBean
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.bean.PurchaseHistoryBean
import com.garribex.common.bean.UserInfoBean
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface APIService {


    companion object {
        /**
         * Scheme, host and port prefixed to every path below. It must stay const because
         * annotation arguments accept only compile-time constants, and changing it retargets all
         * endpoints at once.
         */
        private const val SERVER_ADDRESS = "https://203.0.113.10:8080"
    }

    /**
     * The reply decodes straight into LoginBean with no BaseObjectBean wrapper, as in loginWx,
     * loginQq and oneClickLogin. The headers mark both the request and the expected reply as JSON,
     * so requestBody should carry JSON text.
     */
    @POST("$SERVER_ADDRESS/app/novelUser/login-mobile")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun login(@Body requestBody: RequestBody):Flowable<LoginBean>

    @Multipart
    @POST("$SERVER_ADDRESS/app/novelUser/uploadHeadPortrait")
    fun uploadHeadPortrait(@Part body: MultipartBody.Part): Flowable<BaseObjectBean<Any>>

    @Multipart
    @POST("$SERVER_ADDRESS/app/novelBookshelf/uploadBook")
    fun uploadBook(@Part body: MultipartBody.Part): Flowable<BaseObjectBean<Any>>

    @POST("$SERVER_ADDRESS/app/novelBookshelf/appList")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun appList(@Body requestBody: RequestBody): Flowable<BaseArrayBean<NovelBookShelfBean>>

    @POST("$SERVER_ADDRESS/app/novelUser/getPhoneCode")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun getPhoneCode(@Body requestBody: RequestBody): Flowable<BaseObjectBean<Any>>

    @POST("$SERVER_ADDRESS/app/novelUser/register")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun register(@Body requestBody: RequestBody): Flowable<BaseObjectBean<Any>>

    @GET("$SERVER_ADDRESS/app/novelAnchor/List")
    fun novelAnchorList(): Flowable<BaseArrayBean<NovelAnchorListBean>>

    @POST("$SERVER_ADDRESS/app/novelBookshelf/catalogueList")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun catalogueList(@Body requestBody: RequestBody): Flowable<BaseArrayBean<CatalogueListBean>>

    @GET("$SERVER_ADDRESS/app/novelShortcut/appList")
    fun novelShortcut(): Flowable<BaseArrayBean<NovelShortcutBean>>

    /**
     * The two advert endpoints differ. This one sends an Int under the app path and yields
     * NovelAdvertsBean, while novelAdvert below sends a nullable String under the pc path and
     * yields NovelAdvertBean.
     */
    @GET("$SERVER_ADDRESS/app/novelAdvert/getOne")
    fun novelAdvertOne(@Query("novelAdvertClassify") novelAdvertClassify: Int): Flowable<BaseObjectBean<NovelAdvertsBean>>

    @GET("$SERVER_ADDRESS/app/novelShare/getDate")
    fun novelShare(): Flowable<BaseObjectBean<NovelShareBean>>

    @GET("$SERVER_ADDRESS/pc/novelAdvert/getSwitch")
    fun novelAdvert(@Query("novelAdvertClassify") novelAdvertClassify: String?): Flowable<BaseObjectBean<NovelAdvertBean>>

    /**
     * Order creation takes a JSON body, while the two payment calls below identify an order only
     * by its novelOrderUId query value, and a null uid drops that parameter.
     */
    @POST("$SERVER_ADDRESS/app/novelOrder/createOrder")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun createOrder(@Body requestBody: RequestBody): Flowable<BaseObjectBean<CreateOrderBean>>

    @GET("$SERVER_ADDRESS/app/novelWX/wxAppPay")
    fun wxAppPay(@Query("novelOrderUId") novelOrderUId: String?): Flowable<BaseObjectBean<AppPayBean>>

    @GET("$SERVER_ADDRESS/app/novelAli/pay")
    fun novelAliPay(@Query("novelOrderUId") novelOrderUId: String?): Flowable<BaseObjectBean<AliPayBean>>

    @GET("$SERVER_ADDRESS/app/novelMember/list")
    fun novelMemberList(): Flowable<BaseArrayBean<NovelMemberListBean>>

    /**
     * Shares the function-log path with updateFunctionLog. Insert replies with
     * InsertFunctionLogBean, while update's reply is untyped.
     */
    @POST("$SERVER_ADDRESS/app/novelFunction/insertFunctionLog")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun insertFunctionLog(@Body requestBody: RequestBody): Flowable<BaseObjectBean<InsertFunctionLogBean>>

    @POST("$SERVER_ADDRESS/app/novelFunction/updateFunctionLog")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun updateFunctionLog(@Body requestBody: RequestBody): Flowable<BaseObjectBean<Any>>

    @POST("$SERVER_ADDRESS/app/novelFunction/oneClickReading")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun oneClickReading(@Body requestBody: RequestBody):Flowable<BaseObjectBean<OneClickReadingBean>>

    @GET("$SERVER_ADDRESS/app/novelFunction/getList")
    fun novelFunction(): Flowable<BaseArrayBean<NovelFunctionBean>>

    @get:GET("$SERVER_ADDRESS/app/novelUser/getUserInfo")
    val userInfo: Flowable<BaseObjectBean<UserInfoBean>>

    @GET("$SERVER_ADDRESS/app/novelUser/cancellation")
    fun cancellation(): Flowable<BaseObjectBean<Any>>

    @GET("$SERVER_ADDRESS/app/novelVersion/newest")
    fun newVersion(): Flowable<BaseObjectBean<NewVersionBean>>

    @GET("$SERVER_ADDRESS/app/novelContact/list")
    fun novelContact(): Flowable<BaseArrayBean<NovelContactBean>>

    @GET("$SERVER_ADDRESS/app/novelOrder/purchaseHistory")
    fun purchaseHistory(): Flowable<BaseArrayBean<PurchaseHistoryBean>>

    @POST("$SERVER_ADDRESS/app/novelUser/forgetPassword")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun forgetPassword(@Body requestBody: RequestBody): Flowable<BaseObjectBean<Any>>

    /**
     * Both values go into the URL query string, so Retrofit URL-encodes the context text, and a
     * null mailAddress is left out.
     */
    @GET("$SERVER_ADDRESS/app/novelFunction/sendMailbox")
    fun sendMailbox(
        @Query("context") context: String,
        @Query("mailAddress") mailAddress: String?
    ): Flowable<BaseObjectBean<Any>>

    /**
     * The reply decodes directly into NovelAboutTypeBean. The Boolean is sent as the text true or
     * false, and null omits the parameter.
     */
    @GET("$SERVER_ADDRESS/app/novelAbout/getOne")
    fun getOne(
        @Query("novelAboutType") novelAboutType: Boolean?
    ): Flowable<NovelAboutTypeBean>


    @POST("$SERVER_ADDRESS/app/novelUser/login-wx")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun loginWx(@Body requestBody: RequestBody): Flowable<LoginBean>

    @POST("$SERVER_ADDRESS/app/novelUser/login-qq")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun loginQq(@Body requestBody: RequestBody): Flowable<LoginBean>

    @POST("$SERVER_ADDRESS/app/novelFunction/appUploadPicture")
    @Multipart
    fun appUploadPicture(@Part multiMap: List<MultipartBody.Part?>?): Flowable<BaseObjectBean<Any>>

    /**
     * Same list-of-parts shape as appUploadPicture. The non-null List<MultipartBody.Part> taken by
     * TextReadContract.Model.appUploadWord fits this nullable parameter.
     */
    @POST("$SERVER_ADDRESS/app/novelFunction/appUploadWord")
    @Multipart
    fun appUploadWord(@Part multiMap: List<MultipartBody.Part?>?): Flowable<BaseObjectBean<Any>>

    /**
     * The reply decodes straight into NovelNoticeListBean. The isRead and appDelete calls below
     * each act on one notice by its novelNoticeLogUId and return an untyped wrapper.
     */
    @POST("$SERVER_ADDRESS/app/novelNotice/appList")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun novelNotice(@Body requestBody: RequestBody): Flowable<NovelNoticeListBean>

    @GET("$SERVER_ADDRESS/app/novelNotice/isRead")
    fun novelNoticeIsRead(@Query("novelNoticeLogUId") novelNoticeLogUId: String): Flowable<BaseObjectBean<Any>>

    @GET("$SERVER_ADDRESS/app/novelNotice/appDelete")
    fun novelNoticeAppDelete(@Query("novelNoticeLogUId") novelNoticeLogUId: String): Flowable<BaseObjectBean<Any>>

    /**
     * Member notices mirror the notice trio under their own path, keyed by
     * novelMemberNoticeLogUId. The list reply is an unwrapped NovelMemberNoticeBean, and the
     * delete method is named just appDelete.
     */
    @POST("$SERVER_ADDRESS/app/novelMemberNotice/appList")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun novelMemberNotice(@Body requestBody: RequestBody): Flowable<NovelMemberNoticeBean>

    @GET("$SERVER_ADDRESS/app/novelMemberNotice/isRead")
    fun novelMemberNoticeIsRead(@Query("novelMemberNoticeLogUId") novelMemberNoticeLogUId: String): Flowable<BaseObjectBean<Any>>

    @GET("$SERVER_ADDRESS/app/novelMemberNotice/appDelete")
    fun appDelete(@Query("novelMemberNoticeLogUId") novelMemberNoticeLogUId: String): Flowable<BaseObjectBean<Any>>

    @POST("$SERVER_ADDRESS/app/novelBookshelf/novelSyntheticSpeech")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun novelSyntheticSpeech(@Body requestBody: RequestBody): Flowable<BaseObjectBean<NovelSyntheticSpeechBean>>

    /**
     * The Int is sent as decimal text. SoftWareContract.Model.selectExtension takes and emits the
     * same types.
     */
    @GET("$SERVER_ADDRESS/app/novelExtension/selectExtension")
    fun selectExtension(@Query("dictValue") dictValue: Int): Flowable<BaseObjectBean<ExtensionBean>>

    @POST("$SERVER_ADDRESS/app/novelUser/oneClickLogin")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun oneClickLogin(@Body requestBody: RequestBody): Flowable<LoginBean>

    @POST("$SERVER_ADDRESS/app/novelMuzak/appList")
    @Headers("Content-Type: application/json","Accept: application/json")
    fun novelMuzak(@Body requestBody: RequestBody): Flowable<BaseArrayBean<NovelMuzakBean>>
}
