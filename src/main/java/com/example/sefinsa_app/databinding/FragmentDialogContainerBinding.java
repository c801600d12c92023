/*
 * Binds the fragment_dialog_container layout, a LinearLayout root holding a Button and a
 * FrameLayout, to typed final fields. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up the two children by id and constructs the instance only if both are
 * found; otherwise it throws NullPointerException naming the id that was not found.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class FragmentDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButtonF;

  @NonNull
  public final FrameLayout dialogFragmentContainer;

  private FragmentDialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButtonF, @NonNull FrameLayout dialogFragmentContainer) {
    this.rootView = rootView;
    this.closeButtonF = closeButtonF;
    this.dialogFragmentContainer = dialogFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which bind needs; parent only supplies layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogContainerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_buttonF;
      Button closeButtonF = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonF == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_container;
      FrameLayout dialogFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentContainer == null) {
        break missingId;
      }

      return new FragmentDialogContainerBinding((LinearLayout) rootView, closeButtonF,
          dialogFragmentContainer);
    }
    // For example, if close_buttonF is absent, id still holds R.id.close_buttonF, so the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
