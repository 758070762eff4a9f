/*
 * Bottom share sheet built as a PopupWindow subclass. The constructor inflates the layout, routes
 * the three share entries to one click listener supplied by the caller, and makes the close icon
 * dismiss the window. The owning Activity is dimmed to alpha 0.5 as soon as the object is
 * constructed, and any dismissal brings it back to 1.
 */
package com.weldeto.app.android.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldeto.app.android.R;

/**
 * 分享弹出框
 */
public class PopupWindowShare extends PopupWindow
{
	private View popview;
	private TextView wx_share;
	private TextView pyq_share;
	private TextView poster_share;
	private View close;


	/* 构造函数 */
	public PopupWindowShare(final Activity context, View.OnClickListener itemOnClick)
	{
		super(context);
		initView(context, itemOnClick);
	}

	/* 初始化界面 */
	private void initView(final Activity context, View.OnClickListener itemOnClick)
	{
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE); // 布局填充
		popview = layoutInflater.inflate(R.layout.popup_share, null);
				
		wx_share= (TextView) popview.findViewById(R.id.wx_share);
		pyq_share = (TextView) popview.findViewById(R.id.pyq_share);
		poster_share = (TextView) popview.findViewById(R.id.poster_share);
		
		close = popview.findViewById(R.id.finish);

		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
				backgroundAlpha(context, 1f);
			}
		});
		
		
		// All three entries share itemOnClick, so the caller tells them apart by the clicked
		// view's id; none of them dismisses the window by itself.
		wx_share.setOnClickListener(itemOnClick);
		pyq_share.setOnClickListener(itemOnClick);
		poster_share.setOnClickListener(itemOnClick);

	
		setContentView(popview);

		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable and outside-touchable with a non-null background, so a tap outside or the back
		// key dismisses the window and fires the dismiss listener below.
		this.setFocusable(true);
		this.setTouchable(true); // 设置PopupWindow可触摸
		this.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.popwin_anim_style_down);
		ColorDrawable cd = new ColorDrawable(0); // 实例化一个ColorDrawable颜色为透明
		this.setBackgroundDrawable(cd); // 设置弹出窗体的背景
		// The dim is applied here at construction, before the caller shows the window.
		backgroundAlpha(context, 0.5f);
		this.setOnDismissListener(new OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				backgroundAlpha(context, 1f);
			}
		});
	}
	
	/* 设置背景 */
	public void backgroundAlpha(Activity context, float bgAlpha)
	{
		// 设置背景不透明度
		WindowManager.LayoutParams wl = context.getWindow().getAttributes();
		wl.alpha = bgAlpha;

		// Clears the dim-behind flag so that only this alpha changes the look; setAttributes
		// applies the changed parameters to the window.
		context.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(wl);
	}
	
	
}
