package com.obvanor.showmestore.net;

import com.obvanor.showmestore.net.response.AccountListResponse;
import com.obvanor.showmestore.net.response.AdSplashResponse;
import com.obvanor.showmestore.net.response.AreaResponse;
import com.obvanor.showmestore.net.response.BalanceResponse;
import com.obvanor.showmestore.net.response.BaseResponse;
import com.obvanor.showmestore.net.response.CarInfoResponse;
import com.obvanor.showmestore.net.response.CartListResponse;
import com.obvanor.showmestore.net.response.CategoryAllResponse;
import com.obvanor.showmestore.net.response.CollectionProductRespon;
import com.obvanor.showmestore.net.response.CouponCodeListResponse;
import com.obvanor.showmestore.net.response.CouponCodeResponse;
import com.obvanor.showmestore.net.response.FileTokenResponse;
import com.obvanor.showmestore.net.response.HotSearchResponse;
import com.obvanor.showmestore.net.response.IndexResponse;
import com.obvanor.showmestore.net.response.LoginResponse;
import com.obvanor.showmestore.net.response.LogsResponse;
import com.obvanor.showmestore.net.response.MemberGetInfoResponse;
import com.obvanor.showmestore.net.response.MemberIndexResponse;
import com.obvanor.showmestore.net.response.MemberListResponse;
import com.obvanor.showmestore.net.response.OrderCalculateResponse;
import com.obvanor.showmestore.net.response.OrderCheckPendingPaymentResponse;
import com.obvanor.showmestore.net.response.OrderCheckoutResponse;
import com.obvanor.showmestore.net.response.OrderCreateResponse;
import com.obvanor.showmestore.net.response.OrderListResponse;
import com.obvanor.showmestore.net.response.OrderPaymentPluginsResponse;
import com.obvanor.showmestore.net.response.OrderReturnsListResponse;
import com.obvanor.showmestore.net.response.OrderReturnsSaveResponse;
import com.obvanor.showmestore.net.response.OrderReturnsViewResponse;
import com.obvanor.showmestore.net.response.OrderViewResponse;
import com.obvanor.showmestore.net.response.PointLogListResponse;
import com.obvanor.showmestore.net.response.ProductDetailResponse;
import com.obvanor.showmestore.net.response.ProductListResponse;
import com.obvanor.showmestore.net.response.ProductTagResponse;
import com.obvanor.showmestore.net.response.ReceiverListResponse;
import com.obvanor.showmestore.net.response.RechargeLogsResponse;
import com.obvanor.showmestore.net.response.RechargeResponse;
import com.obvanor.showmestore.net.response.RegisterCheckCodeResponse;
import com.obvanor.showmestore.net.response.CheckVersionResponse;
import com.obvanor.showmestore.net.response.WarehouseCitiesResponse;
import com.obvanor.showmestore.net.response.WarehousesResponse;
import com.obvanor.showmestore.net.vo.BranchVO;
import com.obvanor.showmestore.net.vo.ForgetVO;
import com.obvanor.showmestore.net.vo.LoginVO;
import com.obvanor.showmestore.net.vo.OrderReturnsVO;
import com.obvanor.showmestore.net.vo.ReceiverVO;
import com.obvanor.showmestore.net.vo.SetPasswordVO;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Description：SMUrl
 * 在所有的service接口中QueryMap如果值为null，retrofit不能自动过来，现在需单独处理
 */

public interface ISMUrl {

    /**
     * 获取通用地址
     */
    @GET()
    Observable<ResponseBody> universalGet(@Url String url, @QueryMap Map<String ,String> map);

    /**
     * 获取通用地址
     */
    @POST()
    Observable<ResponseBody> universalPost(@Url String url,@QueryMap Map<String ,String> map);

    /**
     * 发送登录验证码
     * @param mobile    手机号码
     */
    @POST("front/login/send_code")
    Observable<BaseResponse> loginSendCode(@Query("mobile") String mobile);

    /**
     * 鉴赏登录验证码
     */
    @POST("front/login/check_code")
    Observable<LoginResponse> loginCheckCode(@Query("mobile") String mobile ,@Query("code") String code);

    /**
     * 登录
     */
    @POST("front/login")
    Observable<LoginResponse> login(@Body LoginVO loginVO);

    /**
     * 发送注册验证码
     * @param mobile    手机号码
     */
    @POST("front/register/send_code")
    Observable<BaseResponse> registerSendCode(@Query("mobile") String mobile);

    /**
     * 鉴赏注册验证码
     */
    @POST("front/register/check_code")
    Observable<RegisterCheckCodeResponse> registerCheckCode(@Query("mobile") String mobile , @Query("smsCode") String smsCode);

    /**
     * 验证注册号是否存在
     */
    @POST("front/register/check_mobile")
    Observable<BaseResponse> registerCheckMobile(@Query("mobile") String mobile);

    /**
     * 设置密码
     */
    @POST("front/register/set_password")
    Observable<BaseResponse> registerSetPassword(@Body SetPasswordVO setPassword);

    /**
     * 发送忘记密码验证码
     */
    @POST("front/forget/send_code")
    Observable<BaseResponse> forgetSendCode(@Query("mobile") String mobile);

    /**
     * 重置密码
     */
    @POST("front/forget/reset")
    Observable<BaseResponse> forgetReset(@Body ForgetVO forget);

    /**
     * 获取APP版本
     */
    @GET("front/version/check")
    Observable<CheckVersionResponse> versionCheck();

    /**
     * 广告
     */
    @GET("front/ad")
    Observable<BaseResponse> ad(@Query("position") String position);

    /**
     * 仓库城市列表
     */
    @GET("front/warehouse/cities")
    Observable<WarehouseCitiesResponse> warehouseCities();

    /**
     * 根据仓库城市获取仓库列表
     */
    @GET("front/warehouse/warehouses")
    Observable<WarehousesResponse> warehouseWarehouses(@Query("warehouseCityId") int warehouseCityId);

    /**
     * 获取仓库坐标
     */
    @GET("front/warehouse/coordinates")
    Observable<BaseResponse> warehouseCoordinates(@Query("warehouseId") int warehouseId);


    /**
     * 首页列表
     */
    @GET("front/index")
    Observable<IndexResponse> frontIndex();

    /**
     * 蒙版
     */
    @GET("front/ad/splash")
    Observable<AdSplashResponse> splash();

    /**
     * 全部商品分类
     */
    @GET("product_category/all")
    Observable<CategoryAllResponse> productCategoryAll();

    /**
     * 热门搜索
     */
    @GET("product/hot_search")
    Observable<HotSearchResponse> productHotSearch();

    /**
     * 通过商品ID获取商品
     */
    @GET("product/detail")
    Observable<ProductDetailResponse> productDetail(@Query("id") int id);

    /**
     * 通过商品SN获取商品
     */
    @GET("product/sn")
    Observable<ProductDetailResponse> productSn(@Query("sn") String sn);

    /**
     * 通过商品分类获取商品信息列表
     */
    @GET("product/list")
    Observable<ProductListResponse> productList(@Query("productCategoryId") int productCategoryId,
                                                @QueryMap Map<String ,String> map,
                                                @Query("pageNumber") int pageNumber,
                                                @Query("pageSize") int pageSize);

    /**
     * 搜索商品信息列表
     */
    @GET("product/search")
    Observable<ProductTagResponse> productSearch(@Query("keyword") String keyword,
                                                @QueryMap Map<String ,String> map,
                                                @Query("pageNumber") int pageNumber,
                                                @Query("pageSize") int pageSize);

    /**
     * 通过商品标签获取商品信息列表
     */
    @GET("product/tag")
    Observable<ProductTagResponse> productTag(@Query("productTagId") int productTagId,
                                            @QueryMap Map<String ,String> map,
                                            @Query("pageNumber") int pageNumber,
                                            @Query("pageSize") int pageSize);

    /**
     * 点击统计
     */
    @GET("product/hits")
    Observable<BaseResponse> productHits(@Query("id") int id);

    /**
     * 当前会员信息
     */
    @GET("member/index")
    Observable<MemberIndexResponse> memberIndex();

    /**
     * 会员信息
     */
    @GET("member/info/")
    Observable<MemberGetInfoResponse> memberInfo(@Query("memberId") String memberId);

    /**
     * 修改会员基础信息
     */
    @POST("member/info/")
    Observable<BaseResponse> memberUpdataInfo(@Query("attributeName") String attributeName,
                                              @Query("memberAttribute") String memberAttribute);

    /**
     * 账户列表
     */
    @GET("member/account/list")
    Observable<AccountListResponse> accountList();

    /**
     * 会员列表
     */
    @GET("member/list")
    Observable<MemberListResponse> memberList();

    /**
     * 修改当前会员
     */
    @POST("member/list/select")
    Observable<BaseResponse> memberSelect(@Query("memberId") String memberId);

    /**
     * 保存会员
     */
    @POST("member/list/save")
    Observable<BaseResponse> memberSave(@Body BranchVO branchVO);

    /**
     * 购物车详情
     */
    @GET("cart/info")
    Observable<CarInfoResponse> cartInfo();

    /**
     * 购物车列表
     */
    @GET("cart/list")
    Observable<CartListResponse> cartList();

    /**
     * 购物车-加入购物车
     */
    @POST("cart/add")
    Observable<BaseResponse> cartAdd(@Query("skuId") int skuId, @Query("quantity") int quantity);

    /**
     * 购物车-修改购物车
     */
    @POST("cart/modify")
    Observable<BaseResponse> cartModify(@Query("skuId") int skuId, @Query("quantity") int quantity);

    /**
     * 购物车-移除购物车
     */
    @POST("cart/remove")
    Observable<BaseResponse> cartRemove(@Query("skuId") int skuId);

    /**
     * 购物车-清空购物车
     */
    @POST("cart/clear")
    Observable<BaseResponse> cartClear();

    /**
     * 购物车-清空失效商品
     */
    @POST("cart/clean")
    Observable<BaseResponse> cartClean();

    /**
     * 购物车-减少购物车
     */
    @POST("cart/subtract")
    Observable<BaseResponse> cartSubtract(@Query("skuId") int skuId);

    /**
     * 收货人列表
     */
    @GET("order/receiver_list")
    Observable<BaseResponse> orderReceiverList();

    /**
     * 计算
     */
    @GET("order/calculate")
    Observable<OrderCalculateResponse> orderCalculate(@QueryMap Map<String ,String> map);

    /**
     * 检查优惠券
     */
    @GET("order/check_coupon")
    Observable<BaseResponse> orderCheckCoupon(@Query("code") String code);

    /**
     * 结算信息
     */
    @GET("order/checkout")
    Observable<OrderCheckoutResponse> orderCheckout();

    /**
     * 获取订单锁
     */
    @GET("order/acquire_lock")
    Observable<BaseResponse> orderScquireLock(@Query("orderSn") String orderSn);

    /**
     * 支付方式列表
     */
    @GET("order/payment_plugins")
    Observable<OrderPaymentPluginsResponse> orderPaymentPlugins(@Query("orderSn") String orderSn);

    /**
     * 计算支付方式
     */
    @GET("order/payment_calculate")
    Observable<BaseResponse> orderPaymentCalculate(@Query("paymentPluginId") String paymentPluginId,
                                               @Query("orderSn") String orderSn);

    /**
     * 检查待付款订单
     */
    @GET("order/check_pending_payment")
    Observable<OrderCheckPendingPaymentResponse> orderCheckPendingPayment(@Query("orderSn") String orderSn);

    /**
     * 创建订单
     */
    @POST("order/create")
    Observable<OrderCreateResponse> orderCreate(@Query("cartTag") String cartTag,
                                               @Query("receiverId") int receiverId,
                                               @Query("paymentMethodId") int paymentMethodId,
                                               @Query("shippingMethodId") int shippingMethodId,
                                                @QueryMap Map<String ,String> map);


    /**
     * 订单列表
     */
    @GET("member/order/list")
    Observable<OrderListResponse> orderList(@QueryMap Map<String ,String> map,
                                            @Query("pageNumber") int pageNumber,
                                            @Query("pageSize") int pageSize);

    /**
     * 订单详情
     */
    @GET("member/order/view")
    Observable<OrderViewResponse> orderView(@Query("sn") String sn);

    /**
     * 取消订单
     */
    @POST("member/order/cancel")
    Observable<BaseResponse> orderCancel(@Query("sn") String sn);

    /**
     * 检查是否锁订单
     */
    @POST("member/order/check_lock")
    Observable<BaseResponse> orderCheckLock(@Query("sn") String sn);

    /**
     * 确认收货
     */
    @POST("member/order/receive")
    Observable<BaseResponse> orderReceive(@Query("sn") String sn);

    /**
     * 支付
     */
    @GET("payment/pay")
    Observable<ResponseBody> paymentPay(@Query("paymentPluginId") String paymentPluginId,
                                      @Query("orderSn") String orderSn);

    /**
     * 充值
     */
    @GET("payment/recharge")
    Observable<ResponseBody> paymentRecharge(@Query("paymentPluginId") String paymentPluginId,
                                         @Query("rechargeAmount") double rechargeAmount);

    /**
     * 查询是否支付成功
     */
    @POST("payment/check_is_pay_success")
    Observable<BaseResponse> paymentCheck(@Query("paymentTransactionSn") String paymentTransactionSn);

    /**
     * 签名策略
     */
    @POST("file/policy")
    Observable<BaseResponse> filePolicy(@Query("fileType") int fileType);

    /**
     * 文件上传token
     */
    @POST("file/token")
    Observable<FileTokenResponse> fileToken(@Query("fileType") int fileType);

    /**
     * 设置经营范围
     */
    @POST("member/info/business_scopes")
    Observable<BaseResponse> memberBusinessScopes(@Query("businessScopes") String businessScopes,
                                                  @Query("isDebug") boolean isDebug);

    /**
     * 设置详细地址
     */
    @POST("member/info/address")
    Observable<BaseResponse> memberAddress(@Query("address") String address,
                                            @Query("addressMemo") String addressMemo,
                                            @Query("coordinate") String coordinate,
                                            @Query("warehouseId") int warehouseId);

    /**
     * 设置收货时间
     */
    @POST("member/info/receiving_time")
    Observable<BaseResponse> memberReceivingTime(@Query("receivingTimeStart") String receivingTimeStart,
                                                 @Query("receivingTimeEnd") String receivingTimeEnd);

    /**
     * 订单流水
     */
    @GET("member/order/logs")
    Observable<LogsResponse> orderLogs(@Query("sn") String sn);

    /**
     * 收货地址列表
     */
    @GET("member/receiver/list")
    Observable<ReceiverListResponse> receiverList(@Query("pageNumber") int pageNumber);

    /**
     * 保存收货地址
     */
    @POST("member/receiver/save")
    Observable<BaseResponse> receiverSave(@Body ReceiverVO receiverVO);

    /**
     * 更新收货地地址
     */
    @POST("member/receiver/update")
    Observable<BaseResponse> receiverUpdate(@Body ReceiverVO receiverVO);

    /**
     * 删除收货地址
     */
    @POST("member/receiver/delete")
    Observable<BaseResponse> receiverDelete(@Query("receiverId") int receiverId);

    /**
     * 订单退货列表
     */
    @GET("member/order_returns/list")
    Observable<OrderReturnsListResponse> orderReturnsList(@Query("pageNumber") int pageNumber,
                                                          @Query("pageSize") int pageSize);

    /**
     * 订单退货详情
     */
    @GET("member/order_returns/view")
    Observable<OrderReturnsViewResponse> orderReturnsView(@Query("id") int id);

    /**
     * 申请退货
     */
    @POST("member/order_returns/save")
    Observable<OrderReturnsSaveResponse> orderReturnsSave(@Query("sn") String sn, @Body OrderReturnsVO orderReturnsVO);

    /**
     * 申请退货流水
     */
    @GET("member/order_returns/logs")
    Observable<LogsResponse> orderReturnsLogs(@Query("id") int id);

    /**
     * 取消退货
     */
    @POST("member/order_returns/cancel")
    Observable<BaseResponse> orderReturnsCancel(@Query("id") int id);

    /**
     * 积分记录列表
     */
    @GET("member/point_log/list")
    Observable<PointLogListResponse> pointLogList(@Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize);

    /**
     * 充值记录
     */
    @GET("member/deposit/log")
    Observable<RechargeLogsResponse> depositLog(@Query("pageNumber") int pageNumber);

    /**
     * 检测是否能充值
     */
    @POST("member/deposit/check_balance")
    Observable<BalanceResponse> depositCheckBalance();

    /**
     * 充值
     */
    @GET("member/deposit/recharge")
    Observable<RechargeResponse> depositRecharge();

    /**
     * 充值计算
     */
    @POST("member/deposit/calculate_fee")
    Observable<BaseResponse> depositCalculateFee(@Query("paymentPluginId") String paymentPluginId,
                                                 @Query("rechargeAmount") int rechargeAmount);

    /**
     * 充值支付
     */
    @GET("member/deposit/pay")
    Observable<BaseResponse> depositPay(@Query("orderSn") String orderSn);

    /**
     * 优惠券列表
     */
    @GET("member/coupon_code/list")
    Observable<CouponCodeListResponse> couponCodeList(@QueryMap Map<String ,String> map,
                                                                @Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize);

    /**
     * 优惠券分类列表
     */
    @GET("member/coupon_code/exchange")
    Observable<CouponCodeResponse> couponCodeExchangeList(@Query("pageNumber") int pageNumber);

    /**
     * 优惠券领取
     */
    @POST("member/coupon_code/exchange")
    Observable<BaseResponse> couponCodeExchange(@Query("couponId") int couponId);

    /**
     * 收藏列表
     */
    @GET("member/product_favorite/list")
    Observable<CollectionProductRespon> productFavoriteList();

    /**
     * 添加收藏
     */
    @POST("member/product_favorite/add")
    Observable<BaseResponse> productFavoriteAdd(@Query("productId") int productId);

    /**
     * 删除收藏
     */
    @POST("member/product_favorite/delete")
    Observable<BaseResponse> productFavoriteDelete(@Query("productFavoriteId") int productFavoriteId);

    /**
     * 购买列表
     */
    @GET("member/bought/list")
    Observable<ProductTagResponse> boughtList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 保存提醒到货
     */
    @POST("product_notify/save")
    Observable<BaseResponse> productNotifySave(@Query("mobile") String mobile,@Query("skuId") int skuId);

    /**
     * 获取地区
     */
    @GET("front/area")
    Observable<AreaResponse> area(@Query("parentId") int parentId);

    /**
     * 获取用户
     */
    @GET("account/member/list")
    Observable<MemberListResponse> accountMemberList();

    /**
     * 选择用户
     */
    @POST("account/member/select")
    Observable<BaseResponse> accountMemberSelect(@Query("memberId") String memberId);

    /**
     * 保存成员
     */
    @POST("account/member/save")
    Observable<BaseResponse> accountMemberSave(@Body BranchVO branchVO);

}
