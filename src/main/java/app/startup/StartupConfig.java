package app.startup;

import com.meldatro.apps.teammanager.R;

// 컴포넌트 메타데이터 값을 담은 문자열 리소스 ID
public abstract class StartupConfig {
    /**
     * This is a string resource ID, not the metadata value itself. The text is resolved with
     * getString at discovery.
     */
    public static final int startupMetaKey = R.string.androidx_startup;
}
