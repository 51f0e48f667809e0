// Stand-in for the Play in-app billing helper's Inventory in this build: holds the SkuDetails of
// owned SKUs only, so a non-null getSkuDetails means the SKU is owned.
package pl.syvavia.blackstories.helper.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, SkuDetails> owned = new HashMap<>();

    void addOwned(SkuDetails details) {
        owned.put(details.getSku(), details);
    }

    public SkuDetails getSkuDetails(String sku) {
        return owned.get(sku);
    }
}
