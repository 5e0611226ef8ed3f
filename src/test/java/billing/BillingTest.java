/*
 * Robolectric tests of the billing layer. connect() gives BillingManager an activity and a
 * PurchaseCallback, after which its static client and skuDetails are filled in. Every result is
 * recorded as text in results, and the tests read results straight after each call, so these calls
 * report back before returning. The cases are listing products, a purchase that ends unpaid,
 * acknowledging an unknown token, a held subscription making the paid state, and the shared errors
 * when the service is null or throws RemoteException.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;
import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.zze;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import handlers.LegacyResultHandler;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import purchase.PurchaseState;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final List<String> results = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private BillingClient connect() {
        // The activity goes into this static field before startConnection, which is given only the
        // callback.
        BillingManager.activity = activity;
        BillingManager.startConnection(new PurchaseCallback(r -> {
            results.add("connected: " + r);
            // PurchaseCallback takes a Kotlin function, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }));
        return BillingManager.client;
    }

    private ResultListener listener() {
        return r -> results.add(r.toString());
    }

    @Test
    public void connectListsPricedProductsAndPurchaseEndsUnpaid() throws Exception {
        connect();
        List<SkuDetails> skus = BillingManager.skuDetails;
        assertEquals(3, skus.size());
        assertEquals("$7.99", skus.get(1).a());
        // 7990000 is the $7.99 price times one million.
        assertEquals(7990000L, skus.get(1).b());
        assertFalse(PurchaseState.isPurchased());

        Billing.listener = listener();
        // launch reports to Billing.listener, which is set on the line before. The result after
        // the connection entry is USER_CANCELED, so the paid state stays false.
        Billing.launch(new PurchaseRequest(activity, skus.get(0)));
        assertEquals("[connected: Response Code: OK, Debug Message: , "
                + "Response Code: USER_CANCELED, Debug Message: No payment was made.]", results.toString());
        assertFalse(PurchaseState.isPurchased());
    }

    @Test
    public void acknowledgeReportsTheServiceResultByName() {
        AcknowledgeParams params = new AcknowledgeParams();
        params.purchaseToken = "unknown";
        connect().execute(params, listener());
        // results.get(0) holds the connection result, so the acknowledge answer is at index 1.
        assertEquals("Response Code: ITEM_NOT_OWNED, Debug Message: Unknown purchase token.", results.get(1));
        // codes missing from the table are named RESPONSE_CODE_UNSPECIFIED
        assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: null",
                BillingResults.of(42, null).toString());
    }

    @Test
    public void aPurchaseHeldMakesThePaidStateAndIsAcknowledged() throws Exception {
        BillingClient client = connect();
        ((InAppBillingService) client.service).recordPurchaseForTest("vip_yearly");
        Billing.refresh();
        assertTrue(PurchaseState.isPurchased());
        // The purchase's text must show acknowledged as true, so refresh also acknowledged it.
        assertTrue(client.queryPurchases("subs").get(0).contains("\"acknowledged\":true"));
    }

    @Test
    public void requestsThatCannotRunGetTheSharedErrors() throws Exception {
        // With a null service, each request answers at once with the shared ERROR result.
        // Acknowledge passes it alone, the product query adds a null list, and ListenerNotifier
        // adds an empty one.
        BillingClient client = new BillingClient(activity, null, null);
        LegacyResultHandler products = (r, list) -> results.add(r + " " + list);
        client.execute(new AcknowledgeParams(), listener());
        client.querySkuDetails("subs", new ArrayList<>(), products);
        new ListenerNotifier((r, list) -> results.add(r + " " + list)).run();
        String error = "Response Code: ERROR, Debug Message: An internal error occurred.";
        assertEquals(List.of(error, error + " null", error + " []"), results);

        // a service that fails: acknowledge and queries get the exception result, a buy intent throws
        client.service = (zze) Proxy.newProxyInstance(zze.class.getClassLoader(), new Class[]{zze.class},
                (proxy, method, args) -> {
                    throw new RemoteException("down");
                });
        results.clear();
        client.execute(new AcknowledgeParams(), listener());
        client.querySkuDetails("subs", new ArrayList<>(), products);
        String disconnected = "Response Code: SERVICE_DISCONNECTED, Debug Message: Service connection is disconnected.";
        // Acknowledge and the query turn the exception into SERVICE_DISCONNECTED, while
        // launchBillingFlow lets the RemoteException through.
        assertEquals(List.of(disconnected, disconnected + " null"), results);
        assertThrows(RemoteException.class, () -> client.launchBillingFlow(new SkuDetails("{}")));
    }
}
