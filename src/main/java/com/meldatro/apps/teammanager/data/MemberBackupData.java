/*
 * Holds one group and its members as a single unit that Jackson maps to and from JSON under the
 * keys "groupInfo" and "membersInfo", and that Java serialization can also write. Unknown JSON
 * keys are ignored when reading, and null fields are left out when writing. The no-argument
 * constructor starts with an empty GroupInfo and an empty list, so a parsed document that lacks a
 * key still yields non-null values.
 */
package com.meldatro.apps.teammanager.data;

import kotlin.jvm.internal.Intrinsics;

import com.meldatro.apps.teammanager.room.entity.GroupInfo;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import common.utils.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MemberBackupData implements Serializable {
    @JsonProperty(value = "groupInfo")
    private GroupInfo groupInfo;
    @JsonProperty(value = "membersInfo")
    private List<MemberInfo> membersInfo;
    
    public MemberBackupData(GroupInfo groupInfo, List<MemberInfo> membersInfo) {
        super();
        this.groupInfo = groupInfo;
        this.membersInfo = membersInfo;
    }
    
    public MemberBackupData() {
        super();
        this.groupInfo = new GroupInfo();
        this.membersInfo = new ArrayList<>();
    }
    
    public final GroupInfo getGroupInfo() {
        return groupInfo;
    }
    
    public final void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
    
    /**
     * Returns the stored list itself, so changes the caller makes to it alter this object.
     */
    public final List<MemberInfo> getMembersInfo() {
        return membersInfo;
    }
    
    public final void setMembersInfo(List<MemberInfo> membersInfo) {
        this.membersInfo = membersInfo;
    }
    
    @JsonIgnore
    public final String toJsonString() {
        // Goes through the shared JsonHelper instance; checkNotNull throws NullPointerException
        // when getInstance returns null, and toJsonPrettyString behaves the same way.
        JsonHelper jsonHelper = JsonHelper.Companion.getInstance();
        Intrinsics.checkNotNull(jsonHelper);
        return jsonHelper.toJson(this);
    }
    
    @JsonIgnore
    public final String toJsonPrettyString() {
        JsonHelper jsonHelper = JsonHelper.Companion.getInstance();
        Intrinsics.checkNotNull(jsonHelper);
        return jsonHelper.toPrettyJson(this);
    }
    
    @Override
    @JsonIgnore
    public String toString() {
        return "MemberBackupData(groupInfo=" + groupInfo + ", membersInfo=" + membersInfo + ")";
    }
}
