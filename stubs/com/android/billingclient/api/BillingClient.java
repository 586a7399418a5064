// Stand-in for Google Play Billing: the store cannot be reached on this machine, so this plain
// stand-in answers every question with "not purchased" / "not subscribed". Only a test's own call
// (recordPurchaseForTest) can make it report a purchase.
package com.android.billingclient.api;

import androidx.annotation.VisibleForTesting;

import java.util.HashSet;
import java.util.Set;

/** The billing store as the app sees it: which products are bought. */
public final class BillingClient {
    /** The kinds of products a store sells. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private static final Set<String> PURCHASES = new HashSet<>();

    private BillingClient() {
    }

    /** Whether the store reports productId as bought (or subscribed): here, never unless a test said so. */
    public static synchronized boolean isPurchased(String productId) {
        // The real BillingClient has no such static query; there, purchases come asynchronously
        // from queryPurchasesAsync on a connected instance.
        return PURCHASES.contains(productId);
    }

    /** For tests only: from now on the store reports productId as bought. */
    @VisibleForTesting
    public static synchronized void recordPurchaseForTest(String productId) {
        PURCHASES.add(productId);
    }

    /** For tests only: the store forgets every recorded purchase. */
    @VisibleForTesting
    public static synchronized void clearPurchasesForTest() {
        PURCHASES.clear();
    }
}
