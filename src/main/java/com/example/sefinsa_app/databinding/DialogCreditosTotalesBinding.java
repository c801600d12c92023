/*
 * Gives typed access to the dialog_creditos_totales layout: a FrameLayout root with five TextViews
 * exposed as public final fields. The inflate overloads build the view tree, add it to a parent
 * only when attachToParent is true, and pass the root to bind. bind fetches the five TextViews by
 * id one after another and builds the holder through the private constructor. If any fetch returns
 * null, it throws NullPointerException with that view's resource name, and no holder is returned.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class DialogCreditosTotalesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All five fields are plain TextViews; the holder sets no text itself, so callers fill them
   * through these references.
   */
  @NonNull
  public final TextView tvMontoNuevos;

  @NonNull
  public final TextView tvMontoRenovados;

  @NonNull
  public final TextView tvPrestamosNuevos;

  @NonNull
  public final TextView tvPrestamosRenovados;

  @NonNull
  public final TextView tvTotalPrestamos;

  private DialogCreditosTotalesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMontoNuevos, @NonNull TextView tvMontoRenovados,
      @NonNull TextView tvPrestamosNuevos, @NonNull TextView tvPrestamosRenovados,
      @NonNull TextView tvTotalPrestamos) {
    this.rootView = rootView;
    this.tvMontoNuevos = tvMontoNuevos;
    this.tvMontoRenovados = tvMontoRenovados;
    this.tvPrestamosNuevos = tvPrestamosNuevos;
    this.tvPrestamosRenovados = tvPrestamosRenovados;
    this.tvTotalPrestamos = tvTotalPrestamos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditosTotalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditosTotalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for it without attaching;
    // attaching happens below, and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_creditos_totales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditosTotalesBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: the first null stops the block, and later ids are never
      // checked. For example, if tvMontoNuevos is missing, the message names it even if
      // tvTotalPrestamos is also absent.
      id = R.id.tvMontoNuevos;
      TextView tvMontoNuevos = ViewBindings.findChildViewById(rootView, id);
      if (tvMontoNuevos == null) {
        break missingId;
      }

      id = R.id.tvMontoRenovados;
      TextView tvMontoRenovados = ViewBindings.findChildViewById(rootView, id);
      if (tvMontoRenovados == null) {
        break missingId;
      }

      id = R.id.tvPrestamosNuevos;
      TextView tvPrestamosNuevos = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestamosNuevos == null) {
        break missingId;
      }

      id = R.id.tvPrestamosRenovados;
      TextView tvPrestamosRenovados = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestamosRenovados == null) {
        break missingId;
      }

      id = R.id.tvTotalPrestamos;
      TextView tvTotalPrestamos = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrestamos == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogCreditosTotalesBinding((FrameLayout) rootView, tvMontoNuevos,
          tvMontoRenovados, tvPrestamosNuevos, tvPrestamosRenovados, tvTotalPrestamos);
    }
    // id keeps the value set just before the failed lookup, which is how the message names the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
