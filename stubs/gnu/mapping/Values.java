// Stand-in for Kawa's Values: only the empty result, which void procedures return.
package gnu.mapping;

public final class Values {
  /**
   * Holds no values, unlike Kawa's.
   */
  public static final Values empty = new Values();

  private Values() {
  }

  @Override
  public String toString() {
    return "";
  }
}
