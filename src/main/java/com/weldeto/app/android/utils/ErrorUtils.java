/*
 * Maps a request's Throwable to the message shown to the user.
 */
package com.weldeto.app.android.utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's error into the text the screens show.
 */
public class ErrorUtils {

    /**
     * Network failures get a fixed text; any other error (including the repository's
     * "未登录" and the server's own messages) gives its message.
     */
    public static String timeout_exception(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络请求超时，请检查网络";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            // For example, a 502 response reads "服务器异常(502)".
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        // This is null when the exception carries no message.
        return e.getMessage();
    }
}
