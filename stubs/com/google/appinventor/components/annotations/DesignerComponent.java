// Stand-in for App Inventor's component annotation of the same name (the runtime is not served).
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DesignerComponent {
  int version();
  /**
   * Required here, unlike App Inventor's annotation, where description defaults to empty.
   */
  String description();
  ComponentCategory category();
  boolean nonVisible();
  String iconName();
}
