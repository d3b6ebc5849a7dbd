package com.obvanor.showmestore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvanor.showmestore.R;

/**
 * Image loading through Glide (from an address, file path or whatever Glide loads), with the app's default pictures while loading and on failure.
 */
public class GlideUtils {

    public static void load(Context context, Object url, ImageView imageView) {
        load(context, url, imageView, true);
    }

    /**
     * With defaultImg false the view keeps what it shows until the image arrives (and on failure)
     * instead of the default icon.
     */
    public static void load(Context context, Object url, ImageView imageView, boolean defaultImg) {
        RequestOptions options = defaultImg
                ? new RequestOptions().placeholder(R.mipmap.defaulticon).error(R.mipmap.defaulticon)
                : new RequestOptions().placeholder(imageView.getDrawable()).error(imageView.getDrawable());
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** For the large goods pictures: the goods-details default picture stands in. */
    public static void loadLarge(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.default_goodsdetails).error(R.mipmap.default_goodsdetails))
                .into(imageView);
    }
}
