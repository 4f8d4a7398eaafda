// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): the primitives that
// the compiled blocks call, as ModuleMethods of this module body, and the calls into the active
// form's components and globals. Lists are java.util.Lists, dictionaries LinkedHashMaps.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.DoubleBinaryOperator;
import java.util.function.LongBinaryOperator;

public class runtime extends ModuleBody {
  private static final runtime body = new runtime();
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  public static final ModuleMethod yail$Mnequal$Qu = primitive(1, "yail-equal?");
  public static final ModuleMethod yail$Mnnot$Mnequal$Qu = primitive(2, "yail-not-equal?");
  public static final ModuleMethod yail$Mndictionary$Mnlookup = primitive(3, "yail-dictionary-lookup");
  public static final ModuleMethod yail$Mndictionary$Mnset$Mnpair = primitive(4, "yail-dictionary-set-pair");
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = primitive(5, "yail-list-add-to-list!");
  public static final ModuleMethod make$Mnyail$Mnlist = primitive(6, "make-yail-list");
  public static final ModuleMethod make$Mnyail$Mndictionary = primitive(7, "make-yail-dictionary");
  public static final ModuleMethod make$Mndictionary$Mnpair = primitive(8, "make-dictionary-pair");
  public static final ModuleMethod string$Mntrim = primitive(9, "string-trim");
  public static final ModuleMethod string$Mnempty$Qu = primitive(10, "string-empty?");
  public static final ModuleMethod string$Mnappend = primitive(11, "string-append");
  public static final ModuleMethod close$Mnscreen = primitive(12, "close-screen");
  public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue =
      primitive(13, "open-another-screen-with-start-value");
  public static final ModuleMethod get$Mnstart$Mnvalue = primitive(14, "get-start-value");
  public static final ModuleMethod open$Mnanother$Mnscreen = primitive(15, "open-another-screen");
  public static final ModuleMethod yail$Mnlist$Mnlength = primitive(16, "yail-list-length");
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = primitive(17, "yail-list-get-item");
  public static final ModuleMethod yail$Mnlist$Mnindex = primitive(18, "yail-list-index");
  public static final ModuleMethod quotient = primitive(19, "quotient");
  public static final ModuleMethod modulo = primitive(20, "modulo");
  public static final ModuleMethod $Mn = primitive(21, "-");
  public static final ModuleMethod $Pl = primitive(22, "+");
  public static final ModuleMethod $Ls$Eq = primitive(23, "<=");

  private static ModuleMethod primitive(int selector, String name) {
    return new ModuleMethod(body, selector, Symbol.valueOf(name), -4096);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    Form form = Form.getActiveForm();
    switch (method.selector) {
      case 1: return yailEqual(args[0], args[1]);
      case 2: return !yailEqual(args[0], args[1]);
      case 3: {
        Map<?, ?> dictionary = (Map<?, ?>) args[1];
        return dictionary.containsKey(args[0]) ? dictionary.get(args[0]) : args[2];
      }
      case 4: {
        @SuppressWarnings("unchecked") Map<Object, Object> dictionary = (Map<Object, Object>) args[1];
        dictionary.put(args[0], args[2]);
        return Values.empty;
      }
      case 5: {
        @SuppressWarnings("unchecked") List<Object> list = (List<Object>) args[0];
        list.addAll(Arrays.asList(args).subList(1, args.length));
        return Values.empty;
      }
      case 6: return new ArrayList<>(Arrays.asList(args));
      case 7: {
        Map<Object, Object> dictionary = new LinkedHashMap<>();
        for (Object pair : args) {
          dictionary.put(((List<?>) pair).get(0), ((List<?>) pair).get(1));
        }
        return dictionary;
      }
      case 8: return Arrays.asList(args[0], args[1]);
      case 9: return args[0].toString().trim();
      case 10: return args[0].toString().isEmpty();
      case 11: {
        StringBuilder text = new StringBuilder();
        for (Object part : args) {
          text.append(getDisplayRepresentation(part));
        }
        return text.toString();
      }
      case 12:
        form.closeScreen();
        return Values.empty;
      case 13:
        form.openScreen(args[0].toString(), args[1]);
        return Values.empty;
      case 14: return form.startValue();
      case 15:
        form.openScreen(args[0].toString(), "");
        return Values.empty;
      case 16: return ((List<?>) args[0]).size();
      // An index outside 1 to the length ends in Java's IndexOutOfBoundsException, not App
      // Inventor's runtime error for a bad list index.
      case 17: return ((List<?>) args[0]).get(number(args[1]).intValue() - 1);
      // Items are matched with equals, not yail-equal? as in App Inventor, so the text "1" does
      // not find the number 1; a miss gives 0 in both.
      case 18: return ((List<?>) args[1]).indexOf(args[0]) + 1;
      case 19: return arithmetic(args, (a, b) -> a / b, (a, b) -> (double) (long) (a / b));
      case 20: return arithmetic(args, Math::floorMod, (a, b) -> a - b * Math.floor(a / b));
      // Only the first two arguments are read here, so "+" and "-" ignore any further operands and
      // "-" with a single operand fails, unlike the n-ary Scheme arithmetic of the YAIL runtime.
      case 21: return arithmetic(args, (a, b) -> a - b, (a, b) -> a - b);
      case 22: return arithmetic(args, Long::sum, Double::sum);
      case 23: return number(args[0]).doubleValue() <= number(args[1]).doubleValue();
      default: return super.applyN(method, args);
    }
  }

  /** Whole numbers stay whole: long arithmetic when both are whole, else double. */
  private static Number arithmetic(Object[] args, LongBinaryOperator whole, DoubleBinaryOperator real) {
    Number a = number(args[0]);
    Number b = number(args[1]);
    return a instanceof Long && b instanceof Long ? (Number) whole.applyAsLong(a.longValue(), b.longValue())
        : (Number) real.applyAsDouble(a.doubleValue(), b.doubleValue());
  }

  private static Number number(Object value) {
    if (value instanceof Integer || value instanceof Long) {
      return ((Number) value).longValue();
    }
    Double number = asNumber(value);
    if (number == null) {
      signalRuntimeError("Not a number: " + getDisplayRepresentation(value), "Bad argument");
    }
    return number;
  }

  /** Numbers (and text that reads as one) are equal by value; anything else by equals. */
  static boolean yailEqual(Object a, Object b) {
    Double x = asNumber(a);
    Double y = asNumber(b);
    return x != null && y != null ? x.doubleValue() == y.doubleValue() : Objects.equals(a, b);
  }

  private static Double asNumber(Object value) {
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    try {
      return value instanceof String ? Double.valueOf(((String) value).trim()) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * argTypes and name are ignored, so the arguments are never checked or coerced against declared
   * types as App Inventor's call-yail-primitive does.
   */
  public static Object callYailPrimitive(Object primitive, Object args, Object argTypes, String name) {
    try {
      return ((ModuleMethod) primitive).applyN(((List<?>) args).toArray());
    } catch (Throwable thrown) {
      throw signal(thrown);
    }
  }

  /** Applies a procedure (a global's value) to the arguments. */
  public static Object applyToArgs(Object procedure, Object... args) {
    return callYailPrimitive(procedure, Arrays.asList(args), null, String.valueOf(procedure));
  }

  public static Object yailForEach(Object procedure, Object list) {
    for (Object item : new ArrayList<>((List<?>) list)) {
      applyToArgs(procedure, item);
    }
    return Values.empty;
  }

  /**
   * argTypes is ignored; coerce follows the Java parameter types instead.
   */
  public static Object callComponentMethod(Object component, Object method, Object args, Object argTypes) {
    return invoke(component, method, ((List<?>) args).toArray());
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    invoke(component, property, new Object[] {value});
    return Values.empty;
  }

  public static Object getProperty$1(Object component, Object property) {
    return invoke(component, property, new Object[0]);
  }

  /** Creates a component while the screen runs, in the named container, and applies its thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object thunk) {
    try {
      Object component = Form.getActiveForm().addComponent(containerName, type, name);
      if (thunk instanceof ModuleMethod) {
        ((ModuleMethod) thunk).apply0();
      }
      return component;
    } catch (Throwable thrown) {
      throw signal(thrown);
    }
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    return Form.getActiveForm().lookupGlobalVar(name, defaultValue);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    Form.getActiveForm().addToGlobalVarEnvironment(name, value);
    return null;
  }

  /** Calls the component's method of that name and argument count, coercing the arguments. */
  private static Object invoke(Object component, Object name, Object[] args) {
    Object target = component instanceof Symbol
        ? Form.getActiveForm().lookupInFormEnvironment((Symbol) component) : component;
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name.toString()) && method.getParameterCount() == args.length) {
        Class<?>[] types = method.getParameterTypes();
        Object[] coerced = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
          coerced[i] = coerce(args[i], types[i]);
        }
        try {
          Object result = method.invoke(target, coerced);
          return method.getReturnType() == void.class ? Values.empty : result;
        } catch (InvocationTargetException e) {
          throw signal(e.getCause());
        } catch (IllegalAccessException e) {
          throw signal(e);
        }
      }
    }
    return signalRuntimeError("No method " + name + " with " + args.length + " arguments in " + component,
        "Invalid method");
  }

  private static Object coerce(Object value, Class<?> type) {
    if (type == int.class || type == long.class || type == double.class) {
      Number number = number(value);
      return type == int.class ? (Object) number.intValue()
          : type == long.class ? (Object) number.longValue() : (Object) number.doubleValue();
    }
    if (type == boolean.class) {
      // Anything but false, even text or a number, counts as true, where App Inventor's coercion
      // to boolean fails.
      return value != Boolean.FALSE;
    }
    return type == String.class ? getDisplayRepresentation(value) : value;
  }

  public static String getDisplayRepresentation(Object value) {
    if (value instanceof Double && (Double) value == Math.floor((Double) value) && !((Double) value).isInfinite()) {
      return String.valueOf(((Double) value).longValue());
    }
    // Lists and dictionaries show in Java's toString form, not in App Inventor's list or JSON
    // display.
    return value == null ? "" : value.toString();
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    // Throws a plain RuntimeException with the type and message joined, not App Inventor's
    // YailRuntimeError.
    throw new RuntimeException(errorType + ": " + message);
  }

  private static RuntimeException signal(Throwable thrown) {
    return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
  }
}
