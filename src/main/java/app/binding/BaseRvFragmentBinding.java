/*
 * Binds the base_rv_fragment layout to typed fields: a list, a pull-to-refresh container, and a
 * nested state view wrapped in its own WidgetRvStateBinding. Both inflate overloads end in bind,
 * which looks up each required child by id and throws on the first one it cannot find. So an
 * instance that does get built holds non-null views, and its fields are set only in the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.Resources2;

public final class BaseRvFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a layout whose root is another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding built by WidgetRvStateBinding.bind on the found view_state child, so callers
   * reach that view's inner views through it.
   */
  @NonNull
  public final WidgetRvStateBinding viewState;

  private BaseRvFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WidgetRvStateBinding viewState) {
    this.root = rootView;
    this.recyclerView = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseRvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // parent still supplies the layout params. Attaching is done by hand just after.
    View root = inflater.inflate(Resources2.LayoutRes.base_rv_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRvFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = Resources2.IdRes.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Resources2.IdRes.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = Resources2.IdRes.view_state;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }
      WidgetRvStateBinding binding_viewState = WidgetRvStateBinding.bind(viewState);

      return new BaseRvFragmentBinding((RelativeLayout) rootView, recyclerView,
          swipeRefreshLayout, binding_viewState);
    }
    // id still holds whichever lookup failed. For example, if the list is found but the refresh
    // layout is not, it is the swipe_refresh_layout id. getResourceName turns that int into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
