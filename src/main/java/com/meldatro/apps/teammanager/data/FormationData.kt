/*
 * Holds one team-formation setup and its outcome as a Jackson-serializable model, and deals
 * participants into teams. Members sit in three slot lists (fixed teams, seed groups and result
 * teams), sized from teamCount and seedCount by the init helpers, plus per-letter lists that
 * settingPreviousData copies into those slots after loading. startFormationResult picks a dealing
 * mode by formationType; each mode rebuilds the result teams, copies in fixed teams when isTeamFix
 * is set, orders the other members into tiers and deals them round-robin. The text methods render
 * setup and results through string resources, and both they and dealing index the slot lists
 * directly, so those must hold at least teamCount and seedCount entries.
 */
package com.meldatro.apps.teammanager.data

import utils.ObjectUtils
import resource.ResourceUtils
import logging.Logger
import com.meldatro.apps.teammanager.R
import com.meldatro.apps.teammanager.room.entity.MemberInfo
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import common.utils.AppUtils
import common.utils.JsonHelper
import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown JSON keys are skipped on read and null fields are left out on write, so a null
 * per-letter list is simply absent from the stored JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class FormationData : Serializable, Cloneable {
    @field:JsonProperty("index")
    var index: Int = 0
    /**
     * Selects the dealing mode in startFormationResult: 0 is manual with seed groups, 1 is
     * automatic grade bands, 2 is plain random; it also indexes the formation_type string array.
     */
    @field:JsonProperty("formationType")
    var formationType: Int = 0
    /**
     * When true, every dealing mode first copies fixTeamsList slot i into result team i, and the
     * share text adds the fixed-team section.
     */
    @field:JsonProperty("isTeamFix")
    var isTeamFix: Boolean = false
    /**
     * Number of result teams, and the modulus of the round-robin deal; any member to deal with
     * teamCount at 0 would make it % 0 throw ArithmeticException.
     */
    @field:JsonProperty("teamCount")
    var teamCount: Int = 3
    /**
     * Number of seed tiers; the manual mode has grade thresholds only for 2, 3, 4 and 5, and with
     * any other value no participant is placed in a tier.
     */
    @field:JsonProperty("seedCount")
    var seedCount: Int = 5
    /**
     * Members who are not pinned to a team or seed group; a null list makes the !! size reads in
     * dealing and checkFormationCount throw NullPointerException.
     */
    @field:JsonProperty("participants")
    var participants: MutableList<MemberInfo>? = ArrayList()

    /**
     * Slot i holds the members pinned to team i; the slot count comes from teamCount at the last
     * initFixTeam call, not from the current teamCount.
     */
    @field:JsonProperty("fixTeamsList")
    var fixTeamsList: MutableList<MutableList<MemberInfo>?>? = ArrayList()     // fixed teams
    /**
     * The per-letter fixed lists (A to D) are copied into fixTeamsList slots 0 to 3 by
     * settingPreviousData; they are not written back when fixTeamsList changes.
     */
    @field:JsonProperty("fixATeams")
    var fixATeams: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("fixBTeams")
    var fixBTeams: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("fixCTeams")
    var fixCTeams: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("fixDTeams")
    var fixDTeams: MutableList<MemberInfo>? = ArrayList()

    /**
     * Slot i holds members placed by hand in seed tier i; the manual mode merges it with grade
     * band i before dealing.
     */
    @field:JsonProperty("groupSeedsList")
    var groupSeedsList: MutableList<MutableList<MemberInfo>?>? = ArrayList() // seed groups
    /**
     * The per-letter seed lists (A to E) map to groupSeedsList slots 0 to 4 through
     * settingPreviousData.
     */
    @field:JsonProperty("groupASeeds")
    var groupASeeds: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("groupBSeeds")
    var groupBSeeds: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("groupCSeeds")
    var groupCSeeds: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("groupDSeeds")
    var groupDSeeds: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("groupESeeds")
    var groupESeeds: MutableList<MemberInfo>? = ArrayList()

    /**
     * Cleared and rebuilt with teamCount empty slots at the start of every dealing mode, so
     * earlier results never carry over.
     */
    @field:JsonProperty("resultTeamsList")
    var resultTeamsList: MutableList<MutableList<MemberInfo>?>? = ArrayList() // result teams and their members
    /**
     * The per-letter result lists (A to D) fill resultTeamsList slots 0 to 3 in
     * settingPreviousData.
     */
    @field:JsonProperty("resultATeams")
    var resultATeams: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("resultBTeams")
    var resultBTeams: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("resultCTeams")
    var resultCTeams: MutableList<MemberInfo>? = ArrayList()
    @field:JsonProperty("resultDTeams")
    var resultDTeams: MutableList<MemberInfo>? = ArrayList()

    @field:JsonProperty("isLevel")
    var isLevel: Boolean = false
    @field:JsonProperty("color")
    var color: Int = 0

    /**
     * Property initializers run before this body, so the lists are built at the default sizes:
     * five seed slots, three fixed-team slots and three result slots. Changing teamCount or
     * seedCount later does not resize them until an init helper runs again.
     */
    constructor() {
        initGroupSeed()
        initFixTeam()
        initResultTeam()
    }

    /**
     * Replaces every fixed-team slot with teamCount empty lists, which drops any pinned members;
     * an IntProgression from 0 to -1 is empty, so teamCount 0 leaves no slots.
     */
    @JsonIgnore
    private fun initFixTeam() {
        fixTeamsList?.clear()
        IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
            fixTeamsList?.add(ArrayList())
        }
    }

    /**
     * Same pattern as initFixTeam, sized by seedCount; it discards any members already placed in
     * seed groups.
     */
    @JsonIgnore
    private fun initGroupSeed() {
        groupSeedsList?.clear()
        IntProgression.fromClosedRange(0, seedCount - 1, 1).forEach {
            groupSeedsList?.add(ArrayList())
        }
    }

    /**
     * Rebuilds result slots from the current teamCount, which is why result teams, unlike fixed
     * teams, always match teamCount when dealing starts.
     */
    @JsonIgnore
    private fun initResultTeam() {
        resultTeamsList?.clear()
        IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
            resultTeamsList?.add(ArrayList())
        }
    }

    /**
     * Deals by grade only, ignoring seed groups: participants are sorted into five grade bands,
     * the bands are concatenated from highest to lowest, and the list is dealt round-robin, so
     * each team gets top-band members first and strength spreads evenly.
     */
    @JsonIgnore
    private fun settingParticipantAuto() {
        initResultTeam()
        // Indexes fixTeamsList up to teamCount - 1, so with isTeamFix set the fixed slots must be
        // at least as many as teamCount or get throws.
        if (isTeamFix) {
            IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
                val fixTeamList = fixTeamsList?.get(it)
                if (fixTeamList != null) {
                    val resultTeamList = resultTeamsList?.get(it)
                    resultTeamList?.clear()
                    resultTeamList?.addAll(fixTeamList)
                }
            }
        }
        // Five grade bands, whatever seedCount the manual page left.
        val groupList = ArrayList<MutableList<MemberInfo>>()
        // Five buckets are always built here, in contrast to the manual mode which builds
        // seedCount of them.
        IntProgression.fromClosedRange(0, 4, 1).forEach { _ ->
            groupList.add(ArrayList())
        }
        // For an empty participant list the range is 0 to -1 and nothing is sorted.
        IntProgression.fromClosedRange(0, participants?.size!! - 1, 1).forEach {
            val memberInfo = participants?.get(it)
            // A null grade, or a null member, counts as 0 and so lands in the lowest band; the
            // member!! that follows still throws for a null member.
            val grade = memberInfo?.grade ?: 0f
            when {
                // Bands always use buckets 0..4 whatever seedCount is, so groupList has five
                // entries here.
                grade >= 4f -> {
                    val mutableList: MutableList<MemberInfo> = groupList[0]
                    mutableList.add(memberInfo!!)
                    mutableList.shuffle()
                }
                grade < 4f && grade >= 3f -> {
                    val mutableList: MutableList<MemberInfo> = groupList[1]
                    mutableList.add(memberInfo!!)
                    mutableList.shuffle()
                }
                grade < 3f && grade >= 2f -> {
                    val mutableList: MutableList<MemberInfo> = groupList[2]
                    mutableList.add(memberInfo!!)
                    mutableList.shuffle()
                }
                grade < 2f && grade >= 1f -> {
                    val mutableList: MutableList<MemberInfo> = groupList[3]
                    mutableList.add(memberInfo!!)
                    mutableList.shuffle()
                }
                grade < 1f -> {
                    val mutableList: MutableList<MemberInfo> = groupList[4]
                    mutableList.add(memberInfo!!)
                    mutableList.shuffle()
                }
            }
        }

        val gradeGroup = ArrayList<MemberInfo>()
        // Walks the bands in order 0 to 4, so the concatenated list runs from grade 4 and above
        // down to below 1, each band internally shuffled.
        IntProgression.fromClosedRange(0, groupList.size - 1, 1).forEach {
            val group = groupList[it]
            val tempGroup: MutableList<MemberInfo> = ArrayList()
            tempGroup.addAll(group.shuffled())
            val shuffledGroup = tempGroup.shuffled()
            gradeGroup.addAll(shuffledGroup)
        }
        Logger.debug("gradeGroup list : $gradeGroup")
        // Member i goes to team i % teamCount; with 7 members and 3 teams, indices 0, 3 and 6 go
        // to team 0, 1 and 4 to team 1, 2 and 5 to team 2. Dealing always starts at team 0 and
        // appends after any fixed members.
        IntProgression.fromClosedRange(0, gradeGroup.size - 1, 1).forEach {
            resultTeamsList?.get(it % teamCount)?.add(gradeGroup[it])
        }
    }

    /**
     * Like the automatic mode, but tiers are seedCount grade bands whose thresholds split the 0 to
     * 5 scale evenly, and each tier also receives the members placed by hand in the matching seed
     * group.
     */
    @JsonIgnore
    private fun settingParticipantManual() {
        initResultTeam()
        if (isTeamFix) {
            IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
                val fixTeamList = fixTeamsList?.get(it)
                if (fixTeamList != null) {
                    val resultTeamList = resultTeamsList?.get(it)
                    resultTeamList?.clear()
                    resultTeamList?.addAll(fixTeamList)
                }
            }
        }
        // Builds seedCount buckets so that groupList[it] lines up with groupSeedsList[it] in the
        // merge below.
        val groupList = ArrayList<MutableList<MemberInfo>>()
        IntProgression.fromClosedRange(0, seedCount - 1, 1).forEach { _ ->
            groupList.add(ArrayList())
        }

        IntProgression.fromClosedRange(0, participants?.size!! - 1, 1).forEach {
            val memberInfo = participants?.get(it)
            val grade = memberInfo?.grade ?: 0f
            // Bands per seedCount: 5 uses whole-number cut points 4, 3, 2 and 1; 4 uses 3.75, 2.5
            // and 1.25; 3 uses 3.34 and 1.68; 2 uses 2.5. For example, with seedCount 4 a grade of
            // 3.0 is below 3.75 and at least 2.5, so it goes to bucket 1.
            when (seedCount) {
                5 -> {
                    when {
                        grade >= 4f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[0]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 4f && grade >= 3f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[1]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 3f && grade >= 2f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[2]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 2f && grade >= 1f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[3]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 1f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[4]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                    }
                }
                4 -> {
                    when {
                        grade >= 3.75f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[0]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 3.75f && grade >= 2.5f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[1]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 2.5f && grade >= 1.25f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[2]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 1.25f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[3]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                    }
                }
                // Boundaries belong to the higher band: grade 3.34 goes to bucket 0 and 1.68 to
                // bucket 1.
                3 -> {
                    when {
                        grade >= 3.34f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[0]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 3.34f && grade >= 1.68f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[1]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 1.68f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[2]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                    }
                }
                2 -> {
                    when {
                        grade >= 2.5f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[0]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                        grade < 2.5f -> {
                            val mutableList: MutableList<MemberInfo> = groupList[1]
                            mutableList.add(memberInfo!!)
                            mutableList.shuffle()
                        }
                    }
                }
            }
        }

        // Requires groupSeedsList to have at least seedCount slots; if a slot is null, the grade
        // bucket with the same index is skipped too, so its participants are not dealt.
        val gradeGroup = ArrayList<MemberInfo>()
        IntProgression.fromClosedRange(0, seedCount - 1, 1).forEach {
            val seedGroup = groupSeedsList?.get(it)
            val group = groupList[it]
            if (seedGroup != null) {
                // Hand-placed seed members and grade-band members of the same tier are mixed and
                // shuffled together, so a seed-group A member ranks alongside the top grade band.
                val tempGroup: MutableList<MemberInfo> = ArrayList()
                tempGroup.addAll(seedGroup.shuffled())
                tempGroup.addAll(group.shuffled())
                val shuffledGroup = tempGroup.shuffled()
                gradeGroup.addAll(shuffledGroup)
            }
        }
        Logger.debug("gradeGroup list : $gradeGroup")
        // Same round-robin as the automatic mode: tier 0 members are dealt first, so each team
        // draws from the top tier before lower ones.
        IntProgression.fromClosedRange(0, gradeGroup.size - 1, 1).forEach {
            resultTeamsList?.get(it % teamCount)?.add(gradeGroup[it])
        }
        Logger.debug("settingParticipantManual : $this")
    }

    /**
     * Ignores grades and seed groups: participants are shuffled once and dealt round-robin after
     * any fixed members are copied in.
     */
    @JsonIgnore
    private fun settingParticipantRandom() {
        initResultTeam()
        if (isTeamFix) {
            IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
                val fixTeamList = fixTeamsList?.get(it)
                if (fixTeamList != null) {
                    val resultTeamList = resultTeamsList?.get(it)
                    resultTeamList?.clear()
                    resultTeamList?.addAll(fixTeamList)
                }
            }
        }
        // shuffled returns a new list, so the stored participants order is left as it was.
        val shuffledParticipants = participants?.shuffled()
        Logger.debug("shuffledParticipants : $shuffledParticipants")
        // A null participants list makes shuffledParticipants null and this !! throws
        // NullPointerException.
        IntProgression.fromClosedRange(0, shuffledParticipants?.size!! - 1, 1).forEach {
            resultTeamsList?.get(it % teamCount)?.add(shuffledParticipants!![it])
        }
    }

    /**
     * Returns true when at least one member exists anywhere: participants plus the first teamCount
     * fixed slots plus the first seedCount seed slots, summed. A null slot in range makes the !!
     * throw instead of counting as zero.
     */
    @JsonIgnore
    fun checkFormationCount(): Boolean {
        val participantsSize = participants?.size!!
        val fixTeamsSize: Int = IntProgression.fromClosedRange(0, teamCount - 1, 1).fold(initial = 0) { acc, i ->
            acc + fixTeamsList!![i]?.size!!
        }
        val groupSeedsSize: Int = IntProgression.fromClosedRange(0, seedCount - 1, 1).fold(initial = 0) { acc, i ->
            acc + groupSeedsList!![i]?.size!!
        }
        return participantsSize + fixTeamsSize + groupSeedsSize > 0
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when formationType is past the end of the
     * formation_type array.
     */
    @JsonIgnore
    fun formationSettingTypeText(): String {
        return ResourceUtils.getStringArray(R.array.formation_type)[formationType]
    }

    /**
     * Renders a label line then one line per team, the team letter coming from
     * AppUtils.indexToLetter for the 1-based team number and the names printed in list form such
     * as [Kim, Lee]; no newline follows the last team.
     */
    @JsonIgnore
    fun getFixTeamText(): String {
        val stringBuffer = StringBuffer(ResourceUtils.getString(R.string.label_fix))
        stringBuffer.append("\n")
        IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
            // The cast to a non-null List throws when the slot is null, so each of the first
            // teamCount fixed slots must exist and be non-null.
            val fixTeamList = fixTeamsList?.get(it)?.map { memberInfo -> memberInfo.name }?.toMutableList() as List<String>
            stringBuffer.append(AppUtils.indexToLetter(it + 1))
            stringBuffer.append(" ")
            stringBuffer.append(ResourceUtils.getString(R.string.label_team))
            stringBuffer.append(" : ")
            stringBuffer.append(fixTeamList.toString())
            if (it != teamCount - 1) {
                stringBuffer.append("\n")
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Sharing a result uses exactly the result-team rendering; there is no extra header.
     */
    @JsonIgnore
    fun getFormationResultShareText(): String {
        return getResultTeamText()
    }

    /**
     * Builds the setting summary as blank-line-separated sections: title, mode name, team and seed
     * counts, all members, then optional fixed teams and seed groups.
     */
    @JsonIgnore
    fun getFormationSettingShareText(): String {
        val stringBuffer = StringBuffer(ResourceUtils.getString(R.string.title_formation))
        stringBuffer.append("\n")
        stringBuffer.append("\n")
        stringBuffer.append(formationSettingTypeText())
        stringBuffer.append("\n")
        stringBuffer.append("\n")
        stringBuffer.append(teamCountText())
        stringBuffer.append(", ")
        stringBuffer.append(seedCountText())
        stringBuffer.append("\n")
        stringBuffer.append("\n")
        stringBuffer.append(getParticipantsText())
        stringBuffer.append("\n")
        // The fixed-team section and its trailing blank line appear only when fixed teams are in
        // use, matching when dealing copies them.
        if (isTeamFix) {
            stringBuffer.append(getFixTeamText())
            stringBuffer.append("\n")
            stringBuffer.append("\n")
        }
        // Seed groups only take part in the manual mode, so only that mode lists them.
        if (formationType == 0) {
            stringBuffer.append(getGroupSeedText())
        }
        return stringBuffer.toString()
    }

    /**
     * Same layout as getFixTeamText over the first seedCount seed slots, each labelled with a
     * group label instead of a team label.
     */
    @JsonIgnore
    fun getGroupSeedText(): String {
        val stringBuffer = StringBuffer(ResourceUtils.getString(R.string.people_group))
        stringBuffer.append("\n")
        IntProgression.fromClosedRange(0, seedCount - 1, 1).forEach {
            val seedTeamList = groupSeedsList?.get(it)?.map { memberInfo -> memberInfo.name }?.toMutableList() as List<String>
            stringBuffer.append(AppUtils.indexToLetter(it + 1))
            stringBuffer.append(" ")
            stringBuffer.append(ResourceUtils.getString(R.string.label_group))
            stringBuffer.append(" : ")
            stringBuffer.append(seedTeamList.toString())
            if (it != seedCount - 1) {
                stringBuffer.append("\n")
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Lists every member the setup knows of: free participants first, then fixed-team members in
     * slot order, then seed-group members; a member held in more than one of these lists appears
     * once per list.
     */
    @JsonIgnore
    fun getParticipantsText(): String {
        val tempParticipants: MutableList<String> = ArrayList()
        val participantsList = participants?.map { memberInfo -> memberInfo.name }?.toMutableList() as List<String>
        tempParticipants.addAll(participantsList)
        // Uses !! on the slot list itself, so a null fixTeamsList or groupSeedsList throws here
        // before the cast is reached.
        IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
            val fixTeamList = fixTeamsList!![it]?.map { memberInfo -> memberInfo.name }?.toMutableList() as List<String>
            tempParticipants.addAll(fixTeamList)
        }
        IntProgression.fromClosedRange(0, seedCount - 1, 1).forEach {
            val seedTeamList = groupSeedsList!![it]?.map { memberInfo -> memberInfo.name }?.toMutableList() as List<String>
            tempParticipants.addAll(seedTeamList)
        }
        return StringBuffer(ResourceUtils.getString(R.string.member)).append(" : ").append(tempParticipants.toString()).toString()
    }

    /**
     * Same per-team layout as getFixTeamText, read from resultTeamsList, so it shows whatever the
     * last dealing call produced.
     */
    @JsonIgnore
    fun getResultTeamText(): String {
        val stringBuffer = StringBuffer(ResourceUtils.getString(R.string.title_team_formation_result))
        stringBuffer.append("\n")
        IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
            val resultTeamList = resultTeamsList?.get(it)?.map { memberInfo -> memberInfo.name }?.toMutableList() as List<String>
            stringBuffer.append(AppUtils.indexToLetter(it + 1))
            stringBuffer.append(" ")
            stringBuffer.append(ResourceUtils.getString(R.string.label_team))
            stringBuffer.append(" : ")
            stringBuffer.append(resultTeamList.toString())
            if (it != teamCount - 1) {
                stringBuffer.append("\n")
            }
        }
        return stringBuffer.toString()
    }

    /**
     * Returns true when every fixed team in the first teamCount slots has as many members as slot
     * 0; sizes [2, 2, 1] give false, [2, 2, 2] give true.
     */
    @JsonIgnore
    fun isFixMemberCheck(): Boolean {
        // Reads slot 0 even when teamCount is 0, in which case the check over an empty list
        // returns true.
        val firstTeamCount = this.fixTeamsList?.get(0)?.size!!

        val otherTeamCounts: MutableList<Int> = ArrayList()
        IntProgression.fromClosedRange(0, teamCount - 1, 1).forEach {
            otherTeamCounts.add(this.fixTeamsList?.get(it)?.size!!)
        }
        // The list includes slot 0 itself, which always matches, so only the other slots can make
        // this false.
        return otherTeamCounts.all { it == firstTeamCount }
    }

    @JsonIgnore
    fun seedCountText(): String {
        return StringBuffer(ResourceUtils.getString(R.string.group_count)).append(" : ").append(seedCount).toString()
    }

    /**
     * Intended to run after loading: when any per-letter list is present it resizes the matching
     * slot list from the current counts, then copies each present letter list into its slot.
     */
    @JsonIgnore
    fun settingPreviousData() {
        // Re-initialising first is what lets a loaded teamCount or seedCount take effect, since
        // the constructor sized the slot lists from the defaults before Jackson set the counts.
        if (!ObjectUtils.isNull(fixATeams) || !ObjectUtils.isNull(fixBTeams) || !ObjectUtils.isNull(fixCTeams) || !ObjectUtils.isNull(fixDTeams)) {
            Logger.debug("if(!ObjectUtils.isNull(fixATeams) || !ObjectUtils.isNull(fixBTeams) || !ObjectUtils.isNull(fixCTeams) || !ObjectUtils.isNull(fixDTeams)) {")
            initFixTeam()
        }

        if (!ObjectUtils.isNull(groupASeeds) || !ObjectUtils.isNull(groupBSeeds) || !ObjectUtils.isNull(groupCSeeds) || !ObjectUtils.isNull(groupDSeeds) || !ObjectUtils.isNull(groupESeeds)) {
            Logger.debug("if(!ObjectUtils.isNull(groupASeeds) || !ObjectUtils.isNull(groupBSeeds) || !ObjectUtils.isNull(groupCSeeds) || !ObjectUtils.isNull(groupDSeeds) || !ObjectUtils.isNull(groupESeeds)) {")
            initGroupSeed()
        }

        if (!ObjectUtils.isNull(resultATeams) || !ObjectUtils.isNull(resultBTeams) || !ObjectUtils.isNull(resultCTeams) || !ObjectUtils.isNull(resultDTeams)) {
            Logger.debug("if(!ObjectUtils.isNull(resultATeams) || !ObjectUtils.isNull(resultBTeams) || !ObjectUtils.isNull(resultCTeams) || !ObjectUtils.isNull(resultDTeams)) {")
            initResultTeam()
        }

        // Each set needs that slot to exist, so placing fixDTeams in slot 3 needs teamCount of at
        // least 4, and groupESeeds in slot 4 needs seedCount of at least 5; otherwise set throws
        // IndexOutOfBoundsException.
        if (!ObjectUtils.isNull(fixATeams)) {
            // The slot gets the same list object as the letter field, so later changes to one show
            // in the other.
            fixTeamsList?.set(0, fixATeams)
        }
        if (!ObjectUtils.isNull(fixBTeams)) {
            fixTeamsList?.set(1, fixBTeams)
        }
        if (!ObjectUtils.isNull(fixCTeams)) {
            fixTeamsList?.set(2, fixCTeams)
        }
        if (!ObjectUtils.isNull(fixDTeams)) {
            fixTeamsList?.set(3, fixDTeams)
        }

        if (!ObjectUtils.isNull(groupASeeds)) {
            groupSeedsList?.set(0, groupASeeds)
        }
        if (!ObjectUtils.isNull(groupBSeeds)) {
            groupSeedsList?.set(1, groupBSeeds)
        }
        if (!ObjectUtils.isNull(groupCSeeds)) {
            groupSeedsList?.set(2, groupCSeeds)
        }
        if (!ObjectUtils.isNull(groupDSeeds)) {
            groupSeedsList?.set(3, groupDSeeds)
        }
        if (!ObjectUtils.isNull(groupESeeds)) {
            groupSeedsList?.set(4, groupESeeds)
        }

        // Result letters A to D fill slots 0 to 3 in the same way as the fixed teams above.
        if (!ObjectUtils.isNull(resultATeams)) {
            resultTeamsList?.set(0, resultATeams)
        }
        if (!ObjectUtils.isNull(resultBTeams)) {
            resultTeamsList?.set(1, resultBTeams)
        }
        if (!ObjectUtils.isNull(resultCTeams)) {
            resultTeamsList?.set(2, resultCTeams)
        }
        if (!ObjectUtils.isNull(resultDTeams)) {
            resultTeamsList?.set(3, resultDTeams)
        }
    }

    /**
     * Any formationType other than 0, 1 or 2 does nothing, leaving the previous result teams
     * unchanged.
     */
    @JsonIgnore
    fun startFormationResult() {
        when (formationType) {
            0 -> settingParticipantManual()
            1 -> settingParticipantAuto()
            2 -> settingParticipantRandom()
            else -> {
            }
        }
    }

    @JsonIgnore
    fun teamCountText(): String {
        return StringBuffer(ResourceUtils.getString(R.string.team_count)).append(" : ").append(teamCount).toString()
    }

    @JsonIgnore
    fun toJsonString(): String {
        return JsonHelper.getInstance()!!.toJson(this)
    }

    /**
     * Prints both the slot lists and the per-letter lists, which may hold the same list objects
     * after settingPreviousData; the manual mode logs it at debug level.
     */
    @JsonIgnore
    override fun toString(): String {
        return "FormationData(index=$index, formationType=$formationType, isTeamFix=$isTeamFix, teamCount=$teamCount, seedCount=$seedCount, " +
                "participants=$participants, fixTeamsList=$fixTeamsList, fixATeams=$fixATeams, fixBTeams=$fixBTeams, fixCTeams=$fixCTeams, fixDTeams=$fixDTeams, " +
                "groupSeedsList=$groupSeedsList, groupASeeds=$groupASeeds, groupBSeeds=$groupBSeeds, groupCSeeds=$groupCSeeds, groupDSeeds=$groupDSeeds, groupESeeds=$groupESeeds, " +
                "resultTeamsList=$resultTeamsList, resultATeams=$resultATeams, resultBTeams=$resultBTeams, resultCTeams=$resultCTeams, resultDTeams=$resultDTeams, " +
                "isLevel=$isLevel, color=$color)"
    }

    /**
     * Produces a shallow copy: Object.clone already copies every field, and the assignments below
     * copy the same references, so the clone and the original share every member list, and dealing
     * on either changes the other's teams.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): FormationData {
        val clonedData = super.clone() as FormationData
        clonedData.index = index
        clonedData.formationType = formationType
        clonedData.isTeamFix = isTeamFix
        clonedData.teamCount = teamCount
        clonedData.seedCount = seedCount
        clonedData.participants = participants
        clonedData.fixTeamsList = fixTeamsList
        clonedData.groupSeedsList = groupSeedsList
        clonedData.resultTeamsList = resultTeamsList
        clonedData.isLevel = isLevel
        clonedData.color = color
        clonedData.fixATeams = fixATeams
        clonedData.fixBTeams = fixBTeams
        clonedData.fixCTeams = fixCTeams
        clonedData.fixDTeams = fixDTeams
        clonedData.groupASeeds = groupASeeds
        clonedData.groupBSeeds = groupBSeeds
        clonedData.groupCSeeds = groupCSeeds
        clonedData.groupDSeeds = groupDSeeds
        clonedData.groupESeeds = groupESeeds
        clonedData.resultATeams = resultATeams
        clonedData.resultBTeams = resultBTeams
        clonedData.resultCTeams = resultCTeams
        clonedData.resultDTeams = resultDTeams
        return clonedData
    }
}
