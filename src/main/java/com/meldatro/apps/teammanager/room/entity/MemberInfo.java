/*
 * Holds one team member as a mutable bean: ids tying it to a row and a group, the group's name,
 * and the member's name, phone, grade, memo, sort value, timestamp and selection flag. Jackson
 * reads and writes name, phone, grade, memo, sort and timestamp under those keys, while the ids,
 * groupName and isSelect stay out of JSON and unknown keys are skipped. The String and Date
 * setters reject null, so those fields keep a non-null value from their defaults onward.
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
public final class MemberInfo implements Serializable {
    @JsonIgnore
    private long id;
    /**
     * groupId starts at 1, not 0, so a member built without setGroupId points at group 1; it is
     * not read from JSON, so a parsed member also gets 1.
     */
    @JsonIgnore
    private long groupId = 1L;
    /**
     * Kept next to groupId but set on its own; nothing in this class keeps the two in step.
     */
    @JsonIgnore
    private String groupName = "";
    @JsonProperty("name")
    private String name = "";
    @JsonProperty("phone")
    private String phone = "";
    /**
     * No range check: any float, including a negative one, is stored as given.
     */
    @JsonProperty("grade")
    private float grade;
    @JsonProperty("memo")
    private String memo = "";
    @JsonProperty("sort")
    private int sort;
    /**
     * Unlike in GroupInfo, timestamp is part of JSON here; a parsed member takes the JSON value
     * when the key is present and otherwise keeps its construction time.
     */
    @JsonProperty("timestamp")
    private Date timestamp = new Date();
    @JsonIgnore
    private boolean isSelect;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setGroupName(String groupName) {
        Intrinsics.checkNotNullParameter(groupName, "<set-?>");
        this.groupName = groupName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "<set-?>");
        this.phone = phone;
    }

    public final float getGrade() {
        return this.grade;
    }

    public final void setGrade(float grade) {
        this.grade = grade;
    }

    public final String getMemo() {
        return this.memo;
    }

    public final void setMemo(String memo) {
        Intrinsics.checkNotNullParameter(memo, "<set-?>");
        this.memo = memo;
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

    /**
     * Ignored on the getter as well because Jackson would expose isSelect() as a separate "select"
     * property.
     */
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
        return "MemberInfo(id=" + this.id + ", groupId=" + this.groupId + ", groupName='" + this.groupName + "', name='" + this.name + "', phone='" + this.phone + "', grade=" + this.grade + ", memo='" + this.memo + "', sort=" + this.sort + ", timestamp=" + this.timestamp + ", isSelect=" + this.isSelect + ')';
    }

    public MemberInfo() {
    }

    public MemberInfo(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
    }
}
