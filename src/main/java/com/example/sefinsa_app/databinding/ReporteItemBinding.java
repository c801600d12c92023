/*
 * Holds the views of R.layout.reporte_item: five TextViews (tvCantidad, tvEstimado, tvFaltante,
 * tvPagado and tvPoblacion) under a ConstraintLayout root, with no buttons. The inflate overloads
 * inflate that layout and pass it to bind. bind resolves the five ids in order and throws naming
 * the first missing one, so an instance holds only non-null views.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class ReporteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvEstimado;

  @NonNull
  public final TextView tvFaltante;

  @NonNull
  public final TextView tvPagado;

  @NonNull
  public final TextView tvPoblacion;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ReporteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCantidad,
      @NonNull TextView tvEstimado, @NonNull TextView tvFaltante, @NonNull TextView tvPagado,
      @NonNull TextView tvPoblacion) {
    this.rootView = rootView;
    this.tvCantidad = tvCantidad;
    this.tvEstimado = tvEstimado;
    this.tvFaltante = tvFaltante;
    this.tvPagado = tvPagado;
    this.tvPoblacion = tvPoblacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root even when a parent is given;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.reporte_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporteItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out on a null result leaves it naming that view
    // for the exception.
    missingId: {
      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvEstimado;
      TextView tvEstimado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimado == null) {
        break missingId;
      }

      id = R.id.tvFaltante;
      TextView tvFaltante = ViewBindings.findChildViewById(rootView, id);
      if (tvFaltante == null) {
        break missingId;
      }

      id = R.id.tvPagado;
      TextView tvPagado = ViewBindings.findChildViewById(rootView, id);
      if (tvPagado == null) {
        break missingId;
      }

      id = R.id.tvPoblacion;
      TextView tvPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (tvPoblacion == null) {
        break missingId;
      }

      return new ReporteItemBinding((ConstraintLayout) rootView, tvCantidad, tvEstimado,
          tvFaltante, tvPagado, tvPoblacion);
    }
    // getResourceName needs an id known to the app's resources; at this point id is always one of
    // the five R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
