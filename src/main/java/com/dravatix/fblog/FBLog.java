package com.dravatix.fblog;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

/**
 * Extension to log event using Facebook sdk
 */

@DesignerComponent(version = 1,
    description = "Log event with Facebook created by Jordan Example",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "images/extension.png")
@SimpleObject(external = true)
@UsesLibraries(libraries = "facebook.jar")
@UsesPermissions(permissionNames = "android.permission.INTERNET")
public class FBLog extends AndroidNonvisibleComponent {

  private static final String LOG_TAG = "FBLog";
  private static final String APPLICATION_ID = "YOUR_FACEBOOK_APP_ID";

  private AppEventsLogger logger;
  private final ComponentContainer container;


  /**
   * Creates a new component.
   *
   * @param container the Form that this component will be placed in.
   */
  public FBLog(ComponentContainer container) {
    // The base class takes the form; the container is kept to reach the context for SDK setup.
    super(container.$form());
    this.container = container;
    Log.i(LOG_TAG, "Contructor called");
    //Setup the Facebook SDK

    // Initialize the SDK before executing any other operations,
    FacebookSdk.setApplicationId(APPLICATION_ID);
    // The application id has to be set before sdkInitialize so the SDK starts with it; activateApp
    // and newLogger below rely on the SDK already being initialized.
    FacebookSdk.sdkInitialize(this.container.$context().getApplicationContext());
    FacebookSdk.setIsDebugEnabled(true);
    FacebookSdk.setCodelessDebugLogEnabled(true);
    FacebookSdk.setAutoLogAppEventsEnabled(true);

    // Logs 'install' and 'app activate' App Events.
    AppEventsLogger.activateApp(this.container.$context().getApplication());

    // One logger per component instance; every Log method below sends through it, so it must exist
    // before any block runs.
    this.logger = AppEventsLogger.newLogger(this.container.$context());

    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

  }
  @SimpleFunction(description = "Log custom event. " +
      "Event name should be 40 characters or less, alphanumeric, " +
      "and can include spaces, underscores or " +
      "hyphens, but must not have a space or hyphen as the first " +
      "character.  Any given app should have no more than 1000 distinct event names.")
  public void LogEvent(String name) {
    // The name rules in the block description are not checked here; the name goes to the SDK as
    // given.
    this.logger.logEvent(name);
  }
  /**
   * Logs an add-to-cart event with Facebook, in USD, with the content id and type
   * as event parameters.
   *
   *
   * @param id         Unique ID for the content.
   * @param type         Type of the content.  In most cases, this should be set to "product".
   * @param price   Price of the product.
   */
  @SimpleFunction(description = "Log add to cart event")
  public void logAddToCartEvent(String id, String type, int price) {
    Bundle params = new Bundle();
    params.putString("fb_content_id", id);
    params.putString("fb_content_type", type);
    params.putString("fb_currency", "USD");
    // The int price is widened to the event's double value, so 5 is sent as 5.0 and fractional
    // amounts cannot be passed. The currency is always USD whatever units the caller means.
    this.logger.logEvent("fb_mobile_add_to_cart", price,
        params);
  }

  /**
   * Logs an initiated-checkout event with Facebook, in USD, for a single item
   * with no payment info available.
   *
   *
   * @param id         Unique ID for the content.
   * @param type         Type of the content.  In most cases, this should be set to "product".
   * @param totalPrice   *TOTAL* price of the products purchased.
   */
  @SimpleFunction(description = "Log initiate checkout event")
  public void logInitiateCheckoutEvent(String id, String type,
      int totalPrice) {
    Bundle params = new Bundle();
    params.putString("fb_content_id", id);
    params.putString("fb_content_type", type);
    // Each call reports exactly one item and payment info as unavailable, whatever the checkout
    // held.
    params.putInt("fb_num_items", 1);
    params.putInt("fb_payment_info_available", 0);
    params.putString("fb_currency", "USD");
    this.logger.logEvent("fb_mobile_initiated_checkout",
        totalPrice,
        params);

  }

  /**
   * Logs an app event indicating that the user has configured a specific product.
   */
  @SimpleFunction(description = "Log customize product event")
  public void logCustomizeProductEvent() {
    // This event carries no value and no parameters.
    this.logger.logEvent("CustomizeProduct");
  }

  /**
   * Logs an app event indicating that the user has started a trial.
   *
   * @param orderIdArg Unique ID for the transaction.
   * @param price   Price of the transaction.
   */
  @SimpleFunction(description = "Log start trial event")
  public void logStartTrialEvent(String orderIdArg, int price) {
    Bundle params = new Bundle();
    params.putString("fb_order_id", orderIdArg);
    params.putString("fb_currency", "USD");
    // Same parameter set as the subscribe event: order id plus a fixed USD currency, with the int
    // price as the value.
    this.logger.logEvent("StartTrial",price,
        params);

  }

  /**
   * Logs an app event indicating that the user has subscribed.
   *
   * @param orderIdArg Unique ID for the transaction.
   * @param price   Price of the transaction.
   */
  @SimpleFunction(description = "Log subscribe event")
  public void logSubscribeEvent(String orderIdArg, int price) {
    Bundle params = new Bundle();
    params.putString("fb_order_id", orderIdArg);
    params.putString("fb_currency", "USD");
    this.logger.logEvent("Subscribe",price,
        params);
  }
}
