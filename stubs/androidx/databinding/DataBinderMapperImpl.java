// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves:
// the merged mapper that DataBindingUtil loads, handing out the app's own mapper.
package androidx.databinding;

/** All mappers of the app: here only the app module's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.meldatro.apps.teammanager.DataBinderMapperImpl");
    }
}
