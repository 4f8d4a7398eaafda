// Stand-in for Kawa's CallContext: where a match stores a call's arguments.
package gnu.mapping;

/**
 * Only fields here; Kawa's CallContext has methods too.
 */
public class CallContext {
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Object proc;
  public int pc;
}
