/*
 * Splits an activity screen into a view object that the activity drives. The activity takes
 * getRootView() as its content and then calls performInitView(). After that it passes results,
 * back presses, picture-in-picture changes and destruction on. Subclasses supply the layout id and
 * the view contract, and override only the hooks they need.
 */
package com.weldeto.android.newliveroom.base.viewbox;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.weldeto.android.newliveroom.base.BaseView;

/**
 * The view half of a BaseActivity: inflates getViewId() as the screen's root view and implements
 * the screen's view contract (getView()). The activity calls initView() once the layout is set,
 * and forwards results, back presses, picture-in-picture changes and onDestroy().
 */
public abstract class BaseActivityViewBox<V extends BaseView> {

    private final AppCompatActivity context;
    private View rootView;

    public BaseActivityViewBox(Activity activity) {
        // The cast throws ClassCastException unless the host activity is an AppCompatActivity.
        this.context = (AppCompatActivity) activity;
    }

    public AppCompatActivity getContext() {
        return context;
    }

    /** The inflated layout; it is made on first use. */
    public View getRootView() {
        if (rootView == null) {
            // Inflated with no parent, so the layout_ attributes of the layout's root are not
            // applied here; later calls return this same view.
            rootView = LayoutInflater.from(context).inflate(getViewId(), null, false);
        }
        return rootView;
    }

    public abstract int getViewId();

    public abstract V getView();

    protected void initView() {
    }

    /** Called by the activity once the root view is its content; runs initView(). */
    public final void performInitView() {
        // Final, so subclasses customise initView() only and never the entry point the activity
        // calls.
        initView();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** @return true when the back press was handled here */
    public boolean onBackPressed() {
        return false;
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    }

    public void onDestroy() {
    }
}
