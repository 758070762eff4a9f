/*
 * Lets one Listener serve many views: it can switch on sourceId to tell which view was clicked.
 * Both fields are fixed at construction, so the id a view reports never changes.
 */
package com.weldeto.app.android.generated.callback;

/**
 * Click listener of the data binding layouts: forwards a click on a bound view to its binding,
 * together with the id the binding gave that view's callback.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
