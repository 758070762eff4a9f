/*
 * Builds its whole view tree in code: a centred row of CODE_LENGTH boxes under a full-width
 * EditText of the same height. The field takes the taps and keyboard input, and the boxes only
 * display. All state lives in the field's text. A TextWatcher copies that text into the boxes one
 * character at a time after every edit, then notifies the listener, so calls such as clear()
 * follow the same path as typing.
 */
package com.weldeto.app.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * SMS code entry: a row of boxes, one digit each, over an invisible number field that takes the
 * typing. The listener hears onSucess(code) when every box is filled and onInput() on any other
 * change.
 */
public class PhoneCode extends FrameLayout {
    /**
     * Digits in a code.
     */
    private static final int CODE_LENGTH = 4;

    /**
     * Box i shows character i of the field's text. The boxes are filled once in initView and never
     * replaced.
     */
    private final TextView[] codeViews = new TextView[CODE_LENGTH];
    private EditText et_code;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Each box is a 48 dp square, which is also the height of the row and of the field, so the
        // two overlap exactly.
        int size = dp(48);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv.setTextColor(Color.BLACK);
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(dp(1), Color.LTGRAY);
            box.setCornerRadius(dp(4));
            tv.setBackground(box);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Margins on both sides give 16 dp between neighbouring boxes and 8 dp at each outer
            // edge.
            lp.leftMargin = dp(8);
            lp.rightMargin = dp(8);
            boxes.addView(tv, lp);
            codeViews[i] = tv;
        }
        addView(boxes, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.CENTER_HORIZONTAL));

        // The field lies over the boxes so a tap on them focuses it; its own text and cursor are
        // hidden, the boxes show the digits.
        et_code = new EditText(context);
        et_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at CODE_LENGTH characters, so there is never a character
        // without a box.
        et_code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        et_code.setCursorVisible(false);
        et_code.setLongClickable(false);
        // Transparent text and no background keep the field invisible while it still takes focus
        // and taps.
        et_code.setTextColor(Color.TRANSPARENT);
        et_code.setBackground(null);
        // Added after the row, the field is drawn above it and receives touches first.
        addView(et_code, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes past the typed length are emptied, so deleting a digit clears its box.
                    // Example: text "27" fills boxes 0 and 1 and blanks boxes 2 and 3.
                    codeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // The boxes are updated even when no listener is set.
                if (onInputListener == null) {
                    return;
                }
                // Exactly CODE_LENGTH characters is the only success case. Every shorter text,
                // including empty, gives onInput.
                if (code.length() == CODE_LENGTH) {
                    onInputListener.onSucess(code);
                } else {
                    onInputListener.onInput();
                }
            }
        });
    }

    private int dp(int value) {
        // Converts dp to pixels using the display density, truncating toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Focuses the field and opens the keyboard for it.
     */
    public void showSoftInput() {
        et_code.requestFocus();
        // The keyboard request is posted, so it runs after the messages already queued, once the
        // focus request has been handled.
        et_code.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(et_code, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * The digits typed so far.
     */
    public String getPhoneCode() {
        return et_code.getText().toString();
    }

    /**
     * Empties every box; the listener hears onInput().
     */
    public void clear() {
        // Setting the text goes through the watcher, which blanks every box.
        et_code.setText("");
    }

    public interface OnInputListener {
        /**
         * Receives the full code of CODE_LENGTH digits.
         */
        void onSucess(String code);

        void onInput();
    }
}
