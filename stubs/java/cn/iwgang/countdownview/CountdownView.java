// Stand-in for CountdownView, not the real library: a TextView that counts down each second with a Handler.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Extends TextView, so the time is plain text set by show(), where the library's CountdownView
 * extends View and draws its digits itself.
 */
public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private DynamicConfig config = new DynamicConfig.Builder().build();
    private OnCountdownEndListener endListener;
    private long endAt;
    private boolean running;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dynamicShow(DynamicConfig config) {
        this.config = config;
        if (!running) {
            show(0);
        }
    }

    public void start(long millis) {
        handler.removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + millis;
        running = true;
        tick();
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    private void tick() {
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            running = false;
            show(0);
            if (endListener != null) {
                endListener.onEnd(this);
            }
            return;
        }
        show(left);
        handler.postDelayed(tick, left % 1000 == 0 ? 1000 : left % 1000);
    }

    private void show(long millis) {
        long s = (millis + 999) / 1000;
        long days = s / 86400;
        long hours = config.showDay ? s / 3600 % 24 : s / 3600;
        StringBuilder text = new StringBuilder();
        if (config.showDay) {
            text.append(days).append(orEmpty(config.suffixDay));
        }
        if (config.showHour) {
            text.append(String.format(Locale.ROOT, "%02d", hours)).append(orEmpty(config.suffixHour));
        }
        if (config.showMinute) {
            text.append(String.format(Locale.ROOT, "%02d", s / 60 % 60)).append(orEmpty(config.suffixMinute));
        }
        if (config.showSecond) {
            text.append(String.format(Locale.ROOT, "%02d", s % 60)).append(orEmpty(config.suffixSecond));
        }
        setText(text);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
