/*
 * Routes calls made through Kawa's generic procedure interface to a method of a CountList screen
 * or to one of CountList's static lambda helpers, chosen by each ModuleMethod's integer selector.
 * Calls are grouped by argument count. The apply0, apply1, apply2 and apply4 methods switch on the
 * selector and call the target, while the matching matchN method first accepts or rejects the
 * arguments and stores them in a CallContext. Instance targets are reached through the shared
 * $main field, so it must point to the screen before any of those selectors run; static lambda
 * targets never read it. Selectors that are not listed go to the ModuleBody superclass, and void
 * targets return Values.empty as their result.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Each entry point needs a case in both the matchN and the applyN method of its arity. A selector
 * that appears in only one of the two is handled by the superclass in the other.
 */
public class CountList$frame
  extends ModuleBody
{
  /**
   * The screen instance that the instance cases call. If it is null, those cases throw
   * NullPointerException, but the static lambda cases still run.
   */
  CountList $main;
  
  /**
   * Runs one-argument calls by selector. The whole switch sits inside a try, so any throwable
   * leaves through sneakyThrow unwrapped, even though apply1 declares no checked exceptions. This
   * covers both the WrongType built for a bad Symbol and anything the target throws.
   */
  public Object apply1(ModuleMethod method, Object arg)
  {
    try
    {
      switch (method.selector)
      {
      case 3: 
        return $main.getSimpleName(arg);
      case 4: 
        $main.androidLogForm(arg);
        return Values.empty;
      case 6: 
        // Cases 6 and 8 share this local. Each casts arg itself and turns a failed cast into a
        // WrongType that carries the hyphenated procedure name and argument position 1, so the
        // error names the procedure the caller used.
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return $main.lookupInFormEnvironment(symbol);
      case 8: 
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        // The primitive result is boxed to the shared Boolean constants rather than to a new
        // object, so identity tests such as the one against Boolean.FALSE in apply4 work on it.
        return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      // Cases 13 to 15 call void methods, so each returns Values.empty in place of a result.
      case 13: 
        $main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 14: 
        $main.sendError(arg);
        return Values.empty;
      case 15: 
        $main.processException(arg);
        return Values.empty;
      // From here to the end of the switch, each case forwards its one argument to a static
      // CountList lambda and returns that lambda's value directly. None of these cases read $main.
      case 21: 
        return CountList.lambda3(arg);
      case 22: 
        return CountList.lambda6(arg);
      case 27: 
        return CountList.lambda12proc(arg);
      case 28: 
        return CountList.lambda11(arg);
      case 29: 
        return CountList.lambda15proc(arg);
      case 30: 
        return CountList.lambda14(arg);
      case 38: 
        return CountList.lambda22(arg);
      case 39: 
        return CountList.lambda24(arg);
      case 42: 
        return CountList.lambda25(arg);
      case 43: 
        return CountList.lambda27(arg);
      case 45: 
        return CountList.lambda28(arg);
      case 46: 
        return CountList.lambda30(arg);
      case 48: 
        return CountList.lambda31(arg);
      case 49: 
        return CountList.lambda33(arg);
      case 51: 
        return CountList.lambda34(arg);
      case 52: 
        return CountList.lambda36(arg);
      case 54: 
        return CountList.lambda37(arg);
      case 55: 
        return CountList.lambda39(arg);
      case 57: 
        return CountList.lambda40(arg);
      case 58: 
        return CountList.lambda42(arg);
      case 60: 
        return CountList.lambda43(arg);
      case 61: 
        return CountList.lambda45(arg);
      case 63: 
        return CountList.lambda46(arg);
      case 64: 
        return CountList.lambda48(arg);
      case 66: 
        return CountList.lambda49(arg);
      case 67: 
        return CountList.lambda51(arg);
      case 69: 
        return CountList.lambda52(arg);
      case 70: 
        return CountList.lambda54(arg);
      case 72: 
        return CountList.lambda55(arg);
      case 73: 
        return CountList.lambda57(arg);
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
    // Reached only when no case matched, because every case either returns or throws; the unknown
    // selector is then passed to the superclass unchanged.
    return super.apply1(method, arg);
  }
  
  /**
   * Decides whether a one-argument call can go to this selector. If it can, the argument and
   * method are saved in the context and 0 is returned. Only selectors 6, 8 and 15 test the
   * argument's type here; every other listed selector accepts any object and leaves checking to
   * its target.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    case 3: 
      context.value1 = arg;
      context.proc = method;
      // pc is set to the arity of the entry point: 1 here, 0 in match0, 2 in match2 and 4 in
      // match4.
      context.pc = 1;
      return 0;
    case 4: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      if (!(arg instanceof Symbol)) {
        // A mismatch returns a negative code instead of throwing. When the first argument fails,
        // nothing has been stored in the context yet.
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 8: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 15: 
      if (!(arg instanceof CountList)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 21: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 22: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 27: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 28: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 29: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 30: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 38: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 39: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 42: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 43: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 45: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 46: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 48: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 49: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 51: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 52: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 54: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 55: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 57: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 58: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 60: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 61: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 63: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 64: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 66: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 67: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 69: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 70: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 72: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 73: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    // Selectors not listed are passed to the superclass unchanged.
    return super.match1(method, arg, context);
  }
  
  /**
   * Runs zero-argument calls. Unlike the other apply methods, it declares throws Throwable, so
   * exceptions from targets propagate directly without going through sneakyThrow. The cases are
   * not in numeric order, but each selector appears once, so their order has no effect.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    // Selector 20 calls $define on the screen and returns Values.empty. Like selectors 86 and 77,
    // it needs $main to be set.
    case 20: 
      $main.$define();
      return Values.empty;
    case 19: 
      return CountList.lambda2();
    case 24: 
      return CountList.lambda8();
    case 23: 
      return CountList.lambda5();
    case 25: 
      return CountList.lambda10();
    case 26: 
      return CountList.lambda9();
    case 31: 
      return CountList.lambda13();
    case 34: 
      return CountList.lambda17();
    case 33: 
      return CountList.lambda18();
    case 32: 
      return CountList.lambda16();
    case 37: 
      return CountList.lambda20();
    case 36: 
      return CountList.lambda21();
    case 35: 
      return CountList.lambda19();
    case 40: 
      return CountList.lambda23();
    case 44: 
      return CountList.lambda26();
    case 47: 
      return CountList.lambda29();
    case 50: 
      return CountList.lambda32();
    case 53: 
      return CountList.lambda35();
    case 56: 
      return CountList.lambda38();
    case 59: 
      return CountList.lambda41();
    case 62: 
      return CountList.lambda44();
    case 65: 
      return CountList.lambda47();
    case 68: 
      return CountList.lambda50();
    case 71: 
      return CountList.lambda53();
    case 74: 
      return CountList.lambda56();
    case 75: 
      return CountList.lambda58();
    case 78: 
      return CountList.lambda59();
    case 79: 
      return CountList.lambda60();
    case 80: 
      return CountList.lambda61();
    case 81: 
      return CountList.lambda62();
    case 82: 
      return CountList.lambda63();
    case 83: 
      return CountList.lambda64();
    case 84: 
      return CountList.lambda65();
    // Selector 86 is an instance call placed among the lambda cases, and its result is returned as
    // is.
    case 86: 
      return $main.AddButton$Click();
    case 85: 
      return CountList.lambda66();
    case 87: 
      return CountList.lambda67();
    case 88: 
      return CountList.lambda68();
    case 89: 
      return CountList.lambda69();
    case 90: 
      return CountList.lambda70();
    // Selector 77 comes last, but its position in the switch does not change which call runs.
    case 77: 
      return $main.CountList$Initialize();
    }
    return super.apply0(method);
  }
  
  /**
   * There are no arguments to test, so every listed selector is accepted and only the method and
   * pc are stored.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 65: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 68: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 71: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 74: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 75: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 78: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 79: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 80: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 81: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 82: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 83: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 84: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 86: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 85: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 87: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 88: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 89: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 90: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 77: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }
  
  /**
   * Runs two-argument calls and, as in apply1, rethrows any throwable through sneakyThrow.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      // Selectors 9, 5 and 6 cast the first argument to Symbol and name the procedure and position
      // 1 in the WrongType. The second argument passes through unchecked.
      case 9: 
        Symbol globalSymbol;
        try
        {
          globalSymbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        $main.addToGlobalVarEnvironment(globalSymbol, arg2);
        return Values.empty;
      case 10: 
        $main.addToEvents(arg1, arg2);
        return Values.empty;
      case 12: 
        $main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 18: 
        return $main.lookupHandler(arg1, arg2);
      case 5: 
        Symbol formSymbol;
        try
        {
          formSymbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        $main.addToFormEnvironment(formSymbol, arg2);
        return Values.empty;
      // Selector 6 also appears in apply1, so one selector serves both a one-argument and a
      // two-argument call. Here arg2 goes to the two-parameter overload of
      // lookupInFormEnvironment.
      case 6: 
        Symbol lookupSymbol;
        try
        {
          lookupSymbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return $main.lookupInFormEnvironment(lookupSymbol, arg2);
      case 41: 
        // Selectors 41 and 76 call event methods on the screen and return whatever those methods
        // return, so both need $main to be set.
        return $main.any$MakeroidCardView$Click(arg1, arg2);
      case 76: 
        return $main.CountList$OtherScreenClosed(arg1, arg2);
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
    return super.apply2(method, arg1, arg2);
  }
  
  /**
   * Only the first argument is ever type-tested here, and only for selectors 9, 5 and 6. The
   * second argument is always stored as given.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    case 9: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 12: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 18: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 41: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 76: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, arg1, arg2, context);
  }
  
  /**
   * Runs four-argument calls and, like apply1 and apply2, rethrows any throwable through
   * sneakyThrow.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      // The four arguments of dispatchEvent are cast one at a time, so a failure reports the first
      // bad position. For example, a good Component and String followed by an Integer third
      // argument yields a WrongType with index 3.
      case 16: 
        Component eventComponent;
        try
        {
          eventComponent = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] eventArgs;
        try
        {
          eventArgs = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // As in apply1, the boolean result is boxed to the shared Boolean constants.
        return $main.dispatchEvent(eventComponent, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
      case 17: 
        Component genericComponent;
        try
        {
          genericComponent = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String genericEventName;
        try
        {
          genericEventName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // The third argument is never cast. Any value other than the Boolean.FALSE instance counts
        // as true, so Boolean.TRUE, null and the string "no" all give true, and only Boolean.FALSE
        // gives false. The test uses identity, so a separately allocated Boolean holding false
        // would also give true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] genericArgs;
        try
        {
          genericArgs = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        $main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
        return Values.empty;
      // Selector 11 passes all four values on untouched and returns Values.empty.
      case 11: 
        $main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }
  
  /**
   * Tests the arguments left to right and stores each one before testing the next, so after a
   * failure the context may already hold earlier values. The returned code rises by one per
   * position, from -786431 for the first argument to -786428 for the fourth.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    case 16: 
      if (!(arg1 instanceof CountList)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof String)) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 17: 
      if (!(arg1 instanceof CountList)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 11 stores all four values without any type test.
    case 11: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
    return super.match4(method, arg1, arg2, arg3, arg4, context);
  }
  
  // Rethrows any throwable unchecked, so callers need not declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so no cast runs at run time and the original
    // throwable is thrown as is. The RuntimeException return type exists only so that callers can
    // write throw sneakyThrow(...) and the compiler sees that branch end.
    throw (T)thrown;
  }
}
