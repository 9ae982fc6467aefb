/*
 * Turns a layout resource id plus an inflated root view into the matching data-binding object for
 * six layouts, and converts binding ids and layout tags back to names and ids. getDataBinder looks
 * the resource id up in layoutIds to get a local constant from 1 to 6, checks that the view's tag
 * is the exact string expected for that layout, and constructs the binding class. getLayoutId runs
 * the same mapping in reverse through LayoutTagMap. collectDependencies adds two more mappers to
 * consult alongside this one, and convertBrIdToString resolves numeric binding ids through
 * BrNameMap.
 */
package com.evroren.prompter;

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
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of
   * these layouts", so every LAYOUT_ constant must stay above zero and be unique.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  private static final int LAYOUT_AIFRAGMENT = 1;

  private static final int LAYOUT_ITEMFLASHMSG = 2;

  private static final int LAYOUT_ITEMFLOATOFFICIAL = 3;

  private static final int LAYOUT_ITEMFLOATSCRIPT = 4;

  private static final int LAYOUT_ITEMFLOATSCRIPTTAG = 5;

  private static final int LAYOUT_REMOTERFRAGMENT = 6;

  static {
    layoutIds.put(ResourceIds.LayoutIds.ai_fragment, LAYOUT_AIFRAGMENT);
    layoutIds.put(ResourceIds.LayoutIds.item_flashmsg, LAYOUT_ITEMFLASHMSG);
    layoutIds.put(ResourceIds.LayoutIds.item_float_official, LAYOUT_ITEMFLOATOFFICIAL);
    layoutIds.put(ResourceIds.LayoutIds.item_float_script, LAYOUT_ITEMFLOATSCRIPT);
    layoutIds.put(ResourceIds.LayoutIds.item_float_script_tag, LAYOUT_ITEMFLOATSCRIPTTAG);
    layoutIds.put(ResourceIds.LayoutIds.remoter_fragment, LAYOUT_REMOTERFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evroren.framework.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Ids outside 0 to 3 are not in brNames, so SparseArray.get returns null for them.
    return BrNameMap.brNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id that is not in layoutIds yields 0, skips the whole block and falls through to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag is treated as an error and throws, rather than returning null
      // as an unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AIFRAGMENT: {
          // For example, the ai_fragment resource id maps to 1, and the view's tag must then equal
          // exactly "layout/ai_fragment_0"; any other tag, such as "layout/ai_fragment_1", throws
          // IllegalArgumentException below.
          if ("layout/ai_fragment_0".equals(tag)) {
            return new com.evroren.prompter.databinding.AiFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ai_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLASHMSG: {
          if ("layout/item_flashmsg_0".equals(tag)) {
            return new com.evroren.prompter.databinding.ItemFlashmsgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_flashmsg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATOFFICIAL: {
          if ("layout/item_float_official_0".equals(tag)) {
            return new com.evroren.prompter.databinding.ItemFloatOfficialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_float_official is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATSCRIPT: {
          if ("layout/item_float_script_0".equals(tag)) {
            return new com.evroren.prompter.databinding.ItemFloatScriptBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_float_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOATSCRIPTTAG: {
          if ("layout/item_float_script_tag_0".equals(tag)) {
            return new com.evroren.prompter.databinding.ItemFloatScriptTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_float_script_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOTERFRAGMENT: {
          if ("layout/remoter_fragment_0".equals(tag)) {
            return new com.evroren.prompter.databinding.RemoterFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for remoter_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown, because every known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this variant only requires the first view to have a tag; it has no case
    // that builds a binding, so it returns null whenever it does not throw.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The keys here must match the tag strings checked in getDataBinder, or a tag would resolve to
    // a layout that getDataBinder then rejects.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Being a nested class, this table is initialized on first use, which is the first
   * convertBrIdToString call; ids 0 to 3 map to their names.
   */
  private static class BrNameMap {
    static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "clickListener");
      brNames.put(2, "item");
      brNames.put(3, "viewModel");
    }
  }

  /**
   * Reverse of the tag check: maps each expected root tag to its layout resource id, and is loaded
   * on the first getLayoutId call.
   */
  private static class LayoutTagMap {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(6);

    static {
      layoutTags.put("layout/ai_fragment_0", com.evroren.prompter.ResourceIds.LayoutIds.ai_fragment);
      layoutTags.put("layout/item_flashmsg_0", com.evroren.prompter.ResourceIds.LayoutIds.item_flashmsg);
      layoutTags.put("layout/item_float_official_0", com.evroren.prompter.ResourceIds.LayoutIds.item_float_official);
      layoutTags.put("layout/item_float_script_0", com.evroren.prompter.ResourceIds.LayoutIds.item_float_script);
      layoutTags.put("layout/item_float_script_tag_0", com.evroren.prompter.ResourceIds.LayoutIds.item_float_script_tag);
      layoutTags.put("layout/remoter_fragment_0", com.evroren.prompter.ResourceIds.LayoutIds.remoter_fragment);
    }
  }
}
