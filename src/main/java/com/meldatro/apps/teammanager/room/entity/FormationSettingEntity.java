/*
 * A plain mutable record for Room and Java serialization. Both settingJson and timestamp start
 * non-null, and their setters keep them that way.
 */
package com.meldatro.apps.teammanager.room.entity;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

/**
 * A saved formation setting, one row of formation_setting_info. settingJson holds the whole
 * setting as JSON; an id of 0 lets SQLite assign the row id on insert.
 */
public final class FormationSettingEntity implements Serializable {
    private long id;
    /**
     * Empty string until set, so readers get text rather than null.
     */
    private String settingJson = "";
    /**
     * Set when the object is constructed; saving it does not refresh it.
     */
    private Date timestamp = new Date();

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getSettingJson() {
        return this.settingJson;
    }

    public final void setSettingJson(String settingJson) {
        // A null argument throws here and leaves the old value in place.
        Intrinsics.checkNotNullParameter(settingJson, "<set-?>");
        this.settingJson = settingJson;
    }

    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(Date timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "<set-?>");
        this.timestamp = timestamp;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes the full setting JSON, so the output grows with the setting's size.
        return "FormationSettingEntity(id=" + this.id + ", settingJson='" + this.settingJson + "', timestamp=" + this.timestamp + ')';
    }

    public FormationSettingEntity() {
    }
}
