/*
 * Runs the cloud backup screen. It shows either a Google sign-in panel or a backup/restore panel,
 * depending on the last signed-in account. It fills the subscription price and term from billing
 * product details, and uploads or downloads the app's database files to the Drive app-data folder
 * on background coroutines. Billing changes reach dataChangeListener, which redraws the
 * subscription section from the "backup_restore" preference. That listener is set in onInit and
 * onResume and cleared in onDestroy. Backup and restore each go through a confirm dialog, then a
 * sign-in check, then the Drive transfer, with a loading dialog that the error paths dismiss.
 */
package com.meldatro.apps.teammanager.ui.backup

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseActivity
import billing.BillingClientLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.BillingClient
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.data.ProductDetailsData
import com.meldatro.apps.teammanager.manager.BillingManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import common.utils.AppUtils
import common.utils.JsonHelper
import app.databinding.ActivityBackupBinding
import dialog.LoadingDialog
import drive.transferDatabaseFiles
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnDataChangeListener
import logging.Logger
import utils.ObjectUtils
import viewmodel.BackupViewModel

/**
 * onInit and onPostInit override BaseActivity hooks, and every view registered in
 * bindClickListeners is dispatched through this class's onClick.
 */
class BackupActivity : BaseActivity<ActivityBackupBinding, BackupViewModel>(R.layout.activity_backup, BackupViewModel::class), View.OnClickListener {

    // Google sign-in client
    var googleSignInClient: GoogleSignInClient? = null

    /**
     * backPressedCallback compares this with 1. onActivityResult's parameter of the same name
     * shadows it, so assignments inside that method never reach this field.
     */
    var resultCode: Int = 0

    /**
     * Set to true when the feedback image is clicked and reset by the 200 ms block in onResume.
     */
    var subscriptionPending = false

    /**
     * The listener object captures this activity, which is why onDestroy sets the billing listener
     * back to null.
     */
    var dataChangeListener: OnDataChangeListener = object : OnDataChangeListener {
        override fun onDataChanged(map: HashMap<String, Any>) {
            Logger.d("callbackMethod")

            // Posting to the main looper makes the UI refresh run on the main thread, whatever
            // thread the billing callback arrives on.
            Handler(Looper.getMainLooper()).postDelayed({
                refreshBackupRestoreUI()
            }, 0)

        }
    }

    /**
     * Enabled from creation (true), so it replaces the default back handling for as long as the
     * activity lives.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With resultCode 1 the caller receives result 6 and an empty intent; otherwise the
            // activity finishes without setting a result.
            if (resultCode == 1) {
                // Result code 6, with an explicit intent
                val resultIntent = Intent()
                setResult(6, resultIntent)

                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * The listener is registered before setupBillingUI initializes billing, so callbacks triggered
     * during that setup already reach this screen.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        // Handle the back button event
        this.onBackPressedDispatcher.addCallback(this, backPressedCallback)

        registerBillingListener()

        bindClickListeners()

        setupPlaceholder()

        // Besides the billing labels, this also sets up the toolbar and the Google sign-in client,
        // so later sign-in calls depend on it having run.
        setupBillingUI()
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        keepScreenOn()
    }

    /**
     * Nothing clears the flag, so the screen stays on for the activity's whole life.
     */
    fun keepScreenOn() {
        // Keeps the display on while this screen is shown
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * onResume repeats this call, so the listener is registered again each time the screen returns
     * to the foreground.
     */
    fun registerBillingListener() {
        BillingClientLifecycle.setOnDataChangeListener(dataChangeListener) // 데이터 변경 리스너
    }

    /**
     * All four views share onClick, which tells them apart by comparing view identity.
     */
    fun bindClickListeners() {
        binding.asButtonRestore.setOnClickListener(this@BackupActivity) // 결제 복원 버튼
        binding.asButtonSubscribe.setOnClickListener(this@BackupActivity) // 구독 버튼
        binding.asImageviewFeedback.setOnClickListener(this@BackupActivity) // feedback image
        binding.asButtonDataPolicy.setOnClickListener(this@BackupActivity) // data policy
    }

    /**
     * The up arrow is off, but a toolbar tap on android.R.id.home is still routed to
     * backPressedCallback by onOptionsItemSelected.
     */
    fun setupToolbar() {
        setSupportActionBar(binding.asToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun setupPlaceholder() {
    }

    fun setupBillingUI() {
        val rootLayout = binding.asLayoutRoot
        // Applies system bar, display cutout and keyboard insets as margins on the root layout.
        // Returning CONSUMED stops child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v: View, windowInsets: WindowInsetsCompat ->
            val insets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            // Apply the insets as a margin to the view.
            val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = insets.left
            mlp.topMargin = insets.top
            mlp.bottomMargin = insets.bottom
            mlp.rightMargin = insets.right
            // Reassigning layoutParams requests a new layout, so the changed margins take effect.
            v.layoutParams = mlp

            // Return CONSUMED if you don't want the window insets to keep passing
            // down to descendant views.
            WindowInsetsCompat.CONSUMED
        }
        // Toolbar set-up
        this.setupToolbar()


        // Runs in onInit, before onStart, so googleSignInClient is set before any button can call
        // startGoogleSignIn.
        initGoogleSignInClient()

        // 구글 인앱 결제 초기화
        AppUtils.saveBoolean(this@BackupActivity, "remove_ads", false) // 광고 제거 초기화
        // ProcessLifecycleOwner follows the whole app process rather than this activity, so
        // BillingClientLifecycle observes process start and stop, not this screen's.
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingClientLifecycle)
        // Must run before getProductDetailsMap below, which reads what the manager holds after
        // initialization.
        BillingManager.initialize(this)

        val productDetailsMap = BillingManager.getProductDetailsMap() // 결제용 인앱정보
        // A missing map or a missing "backup_restore" entry gives null. Every later read uses safe
        // calls, so the price falls back to an empty string and the term label stays empty.
        val productDetailsData = productDetailsMap?.get("backup_restore") as ProductDetailsData?
        Logger.d("productDetailsData : ${JsonHelper.getInstance()?.toJson(productDetailsData)}")


        binding.asLabelTitle.text = getString(R.string.subscribe_title)
        binding.asLabelDescription.text = getString(R.string.subscribe_desc)
        // Only the first pricing phase of the first offer is shown.
        val subscribePrice =
            productDetailsData?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                0
            )?.formattedPrice
        binding.asLabelSubsPrice.text = subscribePrice ?: ""
        var label = ""
        // ISO 8601 period: for example "P3M" picks the quarterly string. Null or any other period,
        // such as "P2W", leaves the label empty.
        val billingPeriod = productDetailsData?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod
        // Kotlin's equals on a nullable String returns false for null, so a missing period simply
        // matches no branch.
        if (billingPeriod.equals("P1W")) {
            label = getString(R.string.subscribe_term_weekly)
        } else if (billingPeriod.equals("P1M")) {
            label = getString(R.string.subscribe_term_monthly)
        } else if (billingPeriod.equals("P3M")) {
            label = getString(R.string.subscribe_term_quarterly)
        } else if (billingPeriod.equals("P6M")) {
            label = getString(R.string.subscribe_term_every_six_months)
        } else if (billingPeriod.equals("P1Y")) {
            label = getString(R.string.subscribe_term_yearly)
        }
        binding.asLabelSubsTerm.text = label
    }

    /**
     * DEFAULT_SIGN_IN plus requestEmail asks only for basic profile and email; Drive scopes are
     * requested later through GoogleAccountCredential.
     */
    fun initGoogleSignInClient() {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        // A cached account shows the backup/restore panel right away, with no network sign-in.
        updateSignInUI(account)
    }

    /**
     * Re-reads the cached account each time the screen becomes visible, so a sign-in or sign-out
     * made elsewhere is reflected.
     */
    override fun onStart() {
        super.onStart()
        val account = GoogleSignIn.getLastSignedInAccount(this)
        updateSignInUI(account)
    }

    override fun onResume() {
        super.onResume()

        BillingClientLifecycle.setOnDataChangeListener(dataChangeListener) // 데이터 변경 리스너

        // A 0 ms post still defers the refresh to the next main-loop turn, after onResume returns.
        Handler(Looper.getMainLooper()).postDelayed({
            // Refresh the UI
            refreshBackupRestoreUI()
        }, 0)
        // The purchase query runs 200 ms after the UI refresh, so the stored subscription state is
        // drawn first and redrawn when the query's result arrives through the listener.
        Handler(Looper.getMainLooper()).postDelayed({
            // In-app pending check
            if (subscriptionPending) {
                subscriptionPending = false
            }
            // Passes false here, while the restore-purchase button passes true; both query
            // subscription products only.
            BillingClientLifecycle.queryPurchases(false, BillingClient.ProductType.SUBS)
        }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("onDestroy")
        // Clears the listener so the process-wide billing observer no longer holds this destroyed
        // activity.
        BillingClientLifecycle.setOnDataChangeListener(null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Reuses the back logic, so a toolbar tap and the system back gesture set the same
            // result.
            backPressedCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * googleSignInClient must already be set by initGoogleSignInClient; the !! throws if it is
     * null.
     */
    fun startGoogleSignIn() {
        val signInIntent: Intent = googleSignInClient?.signInIntent!!
        // The result comes back through onActivityResult with RC_SIGN_IN, not through the two
        // launchers, so a sign-in started here only updates the panels and starts no transfer.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * All three request codes are handled the same way: only RESULT_OK results are read, and a
     * cancelled sign-in leaves the UI unchanged. Other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN) {
            Logger.d("구글 로그인 Request Code : $resultCode")
            if (resultCode == RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        } else if (requestCode == RC_RESOLUTION_BACKUP) {
            Logger.d("구글 로그인 backup Request Code")
            if (resultCode == RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        } else if (requestCode == RC_RESOLUTION_RESTORE) {
            Logger.d("구글 로그인 restore Request Code")
            if (resultCode == RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    val uploadSignInLauncher =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            Logger.d("구글 로그인 registerForActivityResult")
            val data = activityResult.data
            Logger.d("activityResult.resultCode : " + activityResult.resultCode)
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    // The upload is started before the account is read from the result. It fetches
                    // the last signed-in account on its own background coroutine.
                    startGoogleDriveUpload()
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                }

                else ->
                    return@registerForActivityResult
            }
        }
    /**
     * Same flow as uploadSignInLauncher, but it starts a restore instead of a backup.
     */
    val downloadSignInLauncher =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            Logger.d("구글 로그인 registerForActivityResult")
            val data = activityResult.data
            Logger.d("activityResult.resultCode : " + activityResult.resultCode)
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    startGoogleDriveDownload()
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                }

                else ->
                    return@registerForActivityResult
            }
        }

    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        Logger.d("handleSignInResult")
        try {
            // getResult throws ApiException when the sign-in task failed, which sends control to
            // the catch branch.
            val account =
                completedTask.getResult(ApiException::class.java)

            // Signed in successfully, show authenticated UI.
            updateSignInUI(account)
        } catch (e: ApiException) {
            Logger.d("signInResult:failed code=" + e.statusCode)
            // A failed sign-in shows the sign-in panel again instead of keeping whatever was shown
            // before.
            updateSignInUI(null)
        }
    }

    /**
     * The two panels are always set opposite to each other, so exactly one is visible after each
     * call.
     */
    fun updateSignInUI(account: GoogleSignInAccount?) {
        Logger.d("updateUI")

        Logger.d("account id : ${account?.id}")
        // Only whether an ID token exists is logged, never the token itself.
        Logger.d("account idToken : ${if (account?.idToken != null) "[redacted]" else null}")
        Logger.d("account email : ${account?.email}")
        Logger.d("account account name : ${account?.account?.name}")
        if (!ObjectUtils.isEmpty(account)) {
            binding.asLinearlayoutSignin.visibility = View.GONE
            binding.asLinearlayoutBackupRestore.visibility = View.VISIBLE
        } else {
            binding.asLinearlayoutSignin.visibility = View.VISIBLE
            binding.asLinearlayoutBackupRestore.visibility = View.GONE

        }
    }

    /**
     * The backup date is redrawn first, then the subscription section from the stored state.
     */
    fun refreshBackupRestoreUI() {
        Logger.d("refreshBackupRestoreUI")

        refreshBackupDateUI()


        // -1 is returned when nothing is stored yet. Values other than -1, 0, 1 and 2 match no
        // branch and leave the views as they were.
        val isBackupRestoreSubs = AppUtils.getIntPref(this@BackupActivity, "backup_restore", -1)
        Logger.d("isBackupRestoreSubs : $isBackupRestoreSubs")
        // The unset state shows only the subscribe button and hides the status text and the
        // spinner.
        if (isBackupRestoreSubs == -1) {
            binding.asLayoutSubscribeButton.visibility = View.VISIBLE
            binding.asLinearLayoutSubscribe.visibility = View.GONE
            binding.asViewSubscribeStatus.visibility = View.GONE
            binding.asViewSubscribeStatus.text = ""
            binding.asSpinnerDataObsolescence.visibility = View.GONE
        } else if (isBackupRestoreSubs == 0) {
            binding.asLayoutSubscribeButton.visibility = View.VISIBLE
            binding.asLinearLayoutSubscribe.visibility = View.VISIBLE
            binding.asViewSubscribeStatus.visibility = View.VISIBLE
            binding.asViewSubscribeStatus.text = getString(R.string.subscribe_not_subs_title)
            binding.asSpinnerDataObsolescence.visibility = View.GONE
        } else if (isBackupRestoreSubs == 1) {
            binding.asLayoutSubscribeButton.visibility = View.GONE
            binding.asLinearLayoutSubscribe.visibility = View.VISIBLE
            binding.asViewSubscribeStatus.visibility = View.VISIBLE
            binding.asViewSubscribeStatus.text = getString(R.string.subscribe_cancel_title)
            binding.asSpinnerDataObsolescence.visibility = View.VISIBLE
        } else if (isBackupRestoreSubs == 2) {
            binding.asLayoutSubscribeButton.visibility = View.VISIBLE
            binding.asLinearLayoutSubscribe.visibility = View.VISIBLE
            binding.asViewSubscribeStatus.visibility = View.VISIBLE
            binding.asViewSubscribeStatus.text = getString(R.string.subscribe_subs_title)
            binding.asSpinnerDataObsolescence.visibility = View.VISIBLE
        }

    }

    override fun onClick(view: View?) {
        if (view == binding.asButtonRestore) {
            onClickRestorePurchase(view)
        } else if (view == binding.asButtonSubscribe) {
            onClickBackupRestoreSubscribe(view)
        } else if (view == binding.asImageviewFeedback) {
            // Marked before leaving for feedback; onResume clears it when the user comes back.
            subscriptionPending = true

            AppUtils.sendFeedback(this@BackupActivity)
        } else if (view == binding.asButtonDataPolicy) {
            // Opens the data policy web page in whatever app handles ACTION_VIEW for that address.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://developers.google.com/workspace/drive/api/guides/appdata")
            )
            startActivity(intent)
        }
    }

    /**
     * The account is checked when OK is tapped, not when the dialog opens. A signed-out user goes
     * through startGoogleSignIn, whose result does not start the backup, so the user must tap
     * backup again.
     */
    fun onClickBackupGoogleSignCheck(v: View) {
        MaterialDialog(this).show { // notice dialog
            title(R.string.backup_dialog_direction_title_backup)
            message(R.string.backup_dialog_direction_contents_backup)
            cancelable(true) // calls setCancelable on the underlying dialog
            negativeButton(android.R.string.cancel) { dialog ->
                // Cancelled: nothing to do
            }
            // Backup confirm button
            positiveButton(android.R.string.ok) { dialog ->
                if (!ObjectUtils.isEmpty(GoogleSignIn.getLastSignedInAccount(this@BackupActivity))) {
                    Logger.d("account o")
                    startGoogleDriveUpload()
                } else {
                    Logger.d("account x")
                    startGoogleSignIn()
                }
            }
        }

    }

    fun onClickRestorePurchase(view: View) {
        // true is the flag that tells this manual restore apart from the automatic query in
        // onResume.
        BillingClientLifecycle.queryPurchases(true, BillingClient.ProductType.SUBS)
    }

    /**
     * "backup_restore" is also the product details key read in setupBillingUI and the preference
     * key read in refreshBackupRestoreUI.
     */
    fun onClickBackupRestoreSubscribe(view: View) {
        /**
         * Subscribe button at the bottom
         */
        BillingClientLifecycle.launchPurchase("backup_restore")

    }

    fun onClickGoogleSignIn(v: View) {
        /**
         * Google sign-in button
         */
        startGoogleSignIn()
    }

    fun onClickGoogleSignOut(v: View) {
        /**
         * Google sign-out button
         */
        MaterialDialog(this).show {
            title(R.string.google_sign_out_title)
            message(R.string.google_sign_out_text)
            cancelable(true) // calls setCancelable on the underlying dialog
            negativeButton(android.R.string.cancel) { dialog ->
                // Cancelled: nothing to do
            }
            // Sign-out confirm button
            positiveButton(android.R.string.ok) { dialog ->
                signOutGoogle()
            }
        }
    }

    /**
     * Does nothing when the client was never created.
     */
    fun signOutGoogle() {
        if (googleSignInClient != null) {
            // The cached account is re-read and the panels redrawn right after signOut is
            // requested.
            googleSignInClient?.signOut()
            val account = GoogleSignIn.getLastSignedInAccount(this)
            updateSignInUI(account)

            // Storing 0 is how refreshBackupDateUI knows no backup exists, so the date line
            // disappears.
            AppUtils.saveLong(this@BackupActivity, "LAST_DATE_OF_GOOGLE_BACKUP", 0L) // reset the backup date
            refreshBackupDateUI()
        }
    }

    fun refreshBackupDateUI() {
        Logger.d("refreshBackupDateUI")
        val timeInMillis: Long = AppUtils.getLongPref(
            this@BackupActivity,
            "LAST_DATE_OF_GOOGLE_BACKUP",
            0L
        )
        // Example: a stored 0L clears the text and hides the second date view; any other value is
        // formatted with the day-month-year-hour-minute pattern.
        if (timeInMillis != 0L) {
            val lastDateOfGoogleBackup: String =
                AppUtils.formatDate(timeInMillis, getString(R.string.date_format_day_month_year_hour_min))
            binding.asViewLastDateOfBackup.text = getString(R.string.last_date_of_google_backup, lastDateOfGoogleBackup)
            binding.asViewLastDateOfBackup2.visibility = View.VISIBLE
        } else {
            binding.asViewLastDateOfBackup.text = ""
            binding.asViewLastDateOfBackup2.visibility = View.GONE
        }
    }

    /**
     * Same flow as onClickBackupGoogleSignCheck, but it ends in startGoogleDriveDownload.
     */
    fun onClickRestoreGoogleSignCheck(v: View) {
        // Restore button
        MaterialDialog(this).show {
            title(R.string.backup_dialog_direction_title_restore)
            message(R.string.backup_dialog_direction_contents_restore)
            cancelable(true) // calls setCancelable on the underlying dialog
            negativeButton(android.R.string.cancel) { dialog ->
                // Cancelled: nothing to do
            }
            // Restore confirm button
            positiveButton(android.R.string.ok) { dialog ->
                if (!ObjectUtils.isEmpty(GoogleSignIn.getLastSignedInAccount(this@BackupActivity))) {
                    Logger.d("account o")
                    startGoogleDriveDownload()
                } else {
                    Logger.d("account x")
                    startGoogleSignIn()
                }
            }
        }
    }



    fun startGoogleDriveUpload() {
        Logger.d("googleDriveUpload")
        // The dialog is tagged "loading"; each dismiss below uses the same tag.
        LoadingDialog.show(this, "loading", 4, getString(R.string.backup_dialog_progress_backup))
        // Drive calls block on network I/O, which Android forbids on the main thread, so the work
        // runs on Dispatchers.Default. The scope is not tied to this activity.
        CoroutineScope(Dispatchers.Default).launch {
            val googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(this@BackupActivity)


            // DRIVE_APPDATA gives access to the hidden appDataFolder space used below; DRIVE_FILE
            // covers files this app created.
            val credential = GoogleAccountCredential.usingOAuth2(
                this@BackupActivity,
                listOf(
                    DriveScopes.DRIVE_FILE,
                    DriveScopes.DRIVE_APPDATA
                )
            )
            // A null account leaves no account selected, and the Drive calls then fail inside the
            // try block.
            credential.setSelectedAccount(googleSignInAccount?.account)
            /** Build a Drive client.  */
            val googleDriveService = Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory(),
                credential
            )
                .setApplicationName(getString(R.string.app_name))
                .build()

            try {
                // The SQLite -shm and -wal side files are sent with the main database, so writes
                // not yet checkpointed into manager.db are uploaded too.
                val databaseFiles = mapOf(
                    "manager.db" to getDatabasePath("manager.db"),
                    "manager.db-shm" to getDatabasePath("manager.db-shm"),
                    "manager.db-wal" to getDatabasePath("manager.db-wal")
                )

                // Lists the files already in appDataFolder with only id, name, size and
                // createdTime, and passes that listing with the local files to
                // transferDatabaseFiles.
                val mFileList = googleDriveService.files()
                val child = mFileList.list()
                    .setSpaces("appDataFolder")
                    .setFields("files(id, name, size, createdTime)")

                // Execute
                transferDatabaseFiles(child.execute(), googleDriveService, backupFiles = databaseFiles)
            } catch (e: UserRecoverableAuthIOException) {
                // Shows the user the consent screen to resolve UserRecoverableAuthIOException.
                Logger.d("## UserRecoverableAuthIOException")
                e.printStackTrace()

                withContext(Dispatchers.Main) {
                    // The consent result returns as RC_SIGN_IN, which only updates the panels, so
                    // the upload does not restart after consent.
                    startActivityForResult(e.intent, RC_SIGN_IN)
                    LoadingDialog.dismiss("loading")
                }
            } catch (e: Exception) {
                // Any other failure only dismisses the loading dialog; the user sees no error
                // message.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    LoadingDialog.dismiss("loading")
                }
            }
        }
    }

    /**
     * Mirrors startGoogleDriveUpload, but transferDatabaseFiles is called without backupFiles.
     */
    fun startGoogleDriveDownload() {
        Logger.d("googleDriveDownload")
        LoadingDialog.show(this, "loading", 4, getString(R.string.backup_dialog_progress_restore))
        CoroutineScope(Dispatchers.Default).launch {
            val googleSignInAccount =
                GoogleSignIn.getLastSignedInAccount(this@BackupActivity)

            // The signed-in account's credential, with the Drive scopes it needs
            val credential = GoogleAccountCredential.usingOAuth2(
                this@BackupActivity,
                listOf(DriveScopes.DRIVE_FILE, DriveScopes.DRIVE_APPDATA)
            )

            // A null account leaves no account selected, and the listing then fails into one of
            // the catch blocks.
            credential.setSelectedAccount(googleSignInAccount?.account)

            /** Build a Drive client.  */
            val googleDriveService = Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory(),
                credential
            )
                .setApplicationName(getString(R.string.app_name))
                .build()

            try {
                val mFileList = googleDriveService.files()
                // The same appDataFolder listing and field set as the upload, so both directions
                // work on the same files.
                val child = mFileList.list()
                    .setSpaces("appDataFolder")
                    .setFields("files(id, name, size, createdTime)")

                // Execute
                transferDatabaseFiles(child.execute(), googleDriveService)
            } catch (e: UserRecoverableAuthIOException) {
                // Shows the user the consent screen to resolve UserRecoverableAuthIOException.
                Logger.d("## UserRecoverableAuthIOException")
                e.printStackTrace()

                withContext(Dispatchers.Main) {
                    // As with the upload, consent comes back through RC_SIGN_IN and the restore is
                    // not retried.
                    startActivityForResult(e.intent, RC_SIGN_IN)
                    LoadingDialog.dismiss("loading")
                }
            } catch (e: Exception) {
                // Handle other exceptions
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    LoadingDialog.dismiss("loading")
                }
            }
        }
    }

    /**
     * Request codes that onActivityResult uses to tell its results apart.
     */
    companion object {
        private const val RC_SIGN_IN = 9001
        private const val RC_RESOLUTION_BACKUP = 9003
        private const val RC_RESOLUTION_RESTORE = 9004
    }



}
