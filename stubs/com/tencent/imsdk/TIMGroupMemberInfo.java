// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk;

/** A group member; the app only counts them. */
public class TIMGroupMemberInfo {
}
