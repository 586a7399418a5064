/*
 * Every public entry ends in updateState, which checks one product id, stores the result and
 * reports it. queryPurchases acts only for subscriptions, and launchPurchase checks whichever id
 * it is given.
 */
package billing

import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.BillingClient
import common.utils.AppUtils
import listener.OnDataChangeListener
import logging.Logger
import startup.ContextInitializer

/**
 * The billing client as the screens use it; it observes the process lifecycle and lives as long as
 * the process. The store itself cannot be reached here: BillingClient (a stand-in) tells whether a
 * product is bought. Each answer is kept in the preferences as an int under the product id
 * (0 not subscribed, 2 subscribed; the backup screen reads "backup_restore"), through the
 * application context that BillingManager.initialize keeps, and the listener is told.
 */
object BillingClientLifecycle : LifecycleObserver {
    /** The subscription the backup screen sells. */
    private const val BACKUP_RESTORE = "backup_restore"
    private const val NOT_SUBSCRIBED = 0
    private const val SUBSCRIBED = 2

    /**
     * One listener at a time: setting another replaces it and null removes it.
     */
    private var onDataChangeListener: OnDataChangeListener? = null

    fun setOnDataChangeListener(listener: OnDataChangeListener?) {
        onDataChangeListener = listener
    }

    /**
     * Asks the store for the purchases of [productType] (the subscriptions: "backup_restore").
     * [restore] is true when the user asked (restore purchase), false for the check on resume.
     */
    fun queryPurchases(restore: Boolean, productType: String) {
        Logger.d("queryPurchases $productType restore=$restore")
        // Any other product type does nothing, and restore only appears in the log, so both kinds
        // of call give the same result.
        if (productType == BillingClient.ProductType.SUBS) {
            updateState(BACKUP_RESTORE)
        }
    }

    /**
     * Buys [productId]. The store's purchase screen cannot open here, so the purchase ends at once
     * and the store is asked what it now holds.
     */
    fun launchPurchase(productId: String) {
        updateState(productId)
    }

    private fun updateState(productId: String) {
        // For example a bought backup_restore stores 2 under "backup_restore" and sends
        // {backup_restore=2} to the listener.
        val state = if (BillingClient.isPurchased(productId)) SUBSCRIBED else NOT_SUBSCRIBED
        AppUtils.saveInt(ContextInitializer.context, productId, state)
        onDataChangeListener?.onDataChanged(hashMapOf<String, Any>(productId to state))
    }
}
