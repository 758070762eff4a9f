// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk;

/** Result of an operation that returns no value. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
