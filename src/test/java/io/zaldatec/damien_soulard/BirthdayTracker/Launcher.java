/*
 * Helpers shared by the screen tests, plus one test that prints the first screen. launch finds the
 * launcher activity through the package manager and sets it up fully. shown walks the visible view
 * tree, and tapCard clicks a card found by its label, then returns the intent the click started
 * for result.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does, under Robolectric, and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  static Activity launch() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    // Uses the manifest's launcher entry instead of naming CountList, so the tests follow
    // whichever screen launches.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The texts of the visible text views, buttons and fields, in screen order. */
  static List<TextView> shown(View view, List<TextView> texts) {
    // Buttons and edit fields are TextViews too, so their texts are collected along with labels.
    if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
      texts.add((TextView) view);
    }
    // A hidden group is not walked, so everything inside a hidden card is skipped, even views that
    // are themselves visible. Children are visited in child order, giving a pre-order walk in
    // screen order.
    for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      shown(((ViewGroup) view).getChildAt(i), texts);
    }
    return texts;
  }

  static List<String> shown(Activity screen) {
    List<String> texts = new ArrayList<>();
    for (TextView view : shown(screen.findViewById(android.R.id.content), new ArrayList<>())) {
      texts.add(view.getText().toString());
    }
    return texts;
  }

  /** Taps the card whose text starts with the name; returns the intent that the tap started. */
  static Intent tapCard(Activity list, String name) {
    for (TextView text : shown(list.findViewById(android.R.id.content), new ArrayList<>())) {
      // Matching the name plus a line break means "Ben" matches only a card whose first line is
      // exactly Ben. The label's parent is the card, whose click fires the card-view event.
      if (text.getText().toString().startsWith(name + "\n")) {
        ((View) text.getParent()).performClick();
      }
    }
    // Reads the next activity the list started for result, which a matching card's click produces.
    return shadowOf(list).getNextStartedActivityForResult().intent;
  }

  @Test
  public void start() throws Exception {
    Activity screen = launch();
    System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
    for (String text : shown(screen)) {
      // Continuation lines of a multi-line text get the same prefix, so each card prints as one
      // block.
      System.out.println("| " + text.replace("\n", "\n| "));
    }
  }
}
