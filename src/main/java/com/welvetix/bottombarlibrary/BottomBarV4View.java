/*
 * Turns a list of tabs into equal-width tab views built in code and switches the fragment shown in
 * a sibling FrameLayout as tabs are chosen. updataView(tabs) rebuilds the views, has the bind
 * listener fill each, and selects tab 0; a tap reports to the click listener and, unless it is the
 * notClick tab, calls setCurrentTab. setCurrentTab, in one transaction, shows or creates the
 * chosen tab's fragment, hides every other tab's fragment that exists, marks the chosen view
 * selected and reports the change. Fragments are cached per index and tagged by position, so ones
 * the FragmentManager already holds are reused.
 */
package com.welvetix.bottombarlibrary;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom tab bar over support-library fragments. Each IBarTab becomes a tab whose fragment
 * (its class, with its bundle as arguments) shows in the FrameLayout beside this bar in its
 * parent; switching tabs hides the other tabs' fragments. Each tab is built in code with an image
 * ({@code R.id.iv_img_bm}), a title ({@code R.id.tv_title_bm}) and a badge
 * ({@code R.id.tv_num_bm}, hidden until bound), ids looked up by name in the app's resources, and
 * is filled by the OnBindBarDateListener on updataView. The bar is at least 50dp high.
 */
public class BottomBarV4View extends LinearLayout {

    /**
     * Tabs in bar order; index i matches tabViews, fragments and the fragment tag.
     */
    private final List<IBarTab> items = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    /**
     * Each tab's fragment, null until the tab is first shown or found by tag; a new array replaces
     * it on each updataView(tabs).
     */
    private Fragment[] fragments = new Fragment[0];
    private OnBindBarDateListener bindListener;
    private IonTabClickListener clickListener;
    private IonTabChangeListener changeListener;
    /**
     * -1 means no tab is shown, so the first setCurrentTab after a rebuild always runs.
     */
    private int current = -1;
    private int notClick = -1;

    public BottomBarV4View(Context context) {
        this(context, null);
    }

    public BottomBarV4View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setMinimumHeight(dp(50));
    }

    public BottomBarV4View setOnBindBarDateListener(OnBindBarDateListener listener) {
        this.bindListener = listener;
        return this;
    }

    public void setOnTabClickListener(IonTabClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTabChangeListener(IonTabChangeListener listener) {
        this.changeListener = listener;
    }

    /** A tap on this tab (-1: none) is reported to the click listener but does not switch to it. */
    public void setNotClick(int position) {
        this.notClick = position;
    }

    public List<IBarTab> getBarItems() {
        return items;
    }

    /** Builds the tabs and shows the first. */
    public void updataView(List<IBarTab> tabs) {
        // Copies the list, so later changes to the caller's list do not change the bar.
        items.clear();
        items.addAll(tabs);
        removeAllViews();
        tabViews.clear();
        // Cached fragments are dropped, but fragments already in the FragmentManager are found
        // again by tag when their tab is shown.
        fragments = new Fragment[items.size()];
        current = -1;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            View tab = createTab();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(position, items.get(position).getTitle());
                    }
                    // The click listener hears every tap first, including taps on the notClick
                    // tab, which then stays unselected.
                    if (position != notClick) {
                        setCurrentTab(position);
                    }
                }
            });
            tabViews.add(tab);
            // Width 0 with weight 1 splits the bar evenly, e.g. four tabs each take a quarter.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updataView();
        if (!items.isEmpty()) {
            // Shows the first tab's fragment, and the change listener hears position 0.
            setCurrentTab(0);
        }
    }

    /** Binds every tab again, e.g. after a count changed. */
    public void updataView() {
        for (int i = 0; i < tabViews.size(); i++) {
            // Without a bind listener the tabs stay empty and their badges hidden.
            if (bindListener != null) {
                bindListener.onBindBarView(tabViews.get(i), i, items.get(i));
            }
        }
    }

    /** Shows this tab's fragment and tells the change listener when the tab changes. */
    public void setCurrentTab(int position) {
        // A repeat selection does nothing, not even a change report.
        if (position == current) {
            return;
        }
        // Every tab's fragment goes through one transaction, so show, hide and add apply together.
        FragmentManager fm = activity(getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            // The tag lookup finds fragments the FragmentManager already holds, such as ones
            // restored after the activity was recreated, so they are reused rather than added
            // twice.
            Fragment f = fragments[i] != null ? fragments[i] : fm.findFragmentByTag(tag(i));
            if (i == position) {
                if (f == null) {
                    IBarTab tab = items.get(i);
                    // A new fragment of the tab's class with its bundle as arguments, added to the
                    // sibling FrameLayout under the tag BottomBarV4View:i.
                    f = Fragment.instantiate(getContext(), tab.getCls().getName(), tab.getBundle());
                    ft.add(containerId(), f, tag(i));
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
            fragments[i] = f;
            // Selected state reaches the tab's child views, so the title colour follows the
            // current tab.
            tabViews.get(i).setSelected(i == position);
        }
        // Commits even after the activity has saved its state, at the cost that this change may be
        // lost on restore.
        ft.commitAllowingStateLoss();
        current = position;
        if (changeListener != null) {
            changeListener.onTabChanged(position, items.get(position).getTitle());
        }
    }

    private String tag(int position) {
        return "BottomBarV4View:" + position;
    }

    /** The FrameLayout beside this bar that holds the tabs' fragments. */
    private int containerId() {
        // Needs the bar to have a parent; the first FrameLayout sibling with an id is used.
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && child instanceof FrameLayout && child.getId() != NO_ID) {
                return child.getId();
            }
        }
        throw new IllegalStateException("BottomBarV4View needs a FrameLayout with an id beside it");
    }

    private static FragmentActivity activity(Context context) {
        // Unwraps context wrappers until a FragmentActivity is reached; the view's context must
        // be, or wrap, one.
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    private View createTab() {
        Context ctx = getContext();
        FrameLayout tab = new FrameLayout(ctx);
        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(VERTICAL);
        box.setGravity(Gravity.CENTER);
        ImageView img = new ImageView(ctx);
        // The ids come from the app's resources by name, so bind code can find these views through
        // its own R.id values.
        img.setId(id("iv_img_bm"));
        box.addView(img, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(ctx);
        title.setId(id("tv_title_bm"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Colour follows selection: #333333 when selected, #999999 otherwise.
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFF333333, 0xFF999999}));
        box.addView(title);
        tab.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView num = new TextView(ctx);
        num.setId(id("tv_num_bm"));
        num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        num.setTextColor(Color.WHITE);
        num.setGravity(Gravity.CENTER);
        num.setMinWidth(dp(16));
        num.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        // 16dp tall with an 8dp radius: a circle while the badge is 16dp wide, a pill as the count
        // grows wider.
        badge.setCornerRadius(dp(8));
        num.setBackground(badge);
        num.setVisibility(GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Centred horizontally, then shifted 24dp right: a 16dp badge's left edge sits 16dp right
        // of centre, 4dp past the right edge of the 24dp icon.
        lp.leftMargin = dp(24);
        lp.topMargin = dp(2);
        tab.addView(num, lp);
        return tab;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 50dp at density 2.75 is 137.5, plus 0.5, truncated to 138.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
