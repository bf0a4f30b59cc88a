package com.lannelix.base.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lannelix.base.R;

/**
 * Countdown on the "get code" button after an SMS code was sent: the button shows the seconds
 * left and can't be pressed until the time is up, then it shows "获取验证码" again.
 */
public class XTimeCountUtil extends CountDownTimer {

    private final Context context;
    private final TextView textView;

    public XTimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(context.getString(R.string.getCode));
        textView.setEnabled(true);
    }
}
