package com.obvanor.showmestore.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.welvetix.mvpannotationlibrary.utils.ToastUtils;

/**
 * An EditText that refuses input holding emoji: such an insertion is dropped with a toast.
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    private void initEditText() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (containsEmoji(source.subSequence(start, end).toString())) {
                    ToastUtils.getInstance(getContext()).showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        setFilters(filters);
    }

    /**
     * True when the text holds a character outside the Basic Multilingual Plane (where nearly all
     * emoji live) or one of the BMP symbol and joiner ranges emoji use.
     */
    private static boolean containsEmoji(String source) {
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2300 && c <= 0x23FF) || (c >= 0x2600 && c <= 0x27BF)
                    || (c >= 0x2B00 && c <= 0x2BFF) || c == 0x200D || c == 0x20E3 || c == 0xFE0F) {
                return true;
            }
        }
        return false;
    }
}
