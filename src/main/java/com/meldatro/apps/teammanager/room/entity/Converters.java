/*
 * Room calls these when a Date field is written or read. The two are inverses, so a Date comes
 * back exact to the millisecond.
 */
package com.meldatro.apps.teammanager.room.entity;

import java.util.Date;

/**
 * Room type converters: a Date is stored as epoch milliseconds. Null stays null both ways.
 */
public final class Converters {

    public final Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public final Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
