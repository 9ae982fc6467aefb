/*
 * Supplies the data-binding lookups for this module: layout ids to bindings, layout tags to layout
 * ids, and binding-resource ids to names. Its layout tables are empty, so it binds no layouts of
 * its own. getDataBinder always returns null, and getLayoutId always returns 0.
 * collectDependencies lists the library's base-adapters mapper alongside it.
 */
package com.evroren.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Never written to, so get returns the default 0 for every layout id and the tag checks below
   * never throw.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return IdLookupHolder.ID_TO_NAME_MAP.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before view[0] is read.
    if (view == null || view.length == 0) {
      return null;
    }
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = TagLookupHolder.TAG_TO_ID_MAP.get(tag);
    return id == null ? 0 : id;
  }

  /**
   * The nested holder class is loaded only when getLayoutId first reads the map, so the map is
   * built lazily.
   */
  private static class TagLookupHolder {
    static final HashMap<String, Integer> TAG_TO_ID_MAP;

    static {
      TAG_TO_ID_MAP = new HashMap<String, Integer>(0);
    }
  }

  private static class IdLookupHolder {
    static final SparseArray<String> ID_TO_NAME_MAP;

    static {
      ID_TO_NAME_MAP = new SparseArray<>(1);

      // Id 0 is the only entry, so convertBrIdToString returns null for any other id.
      ID_TO_NAME_MAP.put(0, "_all");
    }
  }
}
