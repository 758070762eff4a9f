// Stand-in for Tencent IM SDK (imsdk, native; not run here): the members this app calls.
package com.tencent.imsdk.v2;

/**
 * A read receipt. The app only passes receipt lists through its listener; with one local user
 * nobody else reads what was sent, so none is ever made here.
 */
public class V2TIMMessageReceipt {
}
