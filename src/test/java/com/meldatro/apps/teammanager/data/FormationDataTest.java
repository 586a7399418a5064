/*
 * Tests FormationData's team forming through its public setters and startFormationResult, checking
 * results by member name. Each test builds its input with data(), calls startFormationResult, then
 * reads getResultTeamsList; membership is checked with sorted name lists, and deal order with
 * dealOrder. The JSON tests read through JsonHelper and call settingPreviousData before checking,
 * for new and old record shapes alike.
 */
package com.meldatro.apps.teammanager.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.meldatro.apps.teammanager.room.entity.MemberInfo;

import common.utils.JsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The three ways FormationData forms teams, and its JSON round trip, on data built as the
 * formation pages build it.
 */
@RunWith(RobolectricTestRunner.class)
public class FormationDataTest {

    private static MemberInfo member(String name, float grade) {
        // Members differ only by name and grade here, and all checks compare names.
        MemberInfo member = new MemberInfo(name);
        member.setGrade(grade);
        return member;
    }

    /** As the pages build it: type, team fix, team count, participants, one fixed list per team. */
    private static FormationData data(int type, int teamCount, List<MemberInfo> participants) {
        FormationData data = new FormationData();
        data.setFormationType(type);
        data.setTeamFix(false);
        data.setTeamCount(teamCount);
        data.setParticipants(new ArrayList<>(participants));
        // Cleared first, so exactly teamCount empty fixed lists exist, whatever the new
        // FormationData already held.
        data.getFixTeamsList().clear();
        for (int i = 0; i < teamCount; i++) {
            data.getFixTeamsList().add(new ArrayList<>());
        }
        return data;
    }

    private static List<MemberInfo> graded(int count) {
        List<MemberInfo> members = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Grades rise by 0.6 and wrap past 5 (0, 0.6, 1.2, 1.8, 2.4, about 3, 3.6, 4.2, 4.8,
            // about 0.4 and so on), so eleven members cover all five autoBand bands.
            members.add(member("m" + i, (i * 0.6f) % 5f));
        }
        return members;
    }

    private static List<String> names(List<MemberInfo> members) {
        List<String> names = new ArrayList<>();
        for (MemberInfo member : members) {
            names.add(member.getName());
        }
        return names;
    }

    private static List<String> allPlaced(FormationData data) {
        List<String> placed = new ArrayList<>();
        for (List<MemberInfo> team : data.getResultTeamsList()) {
            placed.addAll(names(team));
        }
        // Sorting drops the team and the position, so the comparison catches a member lost or
        // placed twice, but not who went where.
        Collections.sort(placed);
        return placed;
    }

    private static List<String> sorted(List<String> names) {
        List<String> copy = new ArrayList<>(names);
        Collections.sort(copy);
        return copy;
    }

    /** The dealt pool back in deal order: position n went to team n % teamCount. */
    private static List<MemberInfo> dealOrder(FormationData data, int skipPerTeam) {
        List<MemberInfo> pool = new ArrayList<>();
        int teamCount = data.getTeamCount();
        // Reads round robin from team 0: with teams of 4, 4 and 3 it takes n = 0 to 10 and stops
        // at n = 11, where team 2 has no index 3. skipPerTeam steps over the fixed members at the
        // head of each team.
        for (int n = 0; ; n++) {
            List<MemberInfo> team = data.getResultTeamsList().get(n % teamCount);
            int index = skipPerTeam + n / teamCount;
            if (index >= team.size()) {
                return pool;
            }
            pool.add(team.get(index));
        }
    }

    private static int autoBand(float grade) {
        // Band 0 is the strongest: 4.8 gives 0, 3.6 gives 1, and 0.6 gives 4.
        return grade >= 4f ? 0 : grade >= 3f ? 1 : grade >= 2f ? 2 : grade >= 1f ? 3 : 4;
    }

    @Test
    public void randomPlacesEveryParticipantOnceInTeamCountTeams() {
        List<MemberInfo> participants = graded(7);
        FormationData data = data(2, 3, participants);

        data.startFormationResult();

        assertEquals(3, data.getResultTeamsList().size());
        assertEquals(sorted(names(participants)), allPlaced(data));
        // Seven members over three teams gives sizes 3, 2, 2: only the first team takes the one
        // left over.
        assertEquals(3, data.getResultTeamsList().get(0).size());
        assertEquals(2, data.getResultTeamsList().get(2).size());
    }

    @Test
    public void fixedTeamsAreKeptAtTheHeadOfTheirTeams() {
        List<MemberInfo> participants = graded(6);
        FormationData data = data(2, 3, participants);
        data.setTeamFix(true);
        for (int i = 0; i < 3; i++) {
            data.getFixTeamsList().get(i).add(member("fixed" + i, 2f));
        }

        data.startFormationResult();

        for (int i = 0; i < 3; i++) {
            List<MemberInfo> team = data.getResultTeamsList().get(i);
            assertEquals("fixed" + i, team.get(0).getName());
            // Each team is one fixed member plus two of the six participants.
            assertEquals(3, team.size());
        }
    }

    @Test
    public void autoSeedDealsTheGradeBandsInOrder() {
        List<MemberInfo> participants = graded(11);
        FormationData data = data(1, 3, participants);
        // The seed count the manual page may leave behind; the auto bands are five all the same.
        data.setSeedCount(3);

        data.startFormationResult();

        assertEquals(3, data.getResultTeamsList().size());
        assertEquals(sorted(names(participants)), allPlaced(data));
        // Bands that never decrease along the deal order mean each band is dealt out entirely
        // before the next one starts, strongest first; the order inside a band is not checked.
        List<MemberInfo> pool = dealOrder(data, 0);
        assertEquals(11, pool.size());
        for (int n = 1; n < pool.size(); n++) {
            assertTrue("bands out of order at " + n,
                    autoBand(pool.get(n - 1).getGrade()) <= autoBand(pool.get(n).getGrade()));
        }
    }

    @Test
    public void manualSeedDealsSeedGroupsWithTheirBandsInOrder() {
        List<MemberInfo> participants = Arrays.asList(
                member("high", 4.5f), member("mid", 2.5f), member("low", 0.5f), member("high2", 3.5f), member("low2", 1f));
        FormationData data = data(0, 2, participants);
        data.setSeedCount(3);
        // Only seed groups 0 and 2 get a seed; index 2 must exist once setSeedCount(3) has run.
        data.getGroupSeedsList().get(0).add(member("seedA", 0f));
        data.getGroupSeedsList().get(2).add(member("seedC", 5f));

        data.startFormationResult();

        List<String> expected = new ArrayList<>(names(participants));
        expected.add("seedA");
        expected.add("seedC");
        assertEquals(2, data.getResultTeamsList().size());
        assertEquals(sorted(expected), allPlaced(data));
        // Bands for three seed groups: >= 3.34, >= 1.68, below; seed group i joins band i.
        List<String> bandOf = Arrays.asList("high", "high2", "seedA", "|", "mid", "|", "low", "low2", "seedC");
        // Seven members over two teams come back as 4 and 3, so dealOrder collects all seven.
        List<MemberInfo> pool = dealOrder(data, 0);
        int previous = 0;
        for (MemberInfo member : pool) {
            // A member's band is the count of "|" markers before its name: mid is band 1, seedC is
            // band 2 despite grade 5, and seedA is band 0 despite grade 0, so the seed group, not
            // the grade, decides a seed's band.
            int band = 0;
            for (String name : bandOf) {
                if (name.equals("|")) band++;
                else if (name.equals(member.getName())) break;
            }
            assertTrue(member.getName() + " dealt after a lower band", band >= previous);
            previous = band;
        }
    }

    @Test
    public void jsonRoundTripKeepsTheFormationAndTheResult() {
        List<MemberInfo> participants = graded(5);
        FormationData data = data(2, 3, participants);
        data.startFormationResult();

        String json = data.toJsonString();
        FormationData read = JsonHelper.getInstance().fromJson(json, new TypeReference<FormationData>() {});
        // Run on the read copy before any of its lists are compared.
        read.settingPreviousData();

        assertEquals(2, read.getFormationType());
        assertEquals(3, read.getTeamCount());
        assertFalse(read.isTeamFix());
        // Participants keep their order through the round trip, and so do the members of every
        // result team.
        assertEquals(names(participants), names(read.getParticipants()));
        for (int i = 0; i < 3; i++) {
            assertEquals(names(data.getResultTeamsList().get(i)), names(read.getResultTeamsList().get(i)));
        }
    }

    @Test
    public void oldFormatRecordIsMovedIntoTheListsBySettingPreviousData() {
        // An old record: one field per team, fixATeams to fixCTeams and resultATeams to
        // resultCTeams, and no lists.
        String json = "{\"formationType\":2,\"isTeamFix\":true,\"teamCount\":3,\"seedCount\":5,"
                + "\"participants\":[{\"name\":\"p1\"},{\"name\":\"p2\"},{\"name\":\"p3\"}],"
                + "\"fixATeams\":[{\"name\":\"f1\"}],\"fixBTeams\":[{\"name\":\"f2\"}],\"fixCTeams\":[{\"name\":\"f3\"}],"
                + "\"resultATeams\":[{\"name\":\"f1\"},{\"name\":\"p2\"}],\"resultBTeams\":[{\"name\":\"f2\"},{\"name\":\"p3\"}],"
                + "\"resultCTeams\":[{\"name\":\"f3\"},{\"name\":\"p1\"}]}";

        FormationData read = JsonHelper.getInstance().fromJson(json, new TypeReference<FormationData>() {});
        read.settingPreviousData();

        // The A, B and C fields land at list index 0, 1 and 2 in their stored order, and seedCount
        // 5 yields five seed groups.
        assertEquals(3, read.getResultTeamsList().size());
        assertEquals(Arrays.asList("f1", "p2"), names(read.getResultTeamsList().get(0)));
        assertEquals(Arrays.asList("f2", "p3"), names(read.getResultTeamsList().get(1)));
        assertEquals(Arrays.asList("f3", "p1"), names(read.getResultTeamsList().get(2)));
        assertEquals(Arrays.asList("f2"), names(read.getFixTeamsList().get(1)));
        assertEquals(5, read.getGroupSeedsList().size());
    }
}
