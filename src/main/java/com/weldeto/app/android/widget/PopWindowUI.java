/*
 * Builds and shows the app's choice popups (bottom sheets and one drop-down) from a single shared
 * instance, and reports the user's pick through small listener interfaces. Each pop_* method first
 * calls closeDialog, then records the caller's Activity, inflates its layout, wires the buttons to
 * the listener, shows the window and dims the Activity to alpha 0.8. Button handlers notify the
 * listener first and then call closeDialog, which dismisses the window and restores full opacity.
 * Only one popupWindow and one mActivity field exist, so opening a new popup replaces the record
 * of the previous one; that is why the previous one is closed first.
 */
package com.weldeto.app.android.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeto.app.android.R;
import com.weldeto.app.android.adapter.AddPopClassifyAdapter;
import com.weldeto.app.android.rxjava.response.SharonLabelsResponse;
import com.weldeto.app.android.utils.CalculatePopWindowPos;
import com.weldeto.app.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton with no locking in getInstance; all the view work here has to run on
 * the main thread anyway.
 */
public class PopWindowUI {
    private static PopWindowUI instance;
    /**
     * Activity of the currently tracked popup; closeDialog checks that it is still alive before
     * dismissing and uses it to reset the window alpha.
     */
    public Activity mActivity;
    /**
     * The only popup this class tracks; every pop_* method overwrites it.
     */
    PopupWindow popupWindow;

    public static PopWindowUI getInstance() {
        if (instance == null) {
            instance = new PopWindowUI();
        }
        return instance;
    }

    /**
     * 关闭弹窗
     */
    public void closeDialog() {
        // Does nothing when no popup is tracked, when it is already hidden, or when its Activity
        // is finishing or destroyed; in those cases the dimming is not reset here.
        if (popupWindow != null && popupWindow.isShowing()) {
            if(mActivity!=null&&!mActivity.isFinishing()&&!mActivity.isDestroyed()){
                // Any exception from dismissing or from the alpha reset is printed and swallowed,
                // so a button handler does not crash while closing.
                try {
                    popupWindow.dismiss();

                    // Undoes the 0.8 dim applied when the popup was shown.
                    CalculatePopWindowPos.bgAlpha(1f, mActivity);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     *
     * @param context
     * @param listener
     * @param viewNeedAboveMen  需要显示在上面的view
     * @return
     */

    public PopupWindow pop_gender(Context context, PopGenderListener listener, View viewNeedAboveMen) {
        // Runs before the fields are reassigned; otherwise the previous popup would lose its
        // handle and stay on screen with the dim still applied.
        closeDialog();
        // The context must be an Activity; any other Context throws ClassCastException here.
        mActivity = (Activity)context;
        View pop_view = LayoutInflater.from(context).inflate(R.layout.pop_setting_gender, null, false);
        //对View进行预测量
        pop_view.measure(0, 0);
        // Full width and wrap height, not focusable, and outside touches are ignored, so the popup
        // closes only through its two rows.
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_down);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //弹出的内容部分
        RelativeLayout man_layout = pop_view.findViewById(R.id.man_layout);
        RelativeLayout female_layout = pop_view.findViewById(R.id.female_layout);


        man_layout.setOnClickListener(v -> {
            // Each row passes its own fixed label string to the listener and then closes the
            // popup.
            listener.onPositiveListener("男");
            closeDialog();

        });
        female_layout.setOnClickListener(v -> {
            listener.onPositiveListener("女");

            closeDialog();

        });


        //获得被点击的控件的高度
        int hight = viewNeedAboveMen.getMeasuredHeight();

        int[] location = new int[2];
        viewNeedAboveMen.getLocationOnScreen(location);
        //在底部展示出来
        popupWindow.showAtLocation(viewNeedAboveMen, Gravity.BOTTOM,
                0, 0);
        //设置背景灰色
        CalculatePopWindowPos.bgAlpha(0.8f, context);
        // The popup is returned to the caller, but closing still goes through the singleton field.
        return popupWindow;
    }
    /**
     *
     * @param context
     * @param listener
     * @param viewNeedAboveMen  需要显示在上面的view
     * @return
     */
    @SuppressLint("SetTextI18n")
    public PopupWindow pop_add_classify(Context context,View viewNeedAboveMen, List<SharonLabelsResponse.DataBean> data, Boolean isSingle, AddClassifyListener listener) {
        closeDialog();
        mActivity = (Activity)context;
        View pop_view = LayoutInflater.from(context).inflate(R.layout.pop_add_classify, null, false);
        //对View进行预测量
        pop_view.measure(0, 0);
        // Fills the whole screen, so touches never reach the Activity below; only the finish icon
        // or a successful confirm closes it.
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_down);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //弹出的内容部分
        ImageView finish = pop_view.findViewById(R.id.finish);
        TextView sure = pop_view.findViewById(R.id.sure);

        RecyclerView classify_list = pop_view.findViewById(R.id.classify_list);
        TextView counts = pop_view.findViewById(R.id.count);
        TextView count_left = pop_view.findViewById(R.id.count_left);
        TextView count_right = pop_view.findViewById(R.id.count_right);

        // Scratch list that is refilled on each confirm tap; only its size decides what happens.
        List<SharonLabelsResponse.DataBean> items = new ArrayList<>();


        classify_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // select_success receives the new checked count for the counter text, and select_failed
        // shows a toast when the adapter refuses a further selection.
        AddPopClassifyAdapter addPopClassifyAdapter = new AddPopClassifyAdapter(data, context, new AddPopClassifyAdapter.add_pop_classify_listener() {
            @Override
            public void select_success(int ischeckCount) {
                counts.setText(ischeckCount + "");

            }

            @Override
            public void select_failed() {
                ToastUtils.showToast(context, "分类不能超过3个");

            }
        });
        // Counts the entries already checked in the incoming list so that the adapter and the
        // counter start from that state. For example, two preselected labels give currentCount 2
        // and the counter shows "2". A null list throws here.
        int currentCount=0;
        //查询当前是否有被选中的数量
        for (SharonLabelsResponse.DataBean b:data){
            if (b.isIschecked()){
                currentCount=currentCount+1;
            }
        }
        addPopClassifyAdapter.setSingle(isSingle,currentCount);
        // Single mode hides the counter row, but the count is still computed and set.
        if (isSingle) {
            count_left.setVisibility(View.GONE);
            counts.setVisibility(View.GONE);
            count_right.setVisibility(View.GONE);

        } else {
            count_left.setVisibility(View.VISIBLE);
            counts.setVisibility(View.VISIBLE);
            count_right.setVisibility(View.VISIBLE);
        }
        counts.setText(currentCount + "");
        classify_list.setAdapter(addPopClassifyAdapter);

        finish.setOnClickListener(v -> closeDialog());
        // Scans the adapter's list for checked entries. With at least one, the listener receives
        // the data list passed in and the popup closes; with none, a toast asks for a choice and
        // the popup stays open.
        sure.setOnClickListener(v -> {
            items.clear();
            for (SharonLabelsResponse.DataBean d: addPopClassifyAdapter.data){
                if (d.isIschecked()){
                    items.add(d);
                }
            }
            if (items.size() > 0) {
                listener.add_classify_item(data);
                closeDialog();

            } else {
                ToastUtils.showToast(context, "请选择分类");
            }

        });

        //获得被点击的控件的高度
        viewNeedAboveMen.measure(0, 0);
        int hight = viewNeedAboveMen.getMeasuredHeight();

        int[] location = new int[2];
        viewNeedAboveMen.getLocationOnScreen(location);
        //在底部展示出来
        popupWindow.showAtLocation(viewNeedAboveMen, Gravity.START | Gravity.BOTTOM,
                0, 0);
        //设置背景灰色
        CalculatePopWindowPos.bgAlpha(0.8f, context);
        return popupWindow;
    }

    /**
     *
     * @param context
     * @param listener
     * @param viewNeedAboveMen  需要显示在上面的view
     * @return
     */

    public PopupWindow pop_settle_in(Context context, SettleListener listener, View viewNeedAboveMen) {
        closeDialog();
        mActivity = (Activity)context;
        View pop_view = LayoutInflater.from(context).inflate(R.layout.pop_settle_in, null, false);
        //对View进行预测量
        pop_view.measure(0, 0);
        // The height is the content's natural height from the unspecified measure above, not
        // wrap_content.
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT,
                pop_view.getMeasuredHeight(), false);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_down);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //弹出的内容部分
        TextView settle=pop_view.findViewById(R.id.settle_btn);


        // Confirm notifies the listener and then closes; the finish icon below closes without
        // notifying.
        settle.setOnClickListener(v -> {
            listener.settle_in();
            closeDialog();

        });
        ImageView finish=pop_view.findViewById(R.id.finish);
        finish.setOnClickListener(v->{
            closeDialog();
        });
        WebView mX5WebView= pop_view.findViewById(R.id.mX5WebView);
        // Loads a fixed remote page into the embedded WebView every time this popup is built.
        mX5WebView.loadUrl("https://app.example/static/coach_protocol.html");

        //获得被点击的控件的高度
        viewNeedAboveMen.measure(0, 0);
        int hight = viewNeedAboveMen.getMeasuredHeight();

        int[] location = new int[2];
        viewNeedAboveMen.getLocationOnScreen(location);
        //在底部展示出来
        popupWindow.showAtLocation(viewNeedAboveMen, Gravity.START | Gravity.BOTTOM,
                0, 0);
        //设置背景灰色
        CalculatePopWindowPos.bgAlpha(0.8f, context);
        return popupWindow;
    }

    /**
     *
     * @param context
     * @param listener
     * @param viewNeedAboveMen  需要显示在上面的view
     * @return
     */

    public PopupWindow pop_select_camera(Context context, PopCameraListener listener, View viewNeedAboveMen) {
        closeDialog();
        mActivity = (Activity)context;
        View pop_view = LayoutInflater.from(context).inflate(R.layout.pop_select_camera, null, false);
        //对View进行预测量
        pop_view.measure(0, 0);
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_down);
        // Unlike the other popups, this one is focusable and closes on an outside touch or the
        // back key, which bypasses closeDialog; the dismiss listener restores the alpha in that
        // case.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> CalculatePopWindowPos.bgAlpha(1f, context));
        //弹出的内容部分
        RelativeLayout man_layout = pop_view.findViewById(R.id.man_layout);
        RelativeLayout female_layout = pop_view.findViewById(R.id.female_layout);
        TextView cancel=pop_view.findViewById(R.id.cancel);

        // Cancel closes without any callback.
        cancel.setOnClickListener(v -> {
            closeDialog();

        });

        // The man_layout row triggers onAlbumListener and the female_layout row triggers
        // onCameraListener.
        man_layout.setOnClickListener(v -> {
            listener.onAlbumListener();
            closeDialog();

        });
        female_layout.setOnClickListener(v -> {
            listener.onCameraListener();

            closeDialog();

        });


        //获得被点击的控件的高度
        viewNeedAboveMen.measure(0, 0);
        int hight = viewNeedAboveMen.getMeasuredHeight();

        int[] location = new int[2];
        viewNeedAboveMen.getLocationOnScreen(location);
        //在底部展示出来
        popupWindow.showAtLocation(viewNeedAboveMen, Gravity.BOTTOM,
                0, 0);
        //设置背景灰色
        CalculatePopWindowPos.bgAlpha(0.8f, context);
        return popupWindow;
    }


    /**
     *
     * @param context
     * @param listener
     * @param viewNeedAboveMen  需要显示在上面的view
     * @return
     */

    public PopupWindow pop_select_withdraw(Context context, PopCameraListener listener, View viewNeedAboveMen) {
        closeDialog();
        mActivity = (Activity)context;
        View pop_view = LayoutInflater.from(context).inflate(R.layout.pop_select_withdraw, null, false);
        //对View进行预测量
        pop_view.measure(0, 0);
        // Same row wiring as pop_select_camera, but with the measured height, not focusable,
        // ignoring outside touches and with no dismiss listener, so the alpha comes back only
        // through closeDialog.
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT,
                pop_view.getMeasuredHeight(), false);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_down);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //弹出的内容部分
        RelativeLayout man_layout = pop_view.findViewById(R.id.man_layout);
        RelativeLayout female_layout = pop_view.findViewById(R.id.female_layout);
        TextView cancel=pop_view.findViewById(R.id.cancel);

        cancel.setOnClickListener(v -> {
            closeDialog();

        });

        man_layout.setOnClickListener(v -> {
            listener.onAlbumListener();
            closeDialog();

        });
        female_layout.setOnClickListener(v -> {
            listener.onCameraListener();

            closeDialog();

        });


        //获得被点击的控件的高度
        viewNeedAboveMen.measure(0, 0);
        int hight = viewNeedAboveMen.getMeasuredHeight();

        int[] location = new int[2];
        viewNeedAboveMen.getLocationOnScreen(location);
        //在底部展示出来
        popupWindow.showAtLocation(viewNeedAboveMen, Gravity.START | Gravity.BOTTOM,
                0, 0);
        //设置背景灰色
        CalculatePopWindowPos.bgAlpha(0.8f, context);
        return popupWindow;
    }

    /**
     *
     * @param context
     * @param listener
     * @param viewNeedAboveMen  需要显示在上面的view
     * @return
     */

    public PopupWindow pop_all_classify(Context context, PopAllClassifyListener listener, View viewNeedAboveMen,int pos) {
        closeDialog();
        mActivity = (Activity)context;
        View pop_view = LayoutInflater.from(context).inflate(R.layout.pop_select_all_classify, null, false);
        //对View进行预测量
        pop_view.measure(0, 0);
        // Wraps its width, uses the measured height and slides in with the right-hand animation.
        popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                pop_view.getMeasuredHeight(), false);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_right);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        //弹出的内容部分
        TextView all_btn = pop_view.findViewById(R.id.all_btn);
        TextView sharon_btn = pop_view.findViewById(R.id.sharon_btn);
        TextView course_btn = pop_view.findViewById(R.id.course_btn);
        TextView offline_btn = pop_view.findViewById(R.id.offline_btn);
        // pos indexes the four buttons in display order, 0 to 3, and highlights that one; any
        // other value leaves the colors from the layout.
        switch (pos){
            case 0:
                all_btn.setTextColor(Color.parseColor("#FF6622"));
                sharon_btn.setTextColor(Color.parseColor("#666666"));
                course_btn.setTextColor(Color.parseColor("#666666"));
                offline_btn.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                all_btn.setTextColor(Color.parseColor("#666666"));
                sharon_btn.setTextColor(Color.parseColor("#FF6622"));
                course_btn.setTextColor(Color.parseColor("#666666"));
                offline_btn.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                all_btn.setTextColor(Color.parseColor("#666666"));
                sharon_btn.setTextColor(Color.parseColor("#666666"));
                course_btn.setTextColor(Color.parseColor("#FF6622"));
                offline_btn.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:

                all_btn.setTextColor(Color.parseColor("#666666"));
                sharon_btn.setTextColor(Color.parseColor("#666666"));
                course_btn.setTextColor(Color.parseColor("#666666"));
                offline_btn.setTextColor(Color.parseColor("#FF6622"));
                break;
        }
        // Each click re-highlights its own button before notifying. The codes sent are 0, 3, 4 and
        // 9, not the 0 to 3 highlight index, so code 4 from course_btn corresponds to pos 2 when
        // the popup is reopened.
        all_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#FF6622"));
            sharon_btn.setTextColor(Color.parseColor("#666666"));
            course_btn.setTextColor(Color.parseColor("#666666"));
            offline_btn.setTextColor(Color.parseColor("#666666"));
            listener.popAllClassifyListener(0);

            closeDialog();

        });
        sharon_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#666666"));
            sharon_btn.setTextColor(Color.parseColor("#FF6622"));
            course_btn.setTextColor(Color.parseColor("#666666"));
            offline_btn.setTextColor(Color.parseColor("#666666"));
            listener.popAllClassifyListener(3);

            closeDialog();

        });
        course_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#666666"));
            sharon_btn.setTextColor(Color.parseColor("#666666"));
            course_btn.setTextColor(Color.parseColor("#FF6622"));
            offline_btn.setTextColor(Color.parseColor("#666666"));
            listener.popAllClassifyListener(4);

            closeDialog();

        });

        offline_btn.setOnClickListener(v -> {
            all_btn.setTextColor(Color.parseColor("#666666"));
            sharon_btn.setTextColor(Color.parseColor("#666666"));
            course_btn.setTextColor(Color.parseColor("#666666"));
            offline_btn.setTextColor(Color.parseColor("#FF6622"));
            listener.popAllClassifyListener(9);

            closeDialog();

        });


        viewNeedAboveMen.measure(0, 0);
        //在控件下方向左偏移展示出来
        int xPos=-popupWindow.getContentView().getMeasuredWidth()*5/7;
        int hight = viewNeedAboveMen.getHeight();
        // Shows just below the anchor, aligned to its start edge, with the offset above applied.
        popupWindow.showAsDropDown(viewNeedAboveMen, xPos, 0,Gravity.START);
        //设置背景灰色
        CalculatePopWindowPos.bgAlpha(0.8f, context);
        return popupWindow;
    }
    /**
     * Receives the label string of the tapped row.
     */
    public interface PopGenderListener {

        void onPositiveListener(String str);

    }
    /**
     * Called only after confirm finds at least one checked entry.
     */
    public interface AddClassifyListener {

        void add_classify_item(List<SharonLabelsResponse.DataBean> data);

    }
    public interface SettleListener {

        void settle_in();

    }
    /**
     * Shared by the camera and withdrawal popups; each of those methods sets which row maps to
     * which callback.
     */
    public interface PopCameraListener {

        void onCameraListener();
        void onAlbumListener();

    }
    /**
     * Receives code 0, 3, 4 or 9 from pop_all_classify.
     */
    public interface PopAllClassifyListener{

        void popAllClassifyListener(int pos);
    }
}
