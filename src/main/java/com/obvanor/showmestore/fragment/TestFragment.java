/*
 * Test screen with two buttons that exercise presenters. One button requests the cart info and the
 * cart list. The other logs in with fixed credentials and then follows a callback chain:
 * loginSuccess stores the account token and asks for the member list, accountMemberListSuccess
 * selects the first member, and accountMemberSelectSuccess shows a toast. The presenter fields are
 * never assigned in this class and rely on their @BindPresenter marking. Of the three view
 * contracts it implements, only the login and store-management callbacks that form this chain do
 * anything.
 */
package com.obvanor.showmestore.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMFragment;
import com.obvanor.showmestore.mvp.Advertising.AdvertisingContract;
import com.obvanor.showmestore.mvp.Advertising.AdvertisingPresenter;
import com.obvanor.showmestore.mvp.AppHome.AppHomePresenter;
import com.obvanor.showmestore.mvp.Area.AreaPresenter;
import com.obvanor.showmestore.mvp.Cart.CartPresenter;
import com.obvanor.showmestore.mvp.Coupon.CouponPresenter;
import com.obvanor.showmestore.mvp.Login.LoginContract;
import com.obvanor.showmestore.mvp.Login.LoginPresenter;
import com.obvanor.showmestore.mvp.MyMember.MyMemberPresenter;
import com.obvanor.showmestore.mvp.OrderManagement.OrderManagementPresenter;
import com.obvanor.showmestore.mvp.OrderReturnManagement.OrderReturnManagementPresenter;
import com.obvanor.showmestore.mvp.PersonnelManagement.PersonnelManagementPresenter;
import com.obvanor.showmestore.mvp.PointLog.PointLogPresenter;
import com.obvanor.showmestore.mvp.Product.ProductPresenter;
import com.obvanor.showmestore.mvp.ProductCategory.ProductCategoryPresenter;
import com.obvanor.showmestore.mvp.ProductFavorite.ProductFavoritePresenter;
import com.obvanor.showmestore.mvp.ReceiverList.ReceiverListPresenter;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationPresenter;
import com.obvanor.showmestore.mvp.StoreList.StoreListPresenter;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementContract;
import com.obvanor.showmestore.mvp.StoreManagement.StoreManagementPresenter;
import com.obvanor.showmestore.mvp.Version.VersionPresenter;
import com.obvanor.showmestore.mvp.Warehouse.WarehousePresenter;
import com.obvanor.showmestore.net.data.MemberListData;
import com.obvanor.showmestore.net.response.AdSplashResponse;
import com.obvanor.showmestore.net.response.LoginResponse;
import com.obvanor.showmestore.utils.GumiTokenUtils;

import java.util.List;

@BindPresenters({AppHomePresenter.class, WarehousePresenter.class, AreaPresenter.class, AdvertisingPresenter.class,
        VersionPresenter.class, LoginPresenter.class, StoreManagementPresenter.class, PersonnelManagementPresenter.class
        , CouponPresenter.class, ProductFavoritePresenter.class, MyMemberPresenter.class, ReceiverListPresenter.class
        , PointLogPresenter.class, OrderManagementPresenter.class, OrderReturnManagementPresenter.class, StoreInformationPresenter.class,
        StoreListPresenter.class, ProductPresenter.class, ProductCategoryPresenter.class, CartPresenter.class})
public class TestFragment extends BaseSMFragment implements AdvertisingContract.view, LoginContract.view, StoreManagementContract.view {

    // Two test buttons; their listeners are attached in initData.
    @BindView(R.id.btn_test)
    Button btn;
    @BindView(R.id.btn1)
    Button btn1;

    // Every presenter named in the class annotation has a matching field here; only the cart,
    // login and store-management ones are used.
    @BindPresenter
    AppHomePresenter appHomePresenter;
    @BindPresenter
    WarehousePresenter warehousePresenter;
    @BindPresenter
    AreaPresenter areaPresenter;
    @BindPresenter
    AdvertisingPresenter advertisingPresenter;
    @BindPresenter
    VersionPresenter versionPresenter;
    @BindPresenter
    LoginPresenter loginPresenter;
    @BindPresenter
    StoreManagementPresenter storeManagementPresenter;
    @BindPresenter
    PersonnelManagementPresenter personnelManagementPresenter;
    @BindPresenter
    CouponPresenter couponPresenter;
    @BindPresenter
    ProductFavoritePresenter productFavoritePresenter;
    @BindPresenter
    MyMemberPresenter myMemberPresenter;
    @BindPresenter
    ReceiverListPresenter receiverListPresenter;
    @BindPresenter
    PointLogPresenter pointLogPresenter;
    @BindPresenter
    OrderManagementPresenter orderManagementPresenter;
    @BindPresenter
    OrderReturnManagementPresenter orderReturnManagementPresenter;
    @BindPresenter
    StoreInformationPresenter storeInformationPresenter;
    @BindPresenter
    StoreListPresenter storeListPresenter;
    @BindPresenter
    ProductPresenter productPresenter;
    @BindPresenter
    ProductCategoryPresenter productCategoryPresenter;
    @BindPresenter
    CartPresenter cartPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the cart info and then the cart list; neither result is handled in this
                // class.
                cartPresenter.cartInfo();
                cartPresenter.cartList();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed test account; a successful login continues in loginSuccess.
                loginPresenter.login("10000000000","PASSWORD_PLACEHOLDER");
            }
        });
    }

    // Advertising callbacks are required by the contract but unused here.
    @Override
    public void splashSuccess(AdSplashResponse.DataBean data) {

    }

    @Override
    public void splashFail() {

    }

    @Override
    public void loginSuccess(LoginResponse.DataBean data) {
        // Saves the token first, then requests the member list, so that request is made only after
        // login has produced a token.
        GumiTokenUtils.setAccountToken(data.getAccountToken());
        storeManagementPresenter.accountMemberList();

    }

    @Override
    public void loginSendSuccess() {

    }

    @Override
    public void accountMemberListSuccess(List<MemberListData> data) {
        // Always selects the first member returned.
        storeManagementPresenter.accountMemberSelect(data.get(0).getId());
    }

    @Override
    public void accountMemberSaveSuccess() {

    }

    @Override
    public void accountMemberSelectSuccess() {
        // Last step of the chain, confirming the member selection to the user.
        showToast("登录成功");
    }
}
