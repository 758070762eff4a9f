/*
 * Html.fromHtml calls getDrawable once for each img source and embeds the returned drawable at
 * once. That drawable is an empty LevelListDrawable of zero size, which Glide's callback fills in
 * later. When the bitmap arrives it becomes level 1, and its bounds come from displaySize. The
 * owning TextView's text is then set again so the layout measures the image span anew. Subclasses
 * change only the sizing rule, by overriding displaySize.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the pictures of HTML text (Html.fromHtml) shown in a TextView: each &lt;img&gt; starts
 * empty and is filled in when its download arrives, at its own size but never wider than the
 * text view.
 */
public class MImageGetter implements Html.ImageGetter {

    protected final TextView textView;
    protected final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        // Zero bounds mean the image takes no space in the text until its picture is loaded.
        holder.setBounds(0, 0, 0, 0);
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Drawable picture = new BitmapDrawable(context.getResources(), resource);
                int[] size = displaySize(resource.getWidth(), resource.getHeight());
                // Level 0 has no drawable, so the holder shows nothing until level 1 is added and
                // selected here.
                holder.addLevel(1, 1, picture);
                holder.setBounds(0, 0, size[0], size[1]);
                holder.setLevel(1);
                // set the text again so the layout makes room for the picture
                textView.setText(textView.getText());
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    /** The width of the text view available to a picture; 0 before it is laid out. */
    protected int availableWidth() {
        return textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    }

    /** The picture's size, scaled down (keeping its shape) when wider than the text view. */
    protected int[] displaySize(int width, int height) {
        int max = availableWidth();
        // Example: max 600 and a 1200x800 picture gives 600x400. A picture no wider than max, or
        // any picture while max is not positive, keeps its own size.
        if (max > 0 && width > max) {
            return new int[]{max, Math.round(height * (float) max / width)};
        }
        return new int[]{width, height};
    }
}
