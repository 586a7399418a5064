/*
 * Plain int constants with no logic. Each binding variable name has one fixed id, with _all at 0,
 * so the ids must stay distinct.
 */
package com.meldatro.apps.teammanager;

/**
 * Ids of the binding variables, as the bindings' setVariable switches read them.
 */
public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int fragment = 2;

    public static final int item = 3;

    public static final int view = 4;

    public static final int viewHolder = 5;

    public static final int viewModel = 6;
}
