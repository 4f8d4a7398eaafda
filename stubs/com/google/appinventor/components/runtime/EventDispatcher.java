// Stand-in for App Inventor's EventDispatcher: a component's event goes to its form's handler for
// that component, then to the generic handler of its type.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
  private EventDispatcher() {
  }

  /**
   * Returns nothing here; App Inventor's reports whether a handler ran.
   */
  public static void dispatchEvent(Component component, String eventName, Object... args) {
    Form form = component instanceof Form ? (Form) component : Form.getActiveForm();
    boolean handled = form.dispatchEvent(component, form.nameOf(component), eventName, args);
    form.dispatchGenericEvent(component, eventName, !handled, args);
  }
}
