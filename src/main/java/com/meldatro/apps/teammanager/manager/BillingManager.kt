/*
 * Caches the store's product details by product id, read from a JSON string in preferences.
 * initialize runs the context setup and then the first load. Each later getPlayStoreBillingInfo
 * call re-reads the pref and, when the pref has text, replaces the shared map.
 * getProductDetailsMap only returns whatever was last loaded.
 */
package com.meldatro.apps.teammanager.manager

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.meldatro.apps.teammanager.data.ProductDetailsData
import common.utils.AppUtils
import common.utils.JsonHelper
import logging.Logger
import startup.ContextInitializer
import utils.ObjectUtils

/**
 * Singleton; the product map lives in a static field shared by all callers.
 */
object BillingManager {

    /**
     * Starts out empty, not null, so a lookup made before any load finds nothing instead of
     * failing. A later load can still set it to null.
     */
    var inventoryProductMap: HashMap<String, ProductDetailsData>? = HashMap()

    // Loads the product map that the store last gave (cached in preferences); the store itself is
    // not asked here. Keeps the application context, in which BillingClientLifecycle stores the
    // store's answers.
    fun initialize(context: Context?) {
        ContextInitializer.init(context)
        getPlayStoreBillingInfo(context)
    }

    /**
     * Does not re-read preferences; the result is only as fresh as the last
     * getPlayStoreBillingInfo call.
     */
    fun getProductDetailsMap(): HashMap<String, ProductDetailsData>? = inventoryProductMap

    // Reads the cached Play Store product map from preferences.
    fun getPlayStoreBillingInfo(context: Context?): HashMap<String, ProductDetailsData>? {
        // An empty default means no cached value, and in that case the current map is returned
        // unchanged.
        val playStoreBillingInfo = AppUtils.getStringPref(context, "PLAY_STORE_BILLING_INFO", "")
        Logger.debug("playStoreBillingInfo : $playStoreBillingInfo")
        if (!ObjectUtils.isEmpty(playStoreBillingInfo)) {
            val jsonHelper = JsonHelper.getInstance()
            // When JsonHelper has no instance the map becomes null, so callers must handle a null
            // return.
            inventoryProductMap = jsonHelper?.fromJson(
                playStoreBillingInfo,
                // Keeps the full HashMap<String, ProductDetailsData> type for Jackson, since a
                // plain Class loses the generics.
                object : TypeReference<HashMap<String, ProductDetailsData>>() {}
            )
        }
        Logger.debug("inventoryProductMap : $inventoryProductMap")
        // Returns the shared field, so two callers get the same map object.
        return inventoryProductMap
    }
}
