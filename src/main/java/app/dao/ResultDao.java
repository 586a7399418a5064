/*
 * Contract for listing, inserting and deleting FormationResultEntity rows, implemented by
 * FormationResultDao_Impl.
 */
package app.dao;

import com.meldatro.apps.teammanager.room.entity.FormationResultEntity;

import java.util.List;

public interface ResultDao {

    List<FormationResultEntity> getAllResults();

    Long insertResult(FormationResultEntity result);

    void deleteResult(FormationResultEntity result);
}
