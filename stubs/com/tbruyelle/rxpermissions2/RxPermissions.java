// Stand-in for RxPermissions2 (com.tbruyelle.rxpermissions2, not served): the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * request(...) emits one Boolean: true only when every permission is granted. Permissions still
 * missing are asked of the system (from an activity), and the emission is false; the caller asks
 * again after the user's answer.
 */
public class RxPermissions {
    private final Context context;
    private final Fragment fragment;

    /** An activity, or any context of one (the app also passes getContext()). */
    public RxPermissions(Context context) {
        // The library takes a FragmentActivity here, not any Context.
        this.context = context;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.context = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            Context ctx = fragment != null ? fragment.requireContext() : context;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) return true;
            Activity activity = fragment != null ? fragment.getActivity() : ctx instanceof Activity ? (Activity) ctx : null;
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 0x2b2b);
            }
            // Emits false right after asking, without waiting for the user's answer, which the
            // library waits for and emits.
            return false;
        });
    }
}
