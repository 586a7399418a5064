/*
 * Runs the app's home screen: it opens the settings, members, formation and remove-ads screens
 * through result launchers, slides two cards into view on every resume and hides the ad views when
 * the remove_ads preference is set. All launchers are registered in the constructor, and the
 * settings callback restarts the app at SplashActivity when it receives result code 5. onInit sets
 * up the toolbar and asks BillingManager for store billing info, while onResume and onPause
 * register and unregister a local notification receiver as a pair.
 */
package com.meldatro.apps.teammanager.ui.main;

import receiver.NotificationReceiver;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding.MainActivityBindingBase;

import logging.Logger;

import common.utils.AppUtils;

import startup.ContextInitializer;

import util.DisplayUtils;

import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.manager.BillingManager;
import com.meldatro.apps.teammanager.ui.formation.FormationActivity;
import com.meldatro.apps.teammanager.ui.members.MembersActivity;
import com.meldatro.apps.teammanager.ui.purchase.RemoveAdsActivity;
import com.meldatro.apps.teammanager.ui.setting.SettingActivity;
import com.meldatro.apps.teammanager.ui.splash.SplashActivity;

import viewmodel.MainViewModel;

public final class MainActivity extends BaseActivity<MainActivityBindingBase, MainViewModel> implements BaseActivity.ActivityCallback {
    /**
     * Its results go to restartToSplash.
     */
    @NonNull
    public final ActivityResultLauncher<Intent> settingLauncher;
    @NonNull
    public final ActivityResultLauncher<Intent> memberLauncher;
    @NonNull
    public final ActivityResultLauncher<Intent> firstResultLauncher;
    @NonNull
    public final ActivityResultLauncher<Intent> formationLauncher;
    @NonNull
    public final ActivityResultLauncher<Intent> secondResultLauncher;
    @NonNull
    public final ActivityResultLauncher<Intent> thirdResultLauncher;
    @NonNull
    public final ActivityResultLauncher<Intent> fourthResultLauncher;
    @NonNull
    public final ActivityResultLauncher<Intent> removeAdsLauncher;
    /**
     * Holds the receiver registered in onResume until onPause unregisters it; null before the
     * first resume and after a successful unregister.
     */
    public NotificationReceiver notificationReceiver;

    public static final void consumeRemoveAdsResult(ActivityResult result) {
        result.getResultCode();
    }

    public static final void consumeFormationResult(ActivityResult result) {
        result.getResultCode();
    }

    public static final void consumeScheduleResult(ActivityResult result) {
        result.getResultCode();
    }

    public static final void consumeTimberResult(ActivityResult result) {
        result.getResultCode();
    }

    public static final void consumeRecordResult(ActivityResult result) {
        result.getResultCode();
    }


    /**
     * Every launcher is registered here, during construction, because the Activity Result API
     * requires registration before the activity reaches STARTED; registering later, for example in
     * onResume, throws IllegalStateException.
     */
    public MainActivity() {
        super(R.layout.activity_main, Reflection.getOrCreateKotlinClass(MainViewModel.class));

        // The lambda captures this activity so restartToSplash can start SplashActivity from it
        // and finish it.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> restartToSplash(this, result));
        // Fails fast with an exception if registration returned null, before the value is stored
        // in the non-null field.
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        settingLauncher = launcher;
        // The same local variable is reused for each registration; each result is handed to the
        // static consumer named in the call.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MainActivity::consumeMemberResult);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        memberLauncher = launcher;
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MainActivity::consumeAttendanceResult);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        firstResultLauncher = launcher;
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MainActivity::consumeFormationResult);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        formationLauncher = launcher;
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MainActivity::consumeScheduleResult);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        secondResultLauncher = launcher;
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MainActivity::consumeTimberResult);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        thirdResultLauncher = launcher;
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MainActivity::consumeRecordResult);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        fourthResultLauncher = launcher;
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), MainActivity::consumeRemoveAdsResult);
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        removeAdsLauncher = launcher;
    }

    public static final void consumeMemberResult(ActivityResult result) {
        result.getResultCode();
    }

    public static final void consumeAttendanceResult(ActivityResult result) {
        result.getResultCode();
    }

    /**
     * initNavigation registers this activity as BaseActivity's callback, then initAdsState
     * installs the toolbar before starting the billing query.
     */
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        this.initViews();
        this.initNavigation();
        this.initListeners();
        this.initAdsState();
    }

    @Override
    public void onPostInit(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCallback() {
    }

    private void initViews() {
    }

    private void initNavigation() {
        setActivityCallback(this);
    }

    private void initListeners() {
    }

    private void initAdsState() {
        setupToolbar();
        AppUtils.Companion.getBooleanPref(this, "remove_ads", false);
        initLifecycleHooks();

        // Hands this activity to the BillingManager singleton to fetch store billing info.
        BillingManager.INSTANCE.getPlayStoreBillingInfo(this);
    }

    public final void initLifecycleHooks() {
    }

    /**
     * Slides a card in horizontally by moving it a full screen width off one side at once, then
     * starting a 250 ms slide back to translationX 0 after a 250 ms wait, so it settles about 500
     * ms after the call. A null view is ignored. Example: with widthPixels 1080, statsCard goes
     * from 1080 to 0 and any other view from -1080 to 0.
     */
    public final void animateMenuIn(View view) {
        if (view == null) return;

        AccelerateInterpolator acc = new AccelerateInterpolator();
        OvershootInterpolator overshoot = new OvershootInterpolator(4F);

        final AnimatorSet animSetXY = new AnimatorSet();
        DisplayMetrics currentMetrics = DisplayUtils.INSTANCE.getDisplayMetrics();
        // Without display metrics the width is 0, so the view neither moves off-screen nor slides.
        float screenWidth = currentMetrics != null ?currentMetrics.widthPixels:0f;

        // the first menu slides in from the right, the others from the left
        ObjectAnimator objectAnimatorTranslateX;
        if(Intrinsics.areEqual(view, getBinding().statsCard)){
            // Moving the view now, before the delayed start, keeps it off-screen during the 250 ms
            // wait instead of showing it in place and then jumping away.
            view.setTranslationX(screenWidth);
            objectAnimatorTranslateX = ObjectAnimator.ofFloat(view, "translationX", screenWidth, 0);
        } else {
            view.setTranslationX(-screenWidth);
            objectAnimatorTranslateX = ObjectAnimator.ofFloat(view, "translationX", -screenWidth, 0);
        }

        // Accelerates toward the end, so the card starts slowly and arrives at full speed.
        objectAnimatorTranslateX.setInterpolator(acc);

        objectAnimatorTranslateX.setDuration(250);
        animSetXY.addListener(new EmptyAnimatorListener());
        // The set is started from a main-looper Handler after 250 ms through startAnimation;
        // animators must be started on a thread that has a Looper.
        animSetXY.play(objectAnimatorTranslateX);
        (new Handler(Looper.getMainLooper())).postDelayed(() -> startAnimation(animSetXY), 250L);
    }


    public static final void startAnimation(AnimatorSet animSet) {
        animSet.start();
    }

    /**
     * Makes the binding's toolbar the support action bar with its title hidden, then hands the
     * same toolbar to BaseActivity's initToolbar.
     */
    private void setupToolbar() {
        // Bind the toolbar
        setSupportActionBar(getBinding().toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() can return null, so the title is hidden only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        initToolbar(getBinding().toolbar);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Acts only on result code 5 from the settings screen; any other code leaves this activity as
     * it is. On 5 it starts SplashActivity and finishes itself, calling
     * overridePendingTransition(0, 0) after both steps to suppress the open and close animations.
     */
    public static final void restartToSplash(MainActivity activity, ActivityResult result) {
        if (result.getResultCode() == 5) {
            final Intent intent = new Intent(activity, SplashActivity.class);

            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }


    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so a receiver is live only
        // while the activity is resumed.
        super.onPause();

        unregisterNotificationReceiver();
    }

    /**
     * Builds a new receiver on each call and stores it so unregisterNotificationReceiver can
     * remove that same instance; LocalBroadcastManager delivers only broadcasts sent inside this
     * app's process.
     */
    public final void registerNotificationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.meldatro.apps.teammanager.NOTIFICATION_RECEIVER");

        NotificationReceiver receiver = new NotificationReceiver();
        this.notificationReceiver = receiver;

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }
    public final void unregisterNotificationReceiver() {
        NotificationReceiver receiver = this.notificationReceiver;
        // A null field makes the call a no-op, so a second call does nothing.
        if (receiver != null) {
            try {
                // If IllegalArgumentException is thrown, it is logged and the field is kept,
                // because the field is cleared only after a successful unregister.
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
                this.notificationReceiver = null;
            }  catch (IllegalArgumentException e) {
                Logger.error(e, "unRegisterNotificationBroadCastReceiver IllegalArgumentException");
            }

        }
    }
    @Override
    public void onResume() {
        // Each resume re-registers the receiver, re-runs ContextInitializer with the application
        // context, replays both card animations and re-reads remove_ads.
        super.onResume();

        registerNotificationReceiver();

        Context context = this.getApplicationContext();
        ContextInitializer.init(context);

        // statsCard slides in from the right and summaryCard from the left; both start together
        // after the same 250 ms delay.
        animateMenuIn(getBinding().statsCard);
        animateMenuIn(getBinding().summaryCard);

        boolean removeAds = AppUtils.Companion.getBooleanPref(this, "remove_ads", false);
        Logger.log("removeAds : " + removeAds);

        // With remove_ads true, the action button and rootLayout are set GONE and take no layout
        // space; a missing preference reads as false and leaves them as they are.
        if(removeAds){
            getBinding().actionButton.setVisibility(View.GONE);
            getBinding().rootLayout.setVisibility(View.GONE);
        }

    }

    // Opens SettingActivity
    public final void onClickSetting(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
        // Launched through settingLauncher, so a result code of 5 from SettingActivity restarts
        // the app at SplashActivity.
        settingLauncher.launch(intent);
    }


    // Opens MembersActivity
    public final void onClickMemberManager(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, MembersActivity.class);
        memberLauncher.launch(intent);
    }

    public final void onClickAttendanceManager(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, MembersActivity.class);
    }

    public final void onClickScheduleManager(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, MembersActivity.class);
    }

    // Opens FormationActivity
    public final void onClickTeamFormation(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, FormationActivity.class);
        formationLauncher.launch(intent);
    }

    public final void onClickTimberSetting(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, MembersActivity.class);
    }

    public final void onClickRecordManager(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, MembersActivity.class);
    }

    public final void onClickDuesManager(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, MembersActivity.class);
    }

    // Opens RemoveAdsActivity
    public final void onClickRemoveAds(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, RemoveAdsActivity.class);
        // When RemoveAdsActivity returns, onResume runs again and re-reads remove_ads, so a
        // preference changed there takes effect on return.
        removeAdsLauncher.launch(intent);
    }

}
