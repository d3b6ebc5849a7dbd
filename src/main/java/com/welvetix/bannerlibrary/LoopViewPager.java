package com.welvetix.bannerlibrary;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Drives a ViewPager over a list of items that wraps around: with more than one item the pager
 * holds a copy of the last item before the first and of the first after the last, so pager
 * position p shows item p - 1 (selectPosition takes pager positions). Listeners get item indexes.
 * Unless setLoop(false), the pages turn by themselves every setDelayTime ms.
 * Each page is an ImageView filled by ImageLoader, or a layout bound by a ChangeItemView.
 */
public abstract class LoopViewPager {

    /** A tap on a page: the page view, the item index and the item. */
    public interface onClickListener {
        void onClick(View view, int position, Object data);
    }

    /** Binds an item to a page made from the layout given to changeItemView. */
    public interface ChangeItemView {
        void bindItemView(Context context, View item, Object data);
    }

    private final Context context;
    private final ViewPager viewPager;
    private List<?> items;
    private boolean loop = true;
    private long delayTime = 3000;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int itemLayout;
    private ChangeItemView changeItemView;
    private onClickListener clickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean running;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (running && getItemCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                viewPager.postDelayed(this, delayTime);
            }
        }
    };

    public LoopViewPager(Context context, ViewPager viewPager, List<?> items) {
        this.context = context;
        this.viewPager = viewPager;
        this.items = items;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(toIndex(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // the wrap-around copies are not reported; the jump to the real page is
                if (pageChangeListener != null && position == toPage(position)) {
                    pageChangeListener.onPageSelected(toIndex(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int position = LoopViewPager.this.viewPager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && position != toPage(position)) {
                    LoopViewPager.this.viewPager.setCurrentItem(toPage(position), false);
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stop();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    start();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stop();
            }
        });
    }

    /** Loads an item into a page's ImageView. */
    public abstract void ImageLoader(Context context, Object data, ImageView imageView);

    /** Whether the pages turn by themselves. */
    public LoopViewPager setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    /** Milliseconds between automatic page turns. */
    public LoopViewPager setDelayTime(long delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public LoopViewPager setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Pages are made from this layout and bound by changeItemView instead of ImageLoader. */
    public void changeItemView(int layoutId, ChangeItemView changeItemView) {
        this.itemLayout = layoutId;
        this.changeItemView = changeItemView;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnClickListener(onClickListener listener) {
        this.clickListener = listener;
    }

    /** Gets page changes with item indexes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void updataView(List<?> items) {
        this.items = items;
        updataView();
    }

    /** Shows the current items from the first one on. */
    public void updataView() {
        stop();
        viewPager.setAdapter(new Adapter());
        if (getItemCount() > 1) {
            viewPager.setCurrentItem(1, false);
        }
        start();
    }

    /** The number of items (not pages). */
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Goes to pager position p (item p - 1 when there is more than one item). */
    public void selectPosition(int position) {
        viewPager.setCurrentItem(toPage(position), false);
    }

    private void start() {
        stop();
        if (loop && getItemCount() > 1 && viewPager.getAdapter() != null) {
            running = true;
            viewPager.postDelayed(turn, delayTime);
        }
    }

    private void stop() {
        running = false;
        viewPager.removeCallbacks(turn);
    }

    private int pageCount() {
        int n = getItemCount();
        return n > 1 ? n + 2 : n;
    }

    /** Item index of a pager position. */
    private int toIndex(int position) {
        int n = getItemCount();
        return n > 1 ? (position - 1 + n) % n : position;
    }

    /** The real page of a pager position (a wrap-around copy maps to the page it copies). */
    private int toPage(int position) {
        int n = getItemCount();
        if (n <= 1) {
            return position;
        }
        return position <= 0 ? n : position >= n + 1 ? 1 : position;
    }

    private class Adapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = toIndex(position);
            final Object data = items.get(index);
            View page;
            if (changeItemView != null) {
                page = LayoutInflater.from(context).inflate(itemLayout, container, false);
                changeItemView.bindItemView(context, page, data);
            } else {
                ImageView image = new ImageView(context);
                image.setScaleType(scaleType);
                ImageLoader(context, data, image);
                page = image;
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v, index, data);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
