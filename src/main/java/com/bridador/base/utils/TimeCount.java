/*
 * Countdown that disables a button and shows the whole seconds left on each tick, then re-enables
 * it and restores its label.
 */
package com.bridador.base.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * @Description 验证码按钮倒计时：计时中不可点并显示剩余秒数，结束后恢复
 */
public class TimeCount extends CountDownTimer {
    private final Button button;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // Captured before any tick so that onFinish can put the original label back.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
