/*
 * Retrofit declaration of the app server's endpoints, grouped by feature. Many endpoints come in
 * two forms with the same path and parameters: one returns an RxJava Single, which sends its
 * request on subscribe, and one is a suspend function. For both forms, a non-2xx reply fails with
 * HttpException. List endpoints page with offset and size query parameters. @JvmSuppressWildcards
 * keeps parameter types such as Map<String, Any> free of Java wildcards, which Retrofit rejects.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.ActivationItem
import com.evroren.miniprompter.bean.AlipayOrderResult
import com.evroren.miniprompter.bean.AlipayResultCheckBean
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import com.evroren.miniprompter.bean.BalanceItem
import com.evroren.miniprompter.bean.BannerBean
import com.evroren.miniprompter.bean.CountryCodeItem
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.bean.DyPrivacyRes
import com.evroren.miniprompter.bean.ForbiddenResult
import com.evroren.miniprompter.bean.FunctionItem
import com.evroren.miniprompter.bean.InterFansItem
import com.evroren.miniprompter.bean.InvitationItemBean
import com.evroren.miniprompter.bean.InviteStats
import com.evroren.miniprompter.bean.ListWrapperMemberGood
import com.evroren.miniprompter.bean.ListWrapperSearch
import com.evroren.miniprompter.bean.ListWrapperWithUnread
import com.evroren.miniprompter.bean.LuckyMoneyBean
import com.evroren.miniprompter.bean.MaterialItem
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.bean.MessageItem
import com.evroren.miniprompter.bean.OrderItem
import com.evroren.miniprompter.bean.OrderResult
import com.evroren.miniprompter.bean.PopupItem
import com.evroren.miniprompter.bean.PriceInfo
import com.evroren.miniprompter.bean.QiniuRequest
import com.evroren.miniprompter.bean.QiniuResult
import com.evroren.miniprompter.bean.QiniuTokens
import com.evroren.miniprompter.bean.TCloudTmpToken
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.bean.WechatOrderResult
import com.evroren.miniprompter.bean.WithDrawalsItemBean
import com.evroren.prompter.bean.OfficialItem
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.bean.ScriptTagItem
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app server's REST API; every reply is an HttpResult envelope, except downloadFile.
 */
@JvmSuppressWildcards
interface ApiService {

    // lucky money, orders and payment

    @GET("api/luckymoney/available")
    fun getAvalibleLuckyMoneyList(@Query("offset") offset: Int, @Query("size") size: Int, @Query("good_id") goodId: String): Single<HttpResult<ListWrapper<AvalibleLuckyMoneyItem>>>

    /**
     * The body is typed Any, so any object the converter can encode is accepted; the signature
     * does not constrain the shape of the id list.
     */
    @POST("api/luckymoney/receive")
    fun getLuckyMoney(@Body ids: Any): Single<HttpResult<Any>>

    /**
     * Unlike the other offset/size lists here, the reply is LuckyMoneyBean rather than a
     * ListWrapper.
     */
    @GET("api/luckymoney/list")
    fun getLuckyMoneyList(@Query("offset") offset: Int, @Query("size") size: Int): Single<HttpResult<LuckyMoneyBean>>

    @FormUrlEncoded
    @POST("api/order/create")
    fun order(@Field("goods_id") goodId: String, @Field("coupon_id") coupon_id: String?, @Field("agent_level") agent_level: Int?, @Field("position") position: String?, @Field("share_id") share_id: String?, @Field("source") source: String?): Single<HttpResult<OrderResult>>

    /**
     * Same endpoint as order, as a suspend call, with two more optional fields: external_id and
     * reward_share_id.
     */
    @FormUrlEncoded
    @POST("api/order/create")
    suspend fun orderAsync(@Field("goods_id") goods_id: String, @Field("coupon_id") coupon_id: String?, @Field("agent_level") agent_level: Int?, @Field("position") position: String?, @Field("share_id") share_id: String?, @Field("source") source: String?, @Field("external_id") external_id: String?, @Field("reward_share_id") reward_share_id: String?): HttpResult<OrderResult>

    /**
     * Takes a deal_id, the same id that OrderResult carries from api/order/create.
     */
    @FormUrlEncoded
    @POST("api/pay/alipay")
    fun getAlipayOrder(@Field("deal_id") dealId: String): Single<HttpResult<AlipayOrderResult>>

    /**
     * Suspend counterpart of getAlipayOrder, with the same path, field and reply type.
     */
    @FormUrlEncoded
    @POST("api/pay/alipay")
    suspend fun getAlipayOrderAsync(@Field("deal_id") dealId: String): HttpResult<AlipayOrderResult>

    /**
     * Returns the parameters the WeChat Pay request needs, as WechatOrderResult.
     */
    @FormUrlEncoded
    @POST("api/pay/wechat")
    fun getWechatOrder(@Field("deal_id") dealId: String): Single<HttpResult<WechatOrderResult>>

    /**
     * Suspend counterpart of getWechatOrder.
     */
    @FormUrlEncoded
    @POST("api/pay/wechat")
    suspend fun getWechatOrderAsync(@Field("deal_id") dealId: String): HttpResult<WechatOrderResult>

    /**
     * Pays from the account balance; the reply is typed AlipayOrderResult, the same type the
     * Alipay endpoint returns.
     */
    @FormUrlEncoded
    @POST("api/pay/balance")
    suspend fun payByBalanceAsync(@Field("deal_id") dealId: String): HttpResult<AlipayOrderResult>

    /**
     * A GET cannot carry form fields, so out_trade_no goes in the query string.
     */
    @GET("api/pay/alipay/check")
    fun checkAlipayResult(@Query("out_trade_no") outTradeId: String): Single<HttpResult<AlipayResultCheckBean>>

    @GET("api/pay/alipay/check")
    suspend fun checkAlipayResultAsync(@Query("out_trade_no") out_trade_no: String): HttpResult<AlipayResultCheckBean>

    @FormUrlEncoded
    @POST("api/order/delete")
    fun deleteUnpayOrder(@Field("deal_id") dealId: String): Single<HttpResult<Any>>

    /**
     * The reply is a single OrderItem, not a list wrapper.
     */
    @GET("api/order/detail")
    fun getOrderInfo(@Query("deal_id") orderId: String): Single<HttpResult<OrderItem>>

    /**
     * type is a required query filter, next to the offset/size paging.
     */
    @GET("api/order/list")
    fun getOrders(@Query("offset") offset: Int, @Query("size") size: Int, @Query("type") type: String): Single<HttpResult<ListWrapper<OrderItem>>>

    /**
     * When activation_code_count is null it is left out of the query, and PriceInfo echoes the
     * count back with the unit and total price.
     */
    @GET("api/good/price")
    fun getPrice(@Query("good_id") goodId: String, @Query("activation_code_count") activation_code_count: Int?): Single<HttpResult<PriceInfo>>

    /**
     * Rx form; getMemberGoodsAsync calls the same path with the same parameters.
     */
    @GET("api/good/list")
    fun getMemberGoods(@Query("offset") offset: Int, @Query("size") size: Int, @Query("type") type: String): Single<HttpResult<ListWrapperMemberGood<MemberGoodItem>>>

    @GET("api/good/list")
    suspend fun getMemberGoodsAsync(@Query("offset") offset: Int, @Query("size") size: Int, @Query("type") type: String): HttpResult<ListWrapperMemberGood<MemberGoodItem>>

    @GET("api/withdrawal/list")
    fun getWithDrawalsList(@Query("offset") offset: Int, @Query("size") size: Int): Single<HttpResult<ListWrapper<WithDrawalsItemBean>>>

    /**
     * amount is an Int, so only whole units can be requested.
     */
    @FormUrlEncoded
    @POST("api/withdrawal/apply")
    fun withDrawals(@Field("amount") amount: Int, @Field("recipient_account") recipient_account: String, @Field("recipient_name") recipient_name: String): Single<HttpResult<Any>>

    @GET("api/balance/list")
    suspend fun getBalanceListAsync(@Query("offset") offset: Int, @Query("size") size: Int): HttpResult<ListWrapper<BalanceItem>>

    // account

    @FormUrlEncoded
    @POST("api/user/sms")
    fun getVerifyCode(@Field("mobile") mobile: String, @Field("captcha_id") captcha_id: String, @Field("captcha_res") captcha_res: String, @Field("country_code") country_code: String): Single<HttpResult<Any>>

    /**
     * The reply body is typed Any, so its shape is left to the caller.
     */
    @GET("api/user/captcha")
    fun getPicVerifyCode(): Single<HttpResult<Any>>

    /**
     * channel, unionid and openid are dropped from the form when null; mobile and password are
     * always sent.
     */
    @FormUrlEncoded
    @POST("api/user/login/password")
    fun passwordLogin(@Field("mobile") mobile: String, @Field("password") password: String, @Field("channel") channel: String?, @Field("unionid") unionid: String?, @Field("openid") openid: String?): Single<HttpResult<UserInfoBean>>

    /**
     * Code login; country_code, channel, unionid and openid are optional and are omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    fun login(@Field("mobile") mobile: String, @Field("country_code") country_code: String?, @Field("sms_code") sms_code: String, @Field("channel") channel: String?, @Field("unionid") unionid: String?, @Field("openid") openid: String?): Single<HttpResult<UserInfoBean>>

    @GET("api/user/info")
    fun getUserInfo(): Single<HttpResult<UserInfoBean>>

    @FormUrlEncoded
    @POST("api/user/wechat/unbind")
    fun unbindWechat(@Field("unionid") unionid: String): Single<HttpResult<UserInfoBean>>

    @FormUrlEncoded
    @POST("api/user/wechat/bind")
    fun bindWechat(@Field("code") code: String): Single<HttpResult<UserInfoBean>>

    @FormUrlEncoded
    @POST("api/user/edit")
    fun editUserInfo(@FieldMap map: Map<String, String>): Single<HttpResult<UserInfoBean>>

    @FormUrlEncoded
    @POST("api/user/password")
    fun setPassword(@Field("password") password: String, @Field("sms_code") smsCode: String): Single<HttpResult<String>>

    /**
     * Has no parameters, so it is not form-encoded; Retrofit requires at least one field on a
     * form-encoded method.
     */
    @POST("api/user/delete")
    fun deleteAccount(): Single<HttpResult<String>>

    /**
     * country_code is omitted when null.
     */
    @FormUrlEncoded
    @POST("api/user/phone/bind")
    fun bindPhone(@Field("mobile") mobile: String, @Field("sms_code") sms_code: String, @Field("country_code") country_code: String?): Single<HttpResult<UserInfoBean>>

    @FormUrlEncoded
    @POST("api/invite/input")
    fun inputInviteInfo(@Field("phone") phone: String): Single<HttpResult<Any>>

    @GET("api/invite/link")
    fun getInviteLink(): Single<HttpResult<String>>

    @GET("api/invite/list")
    fun getInvitationList(@Query("offset") offset: Int, @Query("size") size: Int): Single<HttpResult<ListWrapper<InvitationItemBean>>>

    @GET("api/invite/stats")
    fun getThirtyDaysStats(): Single<HttpResult<InviteStats>>

    @GET("api/activation/list")
    fun getActivations(@Query("offset") offset: Int, @Query("size") size: Int): Single<HttpResult<ListWrapper<ActivationItem>>>

    @GET("api/activation/mine")
    fun getMyActivationCode(@Query("offset") offset: Int, @Query("size") size: Int): Single<HttpResult<ListWrapper<ActivationItem>>>

    /**
     * Takes no paging and returns a plain List rather than a ListWrapper.
     */
    @GET("api/activation/oneday")
    fun getOneDayCode(): Single<HttpResult<List<ActivationItem>>>

    /**
     * Looks up a code without activating it; activeMemberCard posts the same code to activate it.
     */
    @GET("api/activation/query")
    fun queryMemberCard(@Query("code") code: String): Single<HttpResult<ActivationItem>>

    @FormUrlEncoded
    @POST("api/activation/activate")
    fun activeMemberCard(@Field("code") code: String): Single<HttpResult<Any>>

    // content

    @GET("api/banner")
    fun getBanner(@Query("offset") offset: Int, @Query("size") size: Int): Single<HttpResult<ListWrapper<BannerBean>>>

    @FormUrlEncoded
    @POST("api/banner/click")
    fun postSlideClick(@Field("slide_id") slide_id: String): Single<HttpResult<Any>>

    /**
     * Returns a plain list with no paging.
     */
    @GET("api/country_code")
    fun getCountryCode(): Single<HttpResult<List<CountryCodeItem>>>

    @GET("api/setting")
    fun getSetting(@QueryMap map: Map<String, String>): Single<HttpResult<Any>>

    /**
     * Suspend counterpart of getSetting.
     */
    @GET("api/setting")
    suspend fun getSettingAsync(@QueryMap map: Map<String, String>): HttpResult<Any>

    /**
     * The reply uses ListWrapperSearch instead of the plain ListWrapper.
     */
    @GET("api/function/search")
    fun getSearchFunctionList(@Query("offset") offset: Int, @Query("size") size: Int, @Query("word") word: String): Single<HttpResult<ListWrapperSearch<FunctionItem>>>

    @FormUrlEncoded
    @POST("api/function/suggestion")
    fun postSuggestion(@Field("search_log_id") searchLogId: String, @Field("suggestion") suggestion: String): Single<HttpResult<Any>>

    @FormUrlEncoded
    @POST("api/feedback")
    fun postFeedback(@Field("feedback") feedback: String): Single<HttpResult<Any>>

    /**
     * Returns at most one PopupItem, not a list.
     */
    @GET("api/popup")
    fun getPopupAd(): Single<HttpResult<PopupItem>>

    @FormUrlEncoded
    @POST("api/popup/click")
    suspend fun postPopupClick(@Field("popup_id") popupId: String): HttpResult<Any>

    /**
     * The JSON body is typed Any, like getLuckyMoney's, so the id list's shape is left to the
     * converter.
     */
    @POST("api/message/read")
    fun readMessage(@Body ids: Any): Single<HttpResult<Any>>

    /**
     * The wrapper type ListWrapperWithUnread adds unread data to the paged list.
     */
    @GET("api/message/list")
    suspend fun getMessageListAsync(@Query("offset") offset: Int, @Query("size") size: Int): HttpResult<ListWrapperWithUnread<MessageItem>>

    /**
     * tag is optional and is dropped from the query when null.
     */
    @GET("api/material/list")
    fun getMaterialList(@Query("offset") offset: Int, @Query("size") size: Int, @Query("tag") tag: String?): Single<HttpResult<ListWrapper<MaterialItem>>>

    @FormUrlEncoded
    @POST("api/material/forward")
    fun postForwardSuccess(@Field("material_id") material_id: String): Single<HttpResult<Any>>

    @GET("api/wechatui")
    fun getWechatUIConfig(@Query("version") version: String, @Query("mversion") mversion: String, @Query("func") func: String): Single<HttpResult<Any>>

    /**
     * QiniuRequest is sent as the request body, not as form fields.
     */
    @POST("api/qiniu/urls")
    fun getQiniuUrls(@Body request: QiniuRequest): Single<HttpResult<QiniuResult>>

    @GET("api/qiniu/tokens")
    fun getQiniuTokens(@Query("offset") offset: Int, @Query("size") size: Int): Single<HttpResult<QiniuTokens>>

    /**
     * The reply data is a String-to-String map whose keys this signature does not fix.
     */
    @GET("api/share/download_url")
    suspend fun getDownloadUrlByShareUrl(@Query("share_url") share_url: String): HttpResult<Map<String, String>>

    @GET("api/tcloud/token")
    suspend fun getTCloudToken(): HttpResult<TCloudTmpToken>

    /**
     * Because words is an array, Retrofit sends one words field per element; an empty array sends
     * none, which leaves only type.
     */
    @FormUrlEncoded
    @POST("api/forbidden/detect")
    suspend fun detectForbidden(@Field("type") type: String, @Field("words") words: Array<String>): HttpResult<ForbiddenResult>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    // scripts

    @GET("api/script/list")
    suspend fun getScriptListAsync(@Query("offset") offset: Int, @Query("size") size: Int, @Query("category") category: String?, @Query("keyword") keyword: String?, @Query("sort_order") sort_order: String?): HttpResult<ListWrapper<ScriptItem>>

    /**
     * Suspend form; getScriptContentById calls the same path.
     */
    @GET("api/script/detail")
    suspend fun getScriptDetailAsync(@Query("script_id") script_id: String): HttpResult<ScriptItem>

    @GET("api/script/detail")
    fun getScriptContentById(@Query("script_id") id: String): Single<HttpResult<ScriptItem>>

    /**
     * Rx form; editScriptAsync posts the same Any body to the same path.
     */
    @POST("api/script/edit")
    fun editScript(@Body script: Any): Single<HttpResult<Any>>

    @POST("api/script/edit")
    suspend fun editScriptAsync(@Body script: Any): HttpResult<Any>

    @POST("api/script/tag/edit")
    suspend fun editScriptTag(@Body tag: Any): HttpResult<Any>

    @POST("api/script/copy")
    suspend fun copyScript(@Body map: Map<String, Any>): HttpResult<Any>

    /**
     * tag_id is left out of the form when null.
     */
    @FormUrlEncoded
    @POST("api/script/switch")
    suspend fun switchScript(@Field("script_key") scriptKey: String, @Field("user_key") userKey: String, @Field("tag_id") tagId: String?): HttpResult<ScriptItem>

    /**
     * word_id is left out of the query when null.
     */
    @GET("api/script/tag/list")
    suspend fun getTagListAsync(@Query("offset") offset: Int, @Query("size") size: Int, @Query("word_id") word_id: String?): HttpResult<ListWrapper<ScriptTagItem>>

    @GET("api/official/list")
    suspend fun getOfficialListAsync(@Query("offset") offset: Int, @Query("size") size: Int): HttpResult<ListWrapper<OfficialItem>>

    // douyin and inter-fans

    @GET("api/douyin/list")
    suspend fun getDouyinAccountListAsync(@Query("offset") offset: Int, @Query("size") size: Int): HttpResult<ListWrapper<DouyinInfo>>

    @FormUrlEncoded
    @POST("api/douyin/bind")
    suspend fun bindDouyin(@Field("code") code: String): HttpResult<DouyinInfo>

    /**
     * Unlike bindDouyin, the reply carries a String rather than a DouyinInfo.
     */
    @FormUrlEncoded
    @POST("api/douyin/unbind")
    suspend fun unbindDouyin(@Field("dy_id") dy_id: String): HttpResult<String>

    @FormUrlEncoded
    @POST("api/douyin/default")
    suspend fun setDefaultDouyin(@Field("dy_id") dy_id: String): HttpResult<Any>

    @FormUrlEncoded
    @POST("api/douyin/jp")
    suspend fun getDouyinJp(@Field("code") code: String, @Field("unionid") unionId: String): HttpResult<DouyinInfo>

    @GET("api/douyin/privacy")
    suspend fun checkDyPrivacy(@Query("dy_id") dy_id: String, @Query("dy_name") dy_name: String): HttpResult<DyPrivacyRes>

    @GET("api/interfans/list")
    suspend fun getInterFansListAsync(@Query("offset") offset: Int, @Query("size") size: Int): HttpResult<ListWrapper<InterFansItem>>

    @GET("api/interfans/mine")
    suspend fun getMyInterFansListAsync(@Query("offset") offset: Int, @Query("size") size: Int): HttpResult<ListWrapper<InterFansItem>>

    /**
     * dy_sec_uid is optional and is omitted when null.
     */
    @GET("api/interfans/detail")
    suspend fun getInterFansDetail(@Query("dy_id") dy_id: String, @Query("dy_sec_uid") dy_sec_uid: String?): HttpResult<InterFansItem>
}
