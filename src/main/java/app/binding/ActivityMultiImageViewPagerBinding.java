/*
 * Binds the activity_multi_image_view_pager layout, whose only view is a ViewPager root, so no
 * child lookups are needed. The inflate overloads pass the inflated tree to bind, which rejects
 * null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ActivityMultiImageViewPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager root;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMultiImageViewPagerBinding(@NonNull ViewPager root,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMultiImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.activity_multi_image_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiImageViewPagerBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this test is what keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPager and the root are the same object; a root of any other type fails here with
    // ClassCastException.
    ViewPager viewPager = (ViewPager) rootView;

    return new ActivityMultiImageViewPagerBinding((ViewPager) rootView, viewPager);
  }
}
