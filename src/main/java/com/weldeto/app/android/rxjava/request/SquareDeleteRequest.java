package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST square/delete (删除广场).
 */
public class SquareDeleteRequest {
}
