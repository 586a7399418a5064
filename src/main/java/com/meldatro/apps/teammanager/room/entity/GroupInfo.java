/*
 * Holds one group as a plain mutable bean: a database id, a display name, a sort value, a creation
 * time and a selection flag, each read and written through its own getter and setter. Jackson maps
 * it to JSON, but only name is read or written; the other fields stay local, and unknown JSON keys
 * are skipped.
 */
package com.meldatro.apps.teammanager.room.entity;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class GroupInfo implements Serializable {
    @JsonIgnore
    private long id;
    @JsonProperty("name")
    private String name = "";
    @JsonIgnore
    private int sort;
    /**
     * Defaults to the moment the object is constructed, including when Jackson builds one from
     * JSON, because timestamp is never read from JSON here.
     */
    @JsonIgnore
    private Date timestamp = new Date();
    @JsonIgnore
    private boolean isSelect;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        // Rejects null by throwing, so name stays non-null from construction on.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final int getSort() {
        return this.sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(Date timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "<set-?>");
        this.timestamp = timestamp;
    }

    @JsonIgnore
    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @NonNull
    @Override
    public String toString() {
        return "GroupInfo(id=" + this.id + ", name='" + this.name + "', sort=" + this.sort + ", timestamp=" + this.timestamp + ", isSelect=" + this.isSelect + ')';
    }

    public GroupInfo() {
    }

    public GroupInfo(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
    }
}
