/*
 * Holds one address to play; playWithModel ignores a null or empty url.
 */
package com.tencent.liteav.demo.play;

/**
 * What SuperPlayerView plays: the address of a video (a course section, a salon replay, a chat
 * video).
 */
public class SuperPlayerModel {
    public String url;
}
