/*
 * Turns a layout's inflated root view into its binding object, and a root tag string back into a
 * layout id. A static table, filled once at class load, translates each layout resource id into a
 * local number from 1 to 33. getDataBinder looks that number up, insists the view carries a tag,
 * and builds the one binding class whose tag text matches, throwing otherwise. getLayoutId
 * reverses the path by reflecting on the nested layout class and checking the result against the
 * same table. collectDependencies hands over the base adapters mapper, and convertBrIdToString
 * reads a fixed name array.
 */
package com.meldatro.apps.teammanager;

import app.databinding.FragmentHistoryFormationSettingBinding;
import app.databinding.ViewGroupsInputBinding;
import app.databinding.ViewMemberAddInputBinding;
import app.databinding.ViewMemberBackupCodeInputBinding;
import app.databinding.ViewMembersBackupBinding;
import app.databinding.ViewMembersEditInputBinding;
import app.databinding.ViewMembersInputBindingImpl;
import app.databinding.AdItemBindingImpl;
import app.databinding.ViewScrollArrowBindingImpl;
import app.databinding.MemberButtonBindingImpl;
import app.databinding.MemberActionBindingImpl;
import app.databinding.ViewholderEmptyBindingImpl;
import app.databinding.FormationCardBindingImpl;
import app.databinding.FormationActivityBindingImpl;
import app.databinding.GroupInfoItemBinding;
import app.databinding.HistoryFormationResultItemBinding;
import app.databinding.GroupsActivityBinding;
import app.databinding.HistoryFormationSettingItemBinding;
import app.databinding.HistoryActivityBinding;
import app.databinding.MemberItemBinding;
import app.databinding.MainActivityBinding;
import app.databinding.ProgressOverlayBinding;
import app.databinding.MembersActivityBinding;
import app.databinding.ViewholderNativeAdBindingImpl;
import app.databinding.RemoveAdsActivityBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.ActivityWebviewBinding;
import app.databinding.FragmentFormationAutoSeedBindingImpl;
import app.databinding.FragmentFormationManualSeedBindingImpl;
import app.databinding.FragmentFormationRandomBindingImpl;
import app.databinding.HistoryFormationResultBindingImpl;
import app.databinding.FormationResultActivityBinding;
import app.databinding.ActivityBackupBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the androidx DataBinderMapper hooks, and every answer comes from this class's own
 * table and switch. The state is static and, within this class, written only by the static
 * initializer, so all instances share it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ numbers run from 1 to 33 without gaps or repeats and serve as the case labels of
   * the switch below. Zero is never used because SparseIntArray.get returns 0 for an absent key,
   * which is how the methods tell an unknown layout from a known one.
   */
  private static final int LAYOUT_ACTIVITYFORMATION = 1;

  private static final int LAYOUT_ACTIVITYFORMATIONRESULT = 2;

  private static final int LAYOUT_ACTIVITYGROUPS = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMEMBERS = 6;

  private static final int LAYOUT_ACTIVITYREMOVEADS = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_FRAGMENTFORMATIONAUTOSEED = 10;

  private static final int LAYOUT_FRAGMENTFORMATIONMANUALSEED = 11;

  private static final int LAYOUT_FRAGMENTFORMATIONRANDOM = 12;

  private static final int LAYOUT_FRAGMENTHISTORYFORMATIONRESULT = 13;

  private static final int LAYOUT_FRAGMENTHISTORYFORMATIONSETTING = 14;

  private static final int LAYOUT_VIEWGROUPSINPUT = 15;

  private static final int LAYOUT_VIEWMEMBERADDINPUT = 16;

  private static final int LAYOUT_VIEWMEMBERBACKUPCODEINPUT = 17;

  private static final int LAYOUT_VIEWMEMBERSBACKUP = 18;

  private static final int LAYOUT_VIEWMEMBERSEDITINPUT = 19;

  private static final int LAYOUT_VIEWMEMBERSINPUT = 20;

  private static final int LAYOUT_VIEWNATIVEAD = 21;

  private static final int LAYOUT_VIEWSCROLLARROW = 22;

  private static final int LAYOUT_VIEWHOLDERATTENDMEMBER = 23;

  private static final int LAYOUT_VIEWHOLDERATTENDRANDOMMEMBER = 24;

  private static final int LAYOUT_VIEWHOLDEREMPTY = 25;

  private static final int LAYOUT_VIEWHOLDERFORMATIONRESULT = 26;

  private static final int LAYOUT_VIEWHOLDERGROUP = 27;

  private static final int LAYOUT_VIEWHOLDERHISTORYFORMATIONRESULT = 28;

  private static final int LAYOUT_VIEWHOLDERHISTORYFORMATIONSETTING = 29;

  private static final int LAYOUT_VIEWHOLDERMEMBER = 30;

  private static final int LAYOUT_VIEWHOLDERMORE = 31;

  private static final int LAYOUT_VIEWHOLDERNATIVEAD = 32;

  /**
   * Numbered 33 and placed last rather than in name order. A new layout needs a fresh unused
   * number, a put in the static block and a matching case, or its lookups fall through to null.
   */
  private static final int LAYOUT_ACTIVITYBACKUP = 33;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants. The initial capacity of 33 equals
   * the number of entries; extra entries still fit because the array grows.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put maps a distinct layout resource id to its local number. The order of the puts does
    // not matter, but if two names shared one id, the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_formation, LAYOUT_ACTIVITYFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_formation_result, LAYOUT_ACTIVITYFORMATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_groups, LAYOUT_ACTIVITYGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_members, LAYOUT_ACTIVITYMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_remove_ads, LAYOUT_ACTIVITYREMOVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.fragment_formation_auto_seed, LAYOUT_FRAGMENTFORMATIONAUTOSEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.fragment_formation_manual_seed, LAYOUT_FRAGMENTFORMATIONMANUALSEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.fragment_formation_random, LAYOUT_FRAGMENTFORMATIONRANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.fragment_history_formation_result, LAYOUT_FRAGMENTHISTORYFORMATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.fragment_history_formation_setting, LAYOUT_FRAGMENTHISTORYFORMATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_groups_input, LAYOUT_VIEWGROUPSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_member_add_input, LAYOUT_VIEWMEMBERADDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_member_backup_code_input, LAYOUT_VIEWMEMBERBACKUPCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_members_backup, LAYOUT_VIEWMEMBERSBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_members_edit_input, LAYOUT_VIEWMEMBERSEDITINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_members_input, LAYOUT_VIEWMEMBERSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_native_ad, LAYOUT_VIEWNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.view_scroll_arrow, LAYOUT_VIEWSCROLLARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_attend_member, LAYOUT_VIEWHOLDERATTENDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_attend_random_member, LAYOUT_VIEWHOLDERATTENDRANDOMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_empty, LAYOUT_VIEWHOLDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_formation_result, LAYOUT_VIEWHOLDERFORMATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_group, LAYOUT_VIEWHOLDERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_history_formation_result, LAYOUT_VIEWHOLDERHISTORYFORMATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_history_formation_setting, LAYOUT_VIEWHOLDERHISTORYFORMATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_member, LAYOUT_VIEWHOLDERMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_more, LAYOUT_VIEWHOLDERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.viewholder_native_ad, LAYOUT_VIEWHOLDERNATIVEAD);
    // This is the last of the 33 puts, and each LAYOUT_ constant appears here exactly once, so
    // every local number is reachable from some layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.meldatro.apps.teammanager.R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh one-element list is built on every call, and the capacity of 1 matches the single
    // mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The added mapper comes from the androidx databinding base adapters package. It is created
    // here rather than cached, so each returned list holds its own instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block yields 0, which skips the whole switch and ends
    // at the final return null rather than at an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check and for the comparison in whichever
      // case matches.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once with a RuntimeException, before any tag
      // text is compared, so null never reaches the equals calls below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape: one accepted tag and one binding class, otherwise an
        // exception. The binding class is not derived from the layout name; for example,
        // viewholder_more builds ProgressOverlayBinding. Check the pairing here before renaming
        // either side.
        case  LAYOUT_ACTIVITYFORMATION: {
          // Calling equals on the literal lets any tag type be compared without a cast. An Integer
          // tag, or text such as "layout/activity_formation_1", compares unequal and reaches the
          // throw.
          if ("layout/activity_formation_0".equals(tag)) {
            return new FormationActivityBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag by string concatenation, so
          // a wrong tag shows its text or its toString value.
          throw new IllegalArgumentException("The tag for activity_formation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMATIONRESULT: {
          if ("layout/activity_formation_result_0".equals(tag)) {
            // Each case hands the same component and root view to its binding constructor and
            // returns the new object unchanged.
            return new FormationResultActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_formation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPS: {
          if ("layout/activity_groups_0".equals(tag)) {
            return new GroupsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new HistoryActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERS: {
          if ("layout/activity_members_0".equals(tag)) {
            return new MembersActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_members is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEADS: {
          if ("layout/activity_remove_ads_0".equals(tag)) {
            return new RemoveAdsActivityBinding(component, view);
          }
          // Every mismatch throws IllegalArgumentException, which differs from the plain
          // RuntimeException for a missing tag, so the two failures can be told apart by type.
          throw new IllegalArgumentException("The tag for activity_remove_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMATIONAUTOSEED: {
          if ("layout/fragment_formation_auto_seed_0".equals(tag)) {
            return new FragmentFormationAutoSeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_formation_auto_seed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMATIONMANUALSEED: {
          if ("layout/fragment_formation_manual_seed_0".equals(tag)) {
            return new FragmentFormationManualSeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_formation_manual_seed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMATIONRANDOM: {
          if ("layout/fragment_formation_random_0".equals(tag)) {
            return new FragmentFormationRandomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_formation_random is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYFORMATIONRESULT: {
          if ("layout/fragment_history_formation_result_0".equals(tag)) {
            // fragment_history_formation_result builds HistoryFormationResultBindingImpl, while
            // viewholder_history_formation_result below builds HistoryFormationResultItemBinding.
            // The two class names differ only by Item and Impl.
            return new HistoryFormationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_formation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYFORMATIONSETTING: {
          if ("layout/fragment_history_formation_setting_0".equals(tag)) {
            // fragment_history_formation_setting pairs with
            // FragmentHistoryFormationSettingBinding, whose name does follow the layout name,
            // unlike its result counterpart above.
            return new FragmentHistoryFormationSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_formation_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGROUPSINPUT: {
          if ("layout/view_groups_input_0".equals(tag)) {
            return new ViewGroupsInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_groups_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMBERADDINPUT: {
          if ("layout/view_member_add_input_0".equals(tag)) {
            return new ViewMemberAddInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_member_add_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMBERBACKUPCODEINPUT: {
          if ("layout/view_member_backup_code_input_0".equals(tag)) {
            return new ViewMemberBackupCodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_member_backup_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMBERSBACKUP: {
          if ("layout/view_members_backup_0".equals(tag)) {
            return new ViewMembersBackupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_members_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMBERSEDITINPUT: {
          if ("layout/view_members_edit_input_0".equals(tag)) {
            return new ViewMembersEditInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_members_edit_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMBERSINPUT: {
          if ("layout/view_members_input_0".equals(tag)) {
            // view_members_input builds ViewMembersInputBindingImpl, which is distinct from the
            // ViewMembersEditInputBinding returned for view_members_edit_input just above.
            return new ViewMembersInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_members_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNATIVEAD: {
          if ("layout/view_native_ad_0".equals(tag)) {
            // view_native_ad builds AdItemBindingImpl, whereas viewholder_native_ad further down
            // builds ViewholderNativeAdBindingImpl. Keep the two ad layouts apart when editing
            // either one.
            return new AdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCROLLARROW: {
          if ("layout/view_scroll_arrow_0".equals(tag)) {
            return new ViewScrollArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_scroll_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERATTENDMEMBER: {
          if ("layout/viewholder_attend_member_0".equals(tag)) {
            // Both attend layouts map to member bindings: viewholder_attend_member to
            // MemberButtonBindingImpl here, and viewholder_attend_random_member to
            // MemberActionBindingImpl in the next case.
            return new MemberButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_attend_member is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERATTENDRANDOMMEMBER: {
          if ("layout/viewholder_attend_random_member_0".equals(tag)) {
            return new MemberActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_attend_random_member is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEREMPTY: {
          if ("layout/viewholder_empty_0".equals(tag)) {
            return new ViewholderEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERFORMATIONRESULT: {
          if ("layout/viewholder_formation_result_0".equals(tag)) {
            // viewholder_formation_result builds FormationCardBindingImpl, not a class named after
            // the layout.
            return new FormationCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_formation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERGROUP: {
          if ("layout/viewholder_group_0".equals(tag)) {
            // viewholder_group builds GroupInfoItemBinding, which is a different class from the
            // GroupsActivityBinding used for activity_groups.
            return new GroupInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHISTORYFORMATIONRESULT: {
          if ("layout/viewholder_history_formation_result_0".equals(tag)) {
            return new HistoryFormationResultItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_history_formation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHISTORYFORMATIONSETTING: {
          if ("layout/viewholder_history_formation_setting_0".equals(tag)) {
            return new HistoryFormationSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_history_formation_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMEMBER: {
          if ("layout/viewholder_member_0".equals(tag)) {
            // viewholder_member builds MemberItemBinding, while the attend member layouts above
            // use different classes.
            return new MemberItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_member is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMORE: {
          if ("layout/viewholder_more_0".equals(tag)) {
            return new ProgressOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_more is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERNATIVEAD: {
          if ("layout/viewholder_native_ad_0".equals(tag)) {
            return new ViewholderNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUP: {
          if ("layout/activity_backup_0".equals(tag)) {
            // Local number 33 is the last case, and the backup screen's binding is
            // ActivityBackupBinding.
            return new ActivityBackupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup yields 0, because every local id from 1 to 33 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * The layout id for a root tag "layout/<name>_0" of one of this module's layouts, otherwise 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null and any tag lacking the layout/ prefix or the _0 suffix before any reflection
    // happens. The prefix ends in a slash and the suffix starts with an underscore, so the two
    // cannot overlap. An accepted tag is therefore at least 9 characters long, and the substring
    // below stays in range.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips 7 characters of prefix and 2 of suffix, then reads the static int field of that
      // name. For layout/activity_main_0, which is 22 long, substring(7, 20) gives activity_main.
      // The shortest accepted tag, layout/_0, yields an empty name, and getField then throws.
      int layoutId = com.meldatro.apps.teammanager.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists but has no table entry still returns 0. A nonzero result is therefore
      // always an id with a case in getDataBinder's switch.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** The names of the BR ids, by id (see com.meldatro.apps.teammanager.BR). */
  private static final String[] BR_NAMES = {"_all", "activity", "fragment", "item", "view", "viewHolder", "viewModel"};

  @Override
  public String convertBrIdToString(int localId) {
    // Bounds are checked on both sides: 0 gives "_all", 3 gives "item", 6 gives "viewModel", and
    // -1 or 7 gives null rather than an ArrayIndexOutOfBoundsException.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown layout skips straight to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even with a known layout and a tagged first view, no binding is built. The only outcomes of
    // this overload are null or the missing-tag exception.
    return null;
  }
}
