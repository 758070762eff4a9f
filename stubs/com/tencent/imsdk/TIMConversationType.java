// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk;

/** Kind of conversation; the app opens one-to-one chats only. */
public enum TIMConversationType {
    C2C
}
