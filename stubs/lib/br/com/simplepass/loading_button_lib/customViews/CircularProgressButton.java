// Stand-in for loading-button-android's CircularProgressButton (not served by any registry here): a button that shows
// "…" and is disabled while busy.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    /** Text shown while the button is busy. */
    public static final String BUSY_TEXT = "\u2026";

    private boolean animating;
    private CharSequence savedText;
    private boolean savedEnabled = true;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the button as busy: text replaced by "…", clicks disabled. */
    public void startAnimation() {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (animating) {
                    return;
                }
                animating = true;
                savedText = getText();
                savedEnabled = isEnabled();
                setText(BUSY_TEXT);
                setEnabled(false);
            }
        });
    }

    /** Ends the busy state and restores the original text and enabled state. */
    public void revertAnimation() {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (!animating) {
                    return;
                }
                animating = false;
                setText(savedText);
                setEnabled(savedEnabled);
            }
        });
    }

    /** Stops the busy indicator (the original text comes back) but leaves the button disabled. */
    public void stopAnimation() {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (!animating) {
                    return;
                }
                animating = false;
                setText(savedText);
            }
        });
    }

    // Some callers (Apollo callbacks) call these off the main thread.
    private void onMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
