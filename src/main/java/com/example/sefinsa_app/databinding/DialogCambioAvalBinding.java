/*
 * Gives typed access to the dialog_cambio_aval layout: a FrameLayout root holding an
 * AutoCompleteTextView, a Button and a TextInputLayout. inflate builds the tree, optionally adds
 * it to a parent, and passes it to bind. bind resolves the three children by id and returns the
 * holder, or throws NullPointerException naming the first id it could not find.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCambioAvalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The suggestion field and the TextInputLayout are separate references, each found by its own
   * id, so either can be missing on its own and fail bind.
   */
  @NonNull
  public final AutoCompleteTextView acNombreAval;

  @NonNull
  public final Button btnGuardarCambioAval;

  @NonNull
  public final TextInputLayout tlNombreAval;

  private DialogCambioAvalBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acNombreAval, @NonNull Button btnGuardarCambioAval,
      @NonNull TextInputLayout tlNombreAval) {
    this.rootView = rootView;
    this.acNombreAval = acNombreAval;
    this.btnGuardarCambioAval = btnGuardarCambioAval;
    this.tlNombreAval = tlNombreAval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCambioAvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCambioAvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps a single attach path; a true flag
    // requires a non-null parent, since parent.addView is called directly.
    View root = inflater.inflate(R.layout.dialog_cambio_aval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCambioAvalBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Lookups go in constructor order. If acNombreAval is found but btnGuardarCambioAval is not,
      // id is R.id.btnGuardarCambioAval when the break happens.
      id = R.id.acNombreAval;
      AutoCompleteTextView acNombreAval = ViewBindings.findChildViewById(rootView, id);
      if (acNombreAval == null) {
        break missingId;
      }

      id = R.id.btnGuardarCambioAval;
      Button btnGuardarCambioAval = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarCambioAval == null) {
        break missingId;
      }

      id = R.id.tlNombreAval;
      TextInputLayout tlNombreAval = ViewBindings.findChildViewById(rootView, id);
      if (tlNombreAval == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a FrameLayout.
      return new DialogCambioAvalBinding((FrameLayout) rootView, acNombreAval, btnGuardarCambioAval,
          tlNombreAval);
    }
    // getResourceName can itself throw if id does not match any resource in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
