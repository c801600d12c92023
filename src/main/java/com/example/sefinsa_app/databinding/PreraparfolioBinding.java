/*
 * Holds the views of R.layout.preraparfolio as typed, non-null fields: the root ConstraintLayout,
 * the TextInputEditText etCantidad and its TextInputLayout tlCantidad. Both inflate overloads
 * inflate the layout and hand the tree to bind. bind looks up each child by id and either builds
 * the instance or throws, so every instance holds all three views.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PreraparfolioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etCantidad;

  @NonNull
  public final TextInputLayout tlCantidad;

  private PreraparfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etCantidad, @NonNull TextInputLayout tlCantidad) {
    this.rootView = rootView;
    this.etCantidad = etCantidad;
    this.tlCantidad = tlCantidad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreraparfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreraparfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent, while attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.preraparfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreraparfolioBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the view
    // that was missing.
    missingId: {
      id = R.id.etCantidad;
      TextInputEditText etCantidad = ViewBindings.findChildViewById(rootView, id);
      if (etCantidad == null) {
        break missingId;
      }

      id = R.id.tlCantidad;
      TextInputLayout tlCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tlCantidad == null) {
        break missingId;
      }

      return new PreraparfolioBinding((ConstraintLayout) rootView, etCantidad, tlCantidad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing etCantidad or tlCantidad fails here at bind time rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
