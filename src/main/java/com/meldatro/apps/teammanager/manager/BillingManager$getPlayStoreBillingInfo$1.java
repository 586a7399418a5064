package com.meldatro.apps.teammanager.manager;

import com.meldatro.apps.teammanager.data.ProductDetailsData;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

/**
 * Keeps the full HashMap<String, ProductDetailsData> type for Jackson, since a plain Class loses
 * the generics.
 */
public final class BillingManager$getPlayStoreBillingInfo$1 extends TypeReference<HashMap<String, ProductDetailsData>> {
}
