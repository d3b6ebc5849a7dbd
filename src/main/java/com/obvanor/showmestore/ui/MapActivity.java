/*
 * Lets a user pick a store address on a Baidu map. It runs in new mode, which returns the address
 * to the caller, or edit mode, which saves it to the member's profile; the "storetype" intent flag
 * chooses. A one-shot location fix, retried by a handler, centres the map on the user, a passed
 * address or the member's stored point. Each finished map move tests the centre against the area
 * polygons fetched by the warehouse presenter and reverse-geocodes it into a nearby-places list.
 * Shared flags link these callbacks: isMapMove decides whether geocode results replace the list,
 * and isRefresh whether a finished move is geocoded at all.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.welvetix.mvpannotationlibrary.utils.BindPresenter;
import com.welvetix.mvpannotationlibrary.utils.BindPresenters;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.AreaListAdapter;
import com.obvanor.showmestore.adapter.CityListAdapter;
import com.obvanor.showmestore.adapter.MapAddressListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationContract;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationPresenter;
import com.obvanor.showmestore.mvp.Warehouse.WarehouseContract;
import com.obvanor.showmestore.mvp.Warehouse.WarehousePresenter;
import com.obvanor.showmestore.net.data.AddressData;
import com.obvanor.showmestore.net.data.MemberGetInfoData;
import com.obvanor.showmestore.net.data.WarehouseCitiesData;
import com.obvanor.showmestore.net.data.WarehouseItemData;
import com.obvanor.showmestore.net.data.WarehousePointData;
import com.obvanor.showmestore.net.data.WarehousesChildrenData;
import com.obvanor.showmestore.utils.KeyboardUtils;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:地图
 */
@BindPresenters({WarehousePresenter.class, StoreInformationPresenter.class})
public class MapActivity extends BaseSMActivity implements WarehouseContract.view, StoreInformationContract.view {

    //定位
    private static final int LOCATION = 1;

    @BindView(R.id.lin_map)
    LinearLayout linMap;
    @BindView(R.id.tv_confirm_map)
    TextView tvConfirm;
    @BindView(R.id.lin_selAddress_map)
    LinearLayout linSelAddress;
    @BindView(R.id.frame_seach_map)
    FrameLayout frameSeach;
    @BindView(R.id.mapView_map)
    MapView mapView;
    @BindView(R.id.tv_cancel_map)
    TextView tvCancel;
    @BindView(R.id.tv_area_map)
    TextView tvArea;
    @BindView(R.id.recyclerView_area_seladdresspopwindow)
    RecyclerView recyclerViewArea;
    @BindView(R.id.recyclerView_city_seladdresspopwindow)
    RecyclerView recyclerViewCity;
    @BindView(R.id.lin_seladdresspopwindow)
    LinearLayout linSelwarehouse;
    @BindView(R.id.iv_addressIcon_map)
    ImageView ivAddressIcon;
    @BindView(R.id.lin_content_map)
    LinearLayout linContent;
    @BindView(R.id.tv_loadAgain_map)
    TextView tvLoadAgain;
    @BindView(R.id.iv_loadicon_map)
    ImageView ivLoadIcon;
    @BindView(R.id.tv_loadHint_map)
    TextView tvLoadHint;
    @BindView(R.id.lin_loadFailure_map)
    LinearLayout linLoadFailure;
    @BindView(R.id.tv_seachnull_map)
    TextView tvSeachnull;
    @BindView(R.id.lin_loading_map)
    LinearLayout linLoad;
    @BindView(R.id.iv_loading_map)
    ImageView ivLoad;
    @BindView(R.id.et_sosuo_map)
    ContainsEmojiEditText etSosuo;
    @BindView(R.id.recyclerView_seachaddress_map)
    RecyclerView recyclerViewSeachaddress;
    @BindView(R.id.recyclerView_address_map)
    RecyclerView recyclerViewAddress;


    @BindPresenter
    WarehousePresenter warehousePresenter;
    @BindPresenter
    StoreInformationPresenter storeInformationPresenter;

    //百度地图
    private BaiduMap baiduMap;
    // City name given to the POI keyword search; checkArea replaces it with the name of the city
    // that owns the current area id.
    private String city = "福州";
    private Handler handler;
    private boolean isFirstLoc = true; // 是否首次定位
    private BasePopupWindow detailsPopupWindow;
    // True means a new address and false means edit; read from the "storetype" extra, which
    // defaults to true.
    private boolean newOrEdit = true;
    // While false, reverse-geocode results are dropped, so a tapped list item stays selected
    // during its pan; a list tap clears it, while a search pick, the relocate and centre buttons,
    // and status changes with reason 1 set it.
    private boolean isMapMove = true;
    // True while the search box is empty, so a late search result does not hide the hint view.
    private boolean searchIsNull = false;
    // In edit mode this turns false right after the map is snapped back from a rejected point.
    // That keeps the rejected point from being geocoded, and the next in-area check skips its
    // toast once before setting the flag back to true.
    private boolean isRefresh = true;

    private CityListAdapter cityListAdapter;
    private AreaListAdapter areaListAdapter;

    private MapAddressListAdapter searchAddressListAdapter;
    private MapAddressListAdapter addressListAdapter;

    // New-mode start point when an area was passed in: latitude from AddressX, longitude from
    // AddressY, the same order getAddress writes.
    private LatLng returnlatLng;
    // Map centre after the last finished move or search pick; checkInWarehouse tests this point.
    private LatLng centerLatlng;
    // Area centre built with Y as latitude and X as longitude; the centre button moves here.
    private LatLng warehouseCenterLatlng;
    // Member's saved point in edit mode; the map snaps back here when an out-of-area point is
    // chosen.
    private LatLng memberLatLng;

    // Id passed to warehouseWarehouses to fetch polygons and looked up by checkArea in the city
    // list.
    private int warehousesId;
    // Polygon id sent with memberAddress. New mode sets it whenever the centre lands in a polygon;
    // edit mode keeps the member's registered one and rejects other polygons.
    private int warehousesItemId;
    private String warehousesItemName;

    private LocationClient locationClient;
    // First location fix; stays null until one arrives, so the relocate and retry buttons do
    // nothing before then.
    private BDLocation firstLocation = null;
    private PoiSearch mPoiSearch;
    private GeoCoder geocode;

    // Address that confirm returns or edits: the first POI of each refreshed list, or the tapped
    // one.
    private AddressData returnAddress;
    private WarehousesChildrenData warehousesChildrenData;
    private WarehouseItemData warehouseItemData;
    // Polygons of the current area in response order; null until the first response, and
    // checkInWarehouse does nothing until then.
    private List<WarehouseItemData> warehouseItemDatas;


    // Five-entry palettes, paired by index and cycled by drawWarehouse.
    private Integer fillColors[] = {1357591955, 1347578351, 1356492334, 1353494036, 1344667644};
    private Integer strokeColors[] = {-1362541, -11376145, -2462162, -5460460, -14286852};


    // thisLocaPos counts location retries against locationTimes. It is never reset, so all initMap
    // calls together get at most three retries.
    private int locationTimes = 3;
    private int thisLocaPos = 0;
    // Zoom used by the next moveMapTo; callers switch it to maxZoom for a close view of a point or
    // minZoom for an area overview.
    private float mapZoom = 13.0f;
    private float maxZoom = 16.0f;
    private float minZoom = 13.0f;

    @Override
    protected void preCreate() {
        super.preCreate();
        // The Baidu map SDK needs this initialisation with the application context before its map
        // and search objects are used.
        SDKInitializer.initialize(getApplicationContext());
        // Retry loop: each LOCATION tick below the limit restarts the location client and
        // schedules the next tick 1 s later. Trace: ticks move thisLocaPos 0→1→2→3, and the fourth
        // tick sees 3 and ends the chain. With initMap's own start that makes four attempts.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    //定位
                    case LOCATION:
                        if (thisLocaPos < locationTimes) {
                            thisLocaPos += 1;
                            initLocation();
                            handler.sendEmptyMessageDelayed(LOCATION, 1000);
                        } else {
                            handler.removeMessages(LOCATION);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        // Pulls focus onto the area selector so the search box does not start focused, which would
        // open the search overlay through its focus listener.
        linSelAddress.setFocusable(true);
        linSelAddress.setFocusableInTouchMode(true);
        linSelAddress.requestFocus();
        linSelAddress.requestFocusFromTouch();
        // The loading overlay stays up until the first non-empty nearby-places list arrives.
        linLoad.setVisibility(View.VISIBLE);
        initMap();
        //左右集合适配器
        cityListAdapter = new CityListAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCity.setLayoutManager(linearLayoutManager);
        recyclerViewCity.setAdapter(cityListAdapter);


        areaListAdapter = new AreaListAdapter(this, null);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewArea.setLayoutManager(linearLayoutManager2);
        recyclerViewArea.setAdapter(areaListAdapter);
        //搜索结果
        searchAddressListAdapter = new MapAddressListAdapter(this, null, 0);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSeachaddress.setLayoutManager(linearLayoutManager3);
        recyclerViewSeachaddress.setAdapter(searchAddressListAdapter);
        //地址列表
        addressListAdapter = new MapAddressListAdapter(this, null, 1);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewAddress.setLayoutManager(linearLayoutManager4);
        recyclerViewAddress.setAdapter(addressListAdapter);
    }

    private void initMap() {
        // The guard applies map settings once, although initMap runs from both initView and
        // onResume; the location restart below runs every time.
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            UiSettings uiSettings = baiduMap.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setOverlookingGesturesEnabled(false);
            mapView.showScaleControl(false);
            mapView.getChildAt(2).setPadding(0, 0, 17, 300);
            // Turns on the my-location layer with normal mode, direction shown and the default
            // marker, so the fix can be drawn.
            baiduMap.setMyLocationEnabled(true);
            MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
            MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, null);
            baiduMap.setMyLocationConfiguration(config);

        }
        initLocation();
        handler.sendEmptyMessageDelayed(LOCATION, 1000);

    }

    private void initLocation() {
        // Stops the previous client so only the newest one is requesting a fix.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getApplicationContext());
        // A new listener is registered each time, and the map status listener set next replaces
        // the earlier one.
        locationClient.registerLocationListener(new MyLocationListener());
        baiduMap.setOnMapStatusChangeListener(new MyMapStatusChangeListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Asks for bd09ll coordinates, the Baidu map's own system, so fixes need no conversion
        // before drawing.
        option.setCoorType("bd09ll");
        // Scan span 0 asks for a single fix; the listener also stops the client once a fix comes
        // in.
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void initData() {
        // Intent data is read first so the mode and warehousesId are set before the asynchronous
        // city list response reaches checkArea.
        getIntentData();
        warehousePresenter.warehouseCities();
        initCityAreaEvent();
        initSearchEvent();
        initPoiListEvent();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        warehousesChildrenData = (WarehousesChildrenData) intent.getSerializableExtra("warehousesChildrenData");
        if (warehousesChildrenData != null) {
            // Y and X are parsed without a null check here, unlike in the area-tap handler, so
            // both must be present in the passed area.
            warehouseCenterLatlng = new LatLng(Float.valueOf(warehousesChildrenData.getY()), Float.valueOf(warehousesChildrenData.getX()));
        }
        newOrEdit = intent.getBooleanExtra("storetype", true);

        //false:编辑  true:新增
        if (newOrEdit) {
            // New mode opens the city/area panel so an area is chosen first; when an area was
            // passed, the panel is hidden again below.
            showCityAreaList();                                                        //显示左右列表
            tvConfirm.setText("确认");                                                  //设置名字
            linSelAddress.setEnabled(false);                                                     //设置城市、配送区无效
            // Must be present whenever an area is passed, since its coordinates are parsed below
            // without a null check.
            AddressData returnAddressData = (AddressData) intent.getSerializableExtra("returnAddressData");
            if (warehousesChildrenData != null) {
                etSosuo.setEnabled(true);                                                        //设置搜索框有效
                linSelAddress.setEnabled(true);                                                  //设置城市、配送区
                warehousesId = warehousesChildrenData.getId();                         //设置warehousesId
                warehousePresenter.warehouseWarehouses(warehousesId);                            //请求warehouseWarehouses
                tvArea.setText(warehousesChildrenData.getName());                      //设置配送区名称
                ivAddressIcon.setImageResource(R.mipmap.fenlei_down);                  //设置按钮向下图片
                returnlatLng = new LatLng(Double.valueOf(returnAddressData.getAddressX()), Double.valueOf(returnAddressData.getAddressY()));//切换配送区址定位地址
                linSelwarehouse.setVisibility(View.GONE);                                        //设置城市、配送区列表不显示
            } else {
                // Without an area, searching stays off until an area is tapped.
                etSosuo.setEnabled(false);                                                       //设置搜索框无效
            }
        } else {

            // Edit mode locks the area to the member's own, and confirm opens the detail popup
            // instead of returning.
            tvConfirm.setText("完善详细地址");                                          //设置名字
            linSelwarehouse.setVisibility(View.GONE);                                            //设置城市、配送区列表不显示
            linSelAddress.setEnabled(false);                                                     //设置城市、配送区无效
            etSosuo.setEnabled(false);                                                           //设置搜索框无效
            MemberGetInfoData memberGetInfoData = (MemberGetInfoData) intent.getSerializableExtra("storeinfo");
            String coordinateStr = memberGetInfoData.getCoordinate();
            if (TextUtils.isEmpty(coordinateStr)) {
                // An empty stored coordinate falls back to the area centre from the intent.
                memberLatLng = warehouseCenterLatlng;
            } else {
                double memberx = Double.valueOf(coordinateStr.split(",")[0]);
                double membery = Double.valueOf(coordinateStr.split(",")[1]);
                // Either number order is accepted, and the smaller value becomes latitude. For
                // example, "119.30,26.08" and "26.08,119.30" both give LatLng(26.08, 119.30); this
                // holds wherever longitude exceeds latitude.
                if (memberx < membery) {
                    memberLatLng = new LatLng(memberx, membery);
                } else {
                    memberLatLng = new LatLng(membery, memberx);
                }
            }
            // In edit mode warehousesId takes the city id of the member's warehouse, and
            // warehousesItemId the polygon id that checkInWarehouse requires.
            warehousesId = memberGetInfoData.getWarehouse().getWarehouseCity().getId();      //设置warehousesId
            warehousesItemId = memberGetInfoData.getWarehouse().getId();
            warehousesItemName = memberGetInfoData.getWarehouse().getName();
            tvArea.setText(memberGetInfoData.getWarehouse().getWarehouseCity().getName());         //设置配送区名称
            ivAddressIcon.setImageResource(R.mipmap.fenlei_down);                                   //设置按钮向下图片
            warehousePresenter.warehouseWarehouses(warehousesId);                                   //请求warehouseWarehouses

        }
    }

    private void initCityAreaEvent() {
        cityListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A city tap highlights the city and loads its areas into the right-hand list.
                cityListAdapter.setSeletepos(pos);
                updataArea(cityListAdapter.getItem(pos).getWarehouses());
            }
        });
        areaListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // An area tap clears the old polygons and requests the new ones. Confirm stays
                // disabled until checkInWarehouse finds the centre inside one of them. The centre
                // button keeps its old target unless both coordinates are present.
                baiduMap.clear();
                warehousePresenter.warehouseWarehouses(areaListAdapter.getId(pos));
                areaListAdapter.setSeletepos(pos);
                linSelwarehouse.setVisibility(View.GONE);
                etSosuo.setEnabled(true);
                ivAddressIcon.setImageResource(R.mipmap.fenlei_down);
                linSelAddress.setEnabled(true);
                tvConfirm.setBackgroundResource(R.color.colorLightGreen);
                tvConfirm.setEnabled(false);
                warehousesChildrenData = areaListAdapter.getItem(pos);
                tvArea.setText(warehousesChildrenData.getName());
                warehousesId = warehousesChildrenData.getId();
                if (warehousesChildrenData.getY() != null && warehousesChildrenData.getX() != null) {
                    warehouseCenterLatlng = new LatLng(Float.valueOf(warehousesChildrenData.getY()), Float.valueOf(warehousesChildrenData.getX()));
                }
            }
        });
    }

    private void initSearchEvent() {
        etSosuo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus opens the search overlay; losing focus does not close it, only
                // cancel or picking a result does.
                if (hasFocus) {
                    frameSeach.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSosuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchContent = editable.toString();
                // An empty query shows the hint view with no text and fires no search.
                if (TextUtils.isEmpty(searchContent)) {
                    searchIsNull = true;
                    tvSeachnull.setText("");
                    tvSeachnull.setVisibility(View.VISIBLE);
                } else {
                    searchIsNull = false;
                    tvSeachnull.setText("未搜索到您查询的地址，试试其他地址。");
                    tvSeachnull.setVisibility(View.GONE);
                    mapsearch(searchContent);
                }
            }
        });
        searchAddressListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // isMapMove is set true so the geocode for this pick refreshes the list. The
                // picked point is checked at once, and the animation's end checks the final centre
                // again.
                isMapMove = true;
                frameSeach.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                KeyboardUtils.closeKeybord(etSosuo, MapActivity.this);
                mapZoom = maxZoom;
                moveMapTo(searchAddressListAdapter.getLatLng(pos));
                reverseGeoCode(searchAddressListAdapter.getLatLng(pos));
                centerLatlng = searchAddressListAdapter.getLatLng(pos);
                checkInWarehouse();
            }
        });
    }

    private void initPoiListEvent() {
        addressListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // isMapMove is cleared so the geocode started when this pan ends cannot replace
                // the list; the tapped POI becomes the address directly.
                isMapMove = false;
                addressListAdapter.setSeletepos(pos);
                mapZoom = maxZoom;
                moveMapTo(addressListAdapter.getLatLng(pos));
                returnAddress = getAddress(addressListAdapter.getData().get(pos));

            }
        });
    }

    // Stores latitude in AddressX and longitude in AddressY. This is the reverse of area and
    // polygon data, where Y is latitude.
    private AddressData getAddress(PoiInfo poiInfo) {
        AddressData addressData = new AddressData();
        addressData.setAddressName(poiInfo.name);
        addressData.setDetailsAddress(poiInfo.address);
        addressData.setAddressX(String.valueOf(poiInfo.location.latitude));
        addressData.setAddressY(String.valueOf(poiInfo.location.longitude));
        return addressData;
    }

    // Animates to the point at the current mapZoom; the status listener's finish callback then
    // runs the area check.
    private void moveMapTo(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(mapZoom);
        baiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(builder.build()));
    }

    private void mapsearch(String searchContent) {
        // One PoiSearch with its listener is created on first use and destroyed in onDestroy; each
        // search covers the current city with up to 30 results per page.
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(new MyGetPoiSearchResultListener());
        }
        mPoiSearch.searchInCity((new PoiCitySearchOption()).city(city).keyword(searchContent).pageCapacity(30));

    }

    private void reverseGeoCode(LatLng latLng) {
        // Null points are ignored; a single GeoCoder is created once and reused, and its results
        // reach MyGetGeoCoderResultListener.
        if (latLng != null) {
            if (geocode == null) {
                geocode = GeoCoder.newInstance();
                geocode.setOnGetGeoCodeResultListener(new MyGetGeoCoderResultListener());
            }
            // 获取周边信息
            geocode.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
        }
    }

    @OnClick({R.id.iv_return_map, R.id.lin_selAddress_map, R.id.et_sosuo_map, R.id.tv_cancel_map, R.id.iv_location_map, R.id.iv_ckCenter_map, R.id.tv_confirm_map, R.id.tv_loadAgain_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return_map:
                finish();
                break;
            case R.id.lin_selAddress_map:
                showCityAreaList();
                break;
            // Clicking the already-focused box reopens the overlay, since the focus listener only
            // fires when focus changes.
            case R.id.et_sosuo_map:
                frameSeach.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                linSelwarehouse.setVisibility(View.GONE);
                ivAddressIcon.setImageResource(R.mipmap.fenlei_down);
                break;
            case R.id.tv_cancel_map:
                frameSeach.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                KeyboardUtils.closeKeybord(etSosuo, MapActivity.this);
                break;
            case R.id.iv_location_map:
                // Does nothing until a location fix exists.
                if (firstLocation != null) {
                    isMapMove = true;
                    LatLng latLng = new LatLng(firstLocation.getLatitude(), firstLocation.getLongitude());
                    mapZoom = maxZoom;
                    moveMapTo(latLng);
                }
                break;
            case R.id.iv_ckCenter_map:
                isMapMove = true;
                mapZoom = minZoom;
                moveMapTo(warehouseCenterLatlng);
                break;
            case R.id.tv_confirm_map:
                // New mode returns result code 1 with the address, the area and the polygon found
                // by checkInWarehouse. Edit mode asks for the detailed address first.
                if (newOrEdit) {
                    Intent intent = new Intent();
                    intent.putExtra("address", returnAddress);
                    intent.putExtra("warehousesChildrenData", warehousesChildrenData);
                    intent.putExtra("warehouseItemData", warehouseItemData);
                    setResult(1, intent);
                    finish();
                } else {
                    showDetailsAddressPopWindow(returnAddress);
                }
                break;
            case R.id.tv_loadAgain_map:
                // Retry after the failure panel; it works only when an earlier fix exists and
                // otherwise leaves the panel showing.
                if (firstLocation != null) {
                    linLoadFailure.setVisibility(View.GONE);
                    LatLng latLng = new LatLng(firstLocation.getLatitude(), firstLocation.getLongitude());
                    mapZoom = maxZoom;
                    moveMapTo(latLng);
                    reverseGeoCode(latLng);
                }
                break;
        }
    }


    private void showCityAreaList() {
        // Toggles the panel. Opening it hides the keyboard and the search overlay and disables
        // search until the panel closes.
        if (linSelwarehouse.getVisibility() == View.VISIBLE) {
            linSelwarehouse.setVisibility(View.GONE);
            ivAddressIcon.setImageResource(R.mipmap.fenlei_down);
            etSosuo.setEnabled(true);
        } else {
            KeyboardUtils.closeKeybord(etSosuo, MapActivity.this);
            linSelwarehouse.setVisibility(View.VISIBLE);
            ivAddressIcon.setImageResource(R.mipmap.fenlei_up);
            etSosuo.setEnabled(false);
            frameSeach.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    private void showDetailsAddressPopWindow(AddressData returnAddress) {
        // The popup is as tall as the content area; it is kept in a field so memberAddressSuccess
        // can dismiss it.
        detailsPopupWindow = new BasePopupWindow(mActivity, R.layout.layout_detailsaddress_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, linContent.getHeight()) {
            @Override
            public void bindView(Activity activity, View view) {
                TextView tvAddress = (TextView) view.findViewById(R.id.tv_address_detailseaddresspop);
                ContainsEmojiEditText etDetailsAddress = (ContainsEmojiEditText) view.findViewById(R.id.et_detailsAddress_detailseaddresspop);
                TextView tvSave = (TextView) view.findViewById(R.id.tv_save_detailseaddresspop);
                tvAddress.setText(returnAddress.getAddressName());
                etDetailsAddress.setText(returnAddress.getDetailsAddress());
                etDetailsAddress.setSelection(etDetailsAddress.getText().length());
                // Save builds a fresh address holding the edited detail text plus the original
                // name and coordinates, then asks for confirmation.
                setDoId(R.id.tv_save_detailseaddresspop, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressData addressData = new AddressData();
                        addressData.setAddressName(returnAddress.getAddressName());
                        addressData.setDetailsAddress(etDetailsAddress.getText().toString());
                        addressData.setAddressX(returnAddress.getAddressX());
                        addressData.setAddressY(returnAddress.getAddressY());

                        showConfirmSubmitPopWindow(addressData);
                    }
                });
                etDetailsAddress.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The save button's state changes only on text edits; the prefilled text
                        // is set before this watcher is added, so it starts with the layout's
                        // default state.
                        if (TextUtils.isEmpty(s)) {
                            tvSave.setEnabled(false);
                            tvSave.setBackgroundResource(R.color.colorLightGreen);
                        } else {
                            tvSave.setEnabled(true);
                            tvSave.setBackgroundResource(R.color.colorTheme);
                        }

                    }
                });
            }
        };
        detailsPopupWindow.show(BasePopupWindow.TYPE_BOTTOM);
    }


    private void showConfirmSubmitPopWindow(AddressData addressData) {
        BasePopupWindow confirmPopupWindow = new BasePopupWindow(mActivity, R.layout.layout_confirmsubmit_popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity activity, View view) {
                setDoId(R.id.tv_confirm_confirmsubmit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coordinate is sent as "X,Y", which is latitude then longitude, e.g.
                        // "26.08,119.30". getIntentData reads it back with its smaller-first rule.
                        // The popup closes at once, and the save result arrives in
                        // memberAddressSuccess.
                        String coordinate = addressData.getAddressX() + "," + addressData.getAddressY();
                        storeInformationPresenter.memberAddress(addressData.getAddressName(), addressData.getDetailsAddress(), coordinate, warehousesItemId);
                        dismiss();
                    }
                });

                setCancelId(R.id.tv_cancel_confirmsubmit);
            }
        };
        confirmPopupWindow.show();
    }


    /**
     * 判断点是否在多边形内
     */
    private boolean ptInPolygon(LatLng point, List<LatLng> vertexs) {
        // Ray casting with longitude as the vertical axis, counting crossings on the side of
        // larger latitude; an odd count means inside. Square vertices (0,0),(0,2),(2,2),(2,0) and
        // point (1,1): the first edge crosses at latitude 0, which is not greater than 1; the
        // third crosses at 2, so the count is 1 and the point is inside. An empty list gives
        // false.
        int nCross = 0;

        for (int i = 0; i < vertexs.size(); i++) {
            LatLng p1 = vertexs.get(i);
            LatLng p2 = vertexs.get((i + 1) % vertexs.size());

            // 求解 y=p.y 与 p1p2 的交点
            if (p1.longitude == p2.longitude) // p1p2 与 y=p0.y平行
                continue;
            // The half-open range [min, max) counts a vertex shared by two edges only once.
            if (point.longitude < Math.min(p1.longitude, p2.longitude)) // 交点在p1p2延长线上
                continue;
            if (point.longitude >= Math.max(p1.longitude, p2.longitude)) { // 交点在p1p2延长线上
                continue;
            }
            // Interpolates the edge's latitude at the point's longitude.
            double x = (point.longitude - p1.longitude) * (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude) + p1.latitude;
            if (x > point.latitude) { // 只统计单边交点
                nCross++;
            }
        }

        // 单边交点为偶数，点在多边形之外
        return (nCross % 2 == 1);
    }

    // If several polygons contain the centre, the last one wins. New mode accepts any polygon.
    // Edit mode requires the registered one and otherwise snaps back to the saved point. A centre
    // outside every polygon disables confirm.
    private void checkInWarehouse() {
        int inPolygonPos = -1;
        if (warehouseItemDatas != null) {

            for (int i = 0; i < warehouseItemDatas.size(); i++) {
                getWarehouseLatLngList(warehouseItemDatas.get(i).getWarehousePoints());
                if (ptInPolygon(centerLatlng, getWarehouseLatLngList(warehouseItemDatas.get(i).getWarehousePoints()))) {
                    inPolygonPos = i;
                }
            }
            if (inPolygonPos >= 0) {
                //新增地址
                if (newOrEdit) {
                    isRefresh = true;
                    warehouseItemData = warehouseItemDatas.get(inPolygonPos);
                    warehousesItemId = warehouseItemData.getId();
                    showToast("您选择的地点在" + warehouseItemData.getName() + "配送区域");
                    tvConfirm.setBackgroundResource(R.color.colorTheme);
                    tvConfirm.setEnabled(true);
                } else {
                    //编辑地址
                    warehouseItemData = warehouseItemDatas.get(inPolygonPos);
                    // isRefresh being false here means this check follows a snap-back, so the
                    // toast is skipped once to leave the warning visible.
                    if (warehousesItemId == warehouseItemData.getId()) {
                        if (isRefresh) {
                            showToast("您选择的地点在" + warehouseItemData.getName() + "配送区域");
                            isRefresh = true;
                        } else {
                            isRefresh = true;
                        }
                        tvConfirm.setBackgroundResource(R.color.colorTheme);
                        tvConfirm.setEnabled(true);
                    } else {
                        isRefresh = false;
                        // This move ends in another status finish, which re-checks at the saved
                        // point.
                        moveMapTo(memberLatLng);
                        showToast("请在当前注册区域选择地址");
                        tvConfirm.setBackgroundResource(R.color.colorLightGreen);
                        tvConfirm.setEnabled(false);
                    }
                }

            } else {
                if (!newOrEdit) {
                    isRefresh = false;
                    moveMapTo(memberLatLng);
                }
                showToast("您选择的地点不在配送范围内");
                tvConfirm.setBackgroundResource(R.color.colorLightGreen);
                tvConfirm.setEnabled(false);
            }
        }
    }

    private void updataPoiInfoList(List<PoiInfo> poiList) {
        // The first POI becomes both the selected item and the returned address unless another
        // item is tapped; re-setting the adapter forces a rebind.
        if (poiList.size() > 0) {
            linLoadFailure.setVisibility(View.GONE);
            returnAddress = getAddress(poiList.get(0));
            addressListAdapter.setData(poiList);
            recyclerViewAddress.setAdapter(addressListAdapter);
            addressListAdapter.setSeletepos(0);
            // The loading overlay is hidden 500 ms later, which only matters the first time, while
            // it is still showing.
            if (linLoad.getVisibility() == View.VISIBLE) {
                linLoad.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linLoad.setVisibility(View.GONE);
                    }
                }, 500);

            }
        } else {
            // Stale items are cleared but returnAddress keeps its previous value; the no-result
            // panel hides its retry button.
            addressListAdapter.clear();
            tvLoadAgain.setVisibility(View.GONE);
            ivLoadIcon.setImageResource(R.mipmap.map_null);
            tvLoadHint.setText("没找到，在地图上拖动试试");
            linLoadFailure.setVisibility(View.VISIBLE);
        }

    }

    private void updataSearchList(List<PoiInfo> searchList) {
        searchAddressListAdapter.setData(searchList);
        recyclerViewSeachaddress.setAdapter(searchAddressListAdapter);
    }

    // Searches every city for the area id and marks the matching city and area, also switching the
    // search city. With several matches the last one wins; with none, nothing changes.
    private void checkArea(int warehousesId, List<WarehouseCitiesData> data) {
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getWarehouses().size(); j++) {
                if (data.get(i).getWarehouses().get(j).getId() == warehousesId) {
                    warehousesChildrenData = data.get(i).getWarehouses().get(j);
                    cityListAdapter.setSeletepos(i);
                    city = data.get(i).getName();
                    areaListAdapter.setSeletepos(j);
                }
            }
        }
    }

    private void updataArea(ArrayList<WarehousesChildrenData> warehouses) {
        areaListAdapter.setData(warehouses);
    }

    private void drawWarehouse(ArrayList<WarehousePointData> warehousePointDatas, int index) {
        // A null list or fewer than three points draws nothing. Colours are chosen by index % 5,
        // so index 7 uses slot 2 of both palettes.
        if (warehousePointDatas != null && getWarehouseLatLngList(warehousePointDatas).size() >= 3) {
            OverlayOptions polygonOption = new PolygonOptions()
                    .points(getWarehouseLatLngList(warehousePointDatas))
                    .stroke(new Stroke(2, strokeColors[index % 5]))
                    .fillColor(fillColors[index % 5]);

            baiduMap.addOverlay(polygonOption);
        }

    }

    private List<LatLng> getWarehouseLatLngList(ArrayList<WarehousePointData> warehousePointDatas) {
        List<LatLng> latLngs = new ArrayList<>();
        for (WarehousePointData warehousePointData : warehousePointDatas) {
            // Y is latitude and X is longitude; a value that does not parse throws.
            LatLng latLng = new LatLng(Double.valueOf(warehousePointData.getY()), Double.valueOf(warehousePointData.getX()));
            latLngs.add(latLng);
        }
        return latLngs;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending location retries and the delayed first move so they cannot run against the
        // destroyed map.
        handler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
        // initView's initMap always creates the client, so it exists here.
        locationClient.stop();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (geocode != null) {
            geocode.destroy();
        }
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts the spinner and the location request. After the first fix,
        // isFirstLoc keeps later fixes from moving the map.
        ivLoad.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.anim_360));
        mapView.onResume();
        initMap();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    //城市配送区列表数据返回
    @Override
    public void warehouseCitiesSuccess(List<WarehouseCitiesData> data) {
        // Fills the city list and marks the current area, but the area list shows the first city's
        // areas; a non-empty list is assumed.
        if (data != null) {
            cityListAdapter.setData(data);
            checkArea(warehousesId, data);
            if (data.get(0).getWarehouses() != null) {
                updataArea(data.get(0).getWarehouses());
            }
        }
    }

    //区域覆盖数据返回
    @Override
    public void warehouseWarehousesSuccess(List<WarehouseItemData> data) {
        // Keeps the polygons for area checks and draws each one with its index as the colour slot;
        // old overlays are cleared only by an area tap.
        if (data != null) {
            warehouseItemDatas = data;
            for (int i = 0; i < data.size(); i++) {
                drawWarehouse(data.get(i).getWarehousePoints(), i);
            }
        }
    }

    @Override
    public void memberInfoSuccess(MemberGetInfoData data) {

    }

    //编辑详细地址
    @Override
    public void memberAddressSuccess() {
        // Closes the detail popup, tells other screens through RxBus to refresh, and leaves.
        detailsPopupWindow.dismiss();
        RxBusUtils.updataHome(getClass());
        RxBusUtils.updataClassList(getClass());
        RxBusUtils.updataPersonal(getClass());
        finish();
    }

    @Override
    public void memberUpdataInfoSuccess() {

    }

    @Override
    public void memberBusinessScopesSuccess() {

    }

    @Override
    public void memberReceivingTimeSuccess() {

    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // The client is stopped after any fix. A retry may start a new one, so isFirstLoc
                // lets only the first fix position the map.
                locationClient.stop();
                // 首次定位时将位置移动到当前位置
                if (isFirstLoc) {
                    firstLocation = location;
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // 设置定位数据
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(100)
                            .latitude(latitude)
                            .longitude(longitude).build();
                    baiduMap.setMyLocationData(locData);
                    LatLng latLng = new LatLng(firstLocation.getLatitude(), firstLocation.getLongitude());
                    // New mode without an area shows the user's fix zoomed out, moving after 500
                    // ms. With an area it shows returnlatLng, and edit mode shows the saved point;
                    // both zoom in. Each target is geocoded to fill the list.
                    if (newOrEdit) {
                        //新增地址
                        if (warehousesChildrenData == null) {
                            mapZoom = minZoom;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    moveMapTo(latLng);
                                }
                            }, 500);
                            reverseGeoCode(latLng);
                        } else {
                            mapZoom = maxZoom;
                            moveMapTo(returnlatLng);
                            reverseGeoCode(returnlatLng);
                        }
                    } else {
                        //编辑地址
                        mapZoom = maxZoom;
                        moveMapTo(memberLatLng);
                        reverseGeoCode(memberLatLng);

                    }
                    isFirstLoc = false;

                }
            } else {
                // With no location, the failure panel appears with its retry button.
                showToast("定位失败");
                tvLoadAgain.setVisibility(View.VISIBLE);
                ivLoadIcon.setImageResource(R.mipmap.map_failure);
                tvLoadHint.setText("数据加载失败，休息一会儿吧!");
                linLoadFailure.setVisibility(View.VISIBLE);
            }

        }
    }


    //逆地址解析
    public class MyGetGeoCoderResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Null or failed results are ignored; the list is replaced only while isMapMove is
            // true.
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                if (isMapMove) {
                    updataPoiInfoList(reverseGeoCodeResult.getPoiList());
                }
            }
        }
    }

    //POI检索
    private class MyGetPoiSearchResultListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null result shows the not-found text. Otherwise the text is hidden only for a
            // non-empty query, so the empty-query state stays.
            if (poiResult.getAllPoi() != null) {
                if (!searchIsNull) {
                    tvSeachnull.setVisibility(View.GONE);
                }
            } else {
                tvSeachnull.setVisibility(View.VISIBLE);
            }
            updataSearchList(poiResult.getAllPoi());
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }

    public class MyMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            // A status change with reason 1 turns list refreshing back on; other reasons leave the
            // flag as it is.
            if (i == 1) {
                isMapMove = true;
            }
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

            // The area check runs first because it may clear isRefresh and snap back; only a
            // centre that passes is geocoded.
            centerLatlng = baiduMap.getMapStatus().target;
            checkInWarehouse();
            if (isRefresh) {
                reverseGeoCode(centerLatlng);
            }

        }
    }


}
