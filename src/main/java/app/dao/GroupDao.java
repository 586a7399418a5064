package app.dao;

import kotlin.jvm.internal.Intrinsics;

import com.meldatro.apps.teammanager.room.entity.GroupInfo;

import java.util.List;

public interface GroupDao {

    List<GroupInfo> getAllGroups();

    Long insertGroup(GroupInfo groupInfo);

    void reassignMembers(long id);

    void updateGroup(GroupInfo groupInfo);

    void updateGroups(List<GroupInfo> groups);

    void deleteAllGroups();

    void deleteMembersByGroup(long id);

    void deleteGroup(GroupInfo groupInfo);

    // Deletes the group's members, then the group
    default void deleteGroupAndMembers(GroupInfo groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        // deleteMembersByGroup removes this group's members_info rows, so members are gone before
        // the group row.
        deleteMembersByGroup(groupInfo.getId());
        deleteGroup(groupInfo);
    }

    // Moves the group's members to the default group, then deletes the group
    default void deleteGroupKeepingMembers(GroupInfo groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        // Members are moved out first, so none keep the deleted group's id.
        reassignMembers(groupInfo.getId());
        deleteGroup(groupInfo);
    }
}
