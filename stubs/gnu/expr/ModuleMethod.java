// Stand-in for Kawa's ModuleMethod: a procedure that a module body runs by its selector.
package gnu.expr;

/**
 * Extends nothing here, while Kawa's ModuleMethod is a Procedure subclass.
 */
public class ModuleMethod {
  public final ModuleBody module;
  public final int selector;
  public final Object name;
  /** Kawa's arity code: the least count in the low 12 bits, the most count above them. */
  public final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  public Object apply0() throws Throwable {
    return module.apply0(this);
  }

  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }

  @Override
  public String toString() {
    return "#<procedure " + name + ">";
  }
}
