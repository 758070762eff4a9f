package com.weldeto.android.newliveroom.bean;

/**
 * An anchor of the live room, as passed through LiveRoomListener's anchor and PK callbacks.
 * Nothing reads its fields, so it carries none.
 */
public class AnchorInfo {
}
