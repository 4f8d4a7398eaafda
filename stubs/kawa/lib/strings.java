// Stand-in for Kawa's kawa.lib.strings: string-append.
package kawa.lib;

public class strings {
  /**
   * Returns an immutable String; Kawa's returns a mutable FString.
   */
  public static CharSequence stringAppend(Object[] parts) {
    StringBuilder out = new StringBuilder();
    for (Object part : parts) {
      out.append(part);
    }
    return out.toString();
  }
}
