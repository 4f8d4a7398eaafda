/*
 * Wraps a one-argument procedure that takes a count dictionary and appends it to a shared list.
 * Before appending, it refreshes the count's start date when the count is the global current count
 * Lit3. proc$Fn71 carries selector 1, so calls made through it pass through match1 and apply1 to
 * reach lambda72proc. The target list sits in the $countList field and is read anew on each call
 * rather than passed in.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class CountDetails$frame0 extends ModuleBody {
   /**
    * List that each call appends to; if it holds a Package, the code signals an "Unbound Variable"
    * error instead of using it.
    */
   Object $countList;
   final ModuleMethod proc$Fn71 = new ModuleMethod(this, 1, CountDetails.Lit276, 4097);

   /**
    * Compares the "id" of count with the "id" of the global current count. A dictionary without an
    * id yields "not found", so two counts that both lack ids compare equal and both get their
    * start date refreshed.
    */
   public Object lambda72proc(Object count) throws Throwable {
      Object countValue;
      // A Package argument is reported as an unbound variable, and the error result is used in
      // place of the count.
      if (count instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(CountDetails.Lit259);
         message[2] = " is not bound in the current context";
         countValue = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         countValue = count;
      }

      Object countId = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("id", countValue, "not found"), CountDetails.Lit260, "dictionary lookup");
      Object currentId = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("id", runtime.lookupGlobalVarInCurrentFormEnvironment(CountDetails.Lit3, runtime.$Stthe$Mnnull$Mnvalue$St), "not found"), CountDetails.Lit261, "dictionary lookup");
      // Any result other than Boolean.FALSE is treated as a match.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(countId, currentId), CountDetails.Lit262, "=") != Boolean.FALSE) {
         // Same id: refresh start_date on this count and on the global one
         Object target;
         if (count instanceof Package) {
            Object[] message = new Object[3];
            message[0] = "The variable ";
            message[1] = runtime.getDisplayRepresentation(CountDetails.Lit259);
            message[2] = " is not bound in the current context";
            target = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
         } else {
            target = count;
         }

         // Both writes store Lit39's Lit263 applied to what Lit39's Lit41 returns. The value is
         // computed separately for each write, so the count and the global receive the results of
         // two separate calls.
         runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnset$Mnpair, LList.list3("start_date", target, runtime.callComponentMethod(CountDetails.Lit39, CountDetails.Lit263, LList.list1(runtime.callComponentMethod(CountDetails.Lit39, CountDetails.Lit41, LList.Empty, LList.Empty)), CountDetails.Lit264)), CountDetails.Lit265, "set value for key in dictionary to value");
         runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnset$Mnpair, LList.list3("start_date", runtime.lookupGlobalVarInCurrentFormEnvironment(CountDetails.Lit3, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callComponentMethod(CountDetails.Lit39, CountDetails.Lit263, LList.list1(runtime.callComponentMethod(CountDetails.Lit39, CountDetails.Lit41, LList.Empty, LList.Empty)), CountDetails.Lit266)), CountDetails.Lit267, "set value for key in dictionary to value");
      }

      // This step runs for matching and non-matching counts alike, so the list receives every
      // count passed in, refreshed or not.
      Object list;
      if (this.$countList instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(CountDetails.Lit268);
         message[2] = " is not bound in the current context";
         list = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         list = this.$countList;
      }

      if (count instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(CountDetails.Lit259);
         message[2] = " is not bound in the current context";
         count = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      }

      return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(list, count), CountDetails.Lit269, "add items to list");
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      // Selector 1 is the one given to proc$Fn71, and any other selector is handed to ModuleBody.
      return method.selector == 1 ? this.lambda72proc(arg1) : super.apply1(method, arg1);
   }

   /**
    * Accepts a one-argument call for selector 1 by storing the argument and the method in ctx and
    * returning 0; the runtime then runs the body through apply1.
    */
   public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
      if (method.selector == 1) {
         ctx.value1 = arg1;
         ctx.proc = method;
         ctx.pc = 1;
         return 0;
      } else {
         return super.match1(method, arg1, ctx);
      }
   }
}
