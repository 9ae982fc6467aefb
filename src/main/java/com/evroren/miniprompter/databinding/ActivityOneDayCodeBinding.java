/*
 * Binds the activity_one_day_code layout: inflate builds the tree under a CoordinatorLayout root,
 * then bind looks up four required children in a fixed order and keeps them in final fields,
 * throwing as soon as one is absent. The table_title child is handed to
 * ListItemOneDayCodeBinding.bind, so callers reach that row's views through a nested binding
 * rather than a raw View.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityOneDayCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnHowUse;

  @NonNull
  public final ListView list;

  @NonNull
  public final ListItemOneDayCodeBinding tableTitle;

  @NonNull
  public final TextView tvHello;

  private ActivityOneDayCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnHowUse, @NonNull ListView list,
      @NonNull ListItemOneDayCodeBinding tableTitle, @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.btnHowUse = btnHowUse;
    this.list = list;
    this.tableTitle = tableTitle;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneDayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneDayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it just when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_day_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneDayCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, when a break leaves the block, it still names
    // the view that was not found; lookups run in field order, so the first missing view is the
    // one reported.
    missingId: {
      id = R.id.btn_how_use;
      Button btnHowUse = ViewBindings.findChildViewById(rootView, R.id.btn_how_use);
      if (btnHowUse == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.table_title;
      View tableTitle = ViewBindings.findChildViewById(rootView, R.id.table_title);
      if (tableTitle == null) {
        break missingId;
      }
      // The found view is wrapped in its nested binding before tv_hello is searched, so a complete
      // result always carries a finished tableTitle binding.
      ListItemOneDayCodeBinding binding_tableTitle = ListItemOneDayCodeBinding.bind(tableTitle);

      id = R.id.tv_hello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, R.id.tv_hello);
      if (tvHello == null) {
        break missingId;
      }

      return new ActivityOneDayCodeBinding((CoordinatorLayout) rootView, btnHowUse, list,
          binding_tableTitle, tvHello);
    }
    // Example: if btn_how_use is found but list is not, id holds R.id.list and the message ends
    // with its full resource name in package:id/list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
