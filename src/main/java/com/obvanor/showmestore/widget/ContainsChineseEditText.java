/*
 * Provides an AppCompatEditText that rejects any edit that inserts Chinese characters. A
 * TextWatcher saves the text and cursor before each change, then checks only the newly inserted
 * characters. On a match it shows a toast, puts the saved text back and moves the cursor to the
 * end. The resetText flag is shared between the callbacks so the watcher skips the change caused
 * by its own setText.
 */
package com.obvanor.showmestore.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.welvetix.mvpannotationlibrary.utils.ToastUtils;
import com.obvanor.showmestore.utils.StringUtils;

public class ContainsChineseEditText extends AppCompatEditText{
    private Context mContext;
    /**
     * True only between the reverting setText and the watcher call that setText triggers.
     */
    private boolean resetText;
    private int cursorPos;
    private String inputAfterText;
    public ContainsChineseEditText(Context context) {
        super(context);
        mContext = context;
        initEditText();
    }

    public ContainsChineseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initEditText();
    }

    public ContainsChineseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initEditText();
    }

    private void initEditText(){

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    cursorPos = getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!resetText) {
                        // Inserted characters start at the cursor saved before the change and run
                        // for count chars, e.g. cursor 2 in "ab" plus a pasted one-character
                        // string reads subSequence(2, 3). If that range falls outside the new
                        // text, the exception is caught below and the edit is kept.
                        CharSequence charSequence = s.subSequence(cursorPos, cursorPos + count);
                        if (containsChinese(charSequence.toString())) {
                            // Raised before setText because setText re-enters this watcher at
                            // once; the nested onTextChanged goes to the else branch and clears
                            // the flag.
                            resetText = true;
                            ToastUtils.getInstance(mContext).showToast("不支持输入中文");
                            ContainsChineseEditText.this.setText(inputAfterText);
                            CharSequence text = getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // The cursor moves to the end of the restored text, not back to
                                // where it was before.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    } else {
                        resetText = false;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returns true at the first character StringUtils.isChinese accepts; an empty string returns
     * false.
     */
    public static boolean containsChinese(String source) {
        int len = source.length();
        boolean isChien = false;
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (StringUtils.isChinese(codePoint)) {
                isChien = true;
                break;
            }
        }
        return isChien;
    }
}
