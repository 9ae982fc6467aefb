/*
 * Combines two nested bindings, for view_main and view_script_action, under a LinearLayout root
 * into one object. bind finds each included view by id and wraps it at once with that binding's
 * own bind, so the first nested bind runs before the second id is looked up. If view_main is found
 * but view_script_action is not, ViewMainBinding.bind has already run, yet no instance is returned
 * and the call ends in the NullPointerException below.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class PrompterEmbeddedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the typed binding for the included view_main, not the raw View.
   */
  @NonNull
  public final ViewMainBinding viewMain;

  @NonNull
  public final ViewScriptActionBinding viewScriptAction;

  private PrompterEmbeddedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMainBinding viewMain, @NonNull ViewScriptActionBinding viewScriptAction) {
    this.root = rootView;
    this.viewMain = viewMain;
    this.viewScriptAction = viewScriptAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrompterEmbeddedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrompterEmbeddedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompter_embedded_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrompterEmbeddedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves the method before view_script_action is
      // looked up.
      ViewMainBinding binding_viewMain = ViewMainBinding.bind(viewMain);

      id = R.id.view_script_action;
      View viewScriptAction = ViewBindings.findChildViewById(rootView, id);
      if (viewScriptAction == null) {
        break missingId;
      }
      ViewScriptActionBinding binding_viewScriptAction = ViewScriptActionBinding.bind(viewScriptAction);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PrompterEmbeddedFragmentBinding((LinearLayout) rootView, binding_viewMain,
          binding_viewScriptAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
