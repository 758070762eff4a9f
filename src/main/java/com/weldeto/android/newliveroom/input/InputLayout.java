/*
 * Builds the whole input bar in code, with no layout file: a horizontal row with the emoji switch,
 * the text field and three buttons, and below it a hidden horizontal strip of emoji. All outcomes
 * go through one MessageHandler set by the host; with none set, the buttons still close the
 * keyboard but send nothing. isShowEmoji tracks whether the emoji strip replaces the keyboard, and
 * every path that opens the keyboard or closes the bar resets it.
 */
package com.weldeto.android.newliveroom.input;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The live room's input bar: an emoji switch, the text field, picture and word buttons and a send
 * button, with an emoji row under them. What the user sends goes to the MessageHandler; the text
 * field is cleared and the keyboard closed after each send.
 */
public class InputLayout extends LinearLayout {

    /**
     * Fixed emoji strings offered in the strip, one button each, in this order.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE2D",
            "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83C\uDF39", "\u2764\uFE0F"};

    /**
     * What the input asks of its host: send a text, pick a picture, pick a word, or restore the
     * room after the input closed the keyboard.
     */
    public interface MessageHandler {
        void sendMessage(String msg);

        /**
         * Called after a send, once the text is cleared and the keyboard is closed.
         */
        void inputSofthint();

        void sendImage();

        void sendWord();
    }

    /** True while the emoji row is open in place of the keyboard. */
    public boolean isShowEmoji = false;

    private final EditText inputText;
    private final TextView emojiBtn;
    private final TextView imageBtn;
    private final TextView wordBtn;
    private final TextView sendBtn;
    private final HorizontalScrollView emojiPanel;
    /**
     * Null until setMessageHandler() is called; every use checks it, so an unset handler only
     * drops the action.
     */
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        bar.setPadding(pad, pad, pad, pad);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiBtn = button(context, "\uD83D\uDE0A");
        bar.addView(emojiBtn);
        inputText = new EditText(context);
        inputText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputText.setMaxLines(4);
        // Zero width with weight 1, so the field takes whatever width the buttons leave.
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        imageBtn = button(context, "图片");
        bar.addView(imageBtn);
        wordBtn = button(context, "单词");
        bar.addView(wordBtn);
        sendBtn = button(context, "发送");
        bar.addView(sendBtn);

        emojiPanel = new HorizontalScrollView(context);
        LinearLayout emojiRow = new LinearLayout(context);
        emojiRow.setOrientation(HORIZONTAL);
        for (String emoji : EMOJIS) {
            TextView item = button(context, emoji);
            // Inserts at the cursor rather than appending, so the emoji lands where the user is
            // typing.
            item.setOnClickListener(v -> inputText.getText().insert(inputText.getSelectionStart(), emoji));
            emojiRow.addView(item);
        }
        emojiPanel.addView(emojiRow);
        emojiPanel.setVisibility(GONE);
        addView(emojiPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Sets the default chat prompt before any host call.
        setQuestion(false);
        sendBtn.setOnClickListener(v -> send());
        // The keyboard's send action runs the same send() as the button. Returning true consumes
        // the action; other actions fall through to the default handling.
        inputText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        emojiBtn.setOnClickListener(v -> {
            // An open strip switches back to the keyboard, which also closes the strip. A closed
            // strip sets the flag before hiding the keyboard, and uses hideKeyboard() rather than
            // hideSoftInput(), which would clear the flag and close the strip again.
            if (isShowEmoji) {
                showSoftInput();
            } else {
                isShowEmoji = true;
                hideKeyboard();
                emojiPanel.setVisibility(VISIBLE);
            }
        });
        inputText.setOnClickListener(v -> showSoftInput());
        imageBtn.setOnClickListener(v -> {
            // Closes the keyboard and the strip first, even when no handler is set.
            hideSoftInput();
            if (messageHandler != null) {
                messageHandler.sendImage();
            }
        });
        wordBtn.setOnClickListener(v -> {
            hideSoftInput();
            if (messageHandler != null) {
                messageHandler.sendWord();
            }
        });
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public EditText getInputText() {
        return inputText;
    }

    /** Question mode only changes the prompt; what is sent is decided by the host. */
    public void setQuestion(boolean question) {
        inputText.setHint(question ? "请输入您的疑问" : "说点什么...");
    }

    public void hideWordBtn(boolean hide) {
        wordBtn.setVisibility(hide ? GONE : VISIBLE);
    }

    /** Hides (true) or shows the picture button. */
    public void hideBtn(boolean hide) {
        imageBtn.setVisibility(hide ? GONE : VISIBLE);
    }

    /** Shows the bar with the keyboard open on the text field (the emoji row closes). */
    public void showSoftInput() {
        isShowEmoji = false;
        emojiPanel.setVisibility(GONE);
        // Also makes the bar visible, so a host that hid it can reopen it with this single call.
        setVisibility(VISIBLE);
        // Focusability is restored in case it was turned off, since requestFocus() fails on a view
        // that cannot take focus.
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // This is an implicit request, which the input method may ignore.
            imm.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Closes the keyboard and the emoji row. */
    public void hideSoftInput() {
        isShowEmoji = false;
        emojiPanel.setVisibility(GONE);
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token; before the bar is attached it has none and nothing is
            // hidden.
            imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
    }

    private void send() {
        String msg = inputText.getText().toString();
        // Trims only for the check: "   " is ignored, while " hi " is sent with its spaces.
        if (TextUtils.isEmpty(msg.trim())) {
            return;
        }
        if (messageHandler != null) {
            // The handler gets the text before the field is cleared and the keyboard closed;
            // inputSofthint() follows only after both.
            messageHandler.sendMessage(msg);
        }
        inputText.setText("");
        hideSoftInput();
        if (messageHandler != null) {
            messageHandler.inputSofthint();
        }
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        int pad = dp(6);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int dp) {
        // Converts dp to pixels, truncated: dp(8) at density 2.75 is 22 px, and dp(6) at 1.5 is 9
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
