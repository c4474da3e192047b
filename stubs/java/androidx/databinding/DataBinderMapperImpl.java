// Stand-in for the class the data-binding build step generates for the app: the root of all its mappers.
// It names the app's root mapper by class name, so that screens build while that mapper is still out of the build.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.jalritor.driver.DataBinderMapperImpl").newInstance());
            addMapper((DataBinderMapper) Class.forName("com.app.driver.AppDataBinderMapper").newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's data-binding mapper is not built", e);
        }
    }
}
