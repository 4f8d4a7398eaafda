// Stand-in for App Inventor's Form: a screen is an Activity that holds its components. The form
// environment, written once here for every screen: the screen's run() registers its components,
// events, globals and after-creation thunks; $define makes them real and Initialize follows.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import com.google.appinventor.components.runtime.util.JsonUtil;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;

public class Form extends Activity implements Component, ComponentContainer {
  static final String START_VALUE = "APP_INVENTOR_START";
  static final String RESULT = "APP_INVENTOR_RESULT";
  private static Form activeForm;

  private final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  private final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> afterCreation = new ArrayList<>();
  private final HashSet<String> events = new HashSet<>();
  private final IdentityHashMap<Component, String> names = new IdentityHashMap<>();
  private LinearLayout layout;
  private String nextFormName;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    ScrollView scroller = new ScrollView(this);
    scroller.addView(layout);
    setContentView(scroller);
    activeForm = this;
    if (this instanceof Runnable) {
      ((Runnable) this).run();
      $define();
      EventDispatcher.dispatchEvent(this, "Initialize");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** Puts the screen's handlers (its public final fields) in the form environment, then creates the
   *  components, evaluates the globals and applies the designer properties. */
  public void $define() {
    String formName = getClass().getSimpleName();
    names.put(this, formName);
    addToFormEnvironment(Symbol.valueOf(formName), this);
    try {
      for (Field field : getClass().getDeclaredFields()) {
        if (field.getModifiers() == Modifier.PUBLIC + Modifier.FINAL && field.get(this) != null) {
          addToFormEnvironment(Symbol.valueOf(field.getName()), field.get(this));
        }
      }
      for (Object[] entry : components) {
        getClass().getField(entry[2].toString()).set(this, addComponent(entry[0], entry[1], entry[2]));
      }
      for (Object[] entry : globalVars) {
        addToGlobalVarEnvironment((Symbol) entry[0], ((ModuleMethod) entry[1]).apply0());
      }
      for (Object[] entry : components) {
        if (entry[3] instanceof ModuleMethod) {
          ((ModuleMethod) entry[3]).apply0();
        }
      }
      for (Object thunk : afterCreation) {
        ((ModuleMethod) thunk).apply0();
      }
    } catch (Throwable thrown) {
      processException(thrown);
    }
  }

  /** Creates a component of the type in the named container, bound in the environment by name. */
  public Component addComponent(Object containerName, Object type, Object name) throws ReflectiveOperationException {
    ComponentContainer container = (ComponentContainer) lookupInFormEnvironment(Symbol.valueOf(containerName.toString()));
    Component component = (Component) Class.forName(Component.class.getPackage().getName() + "." + type)
        .getConstructor(ComponentContainer.class).newInstance(container);
    addToFormEnvironment(Symbol.valueOf(name.toString()), component);
    names.put(component, name.toString());
    return component;
  }

  public void addToComponents(Object container, Object type, Object name, Object thunk) {
    components.add(new Object[] {container, type, name, thunk});
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(componentName + "$" + eventName);
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    afterCreation.add(thunk);
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, null);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    globalVarEnvironment.put(name, value);
  }

  public Object lookupGlobalVar(Symbol name, Object defaultValue) {
    return globalVarEnvironment.containsKey(name) ? globalVarEnvironment.get(name) : defaultValue;
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Applies the handler registered as componentName$eventName; false when there is none. */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object handler = lookupHandler(componentName, eventName);
    if (!events.contains(componentName + "$" + eventName) || !(handler instanceof ModuleMethod)) {
      return false;
    }
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable thrown) {
      processException(thrown);
    }
    return true;
  }

  /** Applies the handler registered as any$Type$eventName to the component and the arguments. */
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    String any = "any$" + component.getClass().getSimpleName();
    Object[] all = new Object[args.length + 2];
    all[0] = component;
    all[1] = notAlreadyHandled;
    System.arraycopy(args, 0, all, 2, args.length);
    dispatchEvent(component, any, eventName, all);
  }

  String nameOf(Component component) {
    return names.get(component);
  }

  public void sendError(Object message) {
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  public void processException(Object thrown) {
    androidLogForm(thrown);
    throw thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException((Throwable) thrown);
  }

  public void androidLogForm(Object message) {
    Log.i(getClass().getSimpleName(), String.valueOf(message));
  }

  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /** Opens the named screen of this app, with a start value kept as JSON. */
  public void openScreen(String screenName, Object startValue) {
    Intent intent = new Intent().setClassName(this, getClass().getPackage().getName() + "." + screenName);
    intent.putExtra(START_VALUE, JsonUtil.getJsonRepresentation(startValue));
    nextFormName = screenName;
    startActivityForResult(intent, 1);
  }

  public Object startValue() {
    String json = getIntent().getStringExtra(START_VALUE);
    return json == null ? "" : JsonUtil.getObjectFromJson(json);
  }

  public void closeScreen() {
    setResult(RESULT_OK, new Intent().putExtra(RESULT, ""));
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // requestCode and resultCode are ignored, so every returning activity raises
    // OtherScreenClosed, while App Inventor's Form does this only for its own screen-switch
    // request code.
    super.onActivityResult(requestCode, resultCode, data);
    activeForm = this;
    String result = data == null ? "" : data.getStringExtra(RESULT);
    EventDispatcher.dispatchEvent(this, "OtherScreenClosed", nextFormName, result == null ? "" : result);
  }
}
