/*
 * A form that creates or edits a delivery receiver, with a name, a phone number and a default
 * switch. The mode comes from the bundle's "type" string. When the bundle carries an id, the form
 * is prefilled from the bundle. A shared text listener enables the save button only while both
 * fields have text. Save checks the phone against a pattern and sends a ReceiverVO to the
 * presenter's save or update call. Each success callback shows a toast and closes the screen.
 */
package com.obvanor.showmestore.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.toolbarlibrary.TitleBar;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.mvp.ReceiverList.ReceiverListContract;
import com.obvanor.showmestore.mvp.ReceiverList.ReceiverListPresenter;
import com.obvanor.showmestore.net.data.ReceiverListData;
import com.obvanor.showmestore.net.vo.ReceiverVO;
import com.obvanor.showmestore.utils.GumiTextWatcher;
import com.obvanor.showmestore.utils.StringUtils;
import com.obvanor.showmestore.widget.ContainsEmojiEditText;

public class AddorEditReceiverActivity extends BaseSMActivity<ReceiverListPresenter> implements ReceiverListContract.view {

    @BindView(R.id.tb_addreceiver)
    TitleBar tbAddreceiver;
    @BindView(R.id.et_name_addreceiver)
    ContainsEmojiEditText etNameAddreceiver;
    @BindView(R.id.et_tel_addreceiver)
    EditText etTelAddreceiver;
    @BindView(R.id.switch_addreceiver)
    Switch switchAddreceiver;
    @BindView(R.id.tv_save_addreceiver)
    TextView tvSaveAddreceiver;
    /**
     * These track whether each field has text. They are recomputed inside the shared listener and
     * decide whether save is enabled.
     */
    private boolean isName = false;
    private boolean isTel = false;
    /**
     * -1 means no existing record. It is passed into ReceiverVO unchanged, so a new receiver is
     * sent with id -1.
     */
    private int id = -1;
    /**
     * true新增  false编辑
     */
    private boolean neworEite = true;
    private TextView title;
    private boolean isDefault = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_receiver;
    }

    @Override
    protected void initView() {
        tbAddreceiver.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = (TextView) tbAddreceiver.getCenterView();

    }

    @Override
    protected void initData() {
        String type = mBundle.getString("type", "");
        // Any exception here is swallowed and id stays -1, so the form opens empty.
        try {
            id = mBundle.getInt("id", -1);
        } catch (Exception e) {

        }

        if ("addreceiver".equals(type)) {
            neworEite = true;
            title.setText("添加收货人");
        } else if ("editreceiver".equals(type)) {
            title.setText("编辑收货人");
            neworEite = false;
        }

        // The watchers are attached only below, so this prefill does not run the listener, and the
        // save button keeps its layout state until the first edit.
        if (id != -1) {
            etNameAddreceiver.setText(mBundle.getString("Consignee"));
            etTelAddreceiver.setText(mBundle.getString("Phone"));
            isDefault = mBundle.getBoolean("IsDefault");
            switchAddreceiver.setChecked(isDefault);
        }

        // First, any field with text sets its flag to true; this step never clears a flag. Then
        // the reporting field's own flag is overwritten with `filled`. Example: the phone has text
        // and the name is cleared, reported as "name" with filled=false. isTel ends true and
        // isName false, so save is disabled and shown with the lighter background.
        GumiTextWatcher.ChangedListener changedListener = new GumiTextWatcher.ChangedListener() {
            @Override
            public void isFilled(String who, boolean filled) {
                if (!etNameAddreceiver.getText().toString().isEmpty()) {
                    isName = true;
                }
                if (!etTelAddreceiver.getText().toString().isEmpty()) {
                    isTel = true;
                }
                if ("name".equals(who)) {
                    isName = filled;
                }
                if ("phone".equals(who)) {
                    isTel = filled;
                }
                if (isName && isTel) {
                    tvSaveAddreceiver.setBackgroundResource(R.drawable.solidshape_2dp_4d912a);
                    tvSaveAddreceiver.setEnabled(true);
                } else {
                    tvSaveAddreceiver.setBackgroundResource(R.drawable.solidshape_2dp_804d912a);
                    tvSaveAddreceiver.setEnabled(false);
                }
            }
        };
        etNameAddreceiver.addTextChangedListener(new GumiTextWatcher("name", changedListener));
        etTelAddreceiver.addTextChangedListener(new GumiTextWatcher("phone", changedListener));

        // isDefault is set only from the bundle, so only a receiver loaded as the default is
        // locked on. Any other receiver can be toggled freely.
        switchAddreceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDefault) {
                    showToast("无法直接取消默认收货人");
                    switchAddreceiver.setChecked(true);
                }
            }
        });
    }

    @OnClick({R.id.tv_save_addreceiver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_addreceiver:
                // String.matches must match the whole text. For example, "13800000000" passes: a
                // 1, then 3, then nine digits. On a mismatch a toast is shown and nothing is sent.
                if (!StringUtils.getTextViewText(etTelAddreceiver).matches("^1[3|4|5|6|7|8|9][0-9]{9}$")) {
                    showToast("号码格式不正确！");
                    break;
                }
                ReceiverVO receiverVO = new ReceiverVO(StringUtils.getTextViewText(etNameAddreceiver), id,
                        switchAddreceiver.isChecked(), StringUtils.getTextViewText(etTelAddreceiver));
                // neworEite, set from the bundle's type, is the only thing choosing between the
                // save and update requests.
                if (neworEite) {
                    getPresenter().receiverSave(receiverVO);
                } else {
                    getPresenter().receiverUpdate(receiverVO);
                }
                break;
        }
    }

    /**
     * The base handling runs first. The same fixed message is then shown whatever `error`
     * contains.
     */
    @Override
    public void fail(String error) {
        super.fail(error);
        showToast("有非法字符，保存失败");
    }

    @Override
    public void receiverListSuccess(ReceiverListData data) {

    }

    @Override
    public void receiverSaveSuccess() {
        showToast("添加成功");
        finish();
    }

    @Override
    public void receiverUpdateSuccess() {
        showToast("更新成功");
        finish();
    }

    @Override
    public void receiverDeleteSuccess() {

    }
}
