// Stand-in for App Inventor's component annotation of the same name (the runtime is not served).
package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleObject {
  /**
   * Required here; App Inventor's external defaults to false.
   */
  boolean external();
}
