// Stand-in for App Inventor's TextBox: a real Android text field.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends Label {
  public TextBox(ComponentContainer container) {
    super(container, new EditText(container.$context()));
  }

  public void Hint(String hint) {
    ((EditText) getView()).setHint(hint);
  }
}
