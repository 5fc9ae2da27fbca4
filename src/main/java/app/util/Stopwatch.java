/*
 * Measures elapsed time on the monotonic elapsedRealtime clock, starting from construction or from
 * a start time set later, plus an adjustable offset. It formats durations in the chosen unit with
 * three decimals. A separately stored duration can be formatted the same way.
 */
package app.util;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Stopwatch {

    public final TimeUnit unit;
    public long offset;
    public long duration;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Set when the object is created, so elapsed time counts from construction unless setStartTime
     * moves it.
     */
    public long startTime = SystemClock.elapsedRealtime();

    public Stopwatch(TimeUnit unit) {
        this.unit = unit;
        this.offset = 0;
    }

    public String formatTime(long durationInMillis) {
        try {
            if (durationInMillis < 0) {
                return String.valueOf(0);
            }
            // Clamps at one day, 86,400,000 ms. For example, in SECONDS, an input of 90,000,000 ms
            // formats as "86400.000".
            if (durationInMillis > 1000 * 60 * 60 * 24) {
                return formatTime(1000 * 60 * 60 * 24);
            }
            float time = durationInMillis;
            // Converts from milliseconds. For example, 90,500 ms in MINUTES becomes 1.508. Any
            // other unit, such as MICROSECONDS, keeps the raw millisecond value.
            if (unit == TimeUnit.MILLISECONDS) {
                time = durationInMillis;
            } else if (unit == TimeUnit.SECONDS) {
                time /= 1000f;
            } else if (unit == TimeUnit.MINUTES) {
                time /= 1000f;
                time /= 60f;
            } else if (unit == TimeUnit.HOURS) {
                time /= 1000f;
                time /= 60f;
                time /= 60f;
            }
            if (time < 0) {
                return String.valueOf(0);
            }
            // A fixed locale keeps the dot as decimal separator on every device.
            return String.format(Locale.CHINA, "%.3f", time);
        } catch (Exception e) {
            e.printStackTrace();
            return String.valueOf(0);
        }
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public String getFormattedDuration() {
        return formatTime(duration);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFormattedElapsed() {
        // The offset is added to the clock difference, so a positive offset moves the reading
        // forward by that many milliseconds.
        long durationInMillis = SystemClock.elapsedRealtime() - startTime + offset;
        return formatTime(durationInMillis);
    }
}
