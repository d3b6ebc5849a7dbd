/*
 * Shows a web page in an activity with a title bar. The page comes from the launch bundle, either
 * as a full http address or as the name of a string resource appended to a fixed base address.
 * Page callbacks from the base web activity drive the state. Page start resets the title flag and
 * toggles the no-network panel. Page finish fills the title, refreshes the right-hand title-bar
 * button and pushes the saved cart JSON into the page through a getChange JavaScript call. The
 * GumiModule built in initData gets firstString and this activity as its listener, which supplies
 * rightOnclick and failMsg.
 */
package com.obvanor.showmestore.ui;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.easydialoglibrary.NormalDFragment;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseWebActivity;
import com.obvanor.showmestore.utils.DialogUtils;
import com.obvanor.showmestore.utils.NetworkUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.web.GumiModule;

public class WebActivity extends BaseWebActivity implements GumiModule.webListener {

    @BindView(R.id.tb_web)
    TitleBar tbWeb;
    @BindView(R.id.webview)
    WebView wb;
    @BindView(R.id.include_nullnetwork_web)
    View viewNullnetworkWeb;
    @BindView(R.id.tv_refresh_nullnetwork)
    TextView tvRefreshNullnetwork;
    /**
     * Read from the bundle and passed to GumiModule. It stays empty if the bundle has no value.
     */
    private String firstString = "";
    private String webType;
    private String webUrl;

    TextView tvTitle;
    TextView tvRight;
    private NormalDFragment dFragment;
    /**
     * isSet turns true once setWebTitle applies a title during the current load, so page finish
     * keeps that title instead of using the WebView one. reSet turns true after the first page
     * finish and enables the call in onResume.
     */
    private boolean isSet = false;
    private boolean reSet = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reSet) {
            // After the first load has finished, returning to the activity calls getChange with an
            // empty string.
            wb.loadUrl("javascript:getChange('" + "" + "')");
        }
    }

    @Override
    protected void initView() {

        tbWeb.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack();
            }
        });
        tvTitle = (TextView) tbWeb.getCenterView();
        tvTitle.setSingleLine();
        tvRight = (TextView) tbWeb.getRightView();
    }

    @Override
    protected void initData() {
        try {
            webType = mBundle.getString("webType", "");
            firstString = mBundle.getString("firstString", "");
        } catch (Exception e) {
        }
        // An empty type closes the activity at once, so nothing below runs without a URL.
        if (webType.isEmpty()) {
            showToast("类型错误，无法打开网页");
            finish();
            return;
        } else if (webType.startsWith("http")) {
            webUrl = webType;
        } else {
            // 非 http 开头时按字符串资源名取页面路径
            int stringId = getResources().getIdentifier(webType, "string", getPackageName());
            webUrl = "http://page.example/" + getResources().getString(stringId);
        }
        GumiModule gm = new GumiModule(firstString, this);
        initWebView(wb, webUrl, gm);
    }

    @Override
    protected void webOnPageStarted(String url) {
        // Cleared on every new load, so a title set for the previous page does not block this
        // page's title.
        isSet = false;
        if (NetworkUtils.isNetworkAvailable(this)) {
            viewNullnetworkWeb.setVisibility(View.GONE);
        } else {
            viewNullnetworkWeb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void webOnPageFinished(String url) {
        webUrl = url;
        if (!isSet) {
            String title = wb.getTitle();// 如果获取不到标题，使用默认标题
            // A title that is null, empty or starts with http falls back to the default text.
            if (title != null && !title.isEmpty() && !title.startsWith("http")) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("示例网");
            }
        }
        rightOnclick(btntitle, btnurl);
        reSet = true;
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again. For example, a'b\c becomes a\'b\\c inside the single-quoted
        // JavaScript argument. If getString returns null, String.valueOf turns it into the text
        // null.
        String cart = String.valueOf(SharedPreferencesUtil.getString("SAVE_JSON_CART")).replace("\\", "\\\\").replace("'", "\\'");
        wb.loadUrl("javascript:getChange('" + cart + "')");
    }

    @Override
    protected void setWebTitle(final String title) {
        // Posting to the view runs the update on the UI thread. A null or empty title is ignored
        // and leaves isSet unchanged.
        tvTitle.post(new Runnable() {
            @Override
            public void run() {
                if (title != null && !title.isEmpty()) {
                    isSet = true;
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        wb.removeAllViews();
        wb.destroy();
        super.onDestroy();
    }

    @Override
    protected void setRight(final String btntitle) {
        tvRight.post(new Runnable() {
            @Override
            public void run() {
                // Pairs the given label with the current btnurl field.
                rightOnclick(btntitle, btnurl);
            }
        });
    }

    @OnClick({R.id.tv_refresh_nullnetwork})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_nullnetwork:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    viewNullnetworkWeb.setVisibility(View.GONE);
                    // Reloads webUrl, which page finish updates to the last loaded URL, so a retry
                    // returns to the page last reached rather than the start page.
                    wb.loadUrl(webUrl);
                } else {
                    showToast("网络异常，请重试...");
                    viewNullnetworkWeb.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void rightOnclick(String name, final String url) {
        tvRight.setText(name);
        // A null or empty url removes any earlier listener, so the button keeps its text but
        // tapping it does nothing.
        if (url != null && !url.isEmpty()) {
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wb.loadUrl(url);
                }
            });
        } else {
            tvRight.setOnClickListener(null);
        }

    }

    @Override
    public void failMsg(String msg) {
        // An empty message shows a generic toast instead of an empty dialog. The dialog's button
        // dismisses the dialog stored in dFragment.
        if (!TextUtils.isEmpty(msg)) {
            dFragment = DialogUtils.getMsgDialog(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.dismissDialog(dFragment);
                }
            });
            manager.showDialog(dFragment);
        } else {
            showToast("数据错误");
        }
    }
}
