// Stand-in for App Inventor's DatePicker: a button that opens a real DatePickerDialog; the date
// set there is its Instant, and AfterDateSet follows.
package com.google.appinventor.components.runtime;

import android.app.DatePickerDialog;
import java.util.Calendar;

public class DatePicker extends Button {
  private final Calendar instant = Calendar.getInstance();

  public DatePicker(ComponentContainer container) {
    super(container);
  }

  @Override
  protected void click() {
    new DatePickerDialog(container.$context(), (picker, year, month, day) -> {
      instant.set(year, month, day, 0, 0, 0);
      instant.set(Calendar.MILLISECOND, 0);
      EventDispatcher.dispatchEvent(this, "AfterDateSet");
    }, instant.get(Calendar.YEAR), instant.get(Calendar.MONTH), instant.get(Calendar.DAY_OF_MONTH)).show();
  }

  public Calendar Instant() {
    return (Calendar) instant.clone();
  }
}
