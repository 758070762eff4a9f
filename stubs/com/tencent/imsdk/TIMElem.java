// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk;

/** One element of a message. */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
