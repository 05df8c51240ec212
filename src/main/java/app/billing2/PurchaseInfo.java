/*
 * An immutable, serializable record of one purchase, holding the product details with its token,
 * order id, product id, acknowledgement flag, time, quantity, error code and state. Every field
 * uses a reference type, so any of them may be null.
 */
package app.billing2;

import com.android.billingclient.api.ProductDetails;

import java.io.Serializable;

public final class PurchaseInfo implements Serializable {

    public final ProductDetails productDetails;
    public final String purchaseToken;
    public final String orderId;
    public final String productId;
    public final Boolean acknowledged;
    public final Long purchaseTime;
    public final Long quantity;
    public final Integer errorCode;
    public final Integer purchaseState;

    /**
     * Parameters come in a different order from the field declarations, and hasStatus is what
     * fills acknowledged, so callers must match positions carefully.
     */
    public PurchaseInfo(Boolean hasStatus,
                        ProductDetails details,
                        String productId,
                        Long purchaseTime,
                        String orderId,
                        Long quantity,
                        Integer errorCode,
                        String purchaseToken,
                        Integer purchaseState) {
        this.acknowledged = hasStatus;
        this.productDetails = details;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.quantity = quantity;
        this.errorCode = errorCode;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }
}
