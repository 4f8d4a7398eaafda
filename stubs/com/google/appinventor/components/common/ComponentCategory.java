// Stand-in for App Inventor's palette categories (the runtime is not served).
package com.google.appinventor.components.common;

public enum ComponentCategory {
  /**
   * Only EXTENSION exists here, unlike App Inventor's full set.
   */
  EXTENSION
}
