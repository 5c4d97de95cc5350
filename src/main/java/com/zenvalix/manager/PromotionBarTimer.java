/*
 * Counts down in one-second steps and writes the remaining time into a TextView on each tick,
 * formatted by DateTimeHelper. When barInfoText is set, that text sits on the line above the time.
 * Each tick stores the time it reports, and at zero a TimerListener is told, if one was given.
 */
package com.zenvalix.manager;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenvalix.util.helpers.DateTimeHelper;
import com.zenvalix.view.TimerProgressBar;

public class PromotionBarTimer extends CountDownTimer {
    private long timeLeftMilliseconds;
    private TextView tvBar;
    private String barInfoText;
    private static final String newLine = "\n";


    private TimerProgressBar.TimerListener listener;

    public PromotionBarTimer(long millisInFuture, TextView tvBar) {
        super(millisInFuture, 1000);
        this.timeLeftMilliseconds = millisInFuture;
        this.tvBar = tvBar;
    }

    public PromotionBarTimer(long millisInFuture, TextView tvBar, TimerProgressBar.TimerListener listener) {
        super(millisInFuture, 1000);
        this.timeLeftMilliseconds = millisInFuture;
        this.tvBar = tvBar;
        this.listener = listener;
    }

    /**
     * This constructor and the first set no listener, so onFinish does nothing for timers built
     * with them.
     */
    public PromotionBarTimer(long timeLeftMilliseconds, TextView tvBar, String barInfoText) {
        super(timeLeftMilliseconds, 1000);
        this.timeLeftMilliseconds = timeLeftMilliseconds;
        this.tvBar = tvBar;
        this.barInfoText = barInfoText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stored so getTimeLeftMilliseconds gives the latest tick; before the first tick it
        // returns the starting duration.
        this.timeLeftMilliseconds = millisUntilFinished;
        String time = DateTimeHelper.INSTANCE.getTimerText(timeLeftMilliseconds);
        if (barInfoText != null) {
            tvBar.setText(barInfoText + newLine + time);
        } else {
            tvBar.setText(time);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    public long getTimeLeftMilliseconds() {
        return timeLeftMilliseconds;
    }
}
