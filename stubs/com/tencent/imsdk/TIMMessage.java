// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A message made of elements, with an id and its offline push settings. */
public class TIMMessage {
    private static long lastNumber;

    private final String msgId = "tim-" + (++lastNumber);
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMMessageOfflinePushSettings offlinePushSettings;

    /** Unique among the messages made in this process. */
    public String getMsgId() {
        return msgId;
    }

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    /** The element at index i, or null past the end. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        // Only stored, so no offline push is ever sent, unlike the real SDK.
        this.offlinePushSettings = settings;
    }
}
