package com.weldeto.android.newliveroom.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading over Glide for the live room: round avatars, cropped pictures and GIFs.
 */
public class ImageLoader {

    /** Loads an image (URL or path) into the view, cropped to a circle. */
    public static void loadImageCircleCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Loads a drawable resource into the view, scaled to fill it and cropped at the centre. */
    public static void loadImageCenterCrop(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /** Plays an animated GIF resource in the view. */
    public static void loadGif(Context context, int resId, ImageView imageView) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }
}
