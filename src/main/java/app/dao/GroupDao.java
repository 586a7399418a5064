package app.dao;

import kotlin.jvm.internal.Intrinsics;

import com.meldatro.apps.teammanager.room.entity.GroupInfo;

import java.util.List;

public interface GroupDao {

    List<GroupInfo> getAllGroups();

    Long insertGroup(GroupInfo groupInfo);

    void reassignMembers(long id);

    void updateGroup(GroupInfo groupInfo);

    void updateGroups(List<GroupInfo> groupInfo);

    void deleteAllGroups();

    void deleteGroupById(long id);

    void deleteGroup(GroupInfo groupInfo);

    // 그룹의 멤버를 지운 뒤 그룹을 삭제
    default void replaceGroup(GroupInfo groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        // deleteGroupById removes the members_info rows for this id, so members are gone before
        // the group row.
        deleteGroupById(groupInfo.getId());
        deleteGroup(groupInfo);
    }

    // 그룹의 멤버를 기본 그룹으로 옮긴 뒤 그룹을 삭제
    default void upsertGroup(GroupInfo groupInfo) {
        Intrinsics.checkNotNullParameter(groupInfo, "groupInfo");
        // Members are moved out first, so none keep the deleted group's id.
        reassignMembers(groupInfo.getId());
        deleteGroup(groupInfo);
    }
}
