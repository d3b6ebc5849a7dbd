/*
 * Edits one text field of the store, chosen by the "edittype" extra, with a 30-character counter.
 * The extra is kept as type, the key sent to the presenter along with the text. It is also mapped
 * to editType, which selects the title, rule text and hint. Save is enabled only while the field
 * has text. A successful update shows a toast, closes the screen and notifies through RxBusUtils,
 * and any failure shows a fixed message.
 */
package com.obvanor.showmestore.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationContract;
import com.obvanor.showmestore.mvp.StoreInformation.StoreInformationPresenter;
import com.obvanor.showmestore.net.data.MemberGetInfoData;
import com.obvanor.showmestore.utils.RxBusUtils;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;

/**
 * 编辑店铺信息
 */

public class EditStoreInfoActivity extends BaseSMActivity<StoreInformationPresenter> implements StoreInformationContract.view {
    @BindView(R.id.tb_editstoreinfo)
    TitleBar tbEditstoreinfo;
    @BindView(R.id.et_content_editstoreinfo)
    ContainsEmojiEditText etContentEditstoreinfo;
    @BindView(R.id.tv_wordNumber_editstoreinfo)
    TextView tvWordNumberEditstoreinfo;
    @BindView(R.id.tv_rules_editstoreinfo)
    TextView tvRulesEditstoreinfo;
    @BindView(R.id.tv_save_editstoreinfo)
    TextView tvSaveEditstoreinfo;

    private TextView title;//标题
    private int editType = 1;//默认编辑店铺名称  1-店铺名称 2-负责人姓名3-详细地址
    private String type = "name";//name-店铺名称 consignee-负责人姓名addressMemo-详细地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_storename;
    }

    @Override
    protected void initView() {
        tbEditstoreinfo.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cast requires the title bar's center view to be a TextView; setType writes the title
        // into it.
        title = (TextView) tbEditstoreinfo.getCenterView();
        // Without the extra, the screen edits the store name.
        type = mBundle.getString("edittype", "name");
        String value = mBundle.getString("value", "");
        etContentEditstoreinfo.setText(value);
        // Puts the cursor after the prefilled text.
        etContentEditstoreinfo.setSelection(etContentEditstoreinfo.getText().toString().length());

        // An unrecognised type leaves editType at 1, so the store-name texts are shown while the
        // unknown key is still the one sent on save.
        if ("name".equals(type)) {
            editType = 1;
        } else if ("consignee".equals(type)) {
            editType = 2;
        } else if ("addressMemo".equals(type)) {
            editType = 3;
        }
        setType();
    }

    private void setType() {
        if (editType == 1) {
            title.setText(R.string.editStoreName);
            tvRulesEditstoreinfo.setText(R.string.storeNameRules);
            etContentEditstoreinfo.setHint(R.string.storeNameHint);
        } else if (editType == 2) {
            title.setText(R.string.editFuzeren);
            tvRulesEditstoreinfo.setText(R.string.FuzerenRules);
            etContentEditstoreinfo.setHint(R.string.fuzerenHint);

        } else if (editType == 3) {
            title.setText(R.string.editDetailsAddress);
            tvRulesEditstoreinfo.setText(R.string.DetailsAddressRules);
            etContentEditstoreinfo.setHint(R.string.DetailsAddressRules);
        }
        // Shows the length of the prefilled text, for example "5/30" for a five-character value,
        // before any edit triggers the watcher.
        tvWordNumberEditstoreinfo.setText(etContentEditstoreinfo.getText().toString().length() + "/30");
    }

    @Override
    protected void initData() {

        etContentEditstoreinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {//30个字以内
                // The counter counts chars of the current text. This watcher only warns; it does
                // not shorten the text.
                tvWordNumberEditstoreinfo.setText(editable.toString().length() + "/30");
                // The warning repeats on every change while the length is 30 or more, not only
                // when the limit is first reached.
                if (editable.toString().length() >= 30) {
                    showToast(getResources().getString(R.string.inputHint));
                }
                // Whenever the field is empty, Save is disabled and given the other background.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvSaveEditstoreinfo.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                    tvSaveEditstoreinfo.setEnabled(false);
                } else {
                    tvSaveEditstoreinfo.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
                    tvSaveEditstoreinfo.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.tv_save_editstoreinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_editstoreinfo:
                // Sends type as the field key along with the field's text. The result arrives in
                // memberUpdataInfoSuccess or in fail.
                getPresenter().memberUpdataInfo(type, StringUtils.getTextViewText(etContentEditstoreinfo));
                break;
        }
    }

    @Override
    public void fail(String message) {
        // Keeps the base handling, then shows the same illegal-characters message whatever the
        // failure message was.
        super.fail(message);
        showToast("修改失败，有非法字符串!");
    }

    /**
     * Only the update result is used here, so the other contract callbacks do nothing.
     */
    @Override
    public void memberInfoSuccess(MemberGetInfoData data) {
    }

    @Override
    public void memberUpdataInfoSuccess() {
        showToast("修改成功");
        // finish() only schedules the close, so the notification below still runs.
        finish();
        RxBusUtils.updataPersonal(EditStoreInfoActivity.class);
    }

    @Override
    public void memberAddressSuccess() {

    }

    @Override
    public void memberBusinessScopesSuccess() {

    }

    @Override
    public void memberReceivingTimeSuccess() {

    }
}
