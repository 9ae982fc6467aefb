/*
 * Resolves this module's data-binding layouts in two steps. getLayoutId turns a root-view tag such
 * as "layout/item_balance_0" into a resource layout id. getDataBinder maps that id to a small
 * local code, checks the view's tag and builds the paired binding class. Both static tables list
 * the same nine layouts, so adding one needs a constant, an entry in each table and a switch case.
 * Layouts not listed return null or 0 here, and collectDependencies supplies other modules'
 * mappers for them.
 */
package com.evroren.miniprompter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evroren.miniprompter.databinding.BalanceItemBinding2;
import com.evroren.miniprompter.databinding.DouyinAuthFragmentBinding;
import com.evroren.miniprompter.databinding.DouyinInfoBinding;
import com.evroren.miniprompter.databinding.FansItemBinding;
import com.evroren.miniprompter.databinding.ItemInterFansBindingImpl;
import com.evroren.miniprompter.databinding.ItemScriptBinding;
import com.evroren.miniprompter.databinding.ItemScriptTagBinding2;
import com.evroren.miniprompter.databinding.OfficialItemBinding;
import com.evroren.miniprompter.databinding.PaymentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and tags to this module's binding classes; the other modules come through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not ours.
   */
  private static final int LAYOUT_INTER_FANS_DETAIL = 1;

  private static final int LAYOUT_ITEM_BALANCE = 2;

  private static final int LAYOUT_ITEM_DOUYIN_ACCOUNT = 3;

  private static final int LAYOUT_ITEM_INTER_FANS = 4;

  private static final int LAYOUT_ITEM_OFFICIAL = 5;

  private static final int LAYOUT_ITEM_SCRIPT_TAG = 6;

  private static final int LAYOUT_LIST_ITEM_PHOTO = 7;

  private static final int LAYOUT_SCRIPT_PREVIEW_FRAGMENT = 8;

  private static final int LAYOUT_WIDGET_PAY_TYPE_SELECT = 9;

  /**
   * Maps resource layout id to local code; its nine entries must match the constants above and
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inter_fans_detail_fragment, LAYOUT_INTER_FANS_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_balance, LAYOUT_ITEM_BALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_douyin_account, LAYOUT_ITEM_DOUYIN_ACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inter_fans, LAYOUT_ITEM_INTER_FANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official, LAYOUT_ITEM_OFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_script_tag, LAYOUT_ITEM_SCRIPT_TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_photo, LAYOUT_LIST_ITEM_PHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.script_preview_fragment, LAYOUT_SCRIPT_PREVIEW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_pay_type_select, LAYOUT_WIDGET_PAY_TYPE_SELECT);
  }

  /**
   * Returns a fresh list on each call with the base-adapters mapper and two other modules'
   * mappers, three in all. This class never calls them itself, so the caller must consult them for
   * layouts missing here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evroren.framework.DataBinderMapperImpl());
    result.add(new com.evroren.prompter.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.item_balance gives 2 and leads to BalanceItemBinding2; any layout id not in
    // the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is a hard error rather than null, since the tag is
      // what confirms the match.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout and throws
      // IllegalArgumentException on any other, naming the received tag. The binding class paired
      // with each layout is fixed here and need not share its name.
      switch(localizedLayoutId) {
        case  LAYOUT_INTER_FANS_DETAIL: {
          if ("layout/inter_fans_detail_fragment_0".equals(tag)) {
            return new DouyinAuthFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inter_fans_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BALANCE: {
          if ("layout/item_balance_0".equals(tag)) {
            return new BalanceItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DOUYIN_ACCOUNT: {
          if ("layout/item_douyin_account_0".equals(tag)) {
            return new DouyinInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_douyin_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_INTER_FANS: {
          if ("layout/item_inter_fans_0".equals(tag)) {
            return new ItemInterFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inter_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_OFFICIAL: {
          if ("layout/item_official_0".equals(tag)) {
            return new OfficialItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_official is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SCRIPT_TAG: {
          if ("layout/item_script_tag_0".equals(tag)) {
            return new ItemScriptTagBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_script_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LIST_ITEM_PHOTO: {
          if ("layout/list_item_photo_0".equals(tag)) {
            return new FansItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SCRIPT_PREVIEW_FRAGMENT: {
          if ("layout/script_preview_fragment_0".equals(tag)) {
            return new ItemScriptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for script_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGET_PAY_TYPE_SELECT: {
          if ("layout/widget_pay_type_select_0".equals(tag)) {
            return new PaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_pay_type_select is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Takes several root views but reads the tag of the first only; a null or empty array returns
    // null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view still returns null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in InnerLayoutIdLookup, yields 0, which callers read as no layout;
    // the Integer is unboxed only after the null check.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id outside 0 to 5, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Maps binding variable ids to their names; id 0 is the "_all" entry, and the ids run 0 to 5
     * with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "data");
      sKeys.put(3, "item");
      sKeys.put(4, "typeMap");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag string to resource layout id, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP's
     * input; each key ends in _0, like the tags checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/inter_fans_detail_fragment_0", R.layout.inter_fans_detail_fragment);
      sKeys.put("layout/item_balance_0", R.layout.item_balance);
      sKeys.put("layout/item_douyin_account_0", R.layout.item_douyin_account);
      sKeys.put("layout/item_inter_fans_0", R.layout.item_inter_fans);
      sKeys.put("layout/item_official_0", R.layout.item_official);
      sKeys.put("layout/item_script_tag_0", R.layout.item_script_tag);
      sKeys.put("layout/list_item_photo_0", R.layout.list_item_photo);
      sKeys.put("layout/script_preview_fragment_0", R.layout.script_preview_fragment);
      sKeys.put("layout/widget_pay_type_select_0", R.layout.widget_pay_type_select);
    }
  }
}
