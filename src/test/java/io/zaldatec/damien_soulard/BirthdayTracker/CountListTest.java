/*
 * Launches the app and checks CountList against counts written straight into the TinyDB1
 * preferences. It checks the card text for each count and that a count added on AddCount appears
 * only once that screen's result is delivered. It also checks that tapping a card starts
 * CountDetails with that count as JSON.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountListTest {
  private static final long DAY = 86400000L;
  private final long now = System.currentTimeMillis();

  private void storeTwoCounts() {
    // Anna started 2 days 13 hours ago and Ben exactly 1 day ago, which exercises both the plural
    // and the singular day word.
    RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).edit()
        .putString("counts", "[{\"id\":1,\"name\":\"Anna\",\"start_date\":" + (now - 2 * DAY - 13 * 3600000L)
            + "},{\"id\":2,\"name\":\"Ben\",\"start_date\":" + (now - DAY) + "}]").commit();
  }

  private static List<String> cards(Activity screen) {
    List<String> cards = new ArrayList<>(Launcher.shown(screen));
    // Card labels hold a line break between the name and the time; the button and hint texts do
    // not, so they drop out.
    cards.removeIf(text -> !text.contains("\n"));
    return cards;
  }

  @Test
  public void launcherShowsACardForEachStoredCount() throws Exception {
    storeTwoCounts();
    List<String> cards = cards(Launcher.launch());

    assertEquals(2, cards.size());
    // Seconds are allowed from 00 to 49 so that a slow run still matches.
    assertTrue(cards.get(0), cards.get(0).matches("Anna\n2 days 13:00:[0-4]\\d"));
    assertTrue(cards.get(1), cards.get(1).matches("Ben\n1 day 00:00:[0-4]\\d"));
  }

  @Test
  public void countAddedOnAddCountShowsWhenItCloses() throws Exception {
    CountList list = (CountList) Launcher.launch();
    list.AddButton.getView().performClick();
    Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
    assertEquals(AddCount.class.getName(), intent.getComponent().getClassName());

    AddCount add = Robolectric.buildActivity(AddCount.class, intent).setup().get();
    ((EditText) add.NameTextBox.getView()).setText("Carl");
    add.AddButton.getView().performClick();
    // The new count is already stored, but the list shows it only after the result arrives and
    // OtherScreenClosed refreshes.
    assertTrue(cards(list).isEmpty());
    shadowOf(list).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

    assertEquals(1, cards(list).size());
    assertTrue(cards(list).get(0), cards(list).get(0).matches("Carl\n0 days 00:00:[0-4]\\d"));
  }

  @Test
  public void tappingACardOpensCountDetailsWithThatCount() throws Exception {
    storeTwoCounts();
    CountList list = (CountList) Launcher.launch();
    Intent intent = Launcher.tapCard(list, "Ben");

    assertEquals(CountList.class.getPackage().getName() + ".CountDetails", intent.getComponent().getClassName());
    // The start value arrives as JSON in the APP_INVENTOR_START extra and carries every field of
    // the tapped count.
    JSONObject count = new JSONObject(intent.getStringExtra("APP_INVENTOR_START"));
    assertEquals(2, count.getInt("id"));
    assertEquals("Ben", count.getString("name"));
    assertEquals(now - DAY, count.getLong("start_date"));
  }
}
