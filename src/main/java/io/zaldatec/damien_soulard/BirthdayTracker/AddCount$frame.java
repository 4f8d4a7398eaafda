/*
 * Routes calls on numbered procedure slots to the AddCount code. Each applyN method switches on
 * the ModuleMethod's selector and either calls a static lambda of AddCount or an instance method
 * on the shared $main object. The matching matchN method checks the argument count and types, then
 * records the arguments, the ModuleMethod and the arity in the CallContext, returning 0 when it
 * accepts the call. Selectors not listed in a switch fall through to the ModuleBody superclass
 * versions. Arguments arrive as Object and are cast inside applyN; a failed cast becomes a
 * WrongType naming the procedure and the argument position, counting from 1.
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
 * Dispatch depends only on moduleMethod.selector, so any ModuleMethod whose selector appears in a
 * case here reaches the code listed for it.
 */
public class AddCount$frame extends ModuleBody
{
    /**
     * The AddCount instance that every non-static case delegates to. It must be assigned before
     * selectors 18, 27, 34, 47 or 52, or any one-, two- or four-argument selector, is applied;
     * otherwise those calls fail with a NullPointerException.
     */
    AddCount $main;

    /**
     * Handles zero-argument calls. Most selectors go to static lambdas, which do not touch $main,
     * while 18, 27, 34, 47 and 52 call instance methods on $main. Lambda numbers do not follow
     * selector order (21 maps to lambda6 and 22 to lambda5), so each case has to be read on its
     * own. Exceptions leave through the throws clause, so no rethrow wrapper is needed here.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return AddCount.lambda2();
            case 18:
                // The result of $define is not passed on; Values.empty is returned as the no-value
                // result.
                this.$main.$define();
                return Values.empty;
            case 19:
                return AddCount.lambda3();
            case 20:
                return AddCount.lambda4();
            case 21:
                return AddCount.lambda6();
            case 22:
                return AddCount.lambda5();
            case 23:
                return AddCount.lambda7();
            case 24:
                return AddCount.lambda9();
            case 25:
                return AddCount.lambda8();
            case 26:
                return AddCount.lambda10();
            case 27:
                return this.$main.AddCount$Initialize();
            case 28:
                return AddCount.lambda11();
            case 29:
                return AddCount.lambda12();
            case 30:
                return AddCount.lambda13();
            case 31:
                return AddCount.lambda14();
            case 32:
                return AddCount.lambda15();
            case 33:
                return AddCount.lambda16();
            case 34:
                return this.$main.BackButton$Click();
            case 35:
                return AddCount.lambda17();
            case 36:
                return AddCount.lambda18();
            case 37:
                return AddCount.lambda19();
            case 38:
                return AddCount.lambda20();
            case 39:
                return AddCount.lambda21();
            case 40:
                return AddCount.lambda22();
            case 41:
                return AddCount.lambda23();
            case 42:
                return AddCount.lambda24();
            case 43:
                return AddCount.lambda25();
            case 44:
                return AddCount.lambda26();
            case 45:
                return AddCount.lambda27();
            case 46:
                return AddCount.lambda28();
            case 47:
                return this.$main.Date_Picker1$AfterDateSet();
            case 48:
                return AddCount.lambda29();
            case 49:
                return AddCount.lambda30();
            case 50:
                return AddCount.lambda31();
            case 51:
                return AddCount.lambda32();
            case 52:
                return this.$main.AddButton$Click();
            case 53:
                return AddCount.lambda33();
            case 54:
                return AddCount.lambda34();
            // Selectors outside 17 to 54 are left to ModuleBody.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Selectors 17 through 54 all take no arguments, so no type checks are made. The empty cases
     * fall through to the shared body under 54.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:

            case 18:

            case 19:

            case 20:

            case 21:

            case 22:

            case 23:

            case 24:

            case 25:

            case 26:

            case 27:

            case 28:

            case 29:

            case 30:

            case 31:

            case 32:

            case 33:

            case 34:

            case 35:

            case 36:

            case 37:

            case 38:

            case 39:

            case 40:

            case 41:

            case 42:

            case 43:

            case 44:

            case 45:

            case 46:

            case 47:

            case 48:

            case 49:

            case 50:

            case 51:

            case 52:

            case 53:

            case 54:
                // proc and pc record which method was matched and with how many arguments. pc is 0
                // here, 1 in match1, 2 in match2 and 4 in match4.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Only selector 13 requires an AddCount, and only 4 and 6 require a Symbol; 1, 2, 11 and 12
     * accept any object. When a type check fails, nothing is stored in the CallContext, because
     * the check comes before value1 is assigned.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 13:
                if (!(object instanceof AddCount)) {
                    // A negative nonzero result rejects the call at argument 1. match4 returns the
                    // next higher codes for arguments 2 to 4.
                    return -786431;
                }
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selectors 12, 11, 2 and 1 share one body by falling through; none of them checks the
            // argument's type.
            case 12:

            case 11:

            case 2:

            case 1:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 6:

            case 4:
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, object, callContext);
        }
    }

    /**
     * Handles one-argument calls, all delegated to $main. Cases whose target is called as a
     * statement return Values.empty, while 6 and 4 return a value. Selector 4 also appears in
     * apply2 with a second argument, so the arity matched decides which lookupInFormEnvironment
     * overload runs.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, final Object o) {
        try {
            switch (moduleMethod.selector) {
                case 13: {
                    this.$main.processException(o);
                    return Values.empty;
                }
                case 12: {
                    this.$main.sendError(o);
                    return Values.empty;
                }
                case 11: {
                    this.$main.addToFormDoAfterCreation(o);
                    return Values.empty;
                }
                case 6: {
                    Symbol symbol;
                    try {
                        // The cast repeats the check made in match1. A direct apply1 call with a
                        // non-Symbol therefore still yields a WrongType for argument 1 rather than
                        // a bare ClassCastException.
                        symbol = (Symbol)o;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "is-bound-in-form-environment", 1, o);
                    }
                    // The boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE objects.
                    // This keeps results comparable by identity, as the o3 != Boolean.FALSE test
                    // in apply4 does.
                    return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol)o;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "lookup-in-form-environment", 1, o);
                    }
                    return this.$main.lookupInFormEnvironment(symbol);
                }
                case 2: {
                    this.$main.androidLogForm(o);
                    return Values.empty;
                }
                case 1: {
                    return this.$main.getSimpleName(o);
                }
                default: {
                    return super.apply1(moduleMethod, o);
                }
            }
        }
        catch (Throwable undeclared) {
            // The catch lets any Throwable, checked or not, leave this method unchanged, even
            // though its signature declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Selectors 16, 10 and 8 accept any two arguments. Selectors 7, 4 and 3 need a Symbol as the
     * first argument and leave the second unchecked. Each case repeats the same stores instead of
     * falling through.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 16: {
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 10: {
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 8: {
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 7: {
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 4: {
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 3: {
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            default: {
                return super.match2(moduleMethod, object, object2, callContext);
            }
        }
    }

    /**
     * Handles two-argument calls delegating to $main. Only 16 and 4 return a result; the others
     * return Values.empty after their call.
     */
    @Override
    public Object apply2(final ModuleMethod moduleMethod, final Object o, final Object o2) {
        try {
            switch (moduleMethod.selector) {
                case 16: {
                    return this.$main.lookupHandler(o, o2);
                }
                case 10: {
                    this.$main.addToGlobalVars(o, o2);
                    return Values.empty;
                }
                case 8: {
                    this.$main.addToEvents(o, o2);
                    return Values.empty;
                }
                case 7: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol)o;
                    }
                    catch (ClassCastException ex) {
                        // The name given to WrongType is what the error reports as the procedure,
                        // and 1 is the failing argument's position.
                        throw new WrongType(ex, "add-to-global-var-environment", 1, o);
                    }
                    this.$main.addToGlobalVarEnvironment(symbol, o2);
                    return Values.empty;
                }
                case 4: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol)o;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "lookup-in-form-environment", 1, o);
                    }
                    return this.$main.lookupInFormEnvironment(symbol, o2);
                }
                // Selector 3 stores a value under a Symbol; selector 4 above reads with a Symbol
                // and a second argument.
                case 3: {
                    Symbol symbol;
                    try {
                        symbol = (Symbol)o;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "add-to-form-environment", 1, o);
                    }
                    this.$main.addToFormEnvironment(symbol, o2);
                    return Values.empty;
                }
                default: {
                    return super.apply2(moduleMethod, o, o2);
                }
            }
        }
        catch (Throwable undeclared) {
            // As in apply1, the original Throwable propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * Checks arguments in order and stops at the first failure, returning a different code for
     * each position: -786431 for the first up to -786428 for the fourth. Values for earlier
     * positions are already stored in callContext when a later check fails. Selectors 15 and 14
     * check the first three positions as AddCount, Component and String, while 9 accepts anything.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15: {
                if (!(object instanceof AddCount)) {
                    return -786431;
                }
                callContext.value1 = object;
                if (!(object2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = object2;
                if (!(object3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = object3;
                // Any value is accepted as the boolean flag.
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 14: {
                if (!(object instanceof AddCount)) {
                    return -786431;
                }
                callContext.value1 = object;
                if (!(object2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = object2;
                if (!(object3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = object3;
                // Selector 14 is the only case that also requires the fourth argument to be a
                // String.
                if (!(object4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 9: {
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.value3 = object3;
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            default: {
                return super.match4(moduleMethod, object, object2, object3, object4, callContext);
            }
        }
    }

    /**
     * Handles four-argument calls. For 15 and 14, each argument is cast to the type its target
     * method takes. A failed cast raises WrongType with that argument's position, counting from 1.
     */
    @Override
    public Object apply4(final ModuleMethod moduleMethod, final Object o, final Object o2, final Object o3, final Object o4) {
        try {
            switch (moduleMethod.selector) {
                case 15: {
                    Component component;
                    try {
                        component = (Component)o;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchGenericEvent", 1, o);
                    }
                    String eventName;
                    try {
                        eventName = (String)o2;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchGenericEvent", 2, o2);
                    }
                    // Only the Boolean.FALSE object itself gives false, because the test compares
                    // by identity. Null, any other object, or a separately created Boolean holding
                    // false all give true. For example, Boolean.TRUE gives true and Boolean.FALSE
                    // gives false.
                    boolean notAlreadyHandled = o3 != Boolean.FALSE;
                    Object[] eventArgs;
                    try {
                        // The event arguments must already be an Object[]. A list or other
                        // sequence is not converted, so it fails the cast and raises WrongType for
                        // argument 4.
                        eventArgs = (Object[])o4;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchGenericEvent", 4, o4);
                    }
                    this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, eventArgs);
                    return Values.empty;
                }
                case 14: {
                    Component component;
                    try {
                        component = (Component)o;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 1, o);
                    }
                    String componentName;
                    try {
                        componentName = (String)o2;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 2, o2);
                    }
                    String eventName;
                    try {
                        eventName = (String)o3;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 3, o3);
                    }
                    Object[] eventArgs;
                    try {
                        eventArgs = (Object[])o4;
                    }
                    catch (ClassCastException ex) {
                        throw new WrongType(ex, "dispatchEvent", 4, o4);
                    }
                    // The result of dispatchEvent is boxed to the shared Boolean constants, as in
                    // apply1.
                    return this.$main.dispatchEvent(component, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
                }
                case 9: {
                    // Selector 9 passes all four values through without casts, so addToComponents
                    // receives them exactly as given.
                    this.$main.addToComponents(o, o2, o3, o4);
                    return Values.empty;
                }
                default: {
                    return super.apply4(moduleMethod, o, o2, o3, o4);
                }
            }
        }
        catch (Throwable undeclared) {
            // As in apply1, the original Throwable propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original Throwable
        // propagates as-is. The RuntimeException return type lets callers write throw
        // rethrow(...), so the compiler sees that branch end; the method itself never returns.
        throw (T) thrown;
    }
}
