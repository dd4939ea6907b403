/*
 * Retrofit service definition where each method maps one server endpoint, sends its request object
 * as the POST body and returns a lazy Observable of a YHResponse wrapping the typed payload. A
 * subscriber such as ApiCallback, whose type bound is YHResponse, can receive these streams. The
 * product and login calls share the base address in API_URL, while downloadApp takes a full URL
 * and streams the body.
 */
package com.lq.hsyhq.http;

import com.lq.hsyhq.http.model.bean.LmCategory;
import com.lq.hsyhq.http.model.bean.LmProduct;
import com.lq.hsyhq.http.model.bean.ProductKouLing;
import com.lq.hsyhq.http.model.bean.YHBanner;
import com.lq.hsyhq.http.model.bean.YHMember;
import com.lq.hsyhq.http.model.bean.YHShare;
import com.lq.hsyhq.http.model.net.TagResponse;
import com.lq.hsyhq.http.model.net.YHAdviseRequest;
import com.lq.hsyhq.http.model.net.YHLoginRequest;
import com.lq.hsyhq.http.model.net.YHProductRequest;
import com.lq.hsyhq.http.model.net.YHRequest;
import com.lq.hsyhq.http.model.net.YHResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口定义
 * ResponseBody:以流方式，输出下载类文件
 */
public interface ApiStores {
    /**
     * Server root that the slash-led paths below resolve against when this is used as Retrofit's
     * base URL; a leading slash makes Retrofit resolve from the host root.
     */
    public static final String API_URL = "http://api.coupon.example:7777";

    /**
     * Shares the YHBanner payload type with banner and model below.
     */
    @POST("/product/menu")
    Observable<YHResponse<YHBanner>> menu(@Body YHRequest request);

    /**
     * The payload type is Object, so whatever data the server sends is left untyped.
     */
    @POST("/product/advise")
    Observable<YHResponse<Object>> advise(@Body YHAdviseRequest request);

    @POST("/product/banner")
    Observable<YHResponse<YHBanner>> banner(@Body YHRequest request);

    //商品分类
    @POST("/product/category")
    Observable<YHResponse<LmCategory>> getCategory(@Body YHRequest request);

    //获取商品列表
    @POST("/product/productList")
    Observable<YHResponse<LmProduct>> productList(@Body YHProductRequest request);

    /**
     * Same body and payload types as menu and banner, differing only in path.
     */
    @POST("/product/model")
    Observable<YHResponse<YHBanner>> model(@Body YHRequest request);

    //搜索
    @POST("/product/search")
    Observable<YHResponse<LmProduct>> search(@Body YHProductRequest request);

    /**
     * Reuses the product request body but yields tag data.
     */
    @POST("/product/relation")
    Observable<YHResponse<TagResponse>> relation(@Body YHProductRequest request);

    //按pid获取商品
    @POST("/product/findProductByPid")
    Observable<YHResponse<LmProduct>> findProductByPid(@Body YHProductRequest request);

    //获取推荐商品
    @POST("/product/findRecommend")
    Observable<YHResponse<LmProduct>> findRecommend(@Body YHProductRequest request);

    //查找优惠券
    @POST("/product/findCoupon")
    Observable<YHResponse<ProductKouLing>> findCoupon(@Body YHProductRequest request);

    //解析口令
    @POST("/product/parsingPwd")
    Observable<YHResponse<ProductKouLing>> parsingPwd(@Body YHProductRequest request);

    //获取分享配置
    @POST("/product/getShareConfig")
    Observable<YHResponse<YHShare>> getShareConfig(@Body YHRequest request);

    //注册
    @POST("/login/register")
    Observable<YHResponse<YHMember>> register(@Body YHLoginRequest request);

    /////////////////////////////////////////////////////////////////////////
    //下载App接口
    ////////////////////////////////////////////////////////////////////////////
    @Streaming//大文件需要加入这个判断，防止下载过程中写入到内存中
    @GET
    Observable<ResponseBody> downloadApp(@Url String appUrl);
}
