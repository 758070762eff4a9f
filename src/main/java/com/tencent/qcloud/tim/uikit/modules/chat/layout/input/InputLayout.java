/*
 * Builds the chat input bar in code as one horizontal row. From left to right it holds a space
 * button, a pair of benefit images (both hidden at first), a text field that takes the free width,
 * and a send label. The hidden controls are handed out through getters, so the chat screen decides
 * which to show and what a click on them does. Sending is wired only by setOnSendListener(), which
 * reads the field, drops blank input, clears the field and passes the text on.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 聊天输入栏：发空间按钮、公益权益按钮组（教练可见，由聊天页决定显示哪个）、输入框和发送按钮。
 */
public class InputLayout extends LinearLayout {

    private final ImageButton mShalonBtn;
    private final LinearLayout mBenefitLayout;
    private final ImageView mBenefitShalonBtn;
    private final ImageView mBenefitBtn;
    private final EditText mTextInput;
    private final TextView mSendBtn;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Padding and button size are converted from dp once here and reused for every child; see
        // dp() for the rounding.
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        int button = dp(36);

        mShalonBtn = new ImageButton(context);
        mShalonBtn.setImageResource(android.R.drawable.ic_menu_add);
        mShalonBtn.setContentDescription("空间");
        // Starts GONE and shows only if a caller makes it visible through getShalonBtn().
        mShalonBtn.setVisibility(GONE);
        addView(mShalonBtn, new LayoutParams(button, button));

        mBenefitLayout = new LinearLayout(context);
        mBenefitLayout.setOrientation(HORIZONTAL);
        // The whole group starts GONE; a caller shows it through getBenefitLayout() and sets
        // clicks on the two images inside it via their getters.
        mBenefitLayout.setVisibility(GONE);
        mBenefitShalonBtn = new ImageView(context);
        mBenefitShalonBtn.setImageResource(android.R.drawable.ic_menu_add);
        mBenefitShalonBtn.setContentDescription("空间");
        mBenefitLayout.addView(mBenefitShalonBtn, new LayoutParams(button, button));
        mBenefitBtn = new ImageView(context);
        mBenefitBtn.setImageResource(android.R.drawable.btn_star);
        mBenefitBtn.setContentDescription("公益");
        mBenefitLayout.addView(mBenefitBtn, new LayoutParams(button, button));
        addView(mBenefitLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTextInput = new EditText(context);
        mTextInput.setMaxLines(4);
        // Zero width with weight 1 lets the field fill whatever width the buttons and send label
        // leave.
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSendBtn = new TextView(context);
        mSendBtn.setText("发送");
        mSendBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSendBtn.setPadding(padding, padding, padding, padding);
        addView(mSendBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置点击发送时的处理，参数是输入的文字；发送后清空输入框，空白内容不发送
     */
    public void setOnSendListener(final OnSendListener listener) {
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTextInput.getText().toString();
                // Whitespace-only input such as "   " stops here and stays in the field. Any other
                // input is passed on exactly as typed, surrounding spaces included.
                if (text.trim().isEmpty()) {
                    return;
                }
                // The field is cleared before the listener runs, so the listener gets the text
                // only through its argument.
                mTextInput.setText("");
                listener.onSend(text);
            }
        });
    }

    public ImageButton getShalonBtn() {
        return mShalonBtn;
    }

    public LinearLayout getBenefitLayout() {
        return mBenefitLayout;
    }

    public ImageView getBenefitShalonBtn() {
        return mBenefitShalonBtn;
    }

    public ImageView getBenefitBtn() {
        return mBenefitBtn;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, 36 dp gives 94.5 + 0.5 = 95 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
