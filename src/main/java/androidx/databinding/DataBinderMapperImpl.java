/*
 * Holds one child mapper, added in the constructor; the merged mapper forwards each layout lookup
 * to its children.
 */
package androidx.databinding;

/**
 * The data-binding compiler's app-level mapper: DataBindingUtil looks it up by this name and
 * asks the app module's mapper, which brings in those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evroren.miniprompter.DataBinderMapperImpl());
  }
}
