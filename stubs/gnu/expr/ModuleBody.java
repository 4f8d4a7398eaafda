// Stand-in for Kawa's compiled-module base (the old selector protocol that the served Kawa lacks).
// A frame overrides the applyN and matchN of the arities that it serves; the rest reject the call.
// apply1, apply2 and apply4 throw a type variable: frames override them both with and without
// "throws Throwable", and call them from methods that declare nothing.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * In Kawa a count that no override serves fails with WrongArguments; this stub throws a plain
 * IllegalArgumentException.
 */
public abstract class ModuleBody {
  public Object apply0(ModuleMethod method) throws Throwable {
    throw wrongArguments(method, 0);
  }

  public <T extends Throwable> Object apply1(ModuleMethod method, Object arg1) throws T {
    throw wrongArguments(method, 1);
  }

  public <T extends Throwable> Object apply2(ModuleMethod method, Object arg1, Object arg2) throws T {
    throw wrongArguments(method, 2);
  }

  public <T extends Throwable> Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3,
      Object arg4) throws T {
    throw wrongArguments(method, 4);
  }

  /** Any number of arguments: hands on to the fixed-arity apply that fits. */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    switch (args.length) {
      case 0: return apply0(method);
      case 1: return apply1(method, args[0]);
      case 2: return apply2(method, args[0], args[1]);
      case 4: return apply4(method, args[0], args[1], args[2], args[3]);
      default: throw wrongArguments(method, args.length);
    }
  }

  public int match0(ModuleMethod method, CallContext ctx) {
    // These match methods always return -1 and store nothing in ctx, while Kawa's default match
    // methods accept a count that the arity allows.
    return -1;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    return -1;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
    return -1;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4,
      CallContext ctx) {
    return -1;
  }

  private static IllegalArgumentException wrongArguments(ModuleMethod method, int count) {
    return new IllegalArgumentException(
        "call to '" + method.name + "' (selector " + method.selector + ") with " + count + " arguments");
  }
}
