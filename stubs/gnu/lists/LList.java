// Stand-in for Kawa's LList: the argument lists that compiled blocks build.
package gnu.lists;

import java.util.AbstractList;
import java.util.Arrays;

public class LList extends AbstractList<Object> {
  public static final LList Empty = new LList();
  /**
   * Kawa links its lists as Pair chains; here a fixed array backs every list.
   */
  private final Object[] items;

  private LList(Object... items) {
    this.items = items;
  }

  public static LList list1(Object a) {
    return new LList(a);
  }

  public static LList list2(Object a, Object b) {
    return new LList(a, b);
  }

  public static LList list3(Object a, Object b, Object c) {
    return new LList(a, b, c);
  }

  public static LList listN(Object... items) {
    return new LList(Arrays.copyOf(items, items.length));
  }

  @Override
  public Object get(int index) {
    return items[index];
  }

  @Override
  public int size() {
    return items.length;
  }
}
