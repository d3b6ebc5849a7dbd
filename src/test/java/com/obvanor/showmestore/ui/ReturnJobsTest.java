/*
 * Drives the app's return flows end to end under Robolectric, against the server the base class
 * exposes as server. The flows covered are the after-sales hub's links, a return started from the
 * hub or from an order's details with photos picked in the album, the album's limits and camera,
 * and the return records with progress, cancel and refund. Pictures come from the nested Media
 * provider, which is registered under the media store authority before each test, and picture()
 * fills it with real JPEG files. Screens are reached by tapping a view and then following the
 * Intent that the tap started. Some tests keep an ActivityController so the form can be paused and
 * resumed to take the album's picks. The NumericAddresses shadow applies to every test in the
 * class through @Config.
 */
package com.obvanor.showmestore.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvanor.showmestore.R;
import com.obvanor.showmestore.ShopTestBase;
import com.obvanor.showmestore.adapter.ApplyListAdapter;
import com.obvanor.showmestore.net.data.OrderReturnsViewData;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The after-sales hub, returns with photos, and the return records. */
@Config(shadows = ReturnJobsTest.NumericAddresses.class)
public class ReturnJobsTest extends ShopTestBase {

    /**
     * As on a device, only literal addresses count as numeric: Robolectric's own shadow resolves host names
     * here, so the OSS SDK would take the upload endpoint's host name for an IP address.
     */
    @Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
    public static class NumericAddresses {
        /**
         * Replaces the hidden platform method by class name, since the class is not in the SDK
         * stubs (isInAndroidSdk = false).
         */
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) throws Exception {
            return address.matches("[0-9.]+|.*:.*") ? InetAddress.getByName(address) : null;
        }
    }

    /**
     * Store id passed to every server call that places an order or saves a return here.
     */
    private static final String STORE = "100001";

    /** The device's media store as the album reads it: the pictures inserted into it. */
    public static class Media extends ContentProvider {
        /**
         * Newest first: insert adds at the head, so the album lists the last picture written
         * first.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(0, values);
            // The id is the row count after the insert, so the first picture gets id 1 and the
            // second id 2. Ids are only unique while nothing is deleted, and delete never removes
            // anything.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * Selection, its arguments and the sort order are ignored. Every stored row is returned in
         * list order.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                // Copies only the requested columns. A column a row never got, such as a date the
                // album might ask for, comes back as null rather than failing.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /** The media scan a file Uri handed to another app goes through. */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Answers any method name the same way: arg is taken as a file path and returned as a
            // file Uri under EXTRA_STREAM.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs before each test, so every test starts with an empty media store.
     */
    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** Writes a JPEG into DCIM/Camera and puts it in the media store. */
    private File picture(String name) throws Exception {
        // The album buckets by this folder name, matching the BUCKET_DISPLAY_NAME put below.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        // A real 64x48 JPEG, so any code that decodes the file finds an image, not just a path.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        // Goes through the resolver, so the Media provider registered in mediaStore() receives the
        // row. A test must call picture() only after that @Before has run.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** A shipped order of the store: 2 boxes of apples (39.90) and 1 cabbage (6.80). */
    private String shippedOrder() {
        // The order is shipped right after it is placed, so it becomes returnable. The tests read
        // 39.90 per box of apples and 6.80 for the cabbage from it.
        String sn = server.placeOrder(STORE, 10011, 2, 10031, 1);
        server.shipOrder(sn);
        return sn;
    }

    /** The laid-out row of a list once it has that many rows. */
    private View row(RecyclerView list, int pos) {
        // findViewHolderForAdapterPosition is null for a position that has not been bound, so the
        // adapter must first hold more than pos items.
        waitUntil("row " + pos, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        // A 1080x6000 exact size lays out enough rows at once that every position these tests ask
        // for gets a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Like follow, with the controller, so the test can take the screen away and back. */
    private <A extends Activity> ActivityController<A> followControlled(Class<A> cls) {
        Intent intent;
        // Intents of other activities are consumed and dropped while searching, so a later follow
        // will not see them.
        while ((intent = nextStarted()) != null) {
            // setup() takes the activity through create, start, resume and becoming visible. The
            // caller still holds the controller for pause and resume.
            if (cls.getName().equals(intent.getComponent().getClassName())) return Robolectric.buildActivity(cls, intent).setup();
        }
        // Reached once nextStarted has no more intents.
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    private View popup() {
        // The application-wide latest popup, so it finds quantity, reason and other popups
        // whatever activity showed them.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void tap(View view) {
        // performClick is true only when a click listener ran, so tapping a view with no listener
        // fails here rather than silently doing nothing.
        assertTrue(view.performClick());
        // Lets the work the tap posted run before the next step looks at the screen.
        advance(10);
    }

    private void titleRight(Activity activity, int titleBar) {
        // Each screen's submit or cancel action sits on its title bar's right view.
        tap(((com.welvetix.toolbarlibrary.TitleBar) activity.findViewById(titleBar)).getRightView());
    }

    @Test
    public void hubRowsOpenApplyRecordsAndPolicy() {
        MainActivity main = logIn();
        // Child 3 of the bottom bar switches to the personal page that holds the after-sales row.
        tap(((android.view.ViewGroup) main.findViewById(R.id.bbv_main)).getChildAt(3));
        click(main, R.id.lin_tuihuo_personal);
        // On an empty server the hub's screens show their empty states, which the waits below
        // check.
        AfterServiceActivity hub = follow(AfterServiceActivity.class);

        click(hub, R.id.lin_thtk_afterservice);
        ApplyReturnGoodsActivity apply = follow(ApplyReturnGoodsActivity.class);
        waitUntil("no returnable order", () -> apply.findViewById(R.id.lin_ordernull_returnGoods).getVisibility() == View.VISIBLE);

        // Each row is tapped on the same hub, which stays open while the screens it starts are
        // followed.
        click(hub, R.id.lin_shjl_afterservice);
        AfterRecordActivity records = follow(AfterRecordActivity.class);
        waitUntil("no records", () -> records.findViewById(R.id.lin_ordernull_afterrecord).getVisibility() == View.VISIBLE);

        click(hub, R.id.lin_thzc_afterservice);
        WebActivity web = follow(WebActivity.class);
        // The policy row loads a fixed page in the WebView rather than starting a browser.
        assertEquals("http://page.example/refund_policy.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void returnFromHubWithPhotosIsUploadedAndSaved() throws Exception {
        String sn = shippedOrder();
        server.placeOrder(STORE, 10031, 5); // paid, not shipped: not returnable
        picture("a.jpg");
        picture("b.jpg");
        logIn();
        // The hub is started directly, so this path does not depend on the personal page.
        click(start(AfterServiceActivity.class), R.id.lin_thtk_afterservice);
        ApplyReturnGoodsActivity orders = follow(ApplyReturnGoodsActivity.class);
        RecyclerView orderList = orders.findViewById(R.id.recyclerView_returnGoods);
        tap(row(orderList, 0).findViewById(R.id.tv1_io));
        // Only the shipped order is listed; the unshipped one from the step before is left out.
        assertEquals(1, orderList.getAdapter().getItemCount());

        ApplyRGDetailsActivity items = follow(ApplyRGDetailsActivity.class);
        RecyclerView itemList = items.findViewById(R.id.recyclerView_rgdetails);
        View apples = row(itemList, 0);
        // Submitting with no item chosen is refused first.
        titleRight(items, R.id.titleBar_rgdetails);
        assertEquals("请选择商品", toast());
        // The apples row is grabbed before the failed submit and reused here.
        tap(apples.findViewById(R.id.lin_irl)); // 2 returnable: the quantity popup
        // The popup's first choice returns one box, not both.
        tap(((RecyclerView) popup().findViewById(R.id.recyclerView_rgnum_selrgnum)).getChildAt(0)); // 退1箱
        tap(popup().findViewById(R.id.tv_confirm_selrgnum));
        // Gets a fresh layout after the popup closes, so the total below reflects the pick: 1 box
        // × 39.90 = ¥39.90.
        row(itemList, 0);
        assertEquals("退款总计：¥39.90", text(items, R.id.tv_total_rgdetails));
        titleRight(items, R.id.titleBar_rgdetails);

        // Controlled because the form reads the album's picks only when it resumes.
        ActivityController<WriteRGInfoActivity> formLife = followControlled(WriteRGInfoActivity.class);
        WriteRGInfoActivity form = formLife.get();
        RecyclerView formList = form.findViewById(R.id.recyclerView_rginfo);
        // The form checks fields in a fixed order: reason, then pictures, then details. Each
        // failed submit below shows the next message in turn.
        titleRight(form, R.id.titleBar_rginfo);
        assertEquals("商品原因未填写，无法提交!", toast());
        // Position 5 of the reason wheel is "其它", as the saved item's reason confirms at the end
        // of the test.
        tap(row(formList, 0).findViewById(R.id.tv_selReason_rginfo));
        ((LoopView) popup().findViewById(R.id.loopView1_sel_pop)).setCurrentPosition(5);
        tap(popup().findViewById(R.id.tv_ok_sel_pop));
        ((TextView) row(formList, 0).findViewById(R.id.et_detailsReason_rginfo)).setText("袋子破了"); // "其它" needs 10
        titleRight(form, R.id.titleBar_rginfo);
        // The four-character detail passes the reason check, so the picture check fails next.
        assertEquals("商品图片未选择，无法提交!", toast());

        // With no picture yet, child 0 of the picture strip is the add cell.
        tap(((RecyclerView) row(formList, 0).findViewById(R.id.recyclerView_picture_rginfo)).getChildAt(0).findViewById(R.id.lin_add_ispl));
        AlbumActivity album = follow(AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.recyclerView_picture_album);
        // Grid position 0 is the camera cell, so the pictures start at 1.
        tap(row(grid, 1).findViewById(R.id.iv_select_iapl));
        tap(row(grid, 2).findViewById(R.id.iv_select_iapl));
        click(album, R.id.tv_queding_album);
        assertEquals("选中了2张照片", toast());
        // Pausing and resuming the form makes it take the two picks: 2 of a maximum of 5.
        formLife.pause().resume();
        assertEquals("上传照片（已选择 2/5 张）", ((TextView) row(formList, 0).findViewById(R.id.tv_shangchuan)).getText().toString());
        titleRight(form, R.id.titleBar_rginfo);
        // Now the details are checked and "袋子破了" is short. The new text set next has 11
        // characters, enough for "其它".
        assertEquals("商品信息未完善，无法提交!", toast());
        ((TextView) row(formList, 0).findViewById(R.id.et_detailsReason_rginfo)).setText("箱子里有几个坏了的苹果");

        // Cancelled as a refused upload's answer comes in: no retry follows, so once uploads pass
        // again nothing is sent or saved.
        server.refuseUploads(Integer.MAX_VALUE);
        // The upload progress dialog is found among the form's fragments by its pro_du view, not
        // by its class.
        titleRight(form, R.id.titleBar_rginfo);
        DialogFragment[] upload = new DialogFragment[1];
        waitUntil("the upload", () -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog().findViewById(R.id.pro_du) != null) {
                    upload[0] = (DialogFragment) f;
                }
            }
            return upload[0] != null;
        });
        Thread.sleep(1000); // the refusal is answered and waits for the main looper
        // Calling onCancel and then dismiss mirrors what the dialog does itself. onCancel alone
        // would leave the dialog open.
        upload[0].onCancel(upload[0].getDialog()); // as the dialog does when the user cancels it
        upload[0].dismiss();
        server.refuseUploads(0);
        // Gives any upload that was wrongly retried time to reach the server before the asserts.
        settle(2000);
        assertEquals("取消上传", toast());
        // Neither the application screen nor an uploaded key may exist after the cancel.
        assertNull(pending(ApplyListActivity.class));
        assertTrue(server.uploadedKeys().isEmpty());

        // Only the next upload is refused. The test expects its failure toast and still finds both
        // pictures uploaded below.
        server.refuseUploads(1);
        titleRight(form, R.id.titleBar_rginfo);
        waitUntil("the failure toast", () -> "第1张图片上传失败".equals(toast()));
        ApplyListActivity[] detail = new ApplyListActivity[1];
        // The saved application is opened as the next activity. The loop keeps the found screen
        // for the checks that follow.
        waitUntil("the saved application", () -> (detail[0] = pending(ApplyListActivity.class)) != null);
        assertEquals("提交成功", toast());
        waitUntil("the application", () -> text(detail[0], R.id.tv_ordernum_applylist).equals(sn));
        assertEquals("待审批", text(detail[0], R.id.tv_refund_applylist));
        OrderReturnsViewData.OrderReturnsItemsBean item = ((ApplyListAdapter) ((RecyclerView) detail[0]
                .findViewById(R.id.recyclerView_applylist)).getAdapter()).getItem(0);
        assertEquals("其它", item.getReason());
        assertEquals("箱子里有几个坏了的苹果", item.getMemo());
        // Two keys, one for each picture, even though one attempt was refused.
        List<String> keys = server.uploadedKeys();
        assertEquals(2, keys.size());
        // The uploads' order is not fixed, so both lists are sorted before each URL is matched to
        // its key on the static host.
        List<String> urls = new ArrayList<>(item.getImages());
        Collections.sort(urls);
        Collections.sort(keys);
        assertEquals("http://static.store.example/" + keys.get(0), urls.get(0));
        assertEquals("http://static.store.example/" + keys.get(1), urls.get(1));
        // The stored objects are put under the returns/ prefix.
        assertTrue(keys.get(0).startsWith("returns/"));
    }

    @Test
    public void albumCapsAtFivePictureTogglesAndCameraAsksPermission() throws Exception {
        // The album can also be opened for one order item through the sn extra.
        Intent forItem = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("sn", "A1001-5");
        // With an empty media store the album finishes at once and shows a toast.
        assertTrue(start(AlbumActivity.class, forItem).isFinishing()); // no pictures at all
        assertEquals("相册无图片", toast());
        for (int i = 0; i < 6; i++) picture("p" + i + ".jpg");
        AlbumActivity album = start(AlbumActivity.class, forItem);
        RecyclerView grid = album.findViewById(R.id.recyclerView_picture_album);
        // Rows 1 to 6 are the six pictures. The sixth select is refused, leaving the count at 5.
        for (int i = 1; i <= 6; i++) tap(row(grid, i).findViewById(R.id.iv_select_iapl));
        assertEquals("超过选择数量", toast());
        assertEquals("已选择(5/5)", text(album, R.id.tv_selnum_album));

        // Tapping a cell outside its select mark opens the picture full screen.
        tap(row(grid, 6)); // the sixth, not chosen, full screen
        PictureActivity picture = follow(PictureActivity.class);
        // Selecting from the full-screen view is refused at the limit too.
        click(picture, R.id.iv_select_pictureitem);
        assertEquals("最多选择5张", toast());
        tap(row(grid, 1));
        picture = follow(PictureActivity.class);
        // The first row is chosen, so its full-screen view opens marked as selected. Unselecting
        // it there updates the album's count to 4.
        assertTrue(picture.findViewById(R.id.iv_select_pictureitem).isSelected());
        click(picture, R.id.iv_select_pictureitem);
        assertEquals("已选择(4/5)", text(album, R.id.tv_selnum_album));

        // The camera is only offered while external storage is mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(row(grid, 0)); // the camera cell
        // Tapping the camera asks for the CAMERA permission first. The result is delivered by hand
        // below, as Robolectric does not answer the request itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(album).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        album.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture;
        // Earlier started-for-result intents, such as ones from the permission step, are skipped
        // until the capture intent is reached.
        do capture = shadowOf(album).getNextStartedActivityForResult().intent; // after the permission request
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output Uri is a file Uri, so its path gives the file name the camera was told to
        // write.
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Stands in for the camera by adding a picture with that name to DCIM/Camera and the media
        // store.
        picture(shot.getName());
        shadowOf(album).receiveResult(capture, Activity.RESULT_OK, null);
        // The camera cell plus 6 earlier pictures plus the new shot gives 8 items.
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void returnFromOrderDetailsComesBackToTheOrder() throws Exception {
        String sn = shippedOrder();
        picture("a.jpg");
        logIn();
        OrderDetailsActivity order = start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("sn", sn));
        // The return button shows only after the order details load from the server.
        waitUntil("the return button", () -> order.findViewById(R.id.tv_returnGoods_orderdetails).getVisibility() == View.VISIBLE);
        click(order, R.id.tv_returnGoods_orderdetails);
        ApplyRGDetailsActivity items = follow(ApplyRGDetailsActivity.class);
        // Row 1 is the cabbage. With one returnable, a tap chooses it with no popup, giving ¥6.80.
        tap(row(items.findViewById(R.id.recyclerView_rgdetails), 1).findViewById(R.id.lin_irl)); // 1 cabbage: one tap
        assertEquals("退款总计：¥6.80", text(items, R.id.tv_total_rgdetails));
        titleRight(items, R.id.titleBar_rgdetails);
        ActivityController<WriteRGInfoActivity> formLife = followControlled(WriteRGInfoActivity.class);
        WriteRGInfoActivity form = formLife.get();
        RecyclerView formList = form.findViewById(R.id.recyclerView_rginfo);
        tap(row(formList, 0).findViewById(R.id.tv_selReason_rginfo));
        // Confirming the wheel untouched takes its first reason. Unlike "其它", it needs no detail
        // text here.
        tap(popup().findViewById(R.id.tv_ok_sel_pop)); // the first reason
        tap(((RecyclerView) row(formList, 0).findViewById(R.id.recyclerView_picture_rginfo)).getChildAt(0).findViewById(R.id.lin_add_ispl));
        AlbumActivity album = follow(AlbumActivity.class);
        tap(row(album.findViewById(R.id.recyclerView_picture_album), 1).findViewById(R.id.iv_select_iapl));
        click(album, R.id.tv_queding_album);
        // Takes the first pick: 1 of 5.
        formLife.pause().resume();
        assertEquals("上传照片（已选择 1/5 张）", ((TextView) row(formList, 0).findViewById(R.id.tv_shangchuan)).getText().toString());
        // picks changed again and left with the return button are not kept
        tap(((RecyclerView) row(formList, 0).findViewById(R.id.recyclerView_picture_rginfo)).getChildAt(1).findViewById(R.id.lin_add_ispl));
        // With one picture now, the add cell is the strip's second child.
        AlbumActivity again = follow(AlbumActivity.class);
        // Row 1 is the picture already chosen, so this tap unselects it and the count drops to 0.
        tap(row(again.findViewById(R.id.recyclerView_picture_album), 1).findViewById(R.id.iv_select_iapl));
        assertEquals("已选择(0/5)", text(again, R.id.tv_selnum_album));
        click(again, R.id.iv_return_album);
        // After leaving with the return button, the form still holds its one picture. The submit
        // below then goes through.
        formLife.pause().resume();
        titleRight(form, R.id.titleBar_rginfo);

        OrderDetailsActivity[] back = new OrderDetailsActivity[1];
        // Started from an order's details, a saved return goes back to that order rather than to
        // the application screen.
        waitUntil("the order again", () -> (back[0] = pending(OrderDetailsActivity.class)) != null);
        assertEquals("提交成功", toast());
        waitUntil("the order shown", () -> text(back[0], R.id.tv_snId_ao).equals("订单编号：" + sn));
        // Exactly one picture was uploaded, the one kept from the first album visit.
        assertEquals(1, server.uploadedKeys().size());
    }

    @Test
    public void recordsDetailProgressAndCancel() {
        String sn = shippedOrder();
        // Saved directly on the server: 2 of the order's item at 39.90 gives the ¥79.80 checked
        // below.
        server.saveReturn(STORE, sn, "{\"orderReturnsItems\":[{\"sn\":\"A1001-5\",\"quantity\":2,\"reason\":\"包装破损\"}]}");
        logIn();
        click(start(AfterServiceActivity.class), R.id.lin_shjl_afterservice);
        AfterRecordActivity records = follow(AfterRecordActivity.class);
        View record = row(records.findViewById(R.id.recyclerView_afterrecord), 0);
        // Before review the record shows no amount and a pending state.
        assertEquals("应退：待审批", ((TextView) record.findViewById(R.id.tv_refund_io)).getText().toString());
        assertEquals("待审核", ((TextView) record.findViewById(R.id.tv_afterstate_io)).getText().toString());
        tap(record);

        ApplyListActivity detail = follow(ApplyListActivity.class);
        waitUntil("the application", () -> text(detail, R.id.tv_ordernum_applylist).equals(sn));
        assertEquals("¥79.80", text(detail, R.id.tv_total_applylist));
        // The progress screen's first entry is the application step.
        click(detail, R.id.tv_progress_applylist);
        AfterProgressActivity progress = follow(AfterProgressActivity.class);
        assertEquals("申请退货", ((TextView) row(progress.findViewById(R.id.recyclerView_afterprogress), 0)
                .findViewById(R.id.tv_details_rgprogress)).getText().toString());

        // The title bar's right view cancels the application after a confirm dialog.
        titleRight(detail, R.id.titleBar_applylist);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_hint));
        AfterRecordActivity[] after = new AfterRecordActivity[1];
        // Cancelling returns to the records list, where the same record now shows as cancelled.
        waitUntil("the records again", () -> (after[0] = pending(AfterRecordActivity.class)) != null);
        assertEquals("取消成功", toast());
        assertEquals("已取消", ((TextView) row(after[0].findViewById(R.id.recyclerView_afterrecord), 0)
                .findViewById(R.id.tv_afterstate_io)).getText().toString());

        // saveReturn answers the new return's id. The detail screen takes it as a String extra
        // named id.
        int second = server.saveReturn(STORE, sn, "{\"orderReturnsItems\":[{\"sn\":\"A1003\",\"quantity\":1,\"reason\":\"商品错发\"}]}");
        server.refundReturn(second);
        ApplyListActivity refunded = start(ApplyListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyListActivity.class).putExtra("id", String.valueOf(second)));
        // After the server refunds the one cabbage, the detail shows the refund 6.80 in place of
        // the pending text.
        waitUntil("the refund", () -> text(refunded, R.id.tv_refund_applylist).equals("6.80"));
        // A refunded application can no longer be cancelled, so the title bar's right view is
        // hidden.
        assertEquals(View.INVISIBLE, ((com.welvetix.toolbarlibrary.TitleBar) refunded.findViewById(R.id.titleBar_applylist)).getRightView().getVisibility());
    }
}
