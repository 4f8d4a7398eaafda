// Stand-in for App Inventor's Component: what every block-facing component is.
package com.google.appinventor.components.runtime;

public interface Component {
}
