package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST poster/course/app (获取课程海报二维码).
 */
public class GetCoursePosterTwoCodeRequest {
}
