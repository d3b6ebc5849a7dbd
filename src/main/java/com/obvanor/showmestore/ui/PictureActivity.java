/*
 * Full-screen viewer for the shared album list Constants.Photos that lets the user tick or untick
 * the photo on screen in the shared selection Constants.TempPhotos. initView sizes the pager and
 * builds a LoopViewPager that loads each photo's path through Glide. initData then picks the start
 * page from the bundle's "num" and registers this activity as the page listener. realNum holds the
 * Constants.Photos index of the page on screen; setSelect reads it after each page change or tap
 * to rebuild the tick state and notify through RxBusUtils. initData relies on loopViewPager, which
 * only initView creates.
 */
package com.obvanor.showmestore.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.welvetix.bannerlibrary.LoopViewPager;
import com.welvetix.statusbarlibrary.StatusBarUtils;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.adapter.AlbumPictureListAdapter;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.utils.Constants;
import com.obvanor.showmestore.utils.GlideUtils;
import com.obvanor.showmestore.utils.PhotoAlbumUtils;
import com.obvanor.showmestore.utils.RxBusUtils;

public class PictureActivity extends BaseSMActivity implements ViewPager.OnPageChangeListener {

    /**
     * Wraps viewPager and supplies the per-item image loading; built in initView.
     */
    private LoopViewPager loopViewPager;
    @BindView(R.id.viewpage_pictureitem)
    ViewPager viewPager;
    @BindView(R.id.iv_return_pictureitem)
    ImageView ivReturn;
    @BindView(R.id.iv_select_pictureitem)
    ImageView ivSelect;
    int num=0;
    /**
     * Index into Constants.Photos of the page on screen, read by setSelect and by the tick button.
     */
    int realNum=0;

    @Override
    protected void setStatusbar() {
        super.setStatusbar();
        StatusBarUtils.statusBarMode(mActivity, Integer.valueOf(0));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected void initView() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //page的高度设为屏幕高度的一半
        int h= getResources().getDisplayMetrics().heightPixels/2;
        // The cast assumes the pager's parent is a FrameLayout; any other parent makes this throw
        // ClassCastException.
        FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)viewPager.getLayoutParams();
        params.height=h;
        viewPager.setLayoutParams(params);
        loopViewPager = new LoopViewPager(mActivity, viewPager, Constants.Photos) {
            @Override
            public void ImageLoader(Context context, Object holder, ImageView imageView) {
                PhotoAlbumUtils.Photo photo= (PhotoAlbumUtils.Photo) holder;
                GlideUtils.load(context,photo.getPath(),imageView);
            }
        };
        loopViewPager.setLoop(false);
        loopViewPager.setScaleType(ImageView.ScaleType.CENTER);
        loopViewPager.updataView();
    }

    @Override
    protected void initData() {
        num=mBundle.getInt("num",0);
        // With more than one photo the pager moves to num and the photo index becomes num-1, e.g.
        // num=3 shows page 3 and reads Constants.Photos entry 2; with one photo the pager goes to
        // num-1 and realNum keeps 0.
        if(loopViewPager.getItemCount()>1){
            viewPager.setCurrentItem(num);
            realNum=num-1;
        }else {
            viewPager.setCurrentItem(num-1);
        }
        loopViewPager.setOnPageChangeListener(this);
        setSelect();
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoAlbumUtils.Photo photo=Constants.Photos.get(realNum);
                if(photo.isSelect()){
                    photo.setSelect(false);
                    AlbumPictureListAdapter.removeSelect(photo);
                }else {
                    // New ticks are refused once the shared selection holds Constants.PHOTO_MAX
                    // photos, and the toast states that limit.
                    if(Constants.TempPhotos.size()<Constants.PHOTO_MAX){
                        photo.setSelect(true);
                        Constants.TempPhotos.add(photo);
                    }else {
                        showToast("最多选择5张");
                    }

                }
                // Re-run so the button and listening screens reflect the change just made.
                setSelect();
            }
        });

    }

    /**
     * Clears the current photo's flag and sets it again only if a photo with the same path is in
     * Constants.TempPhotos, so the flag follows the selection list rather than any earlier value;
     * the result drives the button's selected state.
     */
    private void setSelect() {
        PhotoAlbumUtils.Photo photo = Constants.Photos.get(realNum);
        photo.setSelect(false);
        for (PhotoAlbumUtils.Photo selectPhoto : Constants.TempPhotos) {
            if(selectPhoto.getPath().equals(photo.getPath())){
                photo.setSelect(true);
                break;
            }
        }
        ivSelect.setSelected(photo.isSelect());
        RxBusUtils.updataAlbum(this.getClass());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // Takes the position reported by LoopViewPager's listener directly as the Constants.Photos
        // index.
        realNum=position;
        setSelect();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
