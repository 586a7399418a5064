/*
 * Contract for member rows keyed by group: fetching and counting a group's members, inserting one
 * or many with their ids returned, updating and deleting.
 */
package app.dao;

import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import java.util.List;

public interface MemberDao {

    List<MemberInfo> getMembersByGroup(long groupId);

    int countMembers(long groupId);

    List<Long> insertMembers(List<MemberInfo> members);

    Long insertMember(MemberInfo member);

    void updateMember(MemberInfo member);

    void updateMembers(List<MemberInfo> members);

    void deleteMember(MemberInfo member);

    // Deletes all members of the group
    void deleteMembersByGroup(long groupId);
}
