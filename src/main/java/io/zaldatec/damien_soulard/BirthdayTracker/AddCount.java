/*
 * Builds the screen that creates a new count. run() registers the title, globals, procedures,
 * components and events with the Form runtime, and the frame's numbered selectors route each
 * registered thunk and event to the lambdas and event methods here. On open, Initialize shows the
 * start date, which starts as the clock's time now. A DatePicker pick overwrites the global
 * startDate and redraws the label. AddButton checks the trimmed name, then loads the list stored
 * under TAG, appends a dictionary of id, name and start_date, stores the list back and closes the
 * screen.
 */
package io.zaldatec.damien_soulard.BirthdayTracker;

import static io.zaldatec.damien_soulard.BirthdayTracker.CountList.call;
import static io.zaldatec.damien_soulard.BirthdayTracker.CountList.global;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.DatePicker;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;

/**
 * The AddCount screen: a name and a start date make a new count, appended to the counts kept in
 * TinyDB; Back closes the screen with nothing stored. AddCount$frame dispatches its selectors.
 */
public class AddCount extends Form implements Runnable {
    /**
     * Symbols name the components, properties, methods, globals (g$) and procedures (p$) that the
     * runtime looks up by name. The LList values such as Lit8, Lit18, Lit20 and Lit22 are argument
     * type lists passed with component and primitive calls, one entry per argument.
     */
    static final Symbol Lit0 = Symbol.valueOf("AddCount");
    static final Symbol Lit1 = Symbol.valueOf("Title");
    static final Symbol Lit2 = Symbol.valueOf("text");
    static final Symbol Lit3 = Symbol.valueOf("g$TAG");
    static final Symbol Lit4 = Symbol.valueOf("g$startDate");
    static final Symbol Lit5 = Symbol.valueOf("Clock1");
    static final Symbol Lit6 = Symbol.valueOf("GetMillis");
    static final Symbol Lit7 = Symbol.valueOf("Now");
    static final LList Lit8 = LList.list1(Symbol.valueOf("InstantInTime"));
    static final Symbol Lit9 = Symbol.valueOf("BackButton");
    static final Symbol Lit10 = Symbol.valueOf("Text");
    static final Symbol Lit11 = Symbol.valueOf("g$EMPTY_NAME");
    static final Symbol Lit12 = Symbol.valueOf("Date_Picker1");
    static final Symbol Lit13 = Symbol.valueOf("g$DATE_PATTERN");
    static final Symbol Lit14 = Symbol.valueOf("p$nowMillis");
    static final Symbol Lit15 = Symbol.valueOf("p$loadCounts");
    static final Symbol Lit16 = Symbol.valueOf("TinyDB1");
    static final Symbol Lit17 = Symbol.valueOf("GetValue");
    static final LList Lit18 = LList.list2(Symbol.valueOf("text"), Symbol.valueOf("any"));
    static final Symbol Lit19 = Symbol.valueOf("p$newCount");
    static final LList Lit20 = LList.list2(Symbol.valueOf("any"), Symbol.valueOf("any"));
    static final Symbol Lit21 = Symbol.valueOf("NameTextBox");
    static final LList Lit22 = LList.list1(Symbol.valueOf("text"));
    static final Symbol Lit23 = Symbol.valueOf("p$saveCount");
    static final Symbol Lit24 = Symbol.valueOf("StoreValue");
    static final Symbol Lit25 = Symbol.valueOf("p$nameIsEmpty");
    static final Symbol Lit26 = Symbol.valueOf("p$showDate");
    static final Symbol Lit27 = Symbol.valueOf("DateLabel");
    static final Symbol Lit28 = Symbol.valueOf("FormatDate");
    static final Symbol Lit29 = Symbol.valueOf("MakeInstantFromMillis");
    static final Symbol Lit30 = Symbol.valueOf("Hint");
    static final Symbol Lit31 = Symbol.valueOf("AddButton");
    static final Symbol Lit32 = Symbol.valueOf("TimerEnabled");
    static final Symbol Lit33 = Symbol.valueOf("boolean");
    static final Symbol Lit34 = Symbol.valueOf("Initialize");
    static final Symbol Lit35 = Symbol.valueOf("Click");
    static final Symbol Lit36 = Symbol.valueOf("AfterDateSet");
    static final Symbol Lit37 = Symbol.valueOf("Instant");
    static final Symbol Lit38 = Symbol.valueOf("Notifier1");
    static final Symbol Lit39 = Symbol.valueOf("ShowAlert");
    static final Symbol Lit40 = Symbol.valueOf("Button");
    static final Symbol Lit41 = Symbol.valueOf("TextBox");
    static final Symbol Lit42 = Symbol.valueOf("DatePicker");
    static final Symbol Lit43 = Symbol.valueOf("Label");
    static final Symbol Lit44 = Symbol.valueOf("Notifier");
    static final Symbol Lit45 = Symbol.valueOf("TinyDB");
    static final Symbol Lit46 = Symbol.valueOf("Clock");

    /**
     * Component fields, one per name registered in run(); the code here reaches each component
     * through its Lit symbol rather than through these fields.
     */
    public Button BackButton;
    public TextBox NameTextBox;
    public DatePicker Date_Picker1;
    public Label DateLabel;
    public Button AddButton;
    public Notifier Notifier1;
    public TinyDB TinyDB1;
    public Clock Clock1;

    /**
     * Dispatcher for every ModuleMethod this screen creates; the integer passed with each
     * ModuleMethod is the selector frame uses to pick which body to run.
     */
    final AddCount$frame frame = new AddCount$frame();
    public final ModuleMethod AddCount$Initialize;
    public final ModuleMethod BackButton$Click;
    public final ModuleMethod Date_Picker1$AfterDateSet;
    public final ModuleMethod AddButton$Click;

    /**
     * Sets frame.$main before the four zero-argument event methods are built on that frame, so the
     * frame holds this screen when they run.
     */
    public AddCount() {
        frame.$main = this;
        AddCount$Initialize = new ModuleMethod(frame, 27, Symbol.valueOf("AddCount$Initialize"), 0);
        BackButton$Click = new ModuleMethod(frame, 34, Symbol.valueOf("BackButton$Click"), 0);
        Date_Picker1$AfterDateSet = new ModuleMethod(frame, 47, Symbol.valueOf("Date_Picker1$AfterDateSet"), 0);
        AddButton$Click = new ModuleMethod(frame, 52, Symbol.valueOf("AddButton$Click"), 0);
    }

    /** The module body: registers the screen's properties, globals, procedures, components and events. */
    @Override
    public void run() {
        // The screen properties (the title) are deferred until after the form is created.
        addToFormDoAfterCreation(new ModuleMethod(frame, 17, null, 0));
        // Each global and procedure is registered with a zero-argument thunk giving its initial
        // value. p$nowMillis is registered ahead of g$startDate, whose initial value calls it.
        addToGlobalVars(Lit3, new ModuleMethod(frame, 19, null, 0));
        addToGlobalVars(Lit14, new ModuleMethod(frame, 29, null, 0));
        addToGlobalVars(Lit4, new ModuleMethod(frame, 20, null, 0));
        addToGlobalVars(Lit11, new ModuleMethod(frame, 23, null, 0));
        addToGlobalVars(Lit13, new ModuleMethod(frame, 26, null, 0));
        addToGlobalVars(Lit15, new ModuleMethod(frame, 32, null, 0));
        addToGlobalVars(Lit19, new ModuleMethod(frame, 36, null, 0));
        addToGlobalVars(Lit23, new ModuleMethod(frame, 39, null, 0));
        addToGlobalVars(Lit25, new ModuleMethod(frame, 42, null, 0));
        addToGlobalVars(Lit26, new ModuleMethod(frame, 45, null, 0));
        // Components whose designer properties are set in code get a thunk; those with none get
        // FALSE.
        addToComponents(Lit0, Lit40, Lit9, new ModuleMethod(frame, 22, null, 0));
        addToComponents(Lit0, Lit41, Lit21, new ModuleMethod(frame, 48, null, 0));
        addToComponents(Lit0, Lit42, Lit12, new ModuleMethod(frame, 25, null, 0));
        addToComponents(Lit0, Lit43, Lit27, Boolean.FALSE);
        addToComponents(Lit0, Lit40, Lit31, new ModuleMethod(frame, 50, null, 0));
        addToComponents(Lit0, Lit44, Lit38, Boolean.FALSE);
        addToComponents(Lit0, Lit45, Lit16, Boolean.FALSE);
        addToComponents(Lit0, Lit46, Lit5, new ModuleMethod(frame, 53, null, 0));
        // The events this screen handles: the screen's Initialize, Click on both buttons and the
        // picker's AfterDateSet.
        addToEvents(Lit0, Lit34);
        addToEvents(Lit9, Lit35);
        addToEvents(Lit12, Lit36);
        addToEvents(Lit31, Lit35);
    }

    /**
     * Trimmed NameTextBox text, shared by newCount and nameIsEmpty. A name typed as "  party  " is
     * stored as "party", and a name of only spaces counts as empty.
     */
    static Object nameText() {
        return runtime.callYailPrimitive(runtime.string$Mntrim, LList.list1(runtime.getProperty$1(Lit21, Lit10)), Lit22, "trim");
    }

    /** The screen's own properties. */
    static Object lambda2() {
        return runtime.setAndCoerceProperty$Ex(Lit0, Lit1, "Add a count", Lit2);
    }

    /** Global TAG: the TinyDB tag of the list of counts. */
    static Object lambda3() {
        return "counts";
    }

    /** Global startDate: the start date in milliseconds, now until a date is picked. */
    static Object lambda4() {
        // Evaluated when the global is set up. With no pick, the count therefore starts at the
        // moment the screen opened, not when Add is pressed.
        return call(Lit14);
    }

    /** BackButton's designer properties. */
    static Object lambda5() {
        return runtime.setAndCoerceProperty$Ex(Lit9, Lit10, "Back", Lit2);
    }

    static Object lambda6() {
        return lambda5();
    }

    /** Global EMPTY_NAME: the message for a count with no name. */
    static Object lambda7() {
        return "Please type a name";
    }

    /** Date_Picker1's designer properties. */
    static Object lambda8() {
        return runtime.setAndCoerceProperty$Ex(Lit12, Lit10, "Pick the start date", Lit2);
    }

    static Object lambda9() {
        return lambda8();
    }

    /** Global DATE_PATTERN: how the picked date is shown. */
    static Object lambda10() {
        return "d MMMM yyyy";
    }

    /**
     * Each procedure has a pair of methods. The wrapper runs the body (here lambda13), and the
     * factory wraps the procedure symbol in a ModuleMethod on a fresh frame with its own selector.
     */
    static Object lambda11() {
        return lambda13();
    }

    static Object lambda12() {
        return new ModuleMethod(new AddCount$frame(), 30, Lit14, 0);
    }

    /** Procedure nowMillis: the clock's milliseconds now. */
    static Object lambda13() {
        // Clock Now gives an instant and GetMillis turns it into milliseconds; Lit8 types that
        // single instant argument.
        return runtime.callComponentMethod(Lit5, Lit6, LList.list1(runtime.callComponentMethod(Lit5, Lit7, LList.Empty, LList.Empty)), Lit8);
    }

    static Object lambda14() {
        return lambda16();
    }

    static Object lambda15() {
        return new ModuleMethod(new AddCount$frame(), 33, Lit15, 0);
    }

    /** Procedure loadCounts: the stored counts, or an empty list. */
    static Object lambda16() {
        // The second argument to GetValue is the default, so when nothing is stored under "counts"
        // yet, the result is a new empty list to append to.
        return runtime.callComponentMethod(Lit16, Lit17, LList.list2(global(Lit3),
            runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")), Lit18);
    }

    static Object lambda17() {
        return lambda19();
    }

    static Object lambda18() {
        return new ModuleMethod(new AddCount$frame(), 37, Lit19, 0);
    }

    /** Procedure newCount: a dictionary of id, name and start_date. */
    static Object lambda19() {
        // The id is a fresh nowMillis taken when Add is pressed, separate from start_date.
        // start_date is whatever startDate holds: the time the screen opened or the picked date.
        // The pairs are built in the order id, name, start_date.
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list3(
            runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("id", call(Lit14)), Lit20, "make a pair"),
            runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("name", nameText()), Lit20, "make a pair"),
            runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("start_date", global(Lit4)), Lit20, "make a pair")),
            LList.Empty, "make a dictionary");
    }

    static Object lambda20() {
        return lambda22();
    }

    static Object lambda21() {
        return new ModuleMethod(new AddCount$frame(), 40, Lit23, 0);
    }

    /** Procedure saveCount: appends the new count to the stored counts and stores them. */
    static Object lambda22() {
        // Loading must come first. add-items-to-list extends the loaded list in place, and that
        // same list is then stored back under TAG. The stored value becomes all the old counts
        // plus the new one.
        Object counts = call(Lit15);
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(counts, call(Lit19)), Lit20, "add items to list");
        return runtime.callComponentMethod(Lit16, Lit24, LList.list2(global(Lit3), counts), Lit18);
    }

    static Object lambda23() {
        return lambda25();
    }

    static Object lambda24() {
        return new ModuleMethod(new AddCount$frame(), 43, Lit25, 0);
    }

    /** Procedure nameIsEmpty: whether the typed name, trimmed, is empty. */
    static Object lambda25() {
        // Yields a boolean; AddButton treats any value other than FALSE as empty.
        return runtime.callYailPrimitive(runtime.string$Mnempty$Qu, LList.list1(nameText()), Lit22, "is empty");
    }

    static Object lambda26() {
        return lambda28();
    }

    static Object lambda27() {
        return new ModuleMethod(new AddCount$frame(), 46, Lit26, 0);
    }

    /** Procedure showDate: shows the start date on DateLabel. */
    static Object lambda28() {
        // Turns the millisecond startDate back into an instant, formats it with DATE_PATTERN (day
        // without padding, full month name, four-digit year) and sets the result as DateLabel's
        // text.
        return runtime.setAndCoerceProperty$Ex(Lit27, Lit10, runtime.callComponentMethod(Lit5, Lit28, LList.list2(
            runtime.callComponentMethod(Lit5, Lit29, LList.list1(global(Lit4)), LList.Empty), global(Lit13)), LList.Empty), Lit2);
    }

    /** NameTextBox's designer properties. */
    static Object lambda29() {
        return runtime.setAndCoerceProperty$Ex(Lit21, Lit30, "Name", Lit2);
    }

    static Object lambda30() {
        return lambda29();
    }

    /** AddButton's designer properties. */
    static Object lambda31() {
        return runtime.setAndCoerceProperty$Ex(Lit31, Lit10, "Add", Lit2);
    }

    static Object lambda32() {
        return lambda31();
    }

    /** Clock1's designer properties: this screen needs no timer. */
    static Object lambda33() {
        // Clock1 is used here only for Now, GetMillis, MakeInstantFromMillis and FormatDate, and
        // no Timer event is registered.
        return runtime.setAndCoerceProperty$Ex(Lit5, Lit32, Boolean.FALSE, Lit33);
    }

    static Object lambda34() {
        return lambda33();
    }

    public Object AddCount$Initialize() {
        // Fills DateLabel at open, so before any pick it shows the initial start date, which is
        // the time the screen opened.
        return call(Lit26);
    }

    public Object BackButton$Click() {
        // Closes without touching TinyDB, so nothing typed or picked is kept.
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    public Object Date_Picker1$AfterDateSet() {
        // Overwrites global startDate with the picked Instant converted to milliseconds. The
        // redraw must come after it so that DateLabel shows the value that will be saved.
        runtime.addGlobalVarToCurrentFormEnvironment(Lit4, runtime.callComponentMethod(Lit5, Lit6, LList.list1(runtime.getProperty$1(Lit12, Lit37)), Lit8));
        return call(Lit26);
    }

    public Object AddButton$Click() {
        // When the trimmed name is empty, the alert shows EMPTY_NAME and the screen stays open
        // with nothing stored. Otherwise saveCount runs before the close, so the list is already
        // stored when the screen closes.
        if (call(Lit25) != Boolean.FALSE) {
            return runtime.callComponentMethod(Lit38, Lit39, LList.list1(global(Lit11)), Lit22);
        }
        call(Lit23);
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }
}
