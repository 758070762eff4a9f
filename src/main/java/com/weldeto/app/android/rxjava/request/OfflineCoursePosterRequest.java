package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST poster/offline_course (线下课程海报).
 */
public class OfflineCoursePosterRequest {
}
