/*
 * Opens CountDetails for Ben the way the app does, by tapping his card on a launched CountList and
 * building the details screen from the intent that tap started. The tests then check the day and
 * clock labels, their ticking, and that recreating leaves one timer running. They also check what
 * Reset, Delete and Back leave in the TinyDB1 store and on the list.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

@RunWith(RobolectricTestRunner.class)
public class CountDetailsTest {
  private static final long DAY = 86400000L;
  private final long now = System.currentTimeMillis();
  private final SharedPreferences db =
      RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
  /**
   * Ben started 1 day 5 hours before now, so his time reads 1 05:00:ss. Anna's entry must stay
   * untouched by every action on Ben.
   */
  private final String stored = "[{\"id\":1,\"name\":\"Anna\",\"start_date\":" + (now - 2 * DAY)
      + "},{\"id\":2,\"name\":\"Ben\",\"start_date\":" + (now - DAY - 5 * 3600000L) + "}]";
  private CountList list;
  private Intent intent;
  private ActivityController<CountDetails> details;

  /** Ben's details, opened by the intent that tapping his card on CountList makes. */
  private CountDetails openBen() throws Exception {
    // commit writes synchronously, so the launched list reads these counts.
    db.edit().putString("counts", stored).commit();
    list = (CountList) Launcher.launch();
    intent = Launcher.tapCard(list, "Ben");
    // Built from the list's intent, so CountDetails receives exactly the start value that a tap
    // sends.
    details = Robolectric.buildActivity(CountDetails.class, intent).setup();
    return details.get();
  }

  private static String time(CountDetails screen) {
    // Same layout as a card's time, but the days label holds only the number, for example 1
    // 05:00:07.
    return screen.DaysLabel.Text() + " " + screen.HoursLabel.Text() + ":" + screen.MinutesLabel.Text() + ":" + screen.SecondsLabel.Text();
  }

  @Test
  public void showsTheCountAndItsTimeGrowingEverySecond() throws Exception {
    CountDetails screen = openBen();
    assertEquals("Ben", screen.NameLabel.Text());
    String before = time(screen);
    // Seconds are limited to 00-49 so that adding 4 below can never carry into the minutes.
    assertTrue(before, before.matches("1 05:00:[0-4]\\d"));

    // Advancing the paused looper by 4 s lets the screen's clock tick; the seconds must rise by
    // exactly 4, for example from 07 to 11, with the 8-character prefix unchanged.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

    assertEquals(before.substring(0, 8) + String.format("%02d", Integer.parseInt(before.substring(8)) + 4), time(screen));
  }

  @Test
  public void recreatingTheScreenLeavesOneClockTicking() throws Exception {
    openBen();
    ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
    // A clock left running by the old activity would leave more messages queued after recreate
    // than before it.
    int pending = queue.internalGetSize();
    details.recreate();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    assertEquals(pending, queue.internalGetSize());
    assertTrue(time(details.get()), time(details.get()).matches("1 05:00:[0-4]\\d"));
  }

  @Test
  public void resetSetsThatCountsStartToNow() throws Exception {
    CountDetails screen = openBen();
    screen.ResetButton.getView().performClick();

    JSONArray counts = new JSONArray(db.getString("counts", null));
    assertEquals(2, counts.length());
    assertEquals(now - 2 * DAY, counts.getJSONObject(0).getLong("start_date"));
    // Ben's start moves to about now, within 30 s of the test's own start, while his name, his
    // position and Anna's entry stay put.
    assertEquals(now, counts.getJSONObject(1).getLong("start_date"), 30000);
    assertEquals("Ben", counts.getJSONObject(1).getString("name"));
    assertTrue(time(screen), time(screen).matches("0 00:00:[0-4]\\d"));
    assertFalse(screen.isFinishing());
    // The reset time must also survive a rotation.
    RuntimeEnvironment.setQualifiers("+land");
    details.configurationChange();
    assertTrue(time(details.get()), time(details.get()).matches("0 00:00:[0-4]\\d"));
  }

  @Test
  public void deleteRemovesThatCountAndCloses() throws Exception {
    CountDetails screen = openBen();
    screen.DeleteButton.getView().performClick();

    JSONArray counts = new JSONArray(db.getString("counts", null));
    assertEquals(1, counts.length());
    assertEquals(1, counts.getJSONObject(0).getInt("id"));
    assertTrue(screen.isFinishing());
    // Delivering the result is what runs the list's OtherScreenClosed. Its refresh hides Ben's old
    // card, and shown skips hidden views, so his text is gone.
    shadowOf(list).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    assertFalse(Launcher.shown(list).stream().anyMatch(text -> text.startsWith("Ben")));
    assertTrue(Launcher.shown(list).stream().anyMatch(text -> text.startsWith("Anna")));
  }

  @Test
  public void backClosesWithNothingChanged() throws Exception {
    CountDetails screen = openBen();
    screen.BackButton.getView().performClick();

    // The stored text must be unchanged, character for character.
    assertEquals(stored, db.getString("counts", null));
    assertTrue(screen.isFinishing());
  }
}
