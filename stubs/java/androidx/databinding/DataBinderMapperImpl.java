// Stand-in for the class the data-binding build step generates for the app: the root of all its mappers.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalritor.driver.DataBinderMapperImpl());
        addMapper(new com.app.driver.AppDataBinderMapper());
    }
}
