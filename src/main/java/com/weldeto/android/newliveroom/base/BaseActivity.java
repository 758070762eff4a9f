/*
 * Generic base screen that pairs one presenter with one view box; subclasses implement only the
 * two factory methods. Both objects live as long as the activity and are reachable through getP()
 * and getViewBox().
 */
package com.weldeto.android.newliveroom.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;

/**
 * Screen made of a presenter (P) and a view box that shows its layout and implements the view
 * contract (V). The presenter is made first, so initViewBox() can hand it to the view box; the
 * presenter is then attached to the view box's view, the layout is set and initView() runs.
 * Lifecycle calls and results are passed on to the view box.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    private P presenter;
    private BaseActivityViewBox<V> viewBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViewBox(), which may read getP() to hand the presenter to the view
        // box.
        presenter = initPresenter();
        viewBox = initViewBox();
        // Attached before setContentView() and performInitView(), so code run by initView() can
        // already use the presenter with its view.
        presenter.attachView(viewBox.getView());
        setContentView(viewBox.getRootView());
        viewBox.performInitView();
    }

    protected abstract BaseActivityViewBox<V> initViewBox();

    protected abstract P initPresenter();

    public P getP() {
        return presenter;
    }

    public BaseActivityViewBox<V> getViewBox() {
        return viewBox;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, after the framework's own handling.
        viewBox.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The view box returns true when it has handled the back press itself.
        if (!viewBox.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        viewBox.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    @Override
    protected void onDestroy() {
        // The view box is torn down before the activity's own destroy runs.
        viewBox.onDestroy();
        super.onDestroy();
    }
}
