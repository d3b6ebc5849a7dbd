/*
 * Stacks a ViewPager and a bottom-centred row of dots in a frame and hands the pager to a
 * LoopViewPager, which makes the wrap-around pages. Setters only store settings; updataView passes
 * the items to the pager, rebuilds one dot per item and marks the first, and each page the
 * LoopViewPager later reports as selected moves the mark.
 */
package com.welvetix.bannerlibrary;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A self-turning picture banner: a wrap-around LoopViewPager with a row of indicator dots at the
 * bottom. Set it up with the chained setters, then call updataView.
 */
public class Banner extends FrameLayout {

    /** Loads an item into a page's ImageView. */
    public interface BannerImageLoader {
        void imageLoader(Context context, Object item, ImageView imgItem);
    }

    /** Shows one indicator dot as selected or not. */
    public interface IndicatorLoader {
        void bindIndicator(ImageView dot, boolean selected);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicators;
    private final LoopViewPager loopViewPager;
    private List<?> items;
    private BannerImageLoader imageLoader;
    private IndicatorLoader indicatorLoader;
    private boolean indicatorMandatory = true;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A view needs an id for its state to be saved with the hierarchy.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicators.setPadding(pad, pad, pad, pad);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Starts with null items, so nothing shows until updataView. The abstract loader reads the
        // imageLoader field when each page is made, so a loader set later still applies; with
        // none, image pages stay empty.
        loopViewPager = new LoopViewPager(context, viewPager, null) {
            @Override
            public void ImageLoader(Context context, Object data, ImageView imageView) {
                if (imageLoader != null) {
                    imageLoader.imageLoader(context, data, imageView);
                }
            }
        };
        loopViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is already an item index, and wrap-around copies are not reported, so
                // it matches a dot index.
                selectIndicator(position);
            }
        });
    }

    /** Indicator dots drawn with the given images for the selected and the other dots. */
    public static IndicatorLoader defaultImgIndicator(final int selectedRes, final int normalRes) {
        return new IndicatorLoader() {
            @Override
            public void bindIndicator(ImageView dot, boolean selected) {
                dot.setImageResource(selected ? selectedRes : normalRes);
            }
        };
    }

    /**
     * Only stores the list; nothing changes on screen until updataView().
     */
    public Banner setImgItems(List<?> items) {
        this.items = items;
        return this;
    }

    public Banner setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * The listener gets the item index, not the pager position.
     */
    public Banner setOnItemClickListener(LoopViewPager.onClickListener listener) {
        loopViewPager.setOnClickListener(listener);
        return this;
    }

    public Banner setIndicatorLoader(IndicatorLoader indicatorLoader) {
        this.indicatorLoader = indicatorLoader;
        return this;
    }

    /** Whether the dots show even for a single item. */
    public Banner setIndicatorMandatory(boolean mandatory) {
        this.indicatorMandatory = mandatory;
        return this;
    }

    /** Pages are made from this layout and bound by changeItemView instead of the image loader. */
    public void changeItemView(int layoutId, LoopViewPager.ChangeItemView changeItemView) {
        loopViewPager.changeItemView(layoutId, changeItemView);
    }

    public void updataView(List<?> items) {
        this.items = items;
        updataView();
    }

    public void updataView() {
        loopViewPager.updataView(items);
        indicators.removeAllViews();
        int n = loopViewPager.getItemCount();
        // Dots are made only when an IndicatorLoader is set, and for a single item only while
        // indicatorMandatory holds: 3 items give three dots, 1 item with mandatory false gives
        // none, 0 items none either way.
        if (indicatorLoader != null && (n > 1 || indicatorMandatory && n == 1)) {
            int gap = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < n; i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(gap, 0, gap, 0);
                indicators.addView(dot, lp);
            }
        }
        // The pager resets to its first page before the dots are rebuilt, so the first dot is
        // marked here; with no dots this does nothing.
        selectIndicator(0);
    }

    /**
     * Rebinds every dot, selected or not, so each dot's image is rewritten on every change.
     */
    private void selectIndicator(int index) {
        for (int i = 0; i < indicators.getChildCount(); i++) {
            indicatorLoader.bindIndicator((ImageView) indicators.getChildAt(i), i == index);
        }
    }
}
