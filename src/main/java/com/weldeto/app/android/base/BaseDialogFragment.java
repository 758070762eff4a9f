package com.weldeto.app.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weldeto.app.android.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base dialog: inflates getLayoutId(), binds it, then calls initView(arguments) and initData().
 * When isRegisterEventBus() is true it receives BaseEvents in receiveEvent() while it exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        initView(getArguments() != null ? getArguments() : new Bundle());
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    public abstract void initView(Bundle arguments);

    public abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * The screen showing this dialog.
     */
    public FragmentActivity getBaseActivity() {
        return getActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        receiveEvent(event);
    }

    protected void receiveEvent(BaseEvent baseEvent) {
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
