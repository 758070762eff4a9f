/*
 * Plain holder of beauty settings whose field initialisers give the starting style and levels;
 * callers read and write the fields directly.
 */
package com.tencent.liteav.demo.beauty;

import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * Beauty filter settings for a camera push: a style and three levels (0 off .. 9 strongest).
 * A new instance holds the defaults a room starts with.
 */
public class BeautyParams {
    public int mBeautyStyle = TXBeautyManager.TXBeautyStyleNature;
    public float mBeautyLevel = 4;
    public float mWhiteLevel = 1;
    public float mRuddyLevel = 0;
}
