package com.weldeto.android.newliveroom.util;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.weldeto.app.android.util.pictureSelector.GlideEngine;
import com.weldeto.app.android.util.pictureSelector.LubanCompress;

/**
 * Every method opens the gallery with the Glide image engine, four columns and the camera button
 * shown. They differ only in media type, selection count, crop and how the result is returned.
 */
public class ChoosePicUtils {
    /**
     * 单选图片
     */
    public static void picSingle(Activity activity ,int code) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(1)// 最大图片选择数量 int
                .setMinSelectNum(1)// 最小选择数量 int
                .setImageSpanCount(4)// 每行显示个数 int
                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选 SelectModeConfig.MULTIPLE or SelectModeConfig.SINGLE
                .isPreviewImage(false)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isPreviewAudio(false) // 是否可播放音频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                .isSelectZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setCompressEngine(LubanCompress.Companion.createCompress())// 是否压缩 true or false
                .isOpenClickSound(false)// 拍照或录音时是否开启音频
                .forResult(code);//结果回调onActivityResult requestCode
    }


    /**
     * 多选图片或者视频
     */
    public static void picMore(Activity activity, int code) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(9)// 最大图片选择数量 int
                .setMinSelectNum(1)// 最小选择数量 int
                .setImageSpanCount(4)// 每行显示个数 int
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选 or 单选 SelectModeConfig.MULTIPLE or SelectModeConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isPreviewAudio(false) // 是否可播放音频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                .isSelectZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setCompressEngine(LubanCompress.Companion.createCompress())// 是否压缩 true or false
                .isOpenClickSound(false)// 拍照或录音时是否开启音频
                .forResult(code);//结果回调onActivityResult requestCode
    }
    /**
     * 多选图片
     */
    public static void picMorePng(Activity activity, int code) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(9)// 最大图片选择数量 int
                .setMinSelectNum(1)// 最小选择数量 int
                .setImageSpanCount(4)// 每行显示个数 int
                .setSelectionMode(SelectModeConfig.MULTIPLE)// 多选 or 单选 SelectModeConfig.MULTIPLE or SelectModeConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isPreviewAudio(false) // 是否可播放音频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                .isSelectZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setCompressEngine(LubanCompress.Companion.createCompress())// 是否压缩 true or false
                .isOpenClickSound(false)// 拍照或录音时是否开启音频
                .forResult(code);//结果回调onActivityResult requestCode
    }



    /**
     * 单选图片或者视频
     */
    public static void picSingle(Activity activity , int type, int code) {
        PictureSelector.create(activity)
                .openGallery(type ==0 ?SelectMimeType.ofImage():SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(1)// 最大图片选择数量 int
                .setMinSelectNum(1)// 最小选择数量 int
                .setImageSpanCount(4)// 每行显示个数 int
                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选 SelectModeConfig.MULTIPLE or SelectModeConfig.SINGLE
                .isPreviewImage(false)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isPreviewAudio(false) // 是否可播放音频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                .isSelectZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setCompressEngine(LubanCompress.Companion.createCompress())// 是否压缩 true or false
                .isOpenClickSound(false)// 拍照或录音时是否开启音频
                .forResult(code);//结果回调onActivityResult requestCode
    }

    /**
     * 单选图片 监听回调
     */
    public static void picSingle(Activity activity, OnResultCallbackListener callbackListener) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(1)// 最大图片选择数量 int
                .setMinSelectNum(1)// 最小选择数量 int
                .setImageSpanCount(4)// 每行显示个数 int
                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选 SelectModeConfig.MULTIPLE or SelectModeConfig.SINGLE
                .isPreviewImage(false)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isPreviewAudio(false) // 是否可播放音频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                .isSelectZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setCompressEngine(LubanCompress.Companion.createCompress())// 是否压缩 true or false
                .isOpenClickSound(false)// 拍照或录音时是否开启音频
                .forResult(callbackListener);//结果通过监听回调
    }

    /**
     * 单选图片并裁剪
     * @param activity
     */
    public static void CorpPicSingle(Activity activity , int code) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.Companion.createGlideEngine())
                .setMaxSelectNum(1)// 最大图片选择数量 int
                .setMinSelectNum(1)// 最小选择数量 int
                .setImageSpanCount(4)// 每行显示个数 int
                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选 SelectModeConfig.MULTIPLE or SelectModeConfig.SINGLE
                .isPreviewImage(false)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isPreviewAudio(false) // 是否可播放音频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                .isSelectZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .setOutputCameraDir("/CustomPath")// 自定义拍照保存路径,可不填
                .isOpenClickSound(false)// 拍照或录音时是否开启音频
                .forResult(code);//结果回调onActivityResult requestCode
    }
}
