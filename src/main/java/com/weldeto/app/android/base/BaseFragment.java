package com.weldeto.app.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.utils.ProgressUtils;

/**
 * Base page: inflates getLayoutId(), binds it with ButterKnife, hands the arguments to
 * initParams() and then calls init().
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initParams(getArguments());
        init();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected void initParams(Bundle args) {
    }

    public void startActivity(Class<?> cls, Intent intent) {
        intent.setClass(requireContext(), cls);
        startActivity(intent);
    }

    public void showProgress() {
        ProgressUtils.getInstence().startWait(getActivity());
    }

    public void hideProgress() {
        ProgressUtils.getInstence().endWait();
    }

    /**
     * As BaseActivity.relogin: the saved login is cleared and the app starts again from its launcher.
     */
    public void relogin() {
        SpManager.getInstence().clear();
        Intent intent = requireContext().getPackageManager().getLaunchIntentForPackage(requireContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
