/*
 * Custom RelativeLayout that lets the user paste a backup code from the clipboard, parses it as
 * JSON into MemberBackupData and shows the group name and member names on one text line. A paste
 * click reads the clipboard and posts restoreBackupCode to the main thread. That method stores the
 * parsed data in memberBackupData, fills backupInfoText and then notifies dataCallbackEvent. Any
 * exception while parsing or displaying is logged and reported with an error toast.
 */
package com.meldatro.apps.teammanager.view;

import callback.DataCallback;

import kotlin.collections.CollectionsKt;

import app.databinding.ViewMemberBackupCodeInputBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldatro.apps.teammanager.BR;
import com.meldatro.apps.teammanager.R;
import com.meldatro.apps.teammanager.data.MemberBackupData;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import com.fasterxml.jackson.core.type.TypeReference;

import common.utils.AppUtils;
import common.utils.JsonHelper;

import logging.Logger;

import androidx.databinding.DataBindingUtil;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MemberBackupCodeInputView extends RelativeLayout {

    /**
     * Set by inflateBinding during construction and handed to the layout as its view variable, so
     * binding expressions can reach this object.
     */
    public ViewMemberBackupCodeInputBinding binding;

    /**
     * Last parsed backup; replaced on every non-empty restore, and set to null when JsonHelper has
     * no instance.
     */
    public MemberBackupData memberBackupData;

    /**
     * Optional listener, notified only after a backup has parsed to a non-null object and been
     * displayed.
     */
    public DataCallback dataCallbackEvent;

    public MemberBackupCodeInputView(Context context) {
        // Delegates with an empty backup code, no attributes and style 0.
        this(context, "", null, 0);
    }

    /**
     * backupCode must be non-null but is not kept; inflation and the init hooks run here, so
     * binding is ready before the constructor returns.
     */
    public MemberBackupCodeInputView(Context context, String backupCode, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(backupCode, "backupCode");
        inflateBinding(context);
    }

    /**
     * Kotlin default-argument form: bit 2 of defaultMask swaps backupCode for an empty string, bit
     * 4 swaps attributeSet for null, and bit 8 swaps defStyleAttr for 0. For example, a mask of 12
     * keeps backupCode and passes null and 0.
     */
    public MemberBackupCodeInputView(Context context, String backupCode, AttributeSet attributeSet, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? "" : backupCode, (defaultMask & 4) != 0 ? null : attributeSet, (defaultMask & 8) != 0 ? 0 : defStyleAttr);
    }

    public final void onPasteClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        String clipboardText = AppUtils.Companion.getClipboardText(getContext());
        Logger.INSTANCE.debug("pasteText : " + clipboardText);

        // A null clipboard result does nothing; an empty string is still posted and then ignored
        // by restoreBackupCode.
        if (clipboardText != null) {
            // A zero delay still posts the restore as a later message on the main looper, so it
            // runs on the UI thread after this click has been handled.
            new Handler(Looper.getMainLooper()).postDelayed(() -> restoreBackupCode(clipboardText, this), 0L);
        }
    }

    public static final void restoreBackupCode(String backupCode, MemberBackupCodeInputView codeInputView) {
        Logger.INSTANCE.debug("byteEncryptedText : " + backupCode);
        try {
            Logger.INSTANCE.debug("backupJson : " + backupCode);

            // A null or empty code leaves memberBackupData and the display unchanged and skips the
            // callback.
            if (!TextUtils.isEmpty(backupCode)) {
                HashMap<String, Object> dataMap = new HashMap<>();
                JsonHelper jsonHelper = JsonHelper.Companion.getInstance();
                // The anonymous TypeReference subclass carries the MemberBackupData type to
                // Jackson; a parse error throws and lands in the catch below.
                codeInputView.memberBackupData = jsonHelper != null ? jsonHelper.fromJson(backupCode, new TypeReference<MemberBackupData>() {
                }) : null;

                if (codeInputView.memberBackupData != null) {

                    StringBuffer fullCodeName = new StringBuffer();
                    String groupName = codeInputView.memberBackupData != null && codeInputView.memberBackupData.getGroupInfo() != null
                            ?
                            codeInputView.memberBackupData.getGroupInfo().getName()
                            :
                            null;
                    // The default group's name is resolved through the app's string lookup
                    if (StringsKt.equals(groupName, "text_for_default_group", false)) {
                        // Here the stored group name is a resource key, replaced by the string it
                        // names in this view's context.
                        groupName = AppUtils.Companion.getStringByName(codeInputView.getContext(), codeInputView.memberBackupData.getGroupInfo().getName());
                    } else {
                        // If getGroupInfo() is null, this call throws and the catch shows the
                        // error toast; a null name does the same through the check below.
                        groupName = codeInputView.memberBackupData.getGroupInfo().getName();
                    }
                    Intrinsics.checkNotNull(groupName);

                    List<String> memberNames = null;
                    List<MemberInfo> membersInfo = codeInputView.memberBackupData != null
                            ?
                            codeInputView.memberBackupData.getMembersInfo()
                            :
                            null;
                    if (membersInfo != null) {
                        // The capacity is the list's size, and names keep the members' order.
                        Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(membersInfo, 10));
                        for (MemberInfo data : membersInfo) {
                            names.add(data.getName());
                        }
                        memberNames = CollectionsKt.toList(names);
                    }

                    // Produces text such as "Red : [m1, m2]"; memberNames prints as "null" when
                    // the backup has no member list.
                    fullCodeName.append(groupName)
                            .append(" : ")
                            .append(memberNames);

                    ViewMemberBackupCodeInputBinding inputBinding = codeInputView.binding;
                    if (inputBinding != null) {
                        TextView backupInfoText = inputBinding.backupInfoText;
                        if (backupInfoText != null) {
                            backupInfoText.setText(fullCodeName.toString());
                            backupInfoText.setVisibility(View.VISIBLE);
                        }
                    }
                    DataCallback dataCallback = codeInputView.dataCallbackEvent;
                    if (dataCallback != null) {
                        // The listener receives the map created above, to which this method adds
                        // no entries.
                        dataCallback.onData(dataMap);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.INSTANCE.error(e, "onClickBackupCodeRestore");
            AppUtils.Companion.showToast(codeInputView.getContext(), null, R.string.error_code_decrypt);
        }
    }

    public final void inflateBinding(Context context) {
        // Passing true attaches the inflated layout to this view as a child.
        ViewMemberBackupCodeInputBinding inflated = (ViewMemberBackupCodeInputBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_member_backup_code_input, this, true);
        this.binding = inflated;
        if (inflated != null) {
            inflated.setVariable(BR.view, this);
        }

        // These hooks run after binding is assigned; all three are empty here.
        initViews();
        initListeners();
        initData();
    }

    public final void initData() {
    }

    public final ViewMemberBackupCodeInputBinding getBinding() {
        return this.binding;
    }

    public final DataCallback getDataCallbackEvent() {
        return this.dataCallbackEvent;
    }

    public final MemberBackupData getMemberBackupData() {
        return this.memberBackupData;
    }

    public final void initListeners() {
    }

    public final void initViews() {
    }

    public final void setDataCallbackEvent(DataCallback dataCallback) {
        this.dataCallbackEvent = dataCallback;
    }
}
