/*
 * Wraps a one-argument procedure that appends a count dictionary to a shared list only when its id
 * differs from the id of the global current count Lit3. Mapping it over the counts therefore
 * leaves the current one out. proc$Fn76 carries selector 2 and is routed through match1 and apply1
 * to lambda77proc. The target list is the $countList field.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class CountDetails$frame1 extends ModuleBody {
   Object $countList;
   final ModuleMethod proc$Fn76 = new ModuleMethod(this, 2, CountDetails.Lit276, 4097);

   public Object lambda77proc(Object count) throws Throwable {
      Object countValue;
      if (count instanceof Package) {
         Object[] message = new Object[3];
         message[0] = "The variable ";
         message[1] = runtime.getDisplayRepresentation(CountDetails.Lit259);
         message[2] = " is not bound in the current context";
         countValue = runtime.signalRuntimeError(strings.stringAppend(message), "Unbound Variable");
      } else {
         countValue = count;
      }

      // Missing ids both come back as "not found", so a count without an id is also dropped when
      // the current count has none.
      Object countId = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("id", countValue, "not found"), CountDetails.Lit284, "dictionary lookup");
      Object currentId = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("id", runtime.lookupGlobalVarInCurrentFormEnvironment(CountDetails.Lit3, runtime.$Stthe$Mnnull$Mnvalue$St), "not found"), CountDetails.Lit285, "dictionary lookup");
      // Any result other than Boolean.FALSE means the ids differ, and only then is the count
      // appended.
      if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(countId, currentId), CountDetails.Lit286, "=") != Boolean.FALSE) {
         // Keep every count except the current one
         Object list;
         // If the list or the count holds a Package, the code signals an "Unbound Variable" error
         // instead of appending.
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

         return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(list, count), CountDetails.Lit287, "add items to list");
      } else {
         // For the current count the result is Values.empty, and the list is left untouched.
         return Values.empty;
      }
   }

   public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
      // Selector 2 matches proc$Fn76, and any other selector falls back to ModuleBody.
      return method.selector == 2 ? this.lambda77proc(arg1) : super.apply1(method, arg1);
   }

   /**
    * Records the argument and method in ctx and returns 0 to accept the call for selector 2.
    */
   public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
      if (method.selector == 2) {
         ctx.value1 = arg1;
         ctx.proc = method;
         ctx.pc = 1;
         return 0;
      } else {
         return super.match1(method, arg1, ctx);
      }
   }
}
