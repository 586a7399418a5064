/*
 * onInit builds the product label once, from the cached product map, and falls back to a string
 * resource. Both buttons run applyPurchase. It only checks the purchase state and then either
 * stores the flag and shows a confirmation, or shows the not-purchased message. No purchase flow
 * starts from this screen.
 */
package com.meldatro.apps.teammanager.ui.purchase

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.databinding.AbstractRemoveAdsBinding
import app.purchase.RemoveAdsViewModel
import base.BaseActivity
import com.android.billingclient.api.BillingClient
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.manager.BillingManager
import common.utils.AppUtils

/**
 * Remove ads: shows the product, and on "remove ads" or "restore" asks the store whether it is
 * bought. Only then is the pref remove_ads set, which every screen reads to hide its ads.
 */
class RemoveAdsActivity : BaseActivity<AbstractRemoveAdsBinding, RemoveAdsViewModel>(R.layout.activity_remove_ads, RemoveAdsViewModel::class) {

    override fun onInit(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.removeAdsText.text = productText()
    }

    // The product's name and price as the store last gave them, else the plain label.
    private fun productText(): String {
        // Re-reads the pref each time it is called. A missing map or product leads to the fallback
        // label.
        val product = BillingManager.getPlayStoreBillingInfo(this)?.get(PRODUCT_ID)
        // Uses name if present, else title. With neither, it returns the plain label and skips the
        // price.
        val name = product?.name ?: product?.title ?: return getString(R.string.remove_ads_product)
        // For example, name "Remove ads" and price "$1.99" give "Remove ads · $1.99". With no
        // price, only the name is shown.
        return listOfNotNull(name, product?.oneTimePurchaseOfferDetails?.formattedPrice).joinToString(" · ")
    }

    fun onClickRemoveAds(view: View) {
        applyPurchase()
    }

    fun onClickRestorePurchase(view: View) {
        applyPurchase()
    }

    private fun applyPurchase() {
        if (BillingClient.isPurchased(PRODUCT_ID)) {
            // This screen only ever writes true; nothing here sets the flag back to false.
            AppUtils.saveBoolean(this, "remove_ads", true)
            AppUtils.showToast(this, messageResId = R.string.remove_ads_done)
        } else {
            AppUtils.showToast(this, messageResId = R.string.remove_ads_not_purchased)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Used both as the key into the cached product map and for the purchase check.
         */
        private const val PRODUCT_ID = "remove_ads"
    }
}
