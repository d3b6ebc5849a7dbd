/*
 * Lets the user pick photos for the item keyed by the "sn" extra. Selection lives in static
 * Constants state: TempPhotos holds the working picks, PhotoLists stores confirmed picks per sn,
 * and Photos hands the current album to PictureActivity. initData must run in order: validate sn,
 * seed TempPhotos, load albums into photoMap, then show the first album. The album drop-down,
 * camera cell, RxBus events and confirm button all go back through updataPhotos and updataSelect
 * to redraw the grid and the count.
 */
package com.obvanor.showmestore.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.mvpannotationlibrary.utils.MvpLog;
import com.welvetix.permissionlibrary.PermissionCallBack;
import com.welvetix.permissionlibrary.PermissionUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.AlbumListAdapter;
import com.obvanor.showmestore.adapter.AlbumPictureListAdapter;
import com.obvanor.showmestore.base.BaseRecyclerAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.net.data.AlbumModel;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.OpenActivityUtils;
import com.obvanor.showmestore.utils.PhotoAlbumUtils;
import com.obvanor.showmestore.utils.RxBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlbumActivity extends BaseSMActivity {
    @BindView(R.id.recyclerView_album_album)
    RecyclerView recyclerViewAlbum;
    @BindView(R.id.recyclerView_picture_album)
    RecyclerView recyclerViewPicture;
    @BindView(R.id.iv_arrow_album)
    ImageView ivArrow;
    @BindView(R.id.tv_name_album)
    TextView tvName;
    @BindView(R.id.tv_selnum_album)
    TextView tvSelnum;

    private AlbumListAdapter albumListAdapter;
    private AlbumPictureListAdapter pictureListAdapter;
    /**
     * Album name to photo list; the text in tvName is the lookup key for the current album, so it
     * must always hold an exact key of this map.
     */
    private Map<String, List<PhotoAlbumUtils.Photo>> photoMap;
    /**
     * Tracks whether the album drop-down is shown, so the header click can toggle it.
     */
    private boolean isOpen = false;
    private String sn;
    /**
     * File Uri given to the camera app; onActivityResult falls back to it when the result Intent
     * carries no data.
     */
    private Uri photoUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void rxInit() {
        // On the main thread, the string "updataalbum" makes the grid redraw and the count refresh
        // from TempPhotos; any other string is ignored.
        RxBus.getStringMainThread(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("updataalbum")) {
                    // Guards against the event arriving before initView has created the adapter.
                    if (pictureListAdapter != null) pictureListAdapter.notifyDataSetChanged();
                    updataSelect();
                }
            }
        });
    }

    @Override
    protected void initView() {
        recyclerViewAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        albumListAdapter = new AlbumListAdapter(mContext, null);
        recyclerViewAlbum.setAdapter(albumListAdapter);

        // Photos are shown four per row.
        recyclerViewPicture.setLayoutManager(new GridLayoutManager(mActivity, 4));
        pictureListAdapter = new AlbumPictureListAdapter(mContext, null);
        recyclerViewPicture.setAdapter(pictureListAdapter);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to "", which shows an error toast and finishes; the return
        // keeps the rest of setup from running.
        sn = mBundle.getString("sn", "");
        if (sn.isEmpty()) {
            showToast("id错误");
            finish();
            return;
        }
        if (Constants.PhotoLists.containsKey(sn)) {
            // When sn already has an entry, TempPhotos starts as a copy of it, so picks changed here
            // reach the stored list only through the confirm button.
            Constants.TempPhotos = new CopyOnWriteArrayList<>(Constants.PhotoLists.get(sn));
        } else {
            Constants.TempPhotos = new CopyOnWriteArrayList<>();
        }
        // updataAllPhoto may call finish when no photos are found, so the isFinishing check keeps
        // getItem(0) from running on an empty album list.
        updataAllPhoto();
        if (isFinishing()) return;
        tvName.setText(albumListAdapter.getItem(0).getName());
        updataPhotos();
        updataSelect();

        albumListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                tvName.setText(albumListAdapter.getItem(i).getName());
                openOrCloseAlbum(false);
                updataPhotos();
            }
        });
        pictureListAdapter.setOnSelectListener(new AlbumPictureListAdapter.OnSelectListener() {
            @Override
            public void select() {
                updataSelect();
            }
        });
        pictureListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // the first cell is the camera entry
                if (i == 0) {
                    // If requestPermissions returns true the camera opens at once; otherwise the
                    // camera is opened later by onSuccess in onRequestPermissionsResult, using
                    // request code 1.
                    if (PermissionUtils.requestPermissions(mActivity, 1, "android.permission.CAMERA"))
                        openCamera();
                } else {
                    // Shares the current album's list through static state and passes the tapped
                    // grid position as "num" to PictureActivity.
                    Constants.Photos = photoMap.get(tvName.getText().toString());
                    mBundle = new Bundle();
                    mBundle.putInt("num", i);
                    showNextActivity(PictureActivity.class, mBundle);
                }
            }
        });
    }

    private void updataSelect() {
        // With 2 picks the label reads 2 over 5; the size is read straight from the shared
        // TempPhotos list.
        tvSelnum.setText("已选择(" + Constants.TempPhotos.size() + "/5)");
    }

    private void updataAllPhoto() {
        // A null or empty result shows a toast and finishes, and callers must check isFinishing
        // before using the albums.
        photoMap = PhotoAlbumUtils.getPhotoAlbum(mActivity, sn);
        if (photoMap == null || photoMap.size() == 0) {
            showToast("相册无图片");
            finish();
            return;
        }
        List<AlbumModel> models = new ArrayList<>();
        for (String key : photoMap.keySet()) {
            AlbumModel albumModel = new AlbumModel();
            albumModel.setName(key);
            // The first photo becomes the album cover; an empty album keeps no cover path but
            // still reports size 0.
            if (photoMap.get(key).size() > 0)
                albumModel.setImgPath(photoMap.get(key).get(0).getPath());
            albumModel.setSize(photoMap.get(key).size());
            models.add(albumModel);
        }
        albumListAdapter.setData(models);
    }


    private void updataPhotos() {
        // The current album comes from the name in tvName, and the "head" placeholder is then put
        // at the start, so grid position 0 is the camera cell and real photos begin at position 1.
        pictureListAdapter.setData(photoMap.get(tvName.getText().toString()));
        pictureListAdapter.addstart(new PhotoAlbumUtils.Photo("head"));
        pictureListAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // If external storage is not mounted, nothing is launched and the tap has no effect.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // Names the file IMG_ plus the date and time to the second, inside the DCIM/Camera
            // folder.
            String fileName = getPhotoFileName() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = Uri.fromFile(new File(path + fileName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Request code 256 must match the check in onActivityResult, or the captured photo
            // will not be picked up.
            OpenActivityUtils.openActivityForResult(mActivity, intent, 256);
        }
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "IMG_" + dateFormat.format(date);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionUtils; on grant the camera opens, on denial a toast is
        // shown, and retry or settings outcomes do nothing here.
        PermissionUtils.requestPermissionsResult(mActivity, requestCode, permissions, grantResults, new PermissionCallBack() {
            @Override
            public void onSuccess(int i) {
                openCamera();
            }

            @Override
            public void onFail(int i) {
                showToast("权限获取失败！");
            }

            @Override
            public void onRetry(int i) {

            }

            @Override
            public void onSetting(int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture started by openCamera is handled; cancelled captures and other
        // request codes leave the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == 256) {
            Uri uri = null;
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }
            if (uri == null && photoUri != null) {
                uri = photoUri;
            }
            // Reloads every album so the new shot is listed, then switches to the album keyed
            // "Camera" and redraws its grid.
            updataAllPhoto();
            tvName.setText("Camera");
            updataPhotos();
        }
    }

    @OnClick({R.id.iv_return_album, R.id.lin_change_album, R.id.tv_queding_album})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return_album:
                finish();
                break;
            case R.id.lin_change_album:
                if (isOpen) openOrCloseAlbum(false);
                else openOrCloseAlbum(true);
                break;
            case R.id.tv_queding_album:
                // Stores the TempPhotos list itself under sn, so these picks become the seed for
                // the next visit with the same sn.
                Constants.PhotoLists.put(sn, Constants.TempPhotos);
                MvpLog.d("修改" + sn + "数据");
                showToast("选中了" + Constants.TempPhotos.size() + "张照片");
                finish();
                break;
        }
    }

    /**
     * Opening shows the list before the slide-in starts; closing hides it only when the slide-out
     * ends, so it stays visible while animating.
     */
    private void openOrCloseAlbum(boolean b) {
        isOpen = b;
        if (b) {
            ivArrow.setImageResource(R.mipmap.fenlei_arrow_up);
            recyclerViewAlbum.setVisibility(View.VISIBLE);
            recyclerViewAlbum.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_album_in));
        } else {
            ivArrow.setImageResource(R.mipmap.fenlei_arrow_down);
            recyclerViewAlbum.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_album_out));
            // The listener is attached to the animation just started, so the view is hidden only
            // after that specific slide-out ends.
            recyclerViewAlbum.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    recyclerViewAlbum.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

}
