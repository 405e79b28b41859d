package com.cymevik.taoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Tab button that reports a tap before the tap checks it, so the listener can still read the tab
 * that was checked until then.
 */
public class CustomRadioButton extends RadioButton {

    public interface OnRadioButtonClickListener {
        void onRadioButtonClick();
    }

    private OnRadioButtonClickListener listener;

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRadioButtonClickListener(OnRadioButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onRadioButtonClick();
        }
        return super.performClick();
    }
}
