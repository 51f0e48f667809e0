// Stand-in for the Play in-app billing helper's SkuDetails in this build: a SKU and its price.
package pl.syvavia.blackstories.helper.util;

public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
