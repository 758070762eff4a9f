// Stand-in for Tencent LiteAV SDK (TRTC / live player, native; not run here): the members this app calls.
package com.tencent.liteav.audio;

/** Audio effects of a room; the app only names the type. */
public class TXAudioEffectManager {
}
