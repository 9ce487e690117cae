package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; an app build generates it. It hands on to the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prilazo.alto.service.DataBinderMapperImpl());
    }
}
