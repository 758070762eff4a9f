/*
 * Registers the app module's generated mapper with the merged mapper, so layout lookups made
 * through DataBindingUtil reach the app's bindings.
 */
package androidx.databinding;

/**
 * The app-level mapper the data binding compiler makes, which DataBindingUtil creates: it joins
 * the app's own mapper (layouts of com.weldeto.app.android), which in turn brings in the mappers
 * of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.weldeto.app.android.DataBinderMapperImpl());
    }
}
