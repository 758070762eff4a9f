/*
 * Holds typed references to the views of the list_item_im_c2c layout so callers can reach each
 * child without repeated lookups. The inflate methods build the view tree from that layout and
 * hand its root to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that ID's resource. On
 * success the root, which must be a ConstraintLayout, is kept both as the private root and as the
 * public clRoot field. The constructor is private, so every instance comes from bind after all
 * lookups have succeeded.
 */
package com.weldeto.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldeto.app.android.R;
import com.weldeto.app.android.fragment.im.view.ImFileView;
import com.weldeto.app.android.fragment.privateChat.component.C2CContractConfirmingView;
import com.weldeto.app.android.fragment.privateChat.component.C2CContractFinishView;
import com.weldeto.app.android.ui.textView.TextViewEmoji;

public final class ListItemImC2cBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot; it is the same object as clRoot.
     */
    private final ConstraintLayout rootView;
    public final C2CContractConfirmingView c2cCcv;
    public final C2CContractFinishView c2cCfv;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clContentBody;
    public final ConstraintLayout clContentRoot;
    public final ConstraintLayout clItem;
    public final ConstraintLayout clNotice;
    public final ConstraintLayout clRoot;
    public final Guideline glAvatar;
    public final ImageFilterView ifvAvatar;
    public final ImFileView ifvMedia;
    public final ImageView ivPush;
    public final ImageView ivTRight;
    public final TextView tvNotice;
    public final TextView tvReEdit;
    public final TextView tvRead;
    public final TextViewEmoji tvText;
    /**
     * Reached only from bind, which has already checked each child view for null, so every field
     * is non-null once built.
     */
    private ListItemImC2cBinding(ConstraintLayout rootView, C2CContractConfirmingView c2cCcv, C2CContractFinishView c2cCfv, ConstraintLayout clContent, ConstraintLayout clContentBody, ConstraintLayout clContentRoot, ConstraintLayout clItem, ConstraintLayout clNotice, ConstraintLayout clRoot, Guideline glAvatar, ImageFilterView ifvAvatar, ImFileView ifvMedia, ImageView ivPush, ImageView ivTRight, TextView tvNotice, TextView tvReEdit, TextView tvRead, TextViewEmoji tvText) {
        this.rootView = rootView;
        this.c2cCcv = c2cCcv;
        this.c2cCfv = c2cCfv;
        this.clContent = clContent;
        this.clContentBody = clContentBody;
        this.clContentRoot = clContentRoot;
        this.clItem = clItem;
        this.clNotice = clNotice;
        this.clRoot = clRoot;
        this.glAvatar = glAvatar;
        this.ifvAvatar = ifvAvatar;
        this.ifvMedia = ifvMedia;
        this.ivPush = ivPush;
        this.ivTRight = ivTRight;
        this.tvNotice = tvNotice;
        this.tvReEdit = tvReEdit;
        this.tvRead = tvRead;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent there are no parent LayoutParams to build from the root's layout attributes,
     * and the view is not attached anywhere.
     */
    public static ListItemImC2cBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemImC2cBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the parent
        // still shapes the root's LayoutParams while the returned view stays the inflated root
        // rather than the parent; the add is done by hand below.
        View root = inflater.inflate(R.layout.list_item_im_c2c, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from list_item_im_c2c, whether it came from inflate or from
     * elsewhere.
     */
    public static ListItemImC2cBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below, with
        // id still holding the ID that failed. For example, if c2c_ccv is found but c2c_cfv is
        // not, id equals R.id.c2c_cfv at the break, and the message names that resource.
        missingId: {
            id = R.id.c2c_ccv;
            C2CContractConfirmingView c2cCcv = ViewBindings.findChildViewById(rootView, id);
            if (c2cCcv == null) {
                break missingId;
            }

            id = R.id.c2c_cfv;
            C2CContractFinishView c2cCfv = ViewBindings.findChildViewById(rootView, id);
            if (c2cCfv == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_content_body;
            ConstraintLayout clContentBody = ViewBindings.findChildViewById(rootView, id);
            if (clContentBody == null) {
                break missingId;
            }

            id = R.id.cl_content_root;
            ConstraintLayout clContentRoot = ViewBindings.findChildViewById(rootView, id);
            if (clContentRoot == null) {
                break missingId;
            }

            id = R.id.cl_item;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.cl_notice;
            ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
            if (clNotice == null) {
                break missingId;
            }

            // The root is itself clRoot, so no lookup is done here; if the root is not a
            // ConstraintLayout, this cast throws ClassCastException rather than reaching the
            // missing-ID path.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.gl_avatar;
            Guideline glAvatar = ViewBindings.findChildViewById(rootView, id);
            if (glAvatar == null) {
                break missingId;
            }

            id = R.id.ifv_avatar;
            ImageFilterView ifvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ifvAvatar == null) {
                break missingId;
            }

            id = R.id.ifv_media;
            ImFileView ifvMedia = ViewBindings.findChildViewById(rootView, id);
            if (ifvMedia == null) {
                break missingId;
            }

            id = R.id.iv_push;
            ImageView ivPush = ViewBindings.findChildViewById(rootView, id);
            if (ivPush == null) {
                break missingId;
            }

            id = R.id.iv_t_right;
            ImageView ivTRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTRight == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_re_edit;
            TextView tvReEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvReEdit == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextViewEmoji tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new ListItemImC2cBinding((ConstraintLayout) rootView, c2cCcv, c2cCfv, clContent,
                    clContentBody, clContentRoot, clItem, clNotice, clRoot, glAvatar, ifvAvatar,
                    ifvMedia, ivPush, ivTRight, tvNotice, tvReEdit, tvRead, tvText);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
