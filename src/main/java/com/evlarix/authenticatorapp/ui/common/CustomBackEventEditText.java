/*
 * Lets a screen react to Back while the user is typing. On the key-up of Back the registered
 * PasswordActionListener runs before the input method handles the event. The event is then left
 * unconsumed, so normal Back handling still follows.
 */
package com.evlarix.authenticatorapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.PasswordActionListener;

/**
 * EditText that reports the Back key to a PasswordActionListener before the input method sees it.
 */
public class CustomBackEventEditText extends AppCompatEditText {

    public PasswordActionListener backListener;

    public CustomBackEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the release calls the listener, so one press gives one call. The down event
            // goes to the superclass unchanged.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (backListener != null) {
                    backListener.onAction();
                }
                return false;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setCustomBackEventEditTextListener(PasswordActionListener listener) {
        backListener = listener;
    }
}
