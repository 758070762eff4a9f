// Stand-in for XPopup (not served): the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {
    }

    /**
     * The library records the long-press touch point here so an attached popup opens at the finger;
     * this stand-in places attached popups under their atView, so there is nothing to record.
     */
    public static void fixLongClick(View view) {
    }

    /** Collects the options a popup is shown with; asCustom hands them to the popup. */
    public static class Builder {
        private final Context context;
        private final BasePopupView.Options options = new BasePopupView.Options();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(Boolean value) {
            options.dismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean value) {
            options.dismissOnBackPressed = value;
            return this;
        }

        public Builder hasShadowBg(Boolean value) {
            options.hasShadowBg = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            options.destroyOnDismiss = value;
            return this;
        }

        public Builder moveUpToKeyboard(Boolean value) {
            options.moveUpToKeyboard = value;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean value) {
            options.autoOpenSoftInput = value;
            return this;
        }

        public Builder autoFocusEditText(boolean value) {
            options.autoFocusEditText = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            options.viewMode = value;
            return this;
        }

        public Builder borderRadius(float radius) {
            options.borderRadius = radius;
            return this;
        }

        public Builder atView(View view) {
            options.atView = view;
            return this;
        }

        /** This stand-in's popups are not dragged closed, so there is nothing to turn on or off. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        /** The popup window takes the touches it covers; the app only ever turns click-through off. */
        public Builder isClickThrough(boolean value) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(options);
            return popupView;
        }
    }
}
