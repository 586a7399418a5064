/*
 * A plain mutable record for Room and Java serialization. Neither string nor date field is ever
 * null: both start with a value, and the setters reject null.
 */
package com.meldatro.apps.teammanager.room.entity;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

/**
 * A saved formation result, one row of formation_result_info. resultJson holds the whole result
 * as JSON; an id of 0 lets SQLite assign the row id on insert.
 */
public final class FormationResultEntity implements Serializable {
    private long id;
    /**
     * Empty JSON by default, so a new entity holds text before anything is set.
     */
    private String resultJson = "";
    /**
     * Defaults to the moment the entity was constructed, not the moment it was saved.
     */
    private Date timestamp = new Date();

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getResultJson() {
        return this.resultJson;
    }

    public final void setResultJson(String resultJson) {
        // Throws at once on a null argument, before the field changes.
        Intrinsics.checkNotNullParameter(resultJson, "<set-?>");
        this.resultJson = resultJson;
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
        // Prints the whole JSON, so a large result gives a long string.
        return "FormationResultEntity(id=" + this.id + ", resultJson='" + this.resultJson + "', timestamp=" + this.timestamp + ')';
    }

    public FormationResultEntity() {
    }
}
