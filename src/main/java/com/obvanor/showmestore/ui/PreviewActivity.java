/*
 * Full-screen preview of a product's images passed in the intent, showing a position counter such
 * as "2/5" and reporting the last shown index back to the caller. initView reads "imgPos" and
 * "productImagesBeans" from the intent; initData builds a non-looping LoopViewPager over them,
 * opens it at the chosen image and keeps imgPos in step with page changes. A tap on an image, a
 * tap on the background and a back press all end in finishResult, which returns imgPos with result
 * code 1 and closes with a fade.
 */
package com.obvanor.showmestore.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvetix.bannerlibrary.LoopViewPager;
import com.obvanor.showmestore.R;
import com.obvanor.showmestore.base.BaseSMActivity;
import com.obvanor.showmestore.net.data.ProductDetailData;
import com.obvanor.showmestore.utils.GlideUtils;

import java.util.ArrayList;

/**
 * 预览照片
 */
public class PreviewActivity extends BaseSMActivity {
    @BindView(R.id.lin_bg_preview)
    LinearLayout linBg;
    @BindView(R.id.viewpage_preview)
    ViewPager viewpage;
    @BindView(R.id.tv_num_preview)
    TextView tvNum;
    /**
     * Zero-based index of the image on screen; also the value sent back to the caller.
     */
    private int imgPos = 0;
    private ArrayList<ProductDetailData.ProductImagesBean> productImagesBeans;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        imgPos = intent.getIntExtra("imgPos", 0);
        // Raw cast of the extra; if it is missing this stays null and the next line throws.
        productImagesBeans = (ArrayList) intent.getSerializableExtra("productImagesBeans");
        // The counter is one-based: imgPos 0 with 4 images shows "1/4".
        tvNum.setText(imgPos+1+"/"+productImagesBeans.size());

    }

    @Override
    protected void initData() {
        LoopViewPager loopViewPager = new LoopViewPager(mContext, viewpage, productImagesBeans) {
            @Override
            public void ImageLoader(Context context, Object bean, ImageView imageView) {
                ProductDetailData.ProductImagesBean productImagesBean= (ProductDetailData.ProductImagesBean) bean;
                // Images without a large URL get the default icon instead of a Glide request.
                if(TextUtils.isEmpty(productImagesBean.getLarge())){
                    imageView.setImageResource(R.mipmap.defaulticon);
                }else {
                    GlideUtils.load(mActivity, ((ProductDetailData.ProductImagesBean) bean).getLarge(),imageView);
                }

            }
        };
        loopViewPager.setLoop(false).updataView();
        //根据点击位置显示
        loopViewPager.selectPosition(imgPos+1);
        // Keeps imgPos and the counter text in step with the page that LoopViewPager reports.
        loopViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imgPos=position;
                tvNum.setText(imgPos+1+"/"+productImagesBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        loopViewPager.setOnClickListener(new LoopViewPager.onClickListener() {
            @Override
            public void onClick(View view, int position, Object bean) {
                finishResult();
            }
        });
    }

    @OnClick({R.id.lin_bg_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_bg_preview:
                finishResult();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so holding the key does not call finishResult
        // repeatedly; returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void finishResult() {
        Intent intent = new Intent();
        intent.putExtra("imgPos", imgPos);
        // Result code 1 with the "imgPos" extra is what the calling screen receives.
        setResult(1, intent);
        finish();
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
