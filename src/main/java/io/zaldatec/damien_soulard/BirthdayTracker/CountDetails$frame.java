/*
 * Routes calls on numbered procedure selectors to the code of a CountDetails form, so each
 * selector works as a callable procedure. Each argument count has a pair of methods. A matchN
 * method checks the arguments for a selector and stores them, with the procedure, in a
 * CallContext, returning 0 on success or a negative code. An applyN method runs the selector at
 * once on the given arguments. Selectors that reach instance methods go through the $main field,
 * and the others call static lambdaN methods. Any selector a switch does not list falls through to
 * the ModuleBody implementation.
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
 * A single frame object serves every selector. The selector number stored on the ModuleMethod, not
 * the method object itself, picks the code to run.
 */
public class CountDetails$frame
  extends ModuleBody
{
  /**
   * The form instance that receives instance calls: define, Initialize, the button Click handlers,
   * the clock Timer and the form-environment helpers. It must be set before any of those selectors
   * is applied, or the call fails on a null reference. Selectors that map to static lambdaN
   * methods do not read it.
   */
  CountDetails $main;
  
  /**
   * Runs zero-argument selectors. This method has no try/rethrow wrapper, but it declares
   * Throwable, so anything a lambda or handler throws passes straight to the caller.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // The case order is not numeric (23 maps to lambda6, 24 to lambda5), so each selector number
    // stays tied to its own method no matter where it sits in the switch.
    switch (method.selector) {
    default: 
      return super.apply0(method);
    case 19: 
      return CountDetails.lambda2();
    case 20: 
      // $define returns nothing, so the empty Values object is returned as the result, the usual
      // value for a call that yields nothing.
      this.$main.$define();
      return Values.empty;
    case 21: 
      return CountDetails.lambda3();
    case 22: 
      return CountDetails.lambda4();
    case 23: 
      return CountDetails.lambda6();
    case 24: 
      return CountDetails.lambda5();
    case 25: 
      return CountDetails.lambda7();
    case 26: 
      return CountDetails.lambda9();
    case 27: 
      return CountDetails.lambda8();
    case 28: 
      return CountDetails.lambda10();
    case 29: 
      return CountDetails.lambda12();
    case 30: 
      return CountDetails.lambda11();
    case 31: 
      return CountDetails.lambda13();
    case 34: 
      return CountDetails.lambda15();
    case 35: 
      return CountDetails.lambda17();
    case 36: 
      return CountDetails.lambda18();
    case 37: 
      return CountDetails.lambda19();
    case 40: 
      return CountDetails.lambda21();
    case 41: 
      return CountDetails.lambda23();
    case 42: 
      // One of the few zero-argument selectors that calls an instance method on $main. The others
      // are 20, 51, 92, 97 and 100. These throw if $main is unset.
      return this.$main.CountDetails$Initialize();
    case 43: 
      return CountDetails.lambda24();
    case 44: 
      return CountDetails.lambda25();
    case 45: 
      return CountDetails.lambda26();
    case 46: 
      return CountDetails.lambda27();
    case 47: 
      return CountDetails.lambda28();
    case 48: 
      return CountDetails.lambda29();
    case 49: 
      return CountDetails.lambda30();
    case 50: 
      return CountDetails.lambda31();
    case 51: 
      return this.$main.BackButton$Click();
    case 52: 
      return CountDetails.lambda32();
    case 53: 
      return CountDetails.lambda33();
    case 54: 
      return CountDetails.lambda34();
    case 55: 
      return CountDetails.lambda35();
    case 56: 
      return CountDetails.lambda36();
    case 57: 
      return CountDetails.lambda37();
    case 58: 
      return CountDetails.lambda38();
    case 59: 
      return CountDetails.lambda39();
    case 60: 
      return CountDetails.lambda40();
    case 61: 
      return CountDetails.lambda41();
    case 62: 
      return CountDetails.lambda42();
    case 63: 
      return CountDetails.lambda43();
    case 64: 
      return CountDetails.lambda44();
    case 65: 
      return CountDetails.lambda45();
    case 66: 
      return CountDetails.lambda46();
    case 67: 
      return CountDetails.lambda47();
    case 68: 
      return CountDetails.lambda48();
    case 69: 
      return CountDetails.lambda49();
    case 70: 
      return CountDetails.lambda50();
    case 71: 
      return CountDetails.lambda51();
    case 72: 
      return CountDetails.lambda52();
    case 73: 
      return CountDetails.lambda53();
    case 74: 
      return CountDetails.lambda54();
    case 75: 
      return CountDetails.lambda55();
    case 76: 
      return CountDetails.lambda56();
    case 77: 
      return CountDetails.lambda57();
    case 78: 
      return CountDetails.lambda58();
    case 79: 
      return CountDetails.lambda59();
    case 80: 
      return CountDetails.lambda60();
    case 81: 
      return CountDetails.lambda61();
    case 82: 
      return CountDetails.lambda62();
    case 83: 
      return CountDetails.lambda63();
    case 84: 
      return CountDetails.lambda64();
    case 85: 
      return CountDetails.lambda65();
    case 86: 
      return CountDetails.lambda66();
    case 87: 
      return CountDetails.lambda67();
    case 88: 
      return CountDetails.lambda68();
    case 89: 
      return CountDetails.lambda69();
    case 90: 
      return CountDetails.lambda70();
    case 91: 
      return CountDetails.lambda71();
    case 92: 
      return this.$main.ResetButton$Click();
    case 93: 
      return CountDetails.lambda73();
    case 94: 
      return CountDetails.lambda74();
    case 95: 
      return CountDetails.lambda75();
    case 96: 
      return CountDetails.lambda76();
    case 97: 
      return this.$main.DeleteButton$Click();
    case 98: 
      return CountDetails.lambda78();
    case 99: 
      return CountDetails.lambda79();
    case 100: 
      return this.$main.Clock1$Timer();
    }
  }
  
  /**
   * Accepts every zero-argument selector that apply0 handles, with no checks, since there are no
   * arguments to test. Other selectors go to the superclass, which decides whether they match.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector) {
    default: 
      return super.match0(method, context);
    case 19: 
      // Storing the procedure lets the context invoke it later, after the match has succeeded.
      context.proc = method;
      // pc holds the argument count for the stored call. It is 0 here, and 1, 2 or 4 in the other
      // match methods, in step with the applyN that will run it.
      context.pc = 0;
      // A return of 0 means the arguments were accepted. Negative values elsewhere mean a
      // mismatch.
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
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
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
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
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 61: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 63: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 64: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 65: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 66: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 67: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 68: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 69: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 70: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 71: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 72: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 73: 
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
    case 76: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 77: 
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
    case 85: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 86: 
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
    case 91: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 92: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 93: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 94: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 95: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 96: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 97: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 98: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 99: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 100: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Every failure inside the switch goes through rethrow. This lets checked exceptions from the
   * form methods reach the caller unchanged, without being wrapped.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
  {
    // Everything in the switch, including the WrongType errors thrown below, reaches the single
    // catch and leaves through rethrow.
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply1(method, arg);
      case 3: 
        // Selector 3 returns whatever getSimpleName yields for the argument, with no type check
        // before the call.
        return this.$main.getSimpleName(arg);
      case 4: 
        this.$main.androidLogForm(arg);
        return Values.empty;
      case 6: 
      {
        Symbol symbol;
        try {
          // The explicit cast turns a non-Symbol argument into a ClassCastException, which the
          // catch below converts to a WrongType.
          symbol = (Symbol)arg;
        } catch (ClassCastException e) {
          // WrongType records the procedure name and the 1-based argument position, with the bad
          // value. For example, selector 6 called with a String fails here as argument 1 of
          // lookup-in-form-environment.
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      case 8: 
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        // The Java boolean is boxed to the shared Boolean constants because apply must return an
        // Object. For example, a Symbol that is bound yields Boolean.TRUE.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 13: 
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 14: 
        this.$main.sendError(arg);
        return Values.empty;
      case 15: 
        this.$main.processException(arg);
        // processException is called on the raw argument here, while match1 accepts selector 15
        // only when that argument is a CountDetails.
        return Values.empty;
      case 32: 
        // Selectors 32, 33, 38 and 39 pass the argument unchanged to static lambdas, so $main
        // plays no part in these calls.
        return CountDetails.lambda14(arg);
      case 33: 
        return CountDetails.lambda16(arg);
      case 38: 
        return CountDetails.lambda20(arg);
      case 39: 
        return CountDetails.lambda22(arg);
      }
    }
    catch (Throwable thrown)
    {
      // rethrow throws the original Throwable, so WrongType and any checked exception keep their
      // type. The throw keyword only satisfies the compiler.
      throw rethrow(thrown);
    }
  }
  
  /**
   * Checks one-argument calls before they run. Selectors 6 and 8 need a Symbol, and 15 needs a
   * CountDetails. All other listed selectors accept any value.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector) {
    default: 
      return super.match1(method, arg, context);
    case 3: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      // The instanceof test rejects a wrong type before anything is stored. A null argument also
      // fails it, so null is rejected for these selectors.
      if (!(arg instanceof Symbol)) {
        // The negative code reports a failure at the first argument. For the same position, the
        // two- and four-argument matches return the same value.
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
      // Selector 15 accepts only a CountDetails as its argument.
      if (!(arg instanceof CountDetails)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 32: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 33: 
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
    }
  }
  
  /**
   * Runs two-argument selectors. Only the first argument of selectors 5, 6 and 9 is cast, and the
   * second is passed through untouched.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply2(method, arg1, arg2);
      case 5: 
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      // Selector 6 also appears in apply1. The two-argument form passes arg2 to an overload of
      // lookupInFormEnvironment, so the argument count picks the variant.
      case 6: 
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
      case 9: 
      {
        Symbol symbol;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        // The symbol is stored with its value through the global-variable helper, and the call
        // returns the empty Values result.
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 10: 
        // addToEvents and addToGlobalVars take both arguments as plain Objects, so no type error
        // can come from this frame for selectors 10 and 12.
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 12: 
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 18: 
        // Returns whatever lookupHandler finds for the two arguments.
        return this.$main.lookupHandler(arg1, arg2);
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Checks two-argument calls. Only the first argument of selectors 5, 6 and 9 must be a Symbol.
   * Selectors 10, 12 and 18 accept any pair.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector) {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 5: 
      // Same rule as in apply2: a non-Symbol first argument is refused here, before value1 or
      // value2 is written.
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      // pc = 2 marks a two-argument call, stored in value1 and value2.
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
    }
  }
  
  /**
   * Runs four-argument selectors. Selector 11 passes all four values through. Selectors 16 and 17
   * cast each one and report the 1-based position of the first value that fails.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply4(method, arg1, arg2, arg3, arg4);
      case 11: 
        // addToComponents takes four untyped values, and the call's result is the empty Values
        // object.
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 16: 
      {
        // The casts run in argument order, so the first bad argument is the one reported. For
        // example, a good Component with an Integer as arg2 fails as dispatchEvent argument 2.
        Component component;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try {
          componentName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try {
          eventName = (String)arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] eventArgs;
        try {
          eventArgs = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The boolean from dispatchEvent is boxed to Boolean.TRUE or Boolean.FALSE.
        return this.$main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 17: 
      {
        Component component;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try {
          eventName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Any value other than #f counts as true
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] eventArgs;
        try {
          eventArgs = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        // notAlreadyHandled is false only when arg3 was the Boolean.FALSE instance itself, because
        // the test compares references. The call's result is the empty Values object.
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, eventArgs);
        return Values.empty;
      }
      }
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Checks four-argument calls. Selector 11 accepts any values. Selectors 16 and 17 test each
   * argument in order and stop at the first failure.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector) {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 11: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 16: 
      // Each failed test returns a code that steps up by one per argument position, from -786431
      // at position 1 to -786428 at position 4.
      if (!(arg1 instanceof CountDetails)) {
        return -786431;
      }
      context.value1 = arg1;
      // The test runs after value1 is already stored, so a failure can leave earlier values in the
      // context. For example, a CountDetails with a non-Component second argument returns -786430
      // with only value1 set.
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      // The fourth argument must be a String for selector 16. For selector 17 it is not checked.
      if (!(arg4 instanceof String)) {
        return -786428;
      }
      context.value4 = arg4;
      // The procedure and pc are set only once all four checks pass.
      context.proc = method;
      context.pc = 4;
      return 0;
    case 17: 
      // Selector 17 applies the same first three checks as selector 16.
      if (!(arg1 instanceof CountDetails)) {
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
      // The boolean argument accepts any value
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Throws the given Throwable unchanged, checked or not. The cast to T has no effect at run time,
   * and T is inferred as an unchecked type at the call sites, so nothing has to be declared. The
   * method never returns normally. Its RuntimeException return type only lets callers write "throw
   * rethrow(...)" so the compiler treats that branch as ending there.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // At run time the cast to T does nothing, because of erasure, so the original object is thrown
    // as it is.
    throw (T) thrown;
  }
}
