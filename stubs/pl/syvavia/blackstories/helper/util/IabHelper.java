// Stand-in for the Play in-app billing helper in this build: there is no billing service, and it
// answers unpaid. Setup succeeds, nothing is listed or owned, and a purchase fails with no Purchase.
// Listeners are called synchronously. Only tests call setPurchasable / setOwned / reset; the state
// is static so the helper the activity creates sees it.
package pl.syvavia.blackstories.helper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IabHelper {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    // SKU -> price, set only by tests.
    private static final Map<String, String> purchasable = new HashMap<>();
    private static final Map<String, String> owned = new HashMap<>();

    public static synchronized void setPurchasable(String sku, String price) {
        purchasable.put(sku, price);
    }

    public static synchronized void setOwned(String sku, String price) {
        owned.put(sku, price);
    }

    public static synchronized void reset() {
        purchasable.clear();
        owned.clear();
    }

    // The billing service the app queries for prices: lists the asked-for SKUs that are purchasable.
    public static class BillingService {
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
                throws RemoteException {
            ArrayList<String> details = new ArrayList<>();
            ArrayList<String> asked = skusBundle.getStringArrayList("ITEM_ID_LIST");
            synchronized (IabHelper.class) {
                if (asked != null) {
                    for (String sku : asked) {
                        String price = purchasable.get(sku);
                        if (price == null) continue;
                        try {
                            details.add(new JSONObject().put("productId", sku).put("price", price).toString());
                        } catch (JSONException e) {
                            throw new RemoteException(e.getMessage());
                        }
                    }
                }
            }
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }
    }

    public BillingService mService = new BillingService();
    private boolean debugLog = false;
    private String debugTag = "IabHelper";

    /**
     * Both arguments are ignored here, while the Play sample helper keeps the public key to verify
     * purchase signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable, String tag) {
        debugLog = enable;
        debugTag = tag;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        logDebug("Billing stand-in set up");
        if (listener != null) listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inv = new Inventory();
        synchronized (IabHelper.class) {
            for (Map.Entry<String, String> e : owned.entrySet()) {
                inv.addOwned(new SkuDetails(e.getKey(), e.getValue()));
            }
        }
        if (listener != null) listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inv);
    }

    /**
     * The request code and extraData are ignored. The Play sample helper instead starts the
     * purchase screen and reports the outcome later through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        IabResult result;
        Purchase purchase = null;
        synchronized (IabHelper.class) {
            if (owned.containsKey(sku)) {
                result = new IabResult(7, "Item already owned");
            } else if (purchasable.containsKey(sku)) {
                owned.put(sku, purchasable.get(sku));
                result = new IabResult(0, "Success");
                purchase = new Purchase(sku);
            } else {
                result = new IabResult(1, "User cancelled");
            }
        }
        logDebug("Purchase of " + sku + ": " + result);
        if (listener != null) listener.onIabPurchaseFinished(result, purchase);
    }

    // The purchase flow answers at once, so no activity result is ever pending.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The Play sample helper returns true for the request code of its pending purchase after
        // parsing the result, while this one never claims a result.
        return false;
    }

    private void logDebug(String msg) {
        if (debugLog) Log.d(debugTag, msg);
    }
}
