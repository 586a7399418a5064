package com.meldatro.apps.teammanager.manager;

import text.AttributeSetUtils;

import android.content.Context;

import com.meldatro.apps.teammanager.data.ProductDetailsData;

import log.Logger;

import common.utils.AppUtils;
import common.utils.JsonHelper;

import java.util.HashMap;

/**
 * Singleton; the product map lives in a static field shared by all callers.
 */
public final class BillingManager {
    public static final BillingManager INSTANCE = new BillingManager();

    public static HashMap<String, ProductDetailsData> inventoryProductMap = new HashMap<>();
    
    public final HashMap<String, ProductDetailsData> getInventoryProductMap() {
        return inventoryProductMap;
    }
    
    // Reads the cached Play Store product map from preferences.
    public final HashMap<String, ProductDetailsData> getPlayStoreBillingInfo(Context context) {
        // An empty default means no cached value, and in that case the current map is returned
        // unchanged.
        String playStoreBillingInfo = AppUtils.Companion.getString(context, "PLAY_STORE_BILLING_INFO", "");
        Logger.Companion logger = Logger.Companion;
        logger.debug("playStoreBillingInfo : " + playStoreBillingInfo);
        if (!AttributeSetUtils.isEmpty(playStoreBillingInfo)) {
            JsonHelper jsonHelper = JsonHelper.Companion.getInstance();
            // When JsonHelper has no instance the map becomes null, so callers must handle a null
            // return.
            inventoryProductMap = jsonHelper != null
                    ? (HashMap<String, ProductDetailsData>) jsonHelper.fromJson(playStoreBillingInfo, new BillingManager$getPlayStoreBillingInfo$1())
                    : null;
        }
        logger.debug("inventoryProductMap : " + inventoryProductMap);
        return inventoryProductMap;
    }
}
