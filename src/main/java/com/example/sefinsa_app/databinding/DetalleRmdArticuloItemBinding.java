/*
 * Gives typed access to the detalle_rmd_articulo_item layout: a ConstraintLayout root with two
 * MaterialButtons, a Guideline and three TextViews exposed as public final fields. The inflate
 * overloads create the tree, attach it to a parent only when asked, and hand it to bind. bind
 * resolves the six children by id in a fixed order and calls the private constructor only when all
 * of them are found. Otherwise it throws NullPointerException naming the first id it could not
 * find.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.button.MaterialButton;

public final class DetalleRmdArticuloItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDetalles;

  @NonNull
  public final MaterialButton btnFotos;

  /**
   * The Guideline is required like the other children, so bind fails on a layout without it even
   * though it is only a positioning aid inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView tvArticulo;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvMarca;

  private DetalleRmdArticuloItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDetalles, @NonNull MaterialButton btnFotos,
      @NonNull Guideline guideline4, @NonNull TextView tvArticulo, @NonNull TextView tvColor,
      @NonNull TextView tvMarca) {
    this.rootView = rootView;
    this.btnDetalles = btnDetalles;
    this.btnFotos = btnFotos;
    this.guideline4 = guideline4;
    this.tvArticulo = tvArticulo;
    this.tvColor = tvColor;
    this.tvMarca = tvMarca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetalleRmdArticuloItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout parameters are not resolved
    // against any container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetalleRmdArticuloItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView on null, so callers asking to
    // attach must pass a parent.
    View root = inflater.inflate(R.layout.detalle_rmd_articulo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetalleRmdArticuloItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Before each lookup, id is set to that child's id, so after a break it names the view that
      // failed. For example, if btnDetalles and btnFotos are found but guideline4 is not, id
      // equals R.id.guideline4 and the message names that resource.
      id = R.id.btnDetalles;
      MaterialButton btnDetalles = ViewBindings.findChildViewById(rootView, id);
      if (btnDetalles == null) {
        break missingId;
      }

      id = R.id.btnFotos;
      MaterialButton btnFotos = ViewBindings.findChildViewById(rootView, id);
      if (btnFotos == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.tvArticulo;
      TextView tvArticulo = ViewBindings.findChildViewById(rootView, id);
      if (tvArticulo == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root of the inflated tree is not a ConstraintLayout.
      return new DetalleRmdArticuloItemBinding((ConstraintLayout) rootView, btnDetalles, btnFotos,
          guideline4, tvArticulo, tvColor, tvMarca);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
