/*
 * Runs AddCount under Robolectric and checks what it leaves in the TinyDB1 shared preferences
 * under "counts". A trimmed name with a picked date is stored as a one-item JSON list; a blank
 * name or Back stores nothing. The screen finishes after saving or going back, but stays open
 * after a blank name.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import java.util.GregorianCalendar;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCountTest {
  private final ActivityController<AddCount> controller = Robolectric.buildActivity(AddCount.class).setup();
  private final AddCount screen = controller.get();

  private String stored() {
    // Returns the raw stored text, or null when AddCount never wrote the tag.
    return screen.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).getString("counts", null);
  }

  @Test
  public void namedCountWithPickedDateIsStoredAndScreenCloses() throws Exception {
    ((EditText) screen.NameTextBox.getView()).setText("  Anna  ");
    // The date goes through the real dialog: open it, pick, press OK, then idle the main looper so
    // anything posted by the pick runs before the checks.
    screen.Date_Picker1.getView().performClick();
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    dialog.updateDate(2020, 0, 15);
    dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Rotating rebuilds the activity, so the label is read from controller.get() to check that the
    // picked date text survives.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange();
    assertEquals("15 January 2020", controller.get().DateLabel.Text());

    screen.AddButton.getView().performClick();

    JSONArray counts = new JSONArray(stored());
    assertEquals(1, counts.length());
    JSONObject count = counts.getJSONObject(0);
    assertEquals("Anna", count.getString("name"));
    // The start is local midnight of the picked day in milliseconds, matching a GregorianCalendar
    // in the default time zone.
    assertEquals(new GregorianCalendar(2020, 0, 15).getTimeInMillis(), count.getLong("start_date"));
    assertTrue(count.getLong("id") > 0);
    assertTrue(screen.isFinishing());
  }

  @Test
  public void emptyNameShowsMessageAndStoresNothing() {
    ((EditText) screen.NameTextBox.getView()).setText("   ");
    screen.AddButton.getView().performClick();

    assertEquals("Please type a name", ShadowToast.getTextOfLatestToast());
    assertNull(stored());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void backClosesAndStoresNothing() {
    ((EditText) screen.NameTextBox.getView()).setText("Anna");
    screen.BackButton.getView().performClick();

    assertTrue(screen.isFinishing());
    assertNull(stored());
  }
}
