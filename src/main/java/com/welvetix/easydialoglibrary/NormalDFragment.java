package com.welvetix.easydialoglibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvetix.easydialoglibrary.base.BaseDFragment;
import com.welvetix.easydialoglibrary.base.IDFragmentConvertView;
import com.welvetix.easydialoglibrary.base.ViewHolder;

/**
 * A dialog made from a layout (or, for layout 0, an empty FrameLayout), whose views are filled
 * by an IDFragmentConvertView each time its content is created.
 */
public class NormalDFragment extends BaseDFragment {

    private int layoutId;
    private IDFragmentConvertView convertView;

    public static NormalDFragment newInstance(int layoutId, IDFragmentConvertView convertView) {
        NormalDFragment fragment = new NormalDFragment();
        fragment.layoutId = layoutId;
        fragment.convertView = convertView;
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
        if (convertView != null) {
            convertView.convertView(new ViewHolder(view), this);
        }
        return view;
    }
}
