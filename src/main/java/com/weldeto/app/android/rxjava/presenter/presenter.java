/*
 * Lifecycle contract that screens call on their presenters. Implementations may leave any hook
 * empty.
 */
package com.weldeto.app.android.rxjava.presenter;

/**
 * Lifecycle hooks every presenter offers its screen.
 */
public interface presenter {
    void onStart();

    void onResume();

    void onDestroy();
}
