// Stand-in for the Play in-app billing helper's Purchase in this build: the SKU that was bought.
package pl.syvavia.blackstories.helper.util;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
