package com.weldeto.android.newliveroom.bean;

/**
 * Push address the server returns when a live starts or a user joins the anchors. The live room
 * view only takes note of the answer and reads none of its fields.
 */
public class PushUrl {
}
