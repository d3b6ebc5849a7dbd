/*
 * Lets the user pick up to five store types and submits the choice through
 * StoreInformationPresenter. Types can be chosen by walking a three-level category tree from
 * GetStoreTypeUtils or by a substring search over its leaf names. The selection is a
 * comma-terminated string such as "A,B,", kept in storeType and in the shared preference
 * "MENBER_SELECT_TYPE"; updataSelectType reads the preference, toggles one name, writes it back
 * and redraws the tag strip. initView builds the adapters and the search pool, and initData seeds
 * the selection from the launching bundle and attaches every listener. Leaving with a changed
 * selection goes through a confirm popup whose save button calls memberBusinessScopes; its success
 * callback closes the screen.
 */
package com.obvanor.showmestore.ui;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.flowlayoutlibrary.TagAdapter;
import com.welvetix.flowlayoutlibrary.TagLayout;
import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.StoreTypeListAdapter;
import com.obvanor.showmestore.adapter.TypeSearchListAdapter;
import com.obvanor.showmestore.base.BasePopupWindow;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationContract;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationPresenter;
import com.obvanor.showmestore.net.data.MemberGetInfoData;
import com.obvanor.showmestore.utils.GetStoreTypeUtils;
import com.obvanor.showmestore.utils.KeyboardUtils;
import com.obvanor.showmestore.utils.SharedPreferencesUtil;
import com.obvanor.showmestore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreTypeActivity extends BaseSMActivity<StoreInformationPresenter> implements StoreInformationContract.view {


    @BindView(R.id.titleBar_storetype)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_typeone_storetype)
    RecyclerView recyclerViewTypeone;
    @BindView(R.id.recyclerView_typetwo_storetype)
    RecyclerView recyclerViewTypetwo;
    @BindView(R.id.recyclerView_typethree_storetype)
    RecyclerView recyclerViewTypethree;
    @BindView(R.id.recyclerView_searchList_storetype)
    RecyclerView recyclerViewSearchList;

    @BindView(R.id.viewLine_storetype)
    View viewLine;
    @BindView(R.id.tv_cancel_storetype)
    TextView tvCancel;
    @BindView(R.id.et_search_storetype)
    EditText etSearch;
    @BindView(R.id.iv_searchdel_storetype)
    ImageView ivSearchdel;
    @BindView(R.id.tag_storeType_storetype)
    TagLayout tagStoreType;
    @BindView(R.id.lin_null_storetype)
    LinearLayout linNull;
    @BindView(R.id.lin_search_storetype)
    LinearLayout linSearch;


    /**
     * Contents of the three columns; getTypeTwoList and getTypeThreeList replace the two and three
     * fields with new lists rather than clearing them, so callers must read the fields after those
     * calls.
     */
    private List<String> typeOneList = new ArrayList<>();
    private List<String> typeTwoList = new ArrayList<>();
    private List<String> typeThreeList = new ArrayList<>();
    private StoreTypeListAdapter typeOneAdapter;
    private StoreTypeListAdapter typeTwoAdapter;
    private StoreTypeListAdapter typeThreeAdapter;
    private TypeSearchListAdapter typeSearchListAdapter;
    private TagAdapter<String> tagTypeAdapter;
    private GetStoreTypeUtils getStoreTypeUtils;
    /**
     * Selected names, each followed by a comma, e.g. "A,B,"; an empty string means nothing is
     * selected. It is overwritten from the "MENBER_SELECT_TYPE" preference whenever a selection
     * changes or is saved.
     */
    private String storeType = "";
    /**
     * Every leaf type name with a trailing comma, built by getAllThreeClass and split again on
     * each search.
     */
    private String searchStr = "";
    private List<String> searchList = new ArrayList<>();
    /**
     * Comparing storeType with this decides whether leaving needs the confirm popup or can finish
     * at once.
     */
    private String oldStoreType = "";//上次选中的类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storetype;
    }

    @Override
    protected void initView() {
        // Putting focus on the first column keeps etSearch from starting with focus.
        recyclerViewTypeone.setFocusable(true);
        recyclerViewTypeone.setFocusableInTouchMode(true);
        recyclerViewTypeone.requestFocus();
        recyclerViewTypeone.requestFocusFromTouch();

        getStoreTypeUtils = new GetStoreTypeUtils(this);
        // The three column adapters are the same class and differ only in the level number passed
        // last; all start with null data.
        typeOneAdapter = new StoreTypeListAdapter(this, null, 1);
        LinearLayoutManager typeOneLlm = new LinearLayoutManager(this);
        typeOneLlm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTypeone.setLayoutManager(typeOneLlm);

        typeTwoAdapter = new StoreTypeListAdapter(this, null, 2);
        LinearLayoutManager typeTwoLlm = new LinearLayoutManager(this);
        typeTwoLlm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTypetwo.setLayoutManager(typeTwoLlm);

        typeThreeAdapter = new StoreTypeListAdapter(this, null, 3);
        LinearLayoutManager typeThreeLlm = new LinearLayoutManager(this);
        typeThreeLlm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTypethree.setLayoutManager(typeThreeLlm);

        typeSearchListAdapter = new TypeSearchListAdapter(this, null);
        LinearLayoutManager typeSearchListLlm = new LinearLayoutManager(this);
        typeSearchListLlm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSearchList.setLayoutManager(typeSearchListLlm);

        // Renders each selected name as a tag. updataTypeList uses this adapter, so it must exist
        // before initData runs.
        tagTypeAdapter = new TagAdapter<String>(this, R.layout.item_seltype_taglist, null) {

            @Override
            public TextView onBindTextView(View view, int position, String data) {
                TextView textView = (TextView) view.findViewById(R.id.tv_typename);
                textView.setText(data);
                return textView;
            }
        };

        // Fills the first column and cascades: the children of the first level-one entry fill
        // column two, and the children of the first of those fill column three.
        updataTypeOne(typeOneList);

        getAllThreeClass();

    }

    @Override
    protected void initData() {
        // The bundle must carry "type", with names separated by "、"; empty pieces are dropped, so
        // "A、、B" becomes "A,B,".
        String type = mBundle.getString("type");
        String[] typearry = type.split("、");
        storeType = "";
        for (int i = 0; i < typearry.length; i++) {
            if (!TextUtils.isEmpty(typearry[i])) {
                storeType += typearry[i] + ",";
            }
        }
        oldStoreType = storeType;
        // Seeds the preference because updataSelectType and the popup's save button read the
        // selection from there, not from the field.
        SharedPreferencesUtil.setString("MENBER_SELECT_TYPE", storeType);
        updataTypeList(storeType);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchanged selection closes immediately; otherwise the return popup (flag
                // false) lets the user leave without saving.
                if (storeType.equals(oldStoreType)) {
                    finish();
                } else {
                    showCommitStoreTypePopWindow("确认返回", "您对门店类型做了修改，是否需要保存？90天内仅可更改1次哦。", "暂不修改", "我要保存", false);
                }
            }
        });
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button asks for a submit confirmation (flag true), in which the
                // popup's left button only dismisses.
                if (storeType.equals(oldStoreType)) {
                    finish();
                } else {
                    showCommitStoreTypePopWindow("确认提交", "请确保类型正确以便获取专属优惠,90天内仅可更改1次哦。", "我再想想", "确认修改", true);
                }
            }
        });
        typeOneAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                typeOneAdapter.setSelPos(pos);
                // Selecting a level-one row reloads column two from its children and, through
                // updataTypeTwo, column three from the first child.
                getTypeTwoList(getStoreTypeUtils.getTypeTwoMap().get(typeOneAdapter.getItem(pos)));
                updataTypeTwo(typeTwoList);
            }
        });
        typeTwoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                typeTwoAdapter.setSelPos(pos);
                // getTypeThreeList also tells typeTwoAdapter whether this row has children, before
                // column three is rebound.
                getTypeThreeList(getStoreTypeUtils.getTypeThreeMap().get(typeTwoAdapter.getItem(pos)));
                updataTypeThree(typeThreeList);
                if (typeThreeList.size() == 0) {//如果没有第三层，直接选择二级类型
                    updataSelectType(typeTwoAdapter.getItem(pos));
                }
            }
        });
        typeThreeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Tapping a leaf toggles it: a selected name is removed, and any other is added if
                // fewer than five are chosen.
                updataSelectType(typeThreeAdapter.getItem(pos));
            }
        });
        tagStoreType.setOnItemListener(new TagLayout.onItemListener() {
            @Override
            public void onClick(int position, View view, Object data) {
                // Every tag is an already selected name, so tapping one removes it.
                updataSelectType(tagTypeAdapter.getItem(position));
            }
        });
        typeSearchListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Search results only add. A name already in the selection gives a toast instead
                // of being toggled off, and matching is exact per comma piece, so a selected "AB"
                // does not block "A".
                if (storeType != null) {
                    String[] typearry = storeType.split(",");
                    for (int i = 0; i < typearry.length; i++) {
                        if (typearry[i].equals(typeSearchListAdapter.getItem(pos))) {
                            showToast("您已经选择该类型");
                            return;
                        }
                    }
                    updataSelectType(typeSearchListAdapter.getItem(pos));
                    // Leaving search clears the query, which also empties the result list through
                    // the text watcher.
                    cancelSearch();
                } else {
                    updataSelectType(typeSearchListAdapter.getItem(pos));
                    cancelSearch();
                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus enters search mode by swapping the title bar for the result list
                // and cancel button; losing focus changes nothing.
                if (b) {
                    titleBar.setVisibility(View.GONE);
                    recyclerViewSearchList.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text. The trimmed text drives a search
                // on every edit, including the empty text set by cancelSearch.
                if (TextUtils.isEmpty(s.toString())) {
                    ivSearchdel.setVisibility(View.GONE);
                } else {
                    ivSearchdel.setVisibility(View.VISIBLE);
                }
                searchStoreType(s.toString().trim());
            }
        });

    }

    /**
     * 提交类型弹框
     */
    private void showCommitStoreTypePopWindow(String title, String content, String left, String rignt, final boolean commitOrReturn) {
        // Full-screen popup shown centered. commitOrReturn decides the left button: true only
        // dismisses, false finishes the activity without saving; lin_dismiss_lcp always dismisses.
        BasePopupWindow pop = new BasePopupWindow(mActivity, R.layout.layout_commitstoretype_popwindow,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT) {
            @Override
            public void bindView(Activity mActivity, View v) {
                setTextViewText(R.id.tv_title_lcp, title);
                setTextViewText(R.id.tv_content_lcp, content);
                setTextViewText(R.id.tv_cancel_lcp, left);
                setTextViewText(R.id.tv_edit_lcp, rignt);
                setCancelId(R.id.lin_dismiss_lcp);
                if (commitOrReturn) {
                    setCancelId(R.id.tv_cancel_lcp);
                } else {
                    setDoId(R.id.tv_cancel_lcp, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                setDoId(R.id.tv_edit_lcp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Save reads the selection from the preference, and an empty one only
                        // shows a toast. Otherwise the string passes through
                        // StringUtils.delStrLast before memberBusinessScopes; the popup is
                        // dismissed either way, and the screen closes only in
                        // memberBusinessScopesSuccess.
                        storeType = SharedPreferencesUtil.getString("MENBER_SELECT_TYPE");
                        if (storeType == null || storeType.length() <= 0) {
                            showToast("请选择一个门店类型");
                        } else {
                            ((StoreInformationPresenter) getPresenter()).memberBusinessScopes(StringUtils.delStrLast(storeType));
                        }
                        dismiss();
                    }
                });
            }

        };
        pop.show(BasePopupWindow.TYPE_CENTER);
    }


    /**
     * 搜索方法
     */
    private void searchStoreType(String searchCount) {
        // Each call starts a new result list.
        searchList = new ArrayList<>();
        // An empty query clears the results and hides the no-result view without scanning.
        if (TextUtils.isEmpty(searchCount.trim())) {
            typeSearchListAdapter.clear();
            linNull.setVisibility(View.GONE);
        } else {
            // Plain substring match against each leaf name: query "B" against "AB,C," yields
            // ["AB"]. No match shows linNull; an empty searchStr splits into one empty piece,
            // which never contains a non-empty query.
            String[] searchListarry = searchStr.split(",");
            for (int i = 0; i < searchListarry.length; i++) {
                if (searchListarry[i].contains(searchCount)) {
                    searchList.add(searchListarry[i]);
                }
            }
            if (searchList.size() > 0) {
                linNull.setVisibility(View.GONE);
            } else {
                linNull.setVisibility(View.VISIBLE);
            }
            typeSearchListAdapter.setData(searchList);
            typeSearchListAdapter.setSearchContent(searchCount);
            // The adapter is reattached on every non-empty query, after its data and highlight
            // text are set.
            recyclerViewSearchList.setAdapter(typeSearchListAdapter);
        }
    }

    /**
     * 取消搜索
     */
    private void cancelSearch() {
        // Setting empty text fires the watcher, which clears the results and hides linNull; the
        // remaining steps restore the title bar and hide the search widgets.
        etSearch.setText("");
        KeyboardUtils.closeKeybord(etSearch, this);
        ivSearchdel.setVisibility(View.GONE);
        titleBar.setVisibility(View.VISIBLE);
        typeSearchListAdapter.clear();
        recyclerViewSearchList.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    /**
     * 更新选中类型
     */
    private void updataSelectType(String type) {
        // The preference, not the field, is the source of truth here, so the field is overwritten
        // from it first.
        storeType = SharedPreferencesUtil.getString("MENBER_SELECT_TYPE");
        // 按完整类型名匹配，避免与包含该名称的其他类型混淆
        if (("," + storeType).contains("," + type + ",")) {
            String[] typeStr = storeType.split(",");
            for (int i = 0; i < typeStr.length; i++) {
                if (typeStr[i].equals(type)) {
                    // A leading comma lets replace match whole names: storeType "AB,A," with type
                    // "A" becomes ",AB,A," then ",AB,", and dropping the first character gives
                    // "AB,".
                    storeType = ("," + storeType).replace("," + type + ",", ",").substring(1);
                    SharedPreferencesUtil.setString("MENBER_SELECT_TYPE", storeType);
                }
            }
        } else {
            // Trailing empty pieces are dropped by split, so "A,B,C,D," counts 4 and a fifth name
            // is allowed while a sixth is refused. An empty string counts as one piece, which is
            // still under the limit.
            int selectedCount = storeType.split(",").length;
            if (selectedCount >= 5) {
                showToast("您只能选择5种类型");
            } else {
                storeType += type + ",";
                SharedPreferencesUtil.setString("MENBER_SELECT_TYPE", storeType);
            }
        }
        // Columns two and three are notified so their rows rebind after the change; column one is
        // not refreshed.
        updataTypeList(storeType);
        typeTwoAdapter.notifyDataSetChanged();
        typeThreeAdapter.notifyDataSetChanged();
    }

    /**
     * 更新选中类型
     */
    private void updataTypeList(String storeType) {
        // Skipping empty pieces means an empty selection yields no tags, and then the tag strip
        // and divider line are hidden.
        List<String> typeList = new ArrayList<>();
        String[] type = storeType.split(",");
        for (int i = 0; i < type.length; i++) {
            if (!TextUtils.isEmpty(type[i])) {
                typeList.add(type[i]);
            }
        }
        tagTypeAdapter.setData(typeList);
        tagStoreType.setAdapter(tagTypeAdapter);
        if (typeList.size() > 0) {
            tagStoreType.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tagStoreType.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * 获取类型总列表
     */
    private void getAllThreeClass() {
        // Collects leaves: the level-three names, or the level-two name itself when it has no
        // level-three list. A name is appended only when StringUtils.checkAgain returns false for
        // it against the string built so far.
        searchStr = "";
        for (String typeone : getStoreTypeUtils.getTypeOne()) {
            for (String typetwo : getStoreTypeUtils.getTypeTwoMap().get(typeone)) {
                if (getStoreTypeUtils.getTypeThreeMap().get(typetwo) != null && getStoreTypeUtils.getTypeThreeMap().get(typetwo).length > 0) {
                    for (String typethree : getStoreTypeUtils.getTypeThreeMap().get(typetwo)) {
                        if (!StringUtils.checkAgain(searchStr, typethree, ",")) {
                            searchStr += typethree + ",";
                        }
                    }
                } else {
                    if (!StringUtils.checkAgain(searchStr, typetwo, ",")) {
                        searchStr += typetwo + ",";
                    }
                }
            }
        }
    }

    /**
     * 获取二级类型列表
     */
    private void getTypeTwoList(String[] typeTwoStrs) {
        // Null or empty input leaves an empty list.
        typeTwoList = new ArrayList<>();
        if (typeTwoStrs != null && typeTwoStrs.length > 0) {
            for (String twoStr : typeTwoStrs) {
                typeTwoList.add(twoStr);
            }
        }
    }

    /**
     * 获取三级类型列表
     */
    private void getTypeThreeList(String[] typeThreeStrs) {
        // Null or empty input leaves an empty list and sets typeTwoAdapter.setThree(false);
        // otherwise setThree(true) marks that the current level-two row has children.
        typeThreeList = new ArrayList<>();
        if (typeThreeStrs != null && typeThreeStrs.length > 0) {
            typeTwoAdapter.setThree(true);
            for (String threeStr : typeThreeStrs) {
                typeThreeList.add(threeStr);
            }
        } else {
            typeTwoAdapter.setThree(false);
        }
    }


    /**
     * 更新一级类型列表布局
     */
    private void updataTypeOne(List<String> typeOneList) {
        // Appends to the given list without clearing it; it is called once, from initView.
        for (String one : getStoreTypeUtils.getTypeOne()) {
            typeOneList.add(one);
        }
        typeOneAdapter.setData(typeOneList);
        recyclerViewTypeone.setAdapter(typeOneAdapter);
        // Column two initially shows the children of the first level-one name.
        getTypeTwoList(getStoreTypeUtils.getTypeTwoMap().get(typeOneList.get(0)));
        updataTypeTwo(typeTwoList);
    }

    /**
     * 更新二级类型列表布局
     */
    private void updataTypeTwo(List<String> typeTwoList) {
        typeTwoAdapter.setData(typeTwoList);
        recyclerViewTypetwo.setAdapter(typeTwoAdapter);
        if (typeTwoList.size() > 0) {
            // Highlights the first level-two row and loads its level-three children, matching what
            // updataTypeOne and a level-one click show.
            typeTwoAdapter.setSelPos(0);
        }
        getTypeThreeList(getStoreTypeUtils.getTypeThreeMap().get(typeTwoList.get(0)));
        updataTypeThree(typeThreeList);
    }

    /**
     * 更新三级类型列表布局
     */
    private void updataTypeThree(List<String> typeThreeList) {
        typeThreeAdapter.setData(typeThreeList);
        recyclerViewTypethree.setAdapter(typeThreeAdapter);
    }

    /**
     * Tapping the already-focused field fires no focus change, so the click enters search mode the
     * same way the focus listener does. The clear icon only empties the text, and the watcher then
     * hides the icon and clears the results.
     */
    @OnClick({R.id.iv_searchdel_storetype, R.id.tv_cancel_storetype, R.id.et_search_storetype})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search_storetype:
                titleBar.setVisibility(View.GONE);
                recyclerViewSearchList.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_searchdel_storetype:
                etSearch.setText("");
                break;
            case R.id.tv_cancel_storetype:
                cancelSearch();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Hardware back follows the same rule as the title bar's left button and consumes the
            // event; other keys get the default handling.
            case KeyEvent.KEYCODE_BACK:
                if (storeType.equals(oldStoreType)) {
                    finish();
                } else {
                    showCommitStoreTypePopWindow("确认返回", "您对门店类型做了修改，是否需要保存？90天内仅可更改1次哦。", "暂不修改", "我要保存", false);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only memberBusinessScopesSuccess acts on a result; the other view callbacks are empty here.
     */
    @Override
    public void memberInfoSuccess(MemberGetInfoData data) {

    }

    @Override
    public void memberUpdataInfoSuccess() {

    }

    @Override
    public void memberAddressSuccess() {

    }

    /**
     * Called after a successful submit; the toast confirms the change and the screen closes.
     */
    @Override
    public void memberBusinessScopesSuccess() {
        showToast("门店类型已修改");
        finish();
    }

    @Override
    public void memberReceivingTimeSuccess() {

    }
}
