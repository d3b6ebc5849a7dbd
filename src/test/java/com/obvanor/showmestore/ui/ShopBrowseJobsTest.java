/*
 * Drives the shop's browsing screens under Robolectric against the test base's server, and checks
 * what users see and where taps lead. Each test seeds or changes server data, starts an activity
 * or logs in, then finds views by id or by their shown texts and clicks them. Helpers find the
 * home page's goods-list tabs, find or wait for a list row by a text it shows, type counts on the
 * popup keypad, read the cart badge, and search view trees and dialog fragments for an exact text.
 * Popups are read through Robolectric's shadow application, which reports only the latest popup
 * window, so each popup check reads whichever popup was created last.
 */
package com.obvanor.showmestore.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.ShopTestBase;
import com.obvanor.showmestore.fragment.GoodsListFragment;
import com.obvanor.showmestore.utils.Constants;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home, goods tabs, categories, cart from lists, restock notice, search, details, favourites. */
public class ShopBrowseJobsTest extends ShopTestBase {

    /**
     * Returns the application's most recently created popup window, whatever screen opened it, so
     * a popup from an earlier step can still be the one returned.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The home goods tab of that position (0 recommended, 1 best sellers, 2 bought). */
    private View homeTab(MainActivity main, int pos) {
        // The activity's first fragment is taken as the home page. Its child fragments may include
        // ones that are not goods lists, so those are filtered out and the index counts only goods
        // lists.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        // The filter runs on a copy, which leaves the fragment manager's own list untouched.
        List<Fragment> tabs = new ArrayList<>(home.getChildFragmentManager().getFragments());
        tabs.removeIf(f -> !(f instanceof GoodsListFragment));
        // Positions follow the order the child manager reports. getView stays null until the
        // fragment's view is created.
        return tabs.get(pos).getView();
    }

    private RecyclerView list(View root, int id) {
        // The generic findViewById takes its type from the return type, so an id that names some
        // other kind of view fails with a cast exception here.
        return root.findViewById(id);
    }

    /** The shown row of a list whose texts hold the name. */
    private View row(RecyclerView rv, String name) {
        // Only attached children are searched, so a row that is scrolled off or not yet bound is
        // not found. The name must equal one whole shown text, because contains compares whole
        // list elements, and the first matching child wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shownTexts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        }
        return null;
    }

    private View waitRow(RecyclerView rv, String name) {
        // The one-element array lets the lambda store the row it found, since a lambda can only
        // capture effectively final locals.
        View[] r = new View[1];
        // The condition both searches and records, so the row returned is the one found by the
        // last, passing check.
        waitUntil(name, () -> (r[0] = row(rv, name)) != null);
        return r[0];
    }

    private String memberId() {
        // The first entry the server lists for MOBILE is used as the member id that the favourite
        // calls take.
        return server.storesOf(MOBILE).get(0);
    }

    /** Types a count on the keypad the stepper opened and confirms it. */
    private void keypad(String digits) {
        // Waits until the latest popup holds the keypad list with all twelve keys bound, so the
        // clicks never land on a half-built grid.
        waitUntil("the keypad", () -> popup() != null && popup().getContentView().findViewById(R.id.recyclerView_keyboard) != null
                && ((RecyclerView) popup().getContentView().findViewById(R.id.recyclerView_keyboard)).getChildCount() == 12);
        RecyclerView keys = popup().getContentView().findViewById(R.id.recyclerView_keyboard);
        // Keys 1 to 9 sit at children 0 to 8 and key 0 at child 10. For example, '5' gives '5' -
        // '1' = 4 and clicks child 4. Child 9 is never pressed here.
        for (char c : digits.toCharArray()) keys.getChildAt(c == '0' ? 10 : c - '1').performClick();
        // Child 11, the last key, confirms the typed count.
        keys.getChildAt(11).performClick();
    }

    @Test
    public void homePageShowsTheSlotsAndRoutesTaps() {
        Constants.IS_SHOW_RED = true; // home pages of earlier tests still listen on the bus
        MainActivity main = logIn();
        RecyclerView grid = main.findViewById(R.id.recyclerView_changyong_homepage);
        // The grid fills from server data, so the test waits for all four buttons before it reads
        // their texts.
        waitUntil("the button grid", () -> grid.getAdapter().getItemCount() == 4);
        assertEquals("[水果, 蔬菜, 粮油, 饮料]", shownTexts(grid).toString());
        // a logged-in user gets the red packet once a run; it leads where its link says
        Constants.IS_SHOW_RED = false;
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.srl_homepage)).autoRefresh();
        waitUntil("the red packet", () -> popup() != null);
        PopupWindow red = popup();
        assertTrue(red.isShowing());
        // Tapping the packet's image follows its link, which the test expects to be the coupon
        // list.
        red.getContentView().findViewById(R.id.iv_img_lrp).performClick();
        assertNotNull(pending(MyCouponActivity.class));
        // a grid link to a category opens that category in the classify tab
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(1).performClick();
        // Child 1 of the bottom bar opens the classify tab. Its title shows the category name
        // together with the number of goods in it.
        waitUntil("the fruit", () -> main.findViewById(R.id.tv_classAndNumber_classifly) != null
                && text(main, R.id.tv_classAndNumber_classifly).equals("水果(2)"));
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(0).performClick();
        // Child 2 is the third button, labelled 粮油. Its link leads to the category shown as
        // "米面(1)" rather than to a category with the button's own label.
        grid.getChildAt(2).performClick();
        waitUntil("the category", () -> main.findViewById(R.id.tv_classAndNumber_classifly) != null
                && text(main, R.id.tv_classAndNumber_classifly).equals("米面(1)"));
        // The rice row confirms that the category's goods list loaded, not only its title.
        waitRow(list(main.getWindow().getDecorView(), R.id.recyclerView_goodslist_classifly), "东北大米");
        // a medium image links to a product
        main.findViewById(R.id.iv_medium1_fh).performClick();
        // The medium image's link carries product 1002 in the int extra "id".
        Intent details = nextStarted();
        assertEquals(1002, details.getIntExtra("id", 0));
        // search and customer service
        main.findViewById(R.id.iv_search_searchview).performClick();
        assertNotNull(pending(GoodsSearchActivity.class));
        main.findViewById(R.id.iv_kf_searchview).performClick();
        // The customer-service icon opens a WebActivity, and the webType extra tells it which page
        // to show.
        assertEquals("webCustomerService", follow(WebActivity.class).getIntent().getStringExtra("webType"));
    }

    @Test
    public void homeOffersANewerVersion() {
        // Release 1.60 is newer than the installed 1.52 (see the forced case below), so a popup
        // shows the summary. With needForce 0 the popup keeps its close icon.
        server.setSeed("version", "{\"release\": \"1.60\", \"summary\": \"新增扫码购\", \"apk\": \"\", \"needForce\": 0}");
        MainActivity main = start(MainActivity.class);
        waitUntil("the update popup", () -> popup() != null && popup().isShowing());
        assertEquals("新增扫码购", ((TextView) popup().getContentView().findViewById(R.id.tv_msg_lup)).getText().toString());
        popup().getContentView().findViewById(R.id.iv_close_updata).performClick();
        // The clock is advanced so the close takes effect before the next start.
        advance(1000);

        // A release flagged as forced that is already installed is not offered at all.
        server.setSeed("version", "{\"release\": \"1.52\", \"summary\": \"必须更新\", \"apk\": \"\", \"needForce\": 1}");
        start(MainActivity.class);
        // There is nothing to wait for because no popup should appear, so settle only gives the
        // version check time to answer.
        settle(2000);
        // No new popup was created, so popup() still returns the earlier, closed one, and this
        // asserts that nothing is showing.
        assertFalse(popup().isShowing());

        // A newer forced one has no close icon, and its update button doesn't ask whether to quit.
        server.setSeed("version", "{\"release\": \"1.60\", \"summary\": \"必须更新\", \"apk\": \"\", \"needForce\": 1}");
        start(MainActivity.class);
        waitUntil("the forced popup", () -> popup().isShowing());
        // A forced update hides the close icon, which leaves only the update button.
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.iv_close_updata).getVisibility());
        popup().getContentView().findViewById(R.id.tv_update).performClick();
        advance(1000);
        assertFalse(popup().isShowing());
        // Every dialog shown in the run is checked, because a question about quitting would come
        // as a dialog rather than as the popup.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && shownTexts(d.getWindow().getDecorView()).contains("是否退出升级"));
        }
    }

    @Test
    public void homeGoodsTabsHidePricesAndAskForLoginWhenLoggedOut() {
        MainActivity main = start(MainActivity.class);
        View banana = waitRow(list(homeTab(main, 0), R.id.rv_goodslist_homegoods), "海南香蕉");
        // The row's tip view is visible, which is how a hidden price appears to a logged-out user.
        assertEquals(View.VISIBLE, banana.findViewById(R.id.tv_tip_pricemodule).getVisibility());
        // Tab 2, the bought tab, shows a login prompt in place of a list.
        assertEquals(View.VISIBLE, homeTab(main, 2).findViewById(R.id.lin_login_homegoods).getVisibility());
        homeTab(main, 2).findViewById(R.id.tv_gologin_homegoods).performClick();
        assertNotNull(pending(LoginActivity.class));
    }

    @Test
    public void homeGoodsTabsPageAndListWhatWasBought() {
        server.copyProduct(1003, 55); // 59 best sellers: 50 on page 1, 9 on page 2
        // This order gives tab 2 a bought item, the milk row waited for at the end.
        server.placeOrder(server.storesOf(MOBILE).get(0), 30011, 1);
        MainActivity main = logIn();
        RecyclerView best = list(homeTab(main, 1), R.id.rv_goodslist_homegoods);
        // The first page holds 50 rows.
        waitUntil("page 1", () -> best.getAdapter().getItemCount() == 50);
        // Two passes each scroll to the last row and wait for the list to go idle, so the
        // load-more point at the bottom is reached.
        for (int i = 0; i < 2; i++) {
            best.smoothScrollToPosition(best.getAdapter().getItemCount() - 1);
            advance(3000);
            waitUntil("the scroll", () -> best.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        // Page 2 appends its 9 rows: 50 + 9 = 59.
        waitUntil("page 2", () -> best.getAdapter().getItemCount() == 59);
        // The empty-goods view stays hidden while rows exist.
        assertEquals(View.GONE, homeTab(main, 1).findViewById(R.id.lin_nullGoods_homegoods).getVisibility());
        waitRow(list(homeTab(main, 2), R.id.rv_goodslist_homegoods), "纯牛奶");
    }

    /** The text of the bottom bar's badge on the cart tab ("" when hidden). */
    private String badge(MainActivity main) {
        // Child 2 of the bottom bar is the cart tab.
        TextView num = ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(2).findViewById(R.id.tv_num_bm);
        // A hidden badge counts as no number, whatever text it last held.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    @Test
    public void categoriesListGoodsSortPageAndMoveOn() {
        // Each copy adds 30 goods to the oils category, so with the two originals there are 62.
        server.copyProduct(2002, 30);
        server.copyProduct(2003, 30); // 62 edible oils: 31 at 69.00, 31 at 0.00
        MainActivity main = logIn();
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(1).performClick();
        waitUntil("the fruit", () -> main.findViewById(R.id.tv_classAndNumber_classifly) != null
                && text(main, R.id.tv_classAndNumber_classifly).equals("水果(2)"));
        RecyclerView one = main.findViewById(R.id.recyclerView_classone_classifly);
        RecyclerView two = main.findViewById(R.id.recyclerView_classtwo_classifly);
        RecyclerView goods = main.findViewById(R.id.recyclerView_goodslist_classifly);
        // The top-level groups are listed in server order.
        assertEquals("[生鲜, 粮油副食, 酒水饮料]", shownTexts(one).toString());
        advance(400); // the groups' icons grow in, to their full size
        android.widget.ImageView icon = one.getChildAt(0).findViewById(R.id.iv_icon_classoneitem);
        // A positive height and full alpha show that the grow-in animation has finished.
        assertTrue(icon.getLayoutParams().height > 0);
        assertEquals(1f, icon.getAlpha(), 0f);
        assertEquals("[水果, 蔬菜]", shownTexts(two).toString());
        // Group 1 opens its first category, "米面(1)".
        one.getChildAt(1).performClick();
        waitUntil("the rice", () -> text(main, R.id.tv_classAndNumber_classifly).equals("米面(1)"));
        // The group's second category is the oils, with all 62 goods.
        two.getChildAt(1).performClick();
        waitUntil("the oils", () -> text(main, R.id.tv_classAndNumber_classifly).equals("食用油(62)"));
        // cheapest first, on every page
        click(main, R.id.lin_paixu_classifly);
        // The latest popup here is the sort popup that the click just opened.
        popup().getContentView().findViewById(R.id.tv_priceAsc_paixupopwindow).performClick();
        assertEquals("价格升序", text(main, R.id.tv_paixuname_classifly));
        // The first page holds 50 of the 62 goods.
        waitUntil("page 1", () -> goods.getAdapter().getItemCount() == 50);
        goods.smoothScrollToPosition(49);
        advance(3000);
        // The second page brings the remaining 12: 50 + 12 = 62.
        waitUntil("page 2", () -> goods.getAdapter().getItemCount() == 62);
        goods.scrollToPosition(61);
        waitUntil("the last row", () -> goods.findViewHolderForAdapterPosition(61) != null);
        // Sorted by price ascending, the 31 goods at 0.00 come first and fill indexes 0 to 30. So
        // the last row, index 61, is one at 69.00, which shows that page 2 kept the sort.
        assertTrue(shownTexts(goods.findViewHolderForAdapterPosition(61).itemView).contains("69.00"));
        // a brand keeps the sort and leaves only its goods
        click(main, R.id.lin_screen_classifly);
        advance(500);
        // The filter popup is now the latest popup, taking the sort popup's place.
        View filter = popup().getContentView();
        assertEquals("[金穗, 自营]", shownTexts(filter.findViewById(R.id.recyclerView_pinpai_seachpopwindow)).toString());
        // textView searches the whole popup for the exact brand label.
        textView(filter, "金穗").performClick();
        filter.findViewById(R.id.tv_queding_seachpopwindow).performClick();
        // Only 31 of the oils belong to that brand.
        waitUntil("the oils of 金穗", () -> text(main, R.id.tv_classAndNumber_classifly).equals("食用油(31)"));
        assertTrue(shownTexts(goods.findViewHolderForAdapterPosition(0).itemView).contains("花生油"));
        // pulling up on the last page of the last category of a group moves to the next group
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = main.findViewById(R.id.srl_classifly);
        // Oils is the last category of its group, so load-more on its last page moves to the next
        // group's first category.
        pull.autoLoadMore();
        waitUntil("the milk", () -> text(main, R.id.tv_classAndNumber_classifly).equals("牛奶乳品(1)"));
        pull.autoLoadMore();
        // A category without goods shows its name with no count, together with the empty view.
        waitUntil("the juice", () -> text(main, R.id.tv_classAndNumber_classifly).equals("果汁"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_null_classifly).getVisibility());
        pull.autoLoadMore();
        advance(1000);
        // With no category after the last one, load-more only shows a toast.
        assertEquals("无更多分类", toast());
        // pulling down steps back, from the first of a group to the last of the group before
        pull.autoRefresh();
        waitUntil("the milk again", () -> text(main, R.id.tv_classAndNumber_classifly).equals("牛奶乳品(1)"));
        assertEquals(View.GONE, main.findViewById(R.id.lin_null_classifly).getVisibility());
        // The clock is advanced so this refresh finishes before the next pull.
        advance(1000);
        pull.autoRefresh();
        // Refreshing on the first category of a group goes back to the last category of the
        // previous group. It shows all 62 oils again, so the brand filter no longer applies there.
        waitUntil("the oils again", () -> text(main, R.id.tv_classAndNumber_classifly).equals("食用油(62)"));
    }

    @Test
    public void categoriesFileAChildOnlyUnderItsGroupAndKeepAGroupWithoutAnyEmpty() {
        // ",12," is group 12's, not group 1's
        com.google.gson.JsonArray categories = com.google.gson.JsonParser.parseString("[{\"id\": 7, \"name\": \"家电\", \"grade\": 0, \"treePath\": \",\"},"
                + "{\"id\": 12, \"name\": \"日用\", \"grade\": 0, \"treePath\": \",\"},"
                + "{\"id\": 121, \"name\": \"纸巾\", \"grade\": 1, \"treePath\": \",12,\"}]").getAsJsonArray();
        // The seed file's categories are appended after the three added ones. 家电 and 日用 are new
        // groups, and 纸巾 is a child of group 12 only.
        categories.addAll(com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(getClass()
                .getResourceAsStream("/seed.json"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("categories"));
        server.setSeed("categories", categories.toString());
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> life = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = life.get();
        ((ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(1).performClick();
        waitUntil("the fruit", () -> main.findViewById(R.id.tv_classAndNumber_classifly) != null
                && text(main, R.id.tv_classAndNumber_classifly).equals("水果(2)"));
        // 家电 is listed as a group even though it has no child.
        assertEquals("[生鲜, 家电, 日用, 粮油副食, 酒水饮料]", shownTexts(main.findViewById(R.id.recyclerView_classone_classifly)).toString());
        // 生鲜 stays selected with its own children, and 纸巾 does not appear among them.
        assertEquals("[水果, 蔬菜]", shownTexts(main.findViewById(R.id.recyclerView_classtwo_classifly)).toString());
        // the empty group shows the empty view, also when the screen comes back
        ((RecyclerView) main.findViewById(R.id.recyclerView_classone_classifly)).getChildAt(1).performClick();
        advance(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_null_classifly).getVisibility());
        // Pausing and resuming runs the lifecycle callbacks again, and the empty view must still
        // be shown afterwards.
        life.pause().resume();
        advance(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_null_classifly).getVisibility());
    }

    @Test
    public void cartQuantityChangesFromAListRow() {
        MainActivity main = logIn();
        RecyclerView recommended = list(homeTab(main, 0), R.id.rv_goodslist_homegoods);
        View rice = waitRow(recommended, "东北大米");
        rice.findViewById(R.id.iv_add_item).performClick();
        // The badge shows the total quantity, as the later values 5 and 4 confirm.
        waitUntil("one in the cart", () -> badge(main).equals("1"));
        // The row is looked up again because the list may rebind its rows after the cart changes.
        assertEquals("1", ((TextView) waitRow(recommended, "东北大米").findViewById(R.id.tv_num_item)).getText().toString());
        waitRow(recommended, "东北大米").findViewById(R.id.tv_num_item).performClick();
        // The keypad sets the quantity rather than adding to it: 1 becomes 5, not 6.
        keypad("5");
        waitUntil("five in the cart", () -> badge(main).equals("5"));
        waitRow(recommended, "东北大米").findViewById(R.id.iv_del_item).performClick();
        waitUntil("four in the cart", () -> badge(main).equals("4"));
        assertEquals("4", ((TextView) waitRow(recommended, "东北大米").findViewById(R.id.tv_num_item)).getText().toString());
        // short stock is flagged once the list reloads
        server.setStock(20011, 3);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.srl_homepage)).autoRefresh();
        waitUntil("库存不足", () -> shownTexts(waitRow(recommended, "东北大米")).contains("库存不足"));
        // 0 on the keypad removes the line
        waitRow(recommended, "东北大米").findViewById(R.id.tv_num_item).performClick();
        keypad("0");
        // Removing the only line leaves the badge hidden.
        waitUntil("an empty cart", () -> badge(main).isEmpty());
        // the SKUs of a product show their purchase limits
        waitRow(recommended, "红富士苹果").findViewById(R.id.tv_selforrmat_goodslistitem).performClick();
        waitUntil("限购5件", () -> shownTexts(waitRow(recommended, "红富士苹果")).contains("限购5件"));
    }

    @Test
    public void restockNoticeForASoldOutRow() {
        MainActivity main = logIn();
        View banana = waitRow(list(homeTab(main, 0), R.id.rv_goodslist_homegoods), "海南香蕉");
        // The sold-out row's button files a restock notice for that row's SKU.
        banana.findViewById(R.id.tv_outOfStock_goodslistitem).performClick();
        waitUntil("the notice", () -> "您已添加该商品到货通知".equals(toast()));
        // Index 0 is read because this should be the only notice the server holds so far.
        Map<String, Object> notice = server.notices().get(0);
        assertEquals(10021, notice.get("skuId"));
        assertEquals(MOBILE, notice.get("mobile"));
    }

    @Test
    public void searchKeepsHistoryAndListsResults() {
        logIn();
        GoodsSearchActivity search = start(GoodsSearchActivity.class);
        waitUntil("hot words", () -> shownTexts(search.findViewById(R.id.tagflowlayout_hot_search)).size() == 4);
        TextView keyword = search.findViewById(R.id.et_searchContent_search);
        // Searching with an empty field only shows a toast and adds nothing to the history.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索的关键词", toast());
        // 牛 is searched twice but stored once, and the newest word comes first, giving [牛, 牛奶].
        for (String word : new String[]{"牛奶", "牛", "牛"}) {
            type(search, R.id.et_searchContent_search, word);
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        waitUntil("the history", () -> shownTexts(search.findViewById(R.id.tagflowlayout_history_search)).size() == 2);
        assertEquals("[牛, 牛奶]", shownTexts(search.findViewById(R.id.tagflowlayout_history_search)).toString());
        RecyclerView results = search.findViewById(R.id.recyclerView_searchresult_goodsearch);
        View milk = waitRow(results, "纯牛奶");
        RecyclerView skus = milk.findViewById(R.id.recyclerView_guige_searchresultitem);
        // Child 0 of the row's SKU list is its first SKU.
        skus.getChildAt(0).findViewById(R.id.iv_add_item).performClick();
        waitUntil("the cart count", () -> text(search, R.id.tv_carnum_goodssearch).equals("1"));
        // clearing the history
        type(search, R.id.et_searchContent_search, "");
        click(search, R.id.iv_delhistory_search);
        // After deletion the empty-history view is shown.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_null_search).getVisibility());
    }

    /** The shown view whose text is exactly that. */
    private TextView textView(View root, String text) {
        // The search is depth-first and checks a view before its children. The first exact match
        // wins, and null means no match.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private GoodsDetailsActivity details(int productId) {
        // The product id goes in the int extra "id", the same extra the home page's medium image
        // sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", productId);
        GoodsDetailsActivity details = start(GoodsDetailsActivity.class, intent);
        // A non-empty name shows that the details have loaded.
        waitUntil("the details", () -> text(details, R.id.tv_name_goodsdetails).length() > 0);
        return details;
    }

    @Test
    public void goodsDetailsPickAddFavouriteAndMore() {
        MainActivity main = logIn();
        // The row's body, not its steppers, opens the details.
        waitRow(list(homeTab(main, 0), R.id.rv_goodslist_homegoods), "红富士苹果").findViewById(R.id.lin_goodslistitem).performClick();
        GoodsDetailsActivity details = follow(GoodsDetailsActivity.class);
        waitUntil("the details", () -> text(details, R.id.tv_name_goodsdetails).equals("红富士苹果"));
        // the screen's first cart answer lands before the add, as a user sees the screen first
        waitUntil("the first cart count", () -> text(details, R.id.tv_carnum_goodsdetails).equals("0"));
        // The first SKU, selected by default, is priced 39.90.
        assertEquals("39.90", text(details, R.id.tv_price_goodsmodule));
        // the second SKU, then into the cart
        ((ViewGroup) details.findViewById(R.id.tag_guige_goodsdetails)).getChildAt(1).performClick();
        assertEquals("75.00", text(details, R.id.tv_price_goodsmodule));
        click(details, R.id.tv_addcar_goodsdetails);
        waitUntil("the stepper", () -> text(details, R.id.tv_goodsnum_goodsdetails).equals("1"));
        waitUntil("the cart badge", () -> text(details, R.id.tv_carnum_goodsdetails).equals("1"));
        // After the add, the stepper replaces the add button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_addanddelete_goodsdetails).getVisibility());
        // favourite on, then off: the mark follows the server's favourite
        View fav = details.findViewById(R.id.iv_sc_goodsdetails);
        fav.performClick();
        // The wait also requires the icon to be enabled, so it passes only once the icon is usable
        // again with its mark set.
        waitUntil("the favourite", () -> fav.isEnabled() && fav.isSelected());
        fav.performClick();
        waitUntil("no favourite", () -> fav.isEnabled() && !fav.isSelected());
        // feedback names the SKU; a picture opens the preview
        click(details, R.id.tv_fankui_goodsdetails);
        // The feedback page receives the selected second SKU's number as a query string in
        // "firstString".
        assertEquals("?skuSn=A1001-10", follow(WebActivity.class).getIntent().getStringExtra("firstString"));
        ViewGroup pager = details.findViewById(R.id.viewpage_goodsdetails);
        waitUntil("the pictures", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertNotNull(pending(PreviewActivity.class));
        // sold out: the button asks for a restock notice
        GoodsDetailsActivity banana = details(1002);
        assertEquals("到货提醒", text(banana, R.id.tv_addcar_goodsdetails));
        click(banana, R.id.tv_addcar_goodsdetails);
        waitUntil("the notice", () -> "提醒成功".equals(toast()));
        // Index 0 works here because this test filed no other notice.
        assertEquals(10021, server.notices().get(0).get("skuId"));
        // delisted
        server.setMarketable(2001, false);
        // Product 2001 is the rice. Once delisted, it shows the delisted text and its button is
        // disabled.
        GoodsDetailsActivity rice = details(2001);
        assertEquals("抱歉，商品已下架", text(rice, R.id.tv_sellout_goodsdetails));
        assertFalse(rice.findViewById(R.id.tv_addcar_goodsdetails).isEnabled());
    }

    @Test
    public void favouritesListGroupedAndRemoved() {
        logIn();
        CollectionActivity empty = start(CollectionActivity.class);
        // The member has no favourites yet, so the empty view shows.
        waitUntil("the empty view", () -> empty.findViewById(R.id.lin_nullcollection).getVisibility() == View.VISIBLE);
        server.addFavourite(memberId(), 1001);
        server.addFavourite(memberId(), 2001);
        // A fresh start loads the list again, now with both favourites.
        CollectionActivity favourites = start(CollectionActivity.class);
        RecyclerView goods = favourites.findViewById(R.id.rv_goodslist_collection);
        waitRow(goods, "东北大米");
        waitUntil("the first cart count", () -> text(favourites, R.id.tv_carnum_collection).equals("0"));
        // containsAll accepts extra labels and any order.
        assertTrue(shownTexts(favourites.findViewById(R.id.recyclerView_class_collection)).containsAll(java.util.Arrays.asList("水果", "米面")));
        // a stepper puts the goods in the cart
        waitRow(goods, "东北大米").findViewById(R.id.iv_add_item).performClick();
        waitUntil("the cart count", () -> text(favourites, R.id.tv_carnum_collection).equals("1"));
        // removing asks first
        waitRow(goods, "东北大米").findViewById(R.id.iv_del_goodslist).performClick();
        // Removal is confirmed in a dialog fragment, and its choice is found by exact text.
        waitUntil("the question", () -> dialogText(favourites, "不再需要") != null);
        dialogText(favourites, "不再需要").performClick();
        waitUntil("the removal", () -> "取消收藏".equals(toast()));
        // row returns null once the rice row is no longer attached.
        waitUntil("the list without it", () -> row(goods, "东北大米") == null);
        waitRow(goods, "红富士苹果");
    }

    /** A text in the activity's shown dialog fragment. */
    private TextView dialogText(android.support.v4.app.FragmentActivity activity, String text) {
        // Only dialog fragments whose dialog exists are searched, in the manager's order. The
        // first match wins, and null means no match.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
                TextView t = textView(((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
