/*
 * Data-binding adapters that let layout XML drive a view's image, visibility and size. The
 * imageUrl and isLoading attributes send requests to Coil's app-wide loader, and circleImageUrl
 * goes through Glide with a circle crop. The layout_width and layout_height attributes rewrite the
 * view's layout params, reading MainApplication.context, so they depend on
 * MainApplication.onCreate having run.
 */
package com.weldeto.app.android

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import coil.imageLoader
import coil.request.ImageRequest

import com.bumptech.glide.Glide

@BindingAdapter("isLoading")
fun bindIsLoading(imgView: ImageView, isLoading: Boolean) {
    // A false value does nothing, so whatever the view already shows stays and no earlier request
    // is cancelled.
    if (isLoading) {
        imgView.context.imageLoader.enqueue(
            ImageRequest.Builder(imgView.context).data(R.drawable.loading).target(imgView).build()
        )
    }
}

@BindingAdapter("circleImageUrl")
fun bindCircleImage(imgView: ImageView, circleImageUrl: String?) {
    // A null URL returns without touching the view, so any earlier image is kept rather than
    // cleared.
    if (circleImageUrl == null) return
    Glide.with(imgView).load(circleImageUrl).circleCrop()
        .into(imgView)
}

/**
 * 显示隐藏控件(null为GONE,true为VISIBLE,false为INVISIBLE)
 */
@BindingAdapter("visibility")
fun bindVisibility(target: View, visible: Boolean?) {
    target.visibility = if (visible == null) View.GONE else if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 设置控件宽度
 * true等于[match_parent],false等于dp_none尺寸
 */
@BindingAdapter("layout_width")
fun bindLayoutWidth(target: View, value: Boolean) {
    val matchParent = if (value) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        MainApplication.context.resources.getDimensionPixelSize(R.dimen.dp_none)
    }
    // Expects the view to already have layout params, as it does once inflated in a parent; the
    // same object is changed and set back so the view lays out again.
    val layoutParams: ViewGroup.LayoutParams = target.layoutParams
    layoutParams.width = matchParent
    target.layoutParams = layoutParams
}

/**
 * 设置控件高度
 * true等于[match_parent],false等于dp_none尺寸
 */
@BindingAdapter("layout_height")
fun bindLayoutHeight(target: View, value: Boolean) {
    val matchParent = if (value) {
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        MainApplication.context.resources.getDimensionPixelSize(R.dimen.dp_none)
    }
    val layoutParams: ViewGroup.LayoutParams = target.layoutParams
    layoutParams.height = matchParent
    target.layoutParams = layoutParams
}

@BindingAdapter("imageUrl")
fun bindImage(imgView: ImageView, imgUrl: String?) {
    if (imgUrl == null) return
    imgView.context.imageLoader.enqueue(
        ImageRequest.Builder(imgView.context).data(imgUrl).target(imgView).build()
    )
}
