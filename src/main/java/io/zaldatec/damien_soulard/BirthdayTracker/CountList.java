/*
 * Keeps a screen of cards in step with a list of counts read from TinyDB under the tag "counts".
 * Globals and procedures live in the form environment under their symbols and are reached through
 * global and call, so one procedure invokes another, or itself, by name rather than by a direct
 * Java call. Initialize and every OtherScreenClosed run refresh, which loads the counts and then
 * lets showCounts hide the old cards and build one card per count, in the same order. That shared
 * order is what lets countOfCard map a tapped card back to its count by position.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The CountList screen, the launcher: a card for each count kept in TinyDB with its name and the
 * time since its start date. AddButton opens AddCount, a card opens CountDetails with its count,
 * and the cards are made anew when either closes. CountList$frame dispatches its selectors.
 */
public class CountList extends Form implements Runnable {
  /**
   * Names of the screen, properties, globals (g$), procedures (p$), components and events; the
   * form environment and the runtime calls below look everything up by these symbols.
   */
  static final Symbol Lit0 = Symbol.valueOf("CountList");
  static final Symbol Lit1 = Symbol.valueOf("Title");
  static final Symbol Lit2 = Symbol.valueOf("text");
  static final Symbol Lit3 = Symbol.valueOf("g$counts");
  static final Symbol Lit4 = Symbol.valueOf("g$cards");
  static final Symbol Lit5 = Symbol.valueOf("g$TAG");
  static final Symbol Lit6 = Symbol.valueOf("g$cardNumber");
  static final Symbol Lit7 = Symbol.valueOf("AddButton");
  static final Symbol Lit8 = Symbol.valueOf("Text");
  static final Symbol Lit9 = Symbol.valueOf("Clock1");
  static final Symbol Lit10 = Symbol.valueOf("TimerEnabled");
  static final Symbol Lit11 = Symbol.valueOf("HintLabel");
  static final Symbol Lit12 = Symbol.valueOf("TinyDB1");
  static final Symbol Lit13 = Symbol.valueOf("GetValue");
  /**
   * Type list passed with most primitive and component calls below: list, dictionary, screen and
   * TinyDB calls.
   */
  static final LList Lit14 = LList.list2(Symbol.valueOf("any"), Symbol.valueOf("any"));
  static final Symbol Lit15 = Symbol.valueOf("GetMillis");
  static final Symbol Lit16 = Symbol.valueOf("Now");
  /**
   * Type list used by the arithmetic helper and by the clock call in nowMillis.
   */
  static final LList Lit17 = LList.list1(Symbol.valueOf("number"));
  static final Symbol Lit18 = Symbol.valueOf("MakeroidCardView");
  static final Symbol Lit19 = Symbol.valueOf("Label");
  static final Symbol Lit20 = Symbol.valueOf("Visible");
  static final Symbol Lit21 = Symbol.valueOf("boolean");
  static final Symbol Lit22 = Symbol.valueOf("p$addCard");
  static final Symbol Lit23 = Symbol.valueOf("p$showCounts");
  static final Symbol Lit24 = Symbol.valueOf("p$hideCards");
  static final Symbol Lit25 = Symbol.valueOf("p$countText");
  static final Symbol Lit26 = Symbol.valueOf("p$sinceText");
  static final Symbol Lit27 = Symbol.valueOf("p$elapsed");
  static final Symbol Lit28 = Symbol.valueOf("p$days");
  static final Symbol Lit29 = Symbol.valueOf("p$hours");
  static final Symbol Lit30 = Symbol.valueOf("p$minutes");
  static final Symbol Lit31 = Symbol.valueOf("p$seconds");
  static final Symbol Lit32 = Symbol.valueOf("p$pad");
  static final Symbol Lit33 = Symbol.valueOf("p$dayWord");
  static final Symbol Lit34 = Symbol.valueOf("p$countOfCard");
  static final Symbol Lit35 = Symbol.valueOf("p$openDetails");
  static final Symbol Lit36 = Symbol.valueOf("p$loadCounts");
  static final Symbol Lit37 = Symbol.valueOf("p$refresh");
  static final Symbol Lit38 = Symbol.valueOf("p$nowMillis");
  static final Symbol Lit39 = Symbol.valueOf("p$newCardName");
  static final Symbol Lit40 = Symbol.valueOf("proc");
  static final Symbol Lit41 = Symbol.valueOf("Initialize");
  static final Symbol Lit42 = Symbol.valueOf("Click");
  static final Symbol Lit43 = Symbol.valueOf("OtherScreenClosed");
  static final Symbol Lit44 = Symbol.valueOf("any$MakeroidCardView");
  static final Symbol Lit45 = Symbol.valueOf("Button");
  static final Symbol Lit46 = Symbol.valueOf("TinyDB");
  static final Symbol Lit47 = Symbol.valueOf("Clock");

  public Button AddButton;
  public Label HintLabel;
  public TinyDB TinyDB1;
  public Clock Clock1;

  final CountList$frame frame = new CountList$frame();
  public final ModuleMethod CountList$Initialize;
  public final ModuleMethod AddButton$Click;
  public final ModuleMethod CountList$OtherScreenClosed;
  public final ModuleMethod any$MakeroidCardView$Click;

  public CountList() {
    // Set before anything runs, so that the event methods dispatched through frame can reach this
    // screen instance.
    frame.$main = this;
    CountList$Initialize = new ModuleMethod(frame, 77, Symbol.valueOf("CountList$Initialize"), 0);
    AddButton$Click = new ModuleMethod(frame, 86, Symbol.valueOf("AddButton$Click"), 0);
    CountList$OtherScreenClosed = new ModuleMethod(frame, 76, Symbol.valueOf("CountList$OtherScreenClosed"), 8194);
    any$MakeroidCardView$Click = new ModuleMethod(frame, 41, Symbol.valueOf("any$MakeroidCardView$Click"), 8194);
  }

  /** The module body: registers the screen's properties, globals, procedures, components and events. */
  @Override
  public void run() {
    addToFormDoAfterCreation(new ModuleMethod(frame, 19, null, 0));
    // Globals are registered first: counts, cards, TAG and cardNumber, then one entry per
    // procedure. Each value comes from a method selected in frame, so procedures are global values
    // too, which call can look up by name.
    addToGlobalVars(Lit3, new ModuleMethod(frame, 24, null, 0));
    addToGlobalVars(Lit4, new ModuleMethod(frame, 32, null, 0));
    addToGlobalVars(Lit5, new ModuleMethod(frame, 35, null, 0));
    addToGlobalVars(Lit6, new ModuleMethod(frame, 75, null, 0));
    addToGlobalVars(Lit22, new ModuleMethod(frame, 23, null, 0));
    addToGlobalVars(Lit23, new ModuleMethod(frame, 31, null, 0));
    addToGlobalVars(Lit24, new ModuleMethod(frame, 40, null, 0));
    addToGlobalVars(Lit25, new ModuleMethod(frame, 44, null, 0));
    addToGlobalVars(Lit26, new ModuleMethod(frame, 47, null, 0));
    addToGlobalVars(Lit27, new ModuleMethod(frame, 50, null, 0));
    addToGlobalVars(Lit28, new ModuleMethod(frame, 53, null, 0));
    addToGlobalVars(Lit29, new ModuleMethod(frame, 56, null, 0));
    addToGlobalVars(Lit30, new ModuleMethod(frame, 59, null, 0));
    addToGlobalVars(Lit31, new ModuleMethod(frame, 62, null, 0));
    addToGlobalVars(Lit32, new ModuleMethod(frame, 65, null, 0));
    addToGlobalVars(Lit33, new ModuleMethod(frame, 68, null, 0));
    addToGlobalVars(Lit34, new ModuleMethod(frame, 71, null, 0));
    addToGlobalVars(Lit35, new ModuleMethod(frame, 74, null, 0));
    addToGlobalVars(Lit36, new ModuleMethod(frame, 79, null, 0));
    addToGlobalVars(Lit37, new ModuleMethod(frame, 82, null, 0));
    addToGlobalVars(Lit38, new ModuleMethod(frame, 85, null, 0));
    addToGlobalVars(Lit39, new ModuleMethod(frame, 89, null, 0));
    // Each component gets a method that sets its designer properties; TinyDB1 is passed
    // Boolean.FALSE in place of one, and no TinyDB1 properties are set here.
    addToComponents(Lit0, Lit45, Lit7, new ModuleMethod(frame, 26, null, 0));
    addToComponents(Lit0, Lit19, Lit11, new ModuleMethod(frame, 37, null, 0));
    addToComponents(Lit0, Lit46, Lit12, Boolean.FALSE);
    addToComponents(Lit0, Lit47, Lit9, new ModuleMethod(frame, 34, null, 0));
    // Events handled: Initialize and OtherScreenClosed on the screen, Click on AddButton, and
    // Click on any card view through any$MakeroidCardView, which covers cards made while the app
    // runs.
    addToEvents(Lit0, Lit41);
    addToEvents(Lit7, Lit42);
    addToEvents(Lit0, Lit43);
    addToEvents(Lit44, Lit42);
  }
  static Object global(Symbol name) {
    // An unbound name yields the runtime's null value, passed here as the default, instead of a
    // lookup failure.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object call(Symbol procedure, Object... args) {
    // Looks up the procedure value by name and applies it, so a procedure is callable only once
    // run has registered it; hideCards recurses through here.
    return runtime.applyToArgs(global(procedure), args);
  }

  static Object join(Object... parts) {
    // Joins the parts as text with the string-append primitive, so a number part such as 5 becomes
    // "5".
    return runtime.callYailPrimitive(runtime.string$Mnappend, LList.listN(parts), LList.Empty, "join");
  }

  static Object arithmetic(ModuleMethod primitive, Object a, Object b, String name) {
    return runtime.callYailPrimitive(primitive, LList.list2(a, b), Lit17, name);
  }

  /** The screen's own properties. */
  static Object lambda2() {
    return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "Birthday Tracker", Lit2);
  }

  /**
   * Passes its argument straight to addCard's body; the other lambdaN wrappers below do the same
   * for their procedures.
   */
  static Object lambda3(Object count) {
    return lambda6(count);
  }

  static Object lambda5() {
    return new ModuleMethod(new CountList$frame(), 22, Lit22, 4097);
  }

  /** Procedure addCard: a new card on the screen showing the count, kept in the global cards. */
  static Object lambda6(Object count) {
    // newCardName advances cardNumber, so every call yields a new name: the first card ever is
    // Card1, with its label Card1Label.
    Object name = call(Lit39);
    // The card goes directly on the screen (Lit0), and the label goes inside the card, found by
    // the card's name.
    Object card = runtime.addComponentWithinRepl(Lit0, Lit18, name, Boolean.FALSE);
    Object label = runtime.addComponentWithinRepl(name, Lit19, join(name, "Label"), Boolean.FALSE);
    // The label shows countText, for example "Ben", a line break, then "1 day 00:00:07".
    runtime.setAndCoerceProperty$Ex(label, Lit8, call(Lit25, count), Lit2);
    // The card is appended in place to global cards, so after showCounts the nth card shows the
    // nth count, which countOfCard relies on.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(global(Lit4), card), Lit14, "add items to list");
  }

  /** Global counts: the stored counts, in the order of the cards. */
  static Object lambda8() {
    // The same empty list is also the GetValue default in loadCounts, so with nothing stored the
    // counts stay empty.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /** AddButton's designer properties. */
  static Object lambda9() {
    return runtime.setAndCoerceProperty$Ex(Lit7, Lit8, "Add a count", Lit2);
  }

  static Object lambda10() {
    return lambda9();
  }

  static Object lambda11(Object countList) {
    return lambda14(countList);
  }

  static Object lambda12proc(Object count) {
    return lambda15proc(count);
  }

  static Object lambda13() {
    return new ModuleMethod(new CountList$frame(), 30, Lit23, 4097);
  }

  /** Procedure showCounts: hides the cards shown, then makes a card for each count. */
  static Object lambda14(Object countList) {
    // Hiding starts at 1 because these lists are 1-based. This must run before cards is replaced,
    // because hideCards reads the current cards list.
    call(Lit24, 1L);
    // Old cards are only hidden, never removed. The fresh empty list means cards holds only the
    // cards about to be made.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit4, lambda16());
    // Each count in countList goes in turn to addCard, through lambda15proc, so cards ends up in
    // countList's order.
    return runtime.yailForEach(new ModuleMethod(new CountList$frame(), 29, Lit40, 4097), countList);
  }

  static Object lambda15proc(Object count) {
    return call(Lit22, count);
  }

  /** Global cards: the cards shown. */
  static Object lambda16() {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /** Clock1's designer properties: the clock only tells the time here. */
  static Object lambda17() {
    return runtime.setAndCoerceProperty$Ex(Lit9, Lit10, Boolean.FALSE, Lit21);
  }

  static Object lambda18() {
    return lambda17();
  }

  /** Global TAG: the TinyDB tag of the list of counts. */
  static Object lambda19() {
    // Changing this tag leaves counts already stored under the old tag unread.
    return "counts";
  }

  /** HintLabel's designer properties. */
  static Object lambda20() {
    return runtime.setAndCoerceProperty$Ex(Lit11, Lit8, "Tap a count for its details", Lit2);
  }

  static Object lambda21() {
    return lambda20();
  }

  static Object lambda22(Object index) {
    return lambda24(index);
  }

  static Object lambda23() {
    return new ModuleMethod(new CountList$frame(), 39, Lit24, 4097);
  }

  /** Procedure hideCards: hides the cards from the index on. */
  static Object lambda24(Object index) {
    Object cards = global(Lit4);
    // Stops once index passes the length. With 3 cards, the calls with 1, 2 and 3 hide them, and
    // the call with 4 returns. With no cards, the first call returns at once. Any result other
    // than Boolean.FALSE counts as true.
    if (arithmetic(runtime.$Ls$Eq, index, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(cards), Lit14, "length of list"), "≤") == Boolean.FALSE) {
      return Values.empty;
    }
    // Only Visible changes; the card stays among the screen's components.
    runtime.setAndCoerceProperty$Ex(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(cards, index), Lit14, "select list item"), Lit20, Boolean.FALSE, Lit21);
    // Recurses by name through call, one level per card.
    return call(Lit24, arithmetic(runtime.$Pl, index, 1L, "+"));
  }

  static Object lambda25(Object count) {
    return lambda27(count);
  }

  static Object lambda26() {
    return new ModuleMethod(new CountList$frame(), 43, Lit25, 4097);
  }

  /** Procedure countText: the count's name over the time since its start date. */
  static Object lambda27(Object count) {
    // Missing keys fall back to defaults: a count with no name gets an empty first line, and one
    // with no start_date counts from 0 ms, i.e. from the epoch. The line break keeps the name and
    // the time on separate lines of the label.
    return join(runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("name", count, ""), Lit14, "dictionary lookup"), "\n",
        call(Lit26, runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("start_date", count, 0L), Lit14, "dictionary lookup")));
  }

  static Object lambda28(Object start) {
    return lambda30(start);
  }

  static Object lambda29() {
    return new ModuleMethod(new CountList$frame(), 46, Lit26, 4097);
  }

  /** Procedure sinceText: the time since start as days and hh:mm:ss. */
  static Object lambda30(Object start) {
    // The elapsed time is read once, so all four parts come from the same instant. For example, ms
    // = 219605000 (2 days 13 h 5 s) gives days 2, hours 61 mod 24 = 13, minutes 3660 mod 60 = 0
    // and seconds 219605 mod 60 = 5, so the text is "2 days 13:00:05".
    Object ms = call(Lit27, start);
    return join(call(Lit33, call(Lit28, ms)), " ", call(Lit32, call(Lit29, ms)), ":", call(Lit32, call(Lit30, ms)), ":", call(Lit32, call(Lit31, ms)));
  }

  static Object lambda31(Object start) {
    return lambda33(start);
  }

  static Object lambda32() {
    return new ModuleMethod(new CountList$frame(), 49, Lit27, 4097);
  }

  /** Procedure elapsed: milliseconds from start to now. */
  static Object lambda33(Object start) {
    // nowMillis minus start; a start later than now gives a negative value.
    return arithmetic(runtime.$Mn, call(Lit38), start, "-");
  }

  static Object lambda34(Object ms) {
    return lambda36(ms);
  }

  static Object lambda35() {
    return new ModuleMethod(new CountList$frame(), 52, Lit28, 4097);
  }

  /** Procedure days: whole days in ms. */
  static Object lambda36(Object ms) {
    // 86400000 is the number of ms in a day; quotient drops the remainder, so 1 day 23 h gives 1.
    return arithmetic(runtime.quotient, ms, 86400000L, "quotient");
  }

  static Object lambda37(Object ms) {
    return lambda39(ms);
  }

  static Object lambda38() {
    return new ModuleMethod(new CountList$frame(), 55, Lit29, 4097);
  }

  /** Procedure hours: the hours of ms past its whole days. */
  static Object lambda39(Object ms) {
    // Whole hours mod 24, so 61 hours gives 13.
    return arithmetic(runtime.modulo, arithmetic(runtime.quotient, ms, 3600000L, "quotient"), 24L, "modulo");
  }

  static Object lambda40(Object ms) {
    return lambda42(ms);
  }

  static Object lambda41() {
    return new ModuleMethod(new CountList$frame(), 58, Lit30, 4097);
  }

  /** Procedure minutes: the minutes of ms past its whole hours. */
  static Object lambda42(Object ms) {
    return arithmetic(runtime.modulo, arithmetic(runtime.quotient, ms, 60000L, "quotient"), 60L, "modulo");
  }

  static Object lambda43(Object ms) {
    return lambda45(ms);
  }

  static Object lambda44() {
    return new ModuleMethod(new CountList$frame(), 61, Lit31, 4097);
  }

  /** Procedure seconds: the seconds of ms past its whole minutes. */
  static Object lambda45(Object ms) {
    return arithmetic(runtime.modulo, arithmetic(runtime.quotient, ms, 1000L, "quotient"), 60L, "modulo");
  }

  static Object lambda46(Object n) {
    return lambda48(n);
  }

  static Object lambda47() {
    return new ModuleMethod(new CountList$frame(), 64, Lit32, 4097);
  }

  /** Procedure pad: n in two digits. */
  static Object lambda48(Object n) {
    // Only values up to 9 get a leading "0": 5 becomes "05", while 13 stays a number and a later
    // join renders it as "13".
    return arithmetic(runtime.$Ls$Eq, n, 9L, "≤") != Boolean.FALSE ? join("0", n) : n;
  }

  static Object lambda49(Object n) {
    return lambda51(n);
  }

  static Object lambda50() {
    return new ModuleMethod(new CountList$frame(), 67, Lit33, 4097);
  }

  /** Procedure dayWord: n days, in words. */
  static Object lambda51(Object n) {
    // Only exactly 1 takes the singular; 0 and 2 give "0 days" and "2 days".
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(n, 1L), Lit14, "=") != Boolean.FALSE ? "1 day" : join(n, " days");
  }

  static Object lambda52(Object card) {
    return lambda54(card);
  }

  static Object lambda53() {
    return new ModuleMethod(new CountList$frame(), 70, Lit34, 4097);
  }

  /** Procedure countOfCard: the count that the card shows. */
  static Object lambda54(Object card) {
    // Finds the card's position in cards, then takes the count at that same position in counts.
    // This holds only while both lists come from the same refresh, since showCounts builds cards
    // from global counts. Cards from earlier refreshes are hidden by then and are not in cards.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(global(Lit3),
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(card, global(Lit4)), Lit14, "index in list")), Lit14, "select list item");
  }

  static Object lambda55(Object count) {
    return lambda57(count);
  }

  static Object lambda56() {
    return new ModuleMethod(new CountList$frame(), 73, Lit35, 4097);
  }

  /** Procedure openDetails: opens CountDetails with the count as its start value. */
  static Object lambda57(Object count) {
    // The whole count dictionary is sent as the start value, not its position, so CountDetails
    // does not depend on this screen's lists.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, LList.list2("CountDetails", count), Lit14, "open another screen with start value");
  }

  /** Global cardNumber: how many cards were made, for their names. */
  static Object lambda58() {
    // Never reset, so names keep counting across refreshes: two cards followed by a refresh make
    // Card3 and Card4 next.
    return 0L;
  }

  static Object lambda59() {
    return lambda61();
  }

  static Object lambda60() {
    return new ModuleMethod(new CountList$frame(), 80, Lit36, 0);
  }

  /** Procedure loadCounts: the stored counts into the global counts. */
  static Object lambda61() {
    // GetValue returns the empty list when the tag is absent, so an empty store shows no cards.
    return runtime.addGlobalVarToCurrentFormEnvironment(Lit3, runtime.callComponentMethod(Lit12, Lit13, LList.list2(global(Lit5), lambda8()), Lit14));
  }

  static Object lambda62() {
    return lambda64();
  }

  static Object lambda63() {
    return new ModuleMethod(new CountList$frame(), 83, Lit37, 0);
  }

  /** Procedure refresh: loads the counts and shows them. */
  static Object lambda64() {
    // loadCounts must run first, because showCounts is given global counts, and countOfCard later
    // indexes into the same list.
    call(Lit36);
    return call(Lit23, global(Lit3));
  }

  static Object lambda65() {
    return lambda67();
  }

  static Object lambda66() {
    return new ModuleMethod(new CountList$frame(), 87, Lit38, 0);
  }

  /** Procedure nowMillis: the clock's milliseconds now. */
  static Object lambda67() {
    // Now gives the current instant and GetMillis turns it into milliseconds, the unit that
    // start_date is subtracted in.
    return runtime.callComponentMethod(Lit9, Lit15, LList.list1(runtime.callComponentMethod(Lit9, Lit16, LList.Empty, LList.Empty)), Lit17);
  }

  static Object lambda68() {
    return lambda70();
  }

  static Object lambda69() {
    return new ModuleMethod(new CountList$frame(), 90, Lit39, 0);
  }

  /** Procedure newCardName: a name no card has had. */
  static Object lambda70() {
    // Increments before reading, so the returned name carries the new number.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit6, arithmetic(runtime.$Pl, global(Lit6), 1L, "+"));
    return join("Card", global(Lit6));
  }

  public Object CountList$Initialize() {
    // Builds the cards from the store when the screen starts.
    return call(Lit37);
  }

  public Object AddButton$Click() {
    // Opens AddCount with no start value; this list shows the new count only when AddCount closes.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("AddCount"), Lit14, "open another screen");
  }

  public Object CountList$OtherScreenClosed(Object otherScreenName, Object result) {
    // A closing screen may have written to or deleted from the store, so the screen name and
    // result are ignored and everything is reloaded.
    return call(Lit37);
  }

  public Object any$MakeroidCardView$Click(Object component, Object notAlreadyHandled) {
    // component is the tapped card; notAlreadyHandled is not used.
    return call(Lit35, call(Lit34, component));
  }
}
