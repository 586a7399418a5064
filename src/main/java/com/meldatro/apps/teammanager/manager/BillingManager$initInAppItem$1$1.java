package com.meldatro.apps.teammanager.manager;

import com.meldatro.apps.teammanager.data.ProductDetailsData;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

/**
 * Keeps the full ArrayList<ProductDetailsData> type for Jackson, so the elements deserialize as
 * ProductDetailsData.
 */
public final class BillingManager$initInAppItem$1$1 extends TypeReference<ArrayList<ProductDetailsData>> {
}
