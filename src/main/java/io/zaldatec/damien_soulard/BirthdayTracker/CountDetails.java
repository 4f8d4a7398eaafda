/*
 * Shows one count passed in as the screen's start value: its name, its start date after SINCE, and
 * the time since then split into days, hours, minutes and seconds. Initialize copies the start
 * value into the global count and calls showCount. After that, Clock1 fires every 1000 ms and only
 * showTime reruns, recomputing each part from nowMillis minus the count's start_date. Reset and
 * Delete both load the stored list, build a new list through a for-each step object and store it
 * under TAG, replacing the old list. Reset then redraws and Delete closes.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import static io.zaldatec.damien_soulard.BirthdayTracker.CountList.arithmetic;
import static io.zaldatec.damien_soulard.BirthdayTracker.CountList.call;
import static io.zaldatec.damien_soulard.BirthdayTracker.CountList.global;
import static io.zaldatec.damien_soulard.BirthdayTracker.CountList.join;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;

/**
 * The CountDetails screen: the count that CountList sends, its name and the time since its start
 * date in days, hours, minutes and seconds, shown anew every second. Reset sets its start date to
 * now, Delete removes it, Back closes the screen. CountDetails$frame dispatches its selectors;
 * CountDetails$frame0 and $frame1 are the for-each steps of Reset and Delete.
 */
public class CountDetails extends Form implements Runnable {
  /**
   * Symbols name this screen's components, properties, methods, globals (g$) and procedures (p$).
   * Several LList fields alias the same type lists: Lit260 types a dictionary lookup's key,
   * dictionary and default, and Lit42 types two untyped arguments.
   */
  static final Symbol Lit0 = Symbol.valueOf("CountDetails");
  static final Symbol Lit1 = Symbol.valueOf("Title");
  static final Symbol Lit2 = Symbol.valueOf("text");
  static final Symbol Lit3 = Symbol.valueOf("g$count");
  static final Symbol Lit4 = Symbol.valueOf("g$TAG");
  static final Symbol Lit5 = Symbol.valueOf("g$DAY");
  static final Symbol Lit6 = Symbol.valueOf("g$HOUR");
  static final Symbol Lit7 = Symbol.valueOf("g$MINUTE");
  static final Symbol Lit8 = Symbol.valueOf("g$SECOND");
  static final Symbol Lit9 = Symbol.valueOf("g$DATE_PATTERN");
  static final Symbol Lit10 = Symbol.valueOf("g$NOT_FOUND");
  static final Symbol Lit11 = Symbol.valueOf("g$SINCE");
  static final Symbol Lit12 = Symbol.valueOf("p$pad");
  static final Symbol Lit13 = Symbol.valueOf("p$field");
  static final Symbol Lit14 = Symbol.valueOf("p$nowMillis");
  static final Symbol Lit15 = Symbol.valueOf("p$loadCounts");
  static final Symbol Lit16 = Symbol.valueOf("p$elapsed");
  static final Symbol Lit17 = Symbol.valueOf("p$days");
  static final Symbol Lit18 = Symbol.valueOf("p$hours");
  static final Symbol Lit19 = Symbol.valueOf("p$minutes");
  static final Symbol Lit20 = Symbol.valueOf("p$seconds");
  static final Symbol Lit21 = Symbol.valueOf("p$showTime");
  static final Symbol Lit22 = Symbol.valueOf("p$showName");
  static final Symbol Lit23 = Symbol.valueOf("p$showStart");
  static final Symbol Lit24 = Symbol.valueOf("p$emptyList");
  static final Symbol Lit25 = Symbol.valueOf("p$showCount");
  static final Symbol Lit26 = Symbol.valueOf("p$startInstant");
  static final Symbol Lit27 = Symbol.valueOf("p$close");
  static final Symbol Lit28 = Symbol.valueOf("Text");
  static final Symbol Lit39 = Symbol.valueOf("Clock1");
  static final Symbol Lit29 = Symbol.valueOf("TinyDB1");
  static final Symbol Lit41 = Symbol.valueOf("Now");
  static final Symbol Lit30 = Symbol.valueOf("GetValue");
  static final Symbol Lit31 = Symbol.valueOf("StoreValue");
  static final Symbol Lit32 = Symbol.valueOf("FormatDate");
  static final Symbol Lit33 = Symbol.valueOf("MakeInstantFromMillis");
  static final Symbol Lit34 = Symbol.valueOf("TimerInterval");
  static final Symbol Lit35 = Symbol.valueOf("number");
  static final Symbol Lit36 = Symbol.valueOf("any");
  static final Symbol Lit37 = Symbol.valueOf("key");
  static final Symbol Lit38 = Symbol.valueOf("dictionary");
  static final Symbol Lit40 = Symbol.valueOf("list");
  static final LList Lit42 = LList.list2(Lit36, Lit36);
  static final Symbol Lit43 = Symbol.valueOf("Button");
  static final Symbol Lit44 = Symbol.valueOf("Label");
  static final Symbol Lit45 = Symbol.valueOf("NameLabel");
  static final Symbol Lit46 = Symbol.valueOf("StartLabel");
  static final Symbol Lit47 = Symbol.valueOf("DaysLabel");
  static final Symbol Lit48 = Symbol.valueOf("HoursLabel");
  static final Symbol Lit49 = Symbol.valueOf("MinutesLabel");
  static final Symbol Lit50 = Symbol.valueOf("SecondsLabel");
  static final Symbol Lit51 = Symbol.valueOf("DaysCaption");
  static final Symbol Lit52 = Symbol.valueOf("HoursCaption");
  static final Symbol Lit53 = Symbol.valueOf("MinutesCaption");
  static final Symbol Lit54 = Symbol.valueOf("SecondsCaption");
  static final Symbol Lit55 = Symbol.valueOf("TitleLabel");
  static final Symbol Lit56 = Symbol.valueOf("ResetButton");
  static final Symbol Lit57 = Symbol.valueOf("DeleteButton");
  static final Symbol Lit58 = Symbol.valueOf("BackButton");
  static final Symbol Lit59 = Symbol.valueOf("Initialize");
  static final Symbol Lit60 = Symbol.valueOf("Click");
  static final Symbol Lit61 = Symbol.valueOf("Timer");
  static final Symbol Lit259 = Symbol.valueOf("$count");
  static final LList Lit260 = LList.list3(Lit37, Lit38, Lit36);
  static final LList Lit261 = Lit260;
  static final LList Lit262 = Lit42;
  static final Symbol Lit263 = Symbol.valueOf("GetMillis");
  static final LList Lit264 = LList.list1(Symbol.valueOf("InstantInTime"));
  static final LList Lit265 = Lit260;
  static final LList Lit266 = Lit264;
  static final LList Lit267 = Lit260;
  static final Symbol Lit268 = Symbol.valueOf("$countList");
  static final LList Lit269 = LList.list2(Lit40, Lit36);
  static final Symbol Lit276 = Symbol.valueOf("proc");
  static final LList Lit284 = Lit260;
  static final LList Lit285 = Lit260;
  static final LList Lit286 = Lit42;
  static final LList Lit287 = Lit269;

  public Label TitleLabel;
  public Label NameLabel;
  public Label StartLabel;
  public Label DaysLabel;
  public Label DaysCaption;
  public Label HoursLabel;
  public Label HoursCaption;
  public Label MinutesLabel;
  public Label MinutesCaption;
  public Label SecondsLabel;
  public Label SecondsCaption;
  public Button ResetButton;
  public Button DeleteButton;
  public Button BackButton;
  public TinyDB TinyDB1;
  public Clock Clock1;

  /**
   * Dispatcher for this screen's ModuleMethods, switching on the integer selector passed with each
   * one.
   */
  final CountDetails$frame frame = new CountDetails$frame();
  public final ModuleMethod CountDetails$Initialize;
  public final ModuleMethod BackButton$Click;
  public final ModuleMethod ResetButton$Click;
  public final ModuleMethod DeleteButton$Click;
  public final ModuleMethod Clock1$Timer;

  /**
   * frame gets this instance before the five zero-argument event methods, including Clock1's
   * Timer, are built on it.
   */
  public CountDetails() {
    frame.$main = this;
    CountDetails$Initialize = new ModuleMethod(frame, 42, Symbol.valueOf("CountDetails$Initialize"), 0);
    BackButton$Click = new ModuleMethod(frame, 51, Symbol.valueOf("BackButton$Click"), 0);
    ResetButton$Click = new ModuleMethod(frame, 92, Symbol.valueOf("ResetButton$Click"), 0);
    DeleteButton$Click = new ModuleMethod(frame, 97, Symbol.valueOf("DeleteButton$Click"), 0);
    Clock1$Timer = new ModuleMethod(frame, 100, Symbol.valueOf("Clock1$Timer"), 0);
  }

  /** The module body: registers the screen's properties, globals, procedures, components and events. */
  @Override
  public void run() {
    // The title is applied after creation; each global and procedure then gets a thunk that gives
    // its initial value.
    addToFormDoAfterCreation(new ModuleMethod(frame, 19, null, 0));
    addToGlobalVars(Lit3, new ModuleMethod(frame, 21, null, 0));
    addToGlobalVars(Lit4, new ModuleMethod(frame, 22, null, 0));
    addToGlobalVars(Lit5, new ModuleMethod(frame, 25, null, 0));
    addToGlobalVars(Lit6, new ModuleMethod(frame, 28, null, 0));
    addToGlobalVars(Lit7, new ModuleMethod(frame, 31, null, 0));
    addToGlobalVars(Lit8, new ModuleMethod(frame, 41, null, 0));
    addToGlobalVars(Lit9, new ModuleMethod(frame, 90, null, 0));
    addToGlobalVars(Lit10, new ModuleMethod(frame, 91, null, 0));
    addToGlobalVars(Lit11, new ModuleMethod(frame, 96, null, 0));
    addToGlobalVars(Lit12, new ModuleMethod(frame, 34, null, 0));
    addToGlobalVars(Lit14, new ModuleMethod(frame, 36, null, 0));
    addToGlobalVars(Lit13, new ModuleMethod(frame, 40, null, 0));
    addToGlobalVars(Lit15, new ModuleMethod(frame, 44, null, 0));
    addToGlobalVars(Lit16, new ModuleMethod(frame, 47, null, 0));
    addToGlobalVars(Lit17, new ModuleMethod(frame, 50, null, 0));
    addToGlobalVars(Lit18, new ModuleMethod(frame, 54, null, 0));
    addToGlobalVars(Lit19, new ModuleMethod(frame, 57, null, 0));
    addToGlobalVars(Lit20, new ModuleMethod(frame, 60, null, 0));
    addToGlobalVars(Lit21, new ModuleMethod(frame, 63, null, 0));
    addToGlobalVars(Lit22, new ModuleMethod(frame, 66, null, 0));
    addToGlobalVars(Lit23, new ModuleMethod(frame, 69, null, 0));
    addToGlobalVars(Lit24, new ModuleMethod(frame, 72, null, 0));
    addToGlobalVars(Lit25, new ModuleMethod(frame, 75, null, 0));
    addToGlobalVars(Lit26, new ModuleMethod(frame, 78, null, 0));
    addToGlobalVars(Lit27, new ModuleMethod(frame, 94, null, 0));
    // Labels that show computed values get FALSE. Captions, the title label, the buttons and the
    // clock get a thunk that sets their designer text or interval.
    addToComponents(Lit0, Lit44, Lit55, new ModuleMethod(frame, 88, null, 0));
    addToComponents(Lit0, Lit44, Lit45, Boolean.FALSE);
    addToComponents(Lit0, Lit44, Lit46, Boolean.FALSE);
    addToComponents(Lit0, Lit44, Lit47, Boolean.FALSE);
    addToComponents(Lit0, Lit44, Lit51, new ModuleMethod(frame, 80, null, 0));
    addToComponents(Lit0, Lit44, Lit48, Boolean.FALSE);
    addToComponents(Lit0, Lit44, Lit52, new ModuleMethod(frame, 82, null, 0));
    addToComponents(Lit0, Lit44, Lit49, Boolean.FALSE);
    addToComponents(Lit0, Lit44, Lit53, new ModuleMethod(frame, 84, null, 0));
    addToComponents(Lit0, Lit44, Lit50, Boolean.FALSE);
    addToComponents(Lit0, Lit44, Lit54, new ModuleMethod(frame, 86, null, 0));
    addToComponents(Lit0, Lit43, Lit56, new ModuleMethod(frame, 27, null, 0));
    addToComponents(Lit0, Lit43, Lit57, new ModuleMethod(frame, 30, null, 0));
    addToComponents(Lit0, Lit43, Lit58, new ModuleMethod(frame, 24, null, 0));
    addToComponents(Lit0, Symbol.valueOf("TinyDB"), Lit29, Boolean.FALSE);
    addToComponents(Lit0, Symbol.valueOf("Clock"), Lit39, new ModuleMethod(frame, 98, null, 0));
    // The events handled are the screen's Initialize, Click on Back, Reset and Delete, and
    // Clock1's Timer.
    addToEvents(Lit0, Lit59);
    addToEvents(Lit58, Lit60);
    addToEvents(Lit56, Lit60);
    addToEvents(Lit57, Lit60);
    addToEvents(Lit39, Lit61);
  }

  /**
   * Sets a component's Text, coerced to text, so the numbers from the time procedures show as
   * digits.
   */
  static Object text(Symbol component, Object text) {
    return runtime.setAndCoerceProperty$Ex(component, Lit28, text, Lit2);
  }

  /**
   * Whole units since the start: the integer quotient of elapsed by the unit's milliseconds. Each
   * call reruns elapsed and so reads the clock again.
   */
  static Object unitsOf(Symbol unit) {
    return arithmetic(runtime.quotient, call(Lit16), global(unit), "quotient");
  }

  /** The screen's own properties. */
  static Object lambda2() {
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "Count", Lit2);
  }

  /** Global count: the count shown, CountList's start value. */
  static Object lambda3() {
    // A placeholder until Initialize stores the start value here; while it is empty, field returns
    // NOT_FOUND for every key.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.Empty, LList.Empty, "make an empty dictionary");
  }

  /** Global TAG: the TinyDB tag of the list of counts. */
  static Object lambda4() {
    return "counts";
  }

  /** BackButton's designer properties. */
  static Object lambda5() {
    return text(Lit58, "Back");
  }

  static Object lambda6() {
    return lambda5();
  }

  /** Global DAY: milliseconds in a day. */
  static Object lambda7() {
    // 24 hours × 3600000 ms = 86400000, the divisor for whole days.
    return 86400000L;
  }

  /** ResetButton's designer properties. */
  static Object lambda8() {
    return text(Lit56, "Reset");
  }

  static Object lambda9() {
    return lambda8();
  }

  /** Global HOUR: milliseconds in an hour. */
  static Object lambda10() {
    // 60 minutes × 60000 ms = 3600000.
    return 3600000L;
  }

  /** DeleteButton's designer properties. */
  static Object lambda11() {
    return text(Lit57, "Delete");
  }

  static Object lambda12() {
    return lambda11();
  }

  /** Global MINUTE: milliseconds in a minute. */
  static Object lambda13() {
    // 60 seconds × 1000 ms = 60000.
    return 60000L;
  }

  /**
   * Wrapper and factory for pad: the wrapper forwards n to the body, and the factory wraps p$pad
   * in a ModuleMethod on a fresh frame.
   */
  static Object lambda14(Object n) {
    return lambda16(n);
  }

  static Object lambda15() {
    return new ModuleMethod(new CountDetails$frame(), 33, Lit12, 4097);
  }

  /** Procedure pad: n in two digits. */
  static Object lambda16(Object n) {
    // Numbers up to 9 get a leading "0" by text join, so 7 shows as "07" and 12 stays 12. Days is
    // not padded.
    return arithmetic(runtime.$Ls$Eq, n, 9L, "\u2264") != Boolean.FALSE ? join("0", n) : n;
  }

  static Object lambda17() {
    return lambda19();
  }

  static Object lambda18() {
    return new ModuleMethod(new CountDetails$frame(), 37, Lit14, 0);
  }

  /** Procedure nowMillis: the clock's milliseconds now. */
  static Object lambda19() {
    // Clock Now gives an instant and GetMillis turns it into milliseconds; Lit264 types that
    // single instant argument.
    return runtime.callComponentMethod(Lit39, Lit263, LList.list1(runtime.callComponentMethod(Lit39, Lit41, LList.Empty, LList.Empty)), Lit264);
  }

  static Object lambda20(Object key) {
    return lambda22(key);
  }

  static Object lambda21() {
    return new ModuleMethod(new CountDetails$frame(), 39, Lit13, 4097);
  }

  /** Procedure field: the value of the key in the count shown. */
  static Object lambda22(Object key) {
    // Looks key up in the global count with NOT_FOUND as the default, so a missing key yields the
    // string "not found".
    return runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3(key, global(Lit3), global(Lit10)), Lit260, "dictionary lookup");
  }

  /** Global SECOND: milliseconds in a second. */
  static Object lambda23() {
    return 1000L;
  }

  static Object lambda24() {
    return lambda26();
  }

  static Object lambda25() {
    return new ModuleMethod(new CountDetails$frame(), 45, Lit15, 0);
  }

  /** Procedure loadCounts: the stored counts, or an empty list. */
  static Object lambda26() {
    // GetValue under TAG with a new empty list as the default, so when nothing is stored the
    // result is an empty list.
    return runtime.callComponentMethod(Lit29, Lit30, LList.list2(global(Lit4), call(Lit24)), Lit42);
  }

  static Object lambda27() {
    return lambda29();
  }

  static Object lambda28() {
    return new ModuleMethod(new CountDetails$frame(), 48, Lit16, 0);
  }

  /** Procedure elapsed: milliseconds from the count's start date to now. */
  static Object lambda29() {
    // nowMillis minus start_date, both in milliseconds, so a start date in the past gives a
    // positive number.
    return arithmetic(runtime.$Mn, call(Lit14), call(Lit13, "start_date"), "-");
  }

  static Object lambda30() {
    return lambda32();
  }

  static Object lambda31() {
    return new ModuleMethod(new CountDetails$frame(), 52, Lit17, 0);
  }

  /** Procedure days: whole days since the start date. */
  static Object lambda32() {
    // With elapsed 90061000 ms, the quotient by DAY is 90061000 / 86400000 = 1.
    return unitsOf(Lit5);
  }

  static Object lambda33() {
    return lambda35();
  }

  static Object lambda34() {
    return new ModuleMethod(new CountDetails$frame(), 55, Lit18, 0);
  }

  /** Procedure hours: hours past the whole days. */
  static Object lambda35() {
    // Hours is total hours mod 24. With elapsed 90061000 ms, the quotient by HOUR is 25, and 25
    // mod 24 = 1.
    return arithmetic(runtime.modulo, unitsOf(Lit6), 24L, "modulo");
  }

  static Object lambda36() {
    return lambda38();
  }

  static Object lambda37() {
    return new ModuleMethod(new CountDetails$frame(), 58, Lit19, 0);
  }

  /** Procedure minutes: minutes past the whole hours. */
  static Object lambda38() {
    // The same step for minutes: 90061000 / 60000 = 1501, and 1501 mod 60 = 1.
    return arithmetic(runtime.modulo, unitsOf(Lit7), 60L, "modulo");
  }

  static Object lambda39() {
    return lambda41();
  }

  static Object lambda40() {
    return new ModuleMethod(new CountDetails$frame(), 61, Lit20, 0);
  }

  /** Procedure seconds: seconds past the whole minutes. */
  static Object lambda41() {
    // 90061000 / 1000 = 90061, and 90061 mod 60 = 1, so that elapsed reads 1 day, 01 hours, 01
    // minutes, 01 seconds.
    return arithmetic(runtime.modulo, unitsOf(Lit8), 60L, "modulo");
  }

  static Object lambda42() {
    return lambda44();
  }

  static Object lambda43() {
    return new ModuleMethod(new CountDetails$frame(), 64, Lit21, 0);
  }

  /** Procedure showTime: the time since the start date on the four labels. */
  static Object lambda44() {
    // Days is shown as it is; hours, minutes and seconds go through pad. Each part calls elapsed
    // on its own, so the four labels come from four separate clock reads.
    text(Lit47, call(Lit17));
    text(Lit48, call(Lit12, call(Lit18)));
    text(Lit49, call(Lit12, call(Lit19)));
    return text(Lit50, call(Lit12, call(Lit20)));
  }

  static Object lambda45() {
    return lambda47();
  }

  static Object lambda46() {
    return new ModuleMethod(new CountDetails$frame(), 67, Lit22, 0);
  }

  /** Procedure showName: the count's name on NameLabel. */
  static Object lambda47() {
    // Reads "name" from the count, so the label shows "not found" if the key is missing.
    return text(Lit45, call(Lit13, "name"));
  }

  static Object lambda48() {
    return lambda50();
  }

  static Object lambda49() {
    return new ModuleMethod(new CountDetails$frame(), 70, Lit23, 0);
  }

  /** Procedure showStart: the start date on StartLabel. */
  static Object lambda50() {
    // SINCE followed by the start instant formatted with DATE_PATTERN.
    return text(Lit46, join(global(Lit11), runtime.callComponentMethod(Lit39, Lit32, LList.list2(call(Lit26), global(Lit9)), LList.Empty)));
  }

  static Object lambda51() {
    return lambda53();
  }

  static Object lambda52() {
    return new ModuleMethod(new CountDetails$frame(), 73, Lit24, 0);
  }

  /** Procedure emptyList: a new empty list. */
  static Object lambda53() {
    // Returns a new list on every call, so the default handed to GetValue and the list each step
    // starts from are separate objects.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  static Object lambda54() {
    return lambda56();
  }

  static Object lambda55() {
    return new ModuleMethod(new CountDetails$frame(), 76, Lit25, 0);
  }

  /** Procedure showCount: the name, the start date and the time since. */
  static Object lambda56() {
    // The name and start date only change when count changes, which is why the timer reruns only
    // showTime.
    call(Lit22);
    call(Lit23);
    return call(Lit21);
  }

  static Object lambda57() {
    return lambda59();
  }

  static Object lambda58() {
    return new ModuleMethod(new CountDetails$frame(), 79, Lit26, 0);
  }

  /** Procedure startInstant: the count's start date as an instant. */
  static Object lambda59() {
    // Converts the start_date milliseconds to an instant for FormatDate; Lit35 types the argument
    // as a number.
    return runtime.callComponentMethod(Lit39, Lit33, LList.list1(call(Lit13, "start_date")), LList.list1(Lit35));
  }

  /** DaysCaption's designer properties. */
  static Object lambda60() {
    return text(Lit51, "days");
  }

  static Object lambda61() {
    return lambda60();
  }

  /** HoursCaption's designer properties. */
  static Object lambda62() {
    return text(Lit52, "hours");
  }

  static Object lambda63() {
    return lambda62();
  }

  /** MinutesCaption's designer properties. */
  static Object lambda64() {
    return text(Lit53, "minutes");
  }

  static Object lambda65() {
    return lambda64();
  }

  /** SecondsCaption's designer properties. */
  static Object lambda66() {
    return text(Lit54, "seconds");
  }

  static Object lambda67() {
    return lambda66();
  }

  /** TitleLabel's designer properties. */
  static Object lambda68() {
    return text(Lit55, "Time since the start date");
  }

  static Object lambda69() {
    return lambda68();
  }

  /** Global DATE_PATTERN: how the start date is shown. */
  static Object lambda70() {
    return "d MMMM yyyy";
  }

  /** Global NOT_FOUND: what a missing key reads as. */
  static Object lambda71() {
    return "not found";
  }

  static Object lambda73() {
    return lambda75();
  }

  static Object lambda74() {
    return new ModuleMethod(new CountDetails$frame(), 95, Lit27, 0);
  }

  /** Procedure close: closes the screen, back to CountList. */
  static Object lambda75() {
    // Used by Back and after Delete; nothing is stored here.
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /** Global SINCE: the words before the start date. */
  static Object lambda76() {
    return "since ";
  }

  /** Clock1's designer properties: a tick every second. */
  static Object lambda78() {
    // The 1000 ms interval drives Clock1$Timer, and so showTime, once a second.
    return runtime.setAndCoerceProperty$Ex(Lit39, Lit34, 1000L, Lit35);
  }

  static Object lambda79() {
    return lambda78();
  }

  public Object CountDetails$Initialize() {
    // The start value is whatever the opening screen passed. It must be stored before showCount,
    // which reads every field from it.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit3, runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"));
    return call(Lit25);
  }

  public Object BackButton$Click() {
    return call(Lit27);
  }

  public Object ResetButton$Click() {
    // Each click gets a fresh step object whose $countList starts as a new empty list. yailForEach
    // runs step.proc$Fn71 on every stored count, and whatever the step leaves in $countList is
    // then stored under TAG, replacing the whole old list. showCount then redraws from the global
    // count.
    CountDetails$frame0 step = new CountDetails$frame0();
    step.$countList = call(Lit24);
    runtime.yailForEach(step.proc$Fn71, call(Lit15));
    runtime.callComponentMethod(Lit29, Lit31, LList.list2(global(Lit4), step.$countList), Lit42);
    return call(Lit25);
  }

  public Object DeleteButton$Click() {
    // Same rebuild using step.proc$Fn76. The list is stored before the close, so TinyDB holds the
    // new list by the time this screen is gone.
    CountDetails$frame1 step = new CountDetails$frame1();
    step.$countList = call(Lit24);
    runtime.yailForEach(step.proc$Fn76, call(Lit15));
    runtime.callComponentMethod(Lit29, Lit31, LList.list2(global(Lit4), step.$countList), Lit42);
    return call(Lit27);
  }

  public Object Clock1$Timer() {
    // Runs on each 1000 ms tick; only the four time labels change.
    return call(Lit21);
  }
}
