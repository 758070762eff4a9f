// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk;

/** Kind of message element. */
public enum TIMElemType {
    Custom
}
