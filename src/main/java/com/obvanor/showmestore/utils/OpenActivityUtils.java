package com.obvanor.showmestore.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.obvanor.showmestore.ui.GoodsDetailsActivity;

/**
 * Starting screens from an activity, and the goods-details screen with the product, the chosen
 * SKU and the picture already shown.
 */
public class OpenActivityUtils {

    public static void openActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void openActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void openActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens GoodsDetailsActivity with extras "id" (product), "selSkuId" (SKU, -1 for none) and, when
     * the tapped view shows a picture, that picture as "image" so it shows while the details load.
     */
    public static void openGoodDetails(Activity activity, int productId, int skuId, ImageView imageView) {
        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        intent.putExtra("id", productId);
        intent.putExtra("selSkuId", skuId);
        Bitmap image = imageView == null ? null : toBitmap(imageView.getDrawable());
        if (image != null) intent.putExtra("image", image);
        activity.startActivity(intent);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
