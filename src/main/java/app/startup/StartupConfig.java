package app.startup;

import com.meldatro.apps.teammanager.R;

// String resource id of the component metadata value
public abstract class StartupConfig {
    /**
     * This is a string resource ID, not the metadata value itself. The text is resolved with
     * getString at discovery.
     */
    public static final int startupMetaKey = R.string.androidx_startup;
}
