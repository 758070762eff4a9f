// Stand-in for XPopup (not served): the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A popup: show() inflates getImplLayoutId() once (onCreate), then puts the popup in a dialog
 * window (or, in view mode, over the activity's content), calling beforeShow and onShow;
 * dismiss() takes it away and calls onDismiss, and onDestroy too when isDestroyOnDismiss was set.
 * Its lifecycle follows these steps, so lifecycleScope work stops when it is destroyed.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    /** What XPopup.Builder sets; a popup shown without the builder keeps these defaults. */
    public static class Options {
        public boolean dismissOnTouchOutside = true;
        public boolean dismissOnBackPressed = true;
        public boolean hasShadowBg = true;
        public boolean destroyOnDismiss;
        public boolean moveUpToKeyboard = true;
        public boolean autoOpenSoftInput;
        public boolean autoFocusEditText = true;
        public boolean viewMode;
        public float borderRadius;
        public View atView;
    }

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private Options options = new Options();
    /** Where the content sits on the screen; set by each kind of popup. */
    private final int contentGravity;
    private final boolean fullWidth;
    private final boolean fullScreen;
    private View implView;
    private Dialog dialog;
    private boolean inDecor;
    private boolean created;
    private boolean showing;
    private boolean destroyed;

    public BasePopupView(@NonNull Context context) {
        this(context, Gravity.CENTER, false, false);
    }

    protected BasePopupView(@NonNull Context context, int contentGravity, boolean fullWidth, boolean fullScreen) {
        super(context);
        this.contentGravity = contentGravity;
        this.fullWidth = fullWidth;
        this.fullScreen = fullScreen;
        setOnClickListener(v -> {
            if (options.dismissOnTouchOutside) dismiss();
        });
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    protected abstract int getImplLayoutId();

    /**
     * Class names of fragments a popup hosts, for the library to remove with the popup. The one
     * override in this app returns null (it hosts none to remove), so the stand-in only keeps the
     * hook.
     */
    protected java.util.List<String> getInternalFragmentNames() {
        return null;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * Shows at once, with no entrance animation, and calls onShow before returning; XPopup itself
     * animates the popup in and calls onShow only when that animation ends.
     */
    public BasePopupView show() {
        if (showing || destroyed) return this;
        if (!created) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            implView.setClickable(true);
            LayoutParams lp = new LayoutParams(
                    fullWidth || fullScreen ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    fullScreen ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, contentGravity);
            addView(implView, lp);
            created = true;
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
        }
        applyOptions();
        beforeShow();
        showing = true;
        Activity activity = findActivity(getContext());
        if (options.viewMode && activity != null) {
            inDecor = true;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            if (dialog == null) dialog = makeDialog();
            dialog.show();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        openSoftInput();
        onShow();
        return this;
    }

    /**
     * Takes the popup away at once and calls onDismiss before returning, whereas XPopup first runs
     * the exit animation and calls onDismiss after it.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (inDecor) {
            inDecor = false;
            ((ViewGroup) getParent()).removeView(this);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (options.destroyOnDismiss) destroy();
    }

    /** Hides the soft keyboard first, then dismisses. */
    public void smartDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        dismiss();
    }

    public void destroy() {
        if (destroyed) return;
        destroyed = true;
        if (showing) dismiss();
        if (created) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
        }
    }

    private void applyOptions() {
        if (options.borderRadius > 0) {
            final float radius = options.borderRadius;
            implView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            implView.setClipToOutline(true);
        }
        if (options.atView != null) {
            // Attached popups open just under their anchor, or over it when there is no room below.
            int[] at = new int[2];
            options.atView.getLocationOnScreen(at);
            LayoutParams lp = (LayoutParams) implView.getLayoutParams();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = at[0];
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int below = at[1] + options.atView.getHeight();
            implView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            lp.topMargin = below + implView.getMeasuredHeight() <= screenHeight
                    ? below : Math.max(0, at[1] - implView.getMeasuredHeight());
            implView.setLayoutParams(lp);
        }
        setBackgroundColor(options.hasShadowBg && options.viewMode ? 0x7F000000 : Color.TRANSPARENT);
    }

    private Dialog makeDialog() {
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(options.dismissOnBackPressed);
        d.setOnDismissListener(di -> dismiss());
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (options.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            window.setSoftInputMode(options.moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return d;
    }

    private void openSoftInput() {
        if (!options.autoOpenSoftInput || !options.autoFocusEditText) return;
        EditText editText = findEditText(implView);
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
