/*
 * Wraps the boton_semana layout, whose root is itself a Button, so the binding holds only that
 * root and makes no child lookups. inflate inflates the layout and passes the result to bind.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sefinsa_app.R;

public final class BotonSemanaBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private BotonSemanaBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static BotonSemanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotonSemanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below, not the inflater, applies attachToParent, so parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.boton_semana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotonSemanaBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root that is not a Button fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BotonSemanaBinding((Button) rootView);
  }
}
