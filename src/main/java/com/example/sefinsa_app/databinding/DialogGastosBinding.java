/*
 * Gives typed access to the dialog_gastos layout: a FrameLayout root with six TextInputLayouts
 * exposed as public final fields. The inflate overloads create the view tree, attach it to a
 * parent only when asked, and delegate to bind. bind resolves the six layouts by id in constructor
 * order and builds the holder only when all are present. Otherwise it throws NullPointerException
 * naming the first id not found.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogGastosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields hold the TextInputLayout wrappers, not their text fields, so entered text has to be
   * read through each wrapper's edit text.
   */
  @NonNull
  public final TextInputLayout tlAlimentos;

  @NonNull
  public final TextInputLayout tlCasetas;

  @NonNull
  public final TextInputLayout tlGasolina;

  @NonNull
  public final TextInputLayout tlHotel;

  @NonNull
  public final TextInputLayout tlOtros;

  @NonNull
  public final TextInputLayout tlTotal;

  private DialogGastosBinding(@NonNull FrameLayout rootView, @NonNull TextInputLayout tlAlimentos,
      @NonNull TextInputLayout tlCasetas, @NonNull TextInputLayout tlGasolina,
      @NonNull TextInputLayout tlHotel, @NonNull TextInputLayout tlOtros,
      @NonNull TextInputLayout tlTotal) {
    this.rootView = rootView;
    this.tlAlimentos = tlAlimentos;
    this.tlCasetas = tlCasetas;
    this.tlGasolina = tlGasolina;
    this.tlHotel = tlHotel;
    this.tlOtros = tlOtros;
    this.tlTotal = tlTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGastosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGastosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters while attach stays false; the explicit addView
    // below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gastos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGastosBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the missing view. For
      // example, if the first four resolve and tlOtros does not, id is R.id.tlOtros and tlTotal is
      // never looked up.
      id = R.id.tlAlimentos;
      TextInputLayout tlAlimentos = ViewBindings.findChildViewById(rootView, id);
      if (tlAlimentos == null) {
        break missingId;
      }

      id = R.id.tlCasetas;
      TextInputLayout tlCasetas = ViewBindings.findChildViewById(rootView, id);
      if (tlCasetas == null) {
        break missingId;
      }

      id = R.id.tlGasolina;
      TextInputLayout tlGasolina = ViewBindings.findChildViewById(rootView, id);
      if (tlGasolina == null) {
        break missingId;
      }

      id = R.id.tlHotel;
      TextInputLayout tlHotel = ViewBindings.findChildViewById(rootView, id);
      if (tlHotel == null) {
        break missingId;
      }

      id = R.id.tlOtros;
      TextInputLayout tlOtros = ViewBindings.findChildViewById(rootView, id);
      if (tlOtros == null) {
        break missingId;
      }

      id = R.id.tlTotal;
      TextInputLayout tlTotal = ViewBindings.findChildViewById(rootView, id);
      if (tlTotal == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new DialogGastosBinding((FrameLayout) rootView, tlAlimentos, tlCasetas, tlGasolina,
          tlHotel, tlOtros, tlTotal);
    }
    // getResourceName converts the numeric id held in id into the resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
