package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import logging.WorkLogger;

import runtime.WorkManagerRuntime;

import systemid.SystemIdDao;
import systemid.SystemIdInfo;

import ids.IdGenerator;

/**
 * Sets and cancels the alarms of scheduled work.
 */
public abstract class AlarmHelper {

    /**
     * Tag passed to every WorkLogger call in this class, so these log lines can be filtered
     * together.
     */
    public static final String tag = WorkLogger.createTag("Alarms");

    /**
     * Cancels the alarm of a work spec and forgets its id.
     *
     * @param context   Context
     * @param workManager    WorkManagerImpl
     * @param workSpecId workSpecId
     */
    public static void cancelWorkSpec(
        @NonNull Context context,
        @NonNull WorkManagerRuntime workManager,
        @NonNull String workSpecId) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdDao dao = workDatabase.H();
        // With no stored SystemIdInfo there is no request code to match, so nothing is cancelled
        // or removed.
        SystemIdInfo idInfo = dao.getSystemIdInfo(workSpecId);
        if (idInfo != null) {
            // Cancel before deleting the row: the stored systemId is the only record of the
            // request code, so the alarm cannot be found afterwards.
            cancelExistingAlarm(context, workSpecId, idInfo.systemId);
            WorkLogger.get().log(tag, String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            dao.removeSystemIdInfo(workSpecId);
        }
    }

    /**
     * Cancels an alarm set earlier.
     *
     * @param context   Context
     * @param workSpecId workSpecId
     * @param alarmId    alarm id
     */
    public static void cancelExistingAlarm(
        @NonNull Context context,
        @NonNull String workSpecId,
        int alarmId) {

        // The alarm is matched by alarmId as request code plus the intent, so these must equal
        // what setExactAlarm used.
        AlarmManager alarmManager =
            (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The existing PendingIntent (null when there is none)
        PendingIntent pendingIntent =
            PendingIntent.getService(
                context, alarmId, CommandHandler.b(context, workSpecId),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        // Cancel the alarm
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger.get().log(tag, String.format("Cancelling existing alarm with " + "(workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
            // Cancels the alarm set earlier.
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Sets the alarm of a work spec.
     *
     * @param context       Context
     * @param workManager        WorkManagerImpl
     * @param workSpecId    workSpecId
     * @param triggerAtMillis alarm time
     */
    public static void scheduleAlarm(
        @NonNull Context context,
        @NonNull WorkManagerRuntime workManager,
        @NonNull String workSpecId,
        long triggerAtMillis) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdDao systemIdDao = workDatabase.H();
        // An existing systemId is reused, so each work spec keeps a single alarm that is cancelled
        // and then set again.
        SystemIdInfo idInfo = systemIdDao.getSystemIdInfo(workSpecId);
        if (idInfo != null) {
            cancelExistingAlarm(context, workSpecId, idInfo.systemId);
            setExactAlarm(context, workSpecId, idInfo.systemId, triggerAtMillis);
        } else {
            // A new id is stored before the alarm is set, so a later cancel can find it through
            // the database.
            int alarmId = new IdGenerator(workDatabase).nextId();
            systemIdDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
            setExactAlarm(context, workSpecId, alarmId, triggerAtMillis);
        }
    }

    /* Sets an alarm that goes off once, at the given time. */
    public static void setExactAlarm(
        @NonNull Context context,
        @NonNull String workSpecId,
        int alarmId,
        long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras; the
        // mutability flag must be explicit on newer platform levels.
        PendingIntent pendingIntent = PendingIntent.getService(context,
                alarmId,
                CommandHandler.b(context, workSpecId),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            // RTC_WAKEUP takes wall-clock milliseconds since the epoch and wakes the device.
            // Without an AlarmManager nothing is scheduled and no error is raised.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
