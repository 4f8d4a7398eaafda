// Stand-in for Kawa's WrongType: an argument of the wrong type, by procedure and position.
package gnu.mapping;

/**
 * A plain RuntimeException here; Kawa's extends WrongArguments.
 */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int position, Object value) {
    super("argument " + position + " of '" + procedure + "' has the wrong type: " + value, cause);
  }
}
