// Stand-in for the Play Billing client. There is no store here: it connects, answers product
// queries from the catalogue in billing-products.json (class path, else stubs/ in the working
// folder: id, name, billing period, price), and answers unpaid: no purchases, and a purchase flow
// cannot pay. Only a test's own call (setTestStore) gives it other products or purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    private static List<ProductDetails> testProducts = Collections.emptyList();
    private static List<Purchase> testPurchases = Collections.emptyList();
    private static List<ProductDetails> catalogue;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the products and purchases that the store answers with. */
    public static void setTestStore(List<ProductDetails> products, List<Purchase> purchases) {
        testProducts = products == null ? Collections.emptyList() : new ArrayList<>(products);
        testPurchases = purchases == null ? Collections.emptyList() : new ArrayList<>(purchases);
    }

    /** As Google Play answers a server about a purchase token: the paid purchase that the store holds under it, else null. */
    public static Purchase paidPurchase(String token) {
        for (Purchase p : testPurchases) {
            if (p.getPurchaseToken().equals(token) && p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) return p;
        }
        return null;
    }

    /** As Google Play answers a server about a product: the store's details of it, else null. */
    public static ProductDetails product(String productId) {
        for (ProductDetails p : testProducts) if (p.getProductId().equals(productId)) return p;
        for (ProductDetails p : catalogue()) if (p.getProductId().equals(productId)) return p;
        return null;
    }

    /** The products of billing-products.json, each a subscription with one offer of one pricing phase. */
    private static synchronized List<ProductDetails> catalogue() {
        if (catalogue != null) return catalogue;
        catalogue = new ArrayList<>();
        try {
            InputStream in = BillingClient.class.getResourceAsStream("/billing-products.json");
            if (in == null) in = new FileInputStream(new File("stubs", "billing-products.json"));
            JSONArray list;
            try (InputStream stream = in) {
                list = new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("products");
            }
            for (int i = 0; i < list.length(); i++) {
                JSONObject p = list.getJSONObject(i);
                BigDecimal price = new BigDecimal(p.getString("price"));
                Currency currency = Currency.getInstance(p.getString("currency"));
                JSONObject phase = new JSONObject().put("formattedPrice", currency.getSymbol(Locale.US) + price.toPlainString())
                        .put("priceAmountMicros", price.movePointRight(6).longValue())
                        .put("priceCurrencyCode", currency.getCurrencyCode()).put("billingPeriod", p.getString("period"));
                JSONObject offer = new JSONObject().put("offerToken", p.getString("productId"))
                        .put("pricingPhases", new JSONArray().put(phase));
                catalogue.add(new ProductDetails(new JSONObject().put("productId", p.getString("productId"))
                        .put("name", p.getString("name"))
                        .put("subscriptionOfferDetails", new JSONArray().put(offer)).toString()));
            }
        } catch (Exception e) {
            catalogue = null;
            throw new IllegalStateException("billing-products.json", e);
        }
        return catalogue;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        MAIN.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /** Nothing is held open here. */
    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.productList) {
            ProductDetails p = product(asked.productId);
            if (p != null && p.getProductType().equals(asked.productType)) found.add(p);
        }
        MAIN.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(found)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase p : testPurchases) {
            for (String id : p.getProducts()) {
                ProductDetails d = product(id);
                if (d != null && d.getProductType().equals(params.productType)) {
                    owned.add(p);
                    break;
                }
            }
        }
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /** No payment can be made here: the flow ends unpaid and the listener hears so. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "no billing service on this device");
        if (listener != null) MAIN.post(() -> listener.onPurchasesUpdated(unpaid, null));
        return unpaid;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }
}
