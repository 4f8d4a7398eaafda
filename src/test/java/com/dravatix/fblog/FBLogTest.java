/*
 * Drives every logging block of FBLog on a Robolectric form and checks that each one reached the
 * Facebook SDK. It does this by searching the captured Android log for entries under the SDK's
 * app-events tag that contain the expected JSON fragments.
 */
package com.dravatix.fblog;

import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.Form;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FBLogTest {
  /**
   * Passes only when a single log entry has the tag and contains every part; matches spread over
   * different entries do not add up. The joined parts become the failure message.
   */
  private static void assertLogged(String... parts) {
    Predicate<ShadowLog.LogItem> created = item -> item.tag.equals("FacebookSDK.AppEvents")
        && java.util.Arrays.stream(parts).allMatch(item.msg::contains);
    assertTrue(String.join(" ", parts), ShadowLog.getLogs().stream().anyMatch(created));
  }

  @Test
  public void eachBlockLogsItsEventThroughTheSdk() {
    Form form = Robolectric.setupActivity(Form.class);
    FBLog log = new FBLog(form);

    // All six calls run before any check, and each assertion scans the whole log, so the order of
    // the entries is not tested.
    log.LogEvent("opened_list");
    log.logAddToCartEvent("sku-1", "product", 5);
    log.logInitiateCheckoutEvent("sku-2", "product", 12);
    log.logCustomizeProductEvent();
    log.logStartTrialEvent("order-7", 3);
    log.logSubscribeEvent("order-8", 9);

    assertLogged("\"_eventName\":\"opened_list\"");
    // USD is expected even though no currency is passed, so the add-to-cart block must supply it
    // itself.
    assertLogged("\"_eventName\":\"fb_mobile_add_to_cart\"", "\"_valueToSum\":5",
        "\"fb_content_id\":\"sku-1\"", "\"fb_content_type\":\"product\"", "\"fb_currency\":\"USD\"");
    // The item count "1" and payment-info "0" are fixed values, not derived from the call.
    assertLogged("\"_eventName\":\"fb_mobile_initiated_checkout\"", "\"_valueToSum\":12",
        "\"fb_content_id\":\"sku-2\"", "\"fb_num_items\":\"1\"", "\"fb_payment_info_available\":\"0\"");
    assertLogged("\"_eventName\":\"CustomizeProduct\"");
    assertLogged("\"_eventName\":\"StartTrial\"", "\"_valueToSum\":3", "\"fb_order_id\":\"order-7\"");
    assertLogged("\"_eventName\":\"Subscribe\"", "\"_valueToSum\":9", "\"fb_order_id\":\"order-8\"");
  }
}
