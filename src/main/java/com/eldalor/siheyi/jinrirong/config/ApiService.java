/*
 * Declares the app's server calls for Retrofit, each a POST to a path under api.php/App/ resolved
 * against RetrofitHelper's base URL. Form calls send client, package and ver, plus fields specific
 * to the call; the other calls take a RequestBody that the caller builds whole. Each call returns
 * a cold Observable, so nothing is sent until it is subscribed, and each new subscription sends
 * the request again. Most replies are HttpRespond parsed by Gson, while the calls typed as String
 * receive the raw body text.
 */
package com.eldalor.siheyi.jinrirong.config;

import com.eldalor.siheyi.jinrirong.model.CaptchaBean;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HistoryBean;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HtmlData;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.LoginData;
import com.eldalor.siheyi.jinrirong.model.ModuleBean;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.model.PriceBean;
import com.eldalor.siheyi.jinrirong.model.ProductBean;
import com.eldalor.siheyi.jinrirong.model.ProblemBean;
import com.eldalor.siheyi.jinrirong.model.QueryResultBean;
import com.eldalor.siheyi.jinrirong.model.RongKeBean;
import com.eldalor.siheyi.jinrirong.model.ShareBean;
import com.eldalor.siheyi.jinrirong.model.TimeStampBean;
import com.eldalor.siheyi.jinrirong.model.UpdateBean;
import com.eldalor.siheyi.jinrirong.model.XYBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server API: each call posts to api.php/App/<method name>, either as a form or as the
 * JSON body the presenters build.
 */
public interface ApiService {
    /**
     * The field names tell the server what each value is, but the parameter order differs from
     * call to call (package before ver here, after ver in getXy), so callers must follow each
     * signature exactly.
     */
    @FormUrlEncoded
    @POST("api.php/App/getHomeBanner")
    Observable<HttpRespond<List<HomeBanner>>> getHomeBanner(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("cate") int cate, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api.php/App/getHomeLoanCategory")
    Observable<HttpRespond<LoanCateAndLocation>> getHomeLoanCategory(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api.php/App/getHomeItems")
    Observable<HttpRespond<List<LoanProduct>>> getHomeItems(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("flag") int flag, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api.php/App/getCommonNews")
    Observable<HttpRespond<List<CommonNews>>> getCommonNews(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("cate") int cate, @Field("page") int page, @Field("limit") int limit);

    /**
     * The reply is returned as the raw body String, because the scalars converter handles String
     * before Gson is tried.
     */
    @FormUrlEncoded
    @POST("api.php/App/addPoint")
    Observable<String> addPoint(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("gps") String gps);

    @FormUrlEncoded
    @POST("api.php/App/getXy")
    Observable<HttpRespond<List<XYBean>>> getXy(@Field("client") String client, @Field("ver") String ver, @Field("package") String packageName);

    @FormUrlEncoded
    @POST("api.php/App/getCaptcha")
    Observable<HttpRespond<CaptchaBean>> getCaptcha(@Field("client") String client, @Field("ver") String ver, @Field("package") String packageName);

    /**
     * A bare HttpRespond leaves its data type open, so Gson parses any data into plain maps, lists
     * and values. This call and getLoginSmsCode take the same fields but post to different paths.
     */
    @FormUrlEncoded
    @POST("api.php/App/getSmsCode")
    Observable<HttpRespond> getSmsCode(@Field("client") String client, @Field("ver") String ver, @Field("package") String packageName, @Field("mobile") String mobile, @Field("type") int type, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("api.php/App/getLoginSmsCode")
    Observable<HttpRespond> getLoginSmsCode(@Field("client") String client, @Field("ver") String ver, @Field("package") String packageName, @Field("mobile") String mobile, @Field("type") int type, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("api.php/App/getHtmlContent")
    Observable<HttpRespond<HtmlData>> getHtmlContent(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("id") int id);

    @FormUrlEncoded
    @POST("api.php/App/getTime")
    Observable<HttpRespond<TimeStampBean>> getTime(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver);

    @FormUrlEncoded
    @POST("api.php/App/login")
    Observable<HttpRespond<LoginData>> login(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("mobile") String mobile, @Field("token") String token, @Field("id") String id, @Field("val") String val, @Field("device_token") String deviceToken, @Field("type") int type, @Field("password") String password);

    @FormUrlEncoded
    @POST("api.php/App/getPriceList")
    Observable<HttpRespond<List<PriceBean>>> getPriceList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver);

    @FormUrlEncoded
    @POST("api.php/App/resetPwd")
    Observable<HttpRespond> resetPwd(@Field("client") String client, @Field("ver") String ver, @Field("package") String packageName, @Field("mobile") String mobile, @Field("password") String password);

    /**
     * A null keyword is left out of the form, while type, page and limit, being ints, are always
     * sent.
     */
    @FormUrlEncoded
    @POST("api.php/App/getHelpList")
    Observable<HttpRespond<List<ProblemBean>>> getHelpList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("type") int type, @Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api.php/App/getProblemList")
    Observable<HttpRespond<List<ProblemBean>>> getProblemList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("cate") int cate, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api.php/App/checkUpdate")
    Observable<HttpRespond<UpdateBean>> checkUpdate(@Field("client") String client, @Field("ver") String ver, @Field("package") String packageName, @Field("type") String type);

    /**
     * Each body call sends the caller's RequestBody unchanged, together with the media type it was
     * built with.
     */
    @POST("api.php/App/newMessage")
    Observable<HttpRespond<NewMessageBean>> newMessage(@Body RequestBody body);

    @POST("api.php/App/productStatistics")
    Observable<HttpRespond> productStatistics(@Body RequestBody body);

    @POST("api.php/App/getShStatus")
    Observable<HttpRespond> getShStatus(@Body RequestBody body);

    @POST("api.php/App/getQuDao")
    Observable<HttpRespond> getQuDao(@Body RequestBody body);

    @POST("api.php/App/signOut")
    Observable<HttpRespond> signOut(@Body RequestBody body);

    /**
     * Gson reads the reply's data field as text, so the server must send a string or plain value
     * there; an object there makes parsing fail.
     */
    @POST("api.php/App/requestMemberInfo")
    Observable<HttpRespond<String>> requestMemberInfo(@Body RequestBody body);

    @POST("api.php/App/requestMemberInfo2")
    Observable<HttpRespond> requestMemberInfo2(@Body RequestBody body);

    @POST("api.php/App/register")
    Observable<HttpRespond> register(@Body RequestBody body);

    @POST("api.php/App/modifyPwd")
    Observable<HttpRespond> modifyPwd(@Body RequestBody body);

    @POST("api.php/App/requestShareContent")
    Observable<HttpRespond<ShareBean>> requestShareContent(@Body RequestBody body);

    @POST("api.php/App/requestQueryHistory")
    Observable<HttpRespond<List<HistoryBean>>> requestQueryHistory(@Body RequestBody body);

    @POST("api.php/App/queryCredit")
    Observable<HttpRespond<QueryResultBean>> queryCredit(@Body RequestBody body);

    @POST("api.php/App/getRongKeInfo")
    Observable<HttpRespond<RongKeBean>> getRongKeInfo(@Body RequestBody body);

    @POST("api.php/App/submitFillInfo")
    Observable<HttpRespond> submitFillInfo(@Body RequestBody body);

    @POST("api.php/App/requestMoneyData")
    Observable<HttpRespond<String>> requestMoneyData(@Body RequestBody body);

    /**
     * As with addPoint, the reply is not unwrapped, and the caller gets the raw body text to parse
     * itself.
     */
    @POST("api.php/App/getClientList")
    Observable<String> getClientList(@Body RequestBody body);

    @POST("api.php/App/requestMemberModule")
    Observable<HttpRespond<List<ModuleBean>>> requestMemberModule(@Body RequestBody body);

    @POST("api.php/App/submitBaseInfo")
    Observable<HttpRespond> submitBaseInfo(@Body RequestBody body);

    @POST("api.php/App/getMobile")
    Observable<HttpRespond> getMobile(@Body RequestBody body);

    // Loan supermarket: credit report payment and the proxy centre
    @POST("api.php/App/payOrder")
    Observable<HttpRespond<QueryResultBean>> payOrder(@Body RequestBody body);

    /**
     * Parsed into the same ProductBean list type that getProductList returns.
     */
    @POST("api.php/App/getProxyProducts")
    Observable<HttpRespond<List<ProductBean>>> getProxyProducts(@Body RequestBody body);

    @POST("api.php/App/withdraw")
    Observable<HttpRespond> withdraw(@Body RequestBody body);

    @POST("api.php/App/requestUserIncome")
    Observable<HttpRespond<String>> requestUserIncome(@Body RequestBody body);

    // The loan supermarket's user screens: the forgotten-password code check.
    @FormUrlEncoded
    @POST("api.php/App/checkSmsCode")
    Observable<HttpRespond> checkSmsCode(@Field("client") String client, @Field("ver") String ver, @Field("package") String packageName, @Field("mobile") String mobile, @Field("code") String code);

    // loan supermarket: product screens and credit cards
    @FormUrlEncoded
    @POST("api.php/App/getProductList")
    Observable<HttpRespond<List<com.eldalor.siheyi.jinrirong.model.ProductBean>>> getProductList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("cate") int cate, @Field("page") int page, @Field("limit") int limit);

    /**
     * Returns a single LoanProduct, the type that getHomeItems returns in a list.
     */
    @FormUrlEncoded
    @POST("api.php/App/getProductDetail")
    Observable<HttpRespond<com.eldalor.siheyi.jinrirong.model.LoanProduct>> getProductDetail(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("id") int id);

    @FormUrlEncoded
    @POST("api.php/App/getRankList")
    Observable<HttpRespond<com.eldalor.siheyi.jinrirong.model.RankListBean>> getRankList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("productId") int productId);

    /**
     * Among the product and card calls, this is the only one whose request the caller builds as a
     * whole body.
     */
    @POST("api.php/App/getPromotePoster")
    Observable<HttpRespond<com.eldalor.siheyi.jinrirong.model.PosterBean>> getPromotePoster(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api.php/App/getQuickOpenCardList")
    Observable<HttpRespond<List<com.eldalor.siheyi.jinrirong.model.CreditCard>>> getQuickOpenCardList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api.php/App/getCreditCardList")
    Observable<HttpRespond<List<com.eldalor.siheyi.jinrirong.model.CreditCard>>> getCreditCardList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("bank") int bank, @Field("type") int type, @Field("coin") int coin, @Field("fee") int fee, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api.php/App/getCreditCardBankList")
    Observable<HttpRespond<List<com.eldalor.siheyi.jinrirong.model.credit_card.Bank>>> getCreditCardBankList(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver);

    @FormUrlEncoded
    @POST("api.php/App/getCreditCardDetail")
    Observable<HttpRespond<com.eldalor.siheyi.jinrirong.model.CreditCardDetail>> getCreditCardDetail(@Field("client") String client, @Field("package") String packageName, @Field("ver") String ver, @Field("id") int id);
}
