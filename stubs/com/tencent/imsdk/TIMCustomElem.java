// Stand-in for Tencent IM SDK (imsdk, native; not run here), older TIM* API: the members this app calls.
package com.tencent.imsdk;

/** A custom element: bytes the app encodes itself (JSON here). */
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
