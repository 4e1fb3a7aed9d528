// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper (the registry here serves
// no databinding-runtime AAR). The app uses view binding only; its generated DataBinderMapperImpl
// still extends this class and lists the mappers it depends on.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
