/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;

public class InputActivity extends Activity {

}
