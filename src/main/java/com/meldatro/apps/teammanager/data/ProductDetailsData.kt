/*
 * A nesting of nullable, mutable records that mirrors the store's product JSON: a product, then
 * its offers, then each offer's pricing phases. Prices stay as the store formatted them. There is
 * no logic here, and any level may be null, so readers must check each step.
 */
package com.meldatro.apps.teammanager.data

/**
 * A store product as cached in the pref PLAY_STORE_BILLING_INFO (JSON, read with Jackson): the parts
 * of a Play Billing ProductDetails that the app reads. Every member has a default, so Jackson can
 * create it empty and fill what the JSON holds.
 */
data class ProductDetailsData(
    var productId: String? = null,
    var name: String? = null,
    var title: String? = null,
    var description: String? = null,
    // Set for a one-time product (e.g. removing the ads).
    var oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? = null,
    // Set for a subscription; one entry per offer.
    var subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null,
) {
    data class OneTimePurchaseOfferDetails(
        var formattedPrice: String? = null,
    )

    data class SubscriptionOfferDetails(
        var pricingPhases: PricingPhases? = null,
    )

    /**
     * Only wraps the phase list, which matches one more level of nesting in the JSON.
     */
    data class PricingPhases(
        var pricingPhaseList: List<PricingPhase>? = null,
    )

    data class PricingPhase(
        var formattedPrice: String? = null,
        // An ISO 8601 duration, e.g. "P1M" for one month.
        var billingPeriod: String? = null,
    )
}
