// Stand-in for databinding-adapters' generated mapper (see stubs/databinding/.../DataBinderMapper.java):
// the adapters library binds no layouts of this app.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
