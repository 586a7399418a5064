package app.purchase

import androidx.lifecycle.ViewModel

/** The remove-ads screen's view model; the screen keeps no state in it. */
class RemoveAdsViewModel : ViewModel()
