// Stand-in for App Inventor's Clock: instants are Calendars; while enabled the timer fires the
// Timer event every TimerInterval milliseconds on the main looper. Now runs on Android's clock (elapsedRealtime) from
// the wall time at the clock's creation, so that the host's clock drives both.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Clock extends AndroidNonvisibleComponent {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private int interval = 1000;
  private final long wallOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
  private boolean enabled = true;

  public Clock(ComponentContainer container) {
    super(container.$form());
    handler.postDelayed(tick, interval);
  }

  private void tick() {
    if (enabled && !form.isFinishing() && !form.isDestroyed()) {
      EventDispatcher.dispatchEvent(this, "Timer");
      handler.postDelayed(tick, interval);
    }
  }

  public void TimerInterval(int interval) {
    this.interval = interval;
    TimerEnabled(enabled);
  }

  public void TimerEnabled(boolean enabled) {
    handler.removeCallbacks(tick);
    this.enabled = enabled;
    if (enabled) {
      handler.postDelayed(tick, interval);
    }
  }

  public Calendar Now() {
    return MakeInstantFromMillis(wallOffset + SystemClock.elapsedRealtime());
  }

  public long GetMillis(Calendar instant) {
    return instant.getTimeInMillis();
  }

  public Calendar MakeInstantFromMillis(long millis) {
    Calendar instant = Calendar.getInstance();
    instant.setTimeInMillis(millis);
    return instant;
  }

  public String FormatDate(Calendar instant, String pattern) {
    return new SimpleDateFormat(pattern).format(instant.getTime());
  }
}
