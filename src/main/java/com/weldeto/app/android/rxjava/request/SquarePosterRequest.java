package com.weldeto.app.android.rxjava.request;

/**
 * JSON body of POST poster/square (查询海报地址).
 */
public class SquarePosterRequest {
}
