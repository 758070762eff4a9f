package com.weldeto.app.android.base;

/**
 * Base of the poster dialog (PosterNewDialog): the same life cycle as BaseDialogFragment, which
 * inflates getLayoutId(), binds it and calls initView(arguments) and initData().
 */
public abstract class BaseDialog1Fragment extends BaseDialogFragment {
}
