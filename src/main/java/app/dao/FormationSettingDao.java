/*
 * Contract for listing, inserting and deleting FormationSettingEntity rows;
 * FormationSettingDao_Impl supplies the Room-backed implementation.
 */
package app.dao;

import com.meldatro.apps.teammanager.room.entity.FormationSettingEntity;

import java.util.List;

// Storage of the saved formation settings
public interface FormationSettingDao {
    public List<FormationSettingEntity> getAllSettings();

    Long insertSetting(FormationSettingEntity setting);

    void deleteSetting(FormationSettingEntity setting);
}
