/*
 * Holds the views of R.layout.reporte_diario_item: a MaterialButton btnVerPagos, the TextViews
 * tvEstimado and tvPoblacion, and the root ConstraintLayout, which is also exposed as
 * reporteDiarioItemBg. The inflate overloads inflate that layout and hand it to bind. bind looks
 * up the three children in order and throws on the first absent one, so an instance never holds a
 * null view.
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
import com.google.android.material.button.MaterialButton;

public final class ReporteDiarioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVerPagos;

  /**
   * Refers to the root view itself, set in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout reporteDiarioItemBg;

  @NonNull
  public final TextView tvEstimado;

  @NonNull
  public final TextView tvPoblacion;

  private ReporteDiarioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVerPagos, @NonNull ConstraintLayout reporteDiarioItemBg,
      @NonNull TextView tvEstimado, @NonNull TextView tvPoblacion) {
    this.rootView = rootView;
    this.btnVerPagos = btnVerPagos;
    this.reporteDiarioItemBg = reporteDiarioItemBg;
    this.tvEstimado = tvEstimado;
    this.tvPoblacion = tvPoblacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporteDiarioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteDiarioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the root is added to it below, and only on request.
    View root = inflater.inflate(R.layout.reporte_diario_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporteDiarioItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the missing child. For
    // example, if btnVerPagos is absent, it is named and neither TextView is checked.
    missingId: {
      id = R.id.btnVerPagos;
      MaterialButton btnVerPagos = ViewBindings.findChildViewById(rootView, id);
      if (btnVerPagos == null) {
        break missingId;
      }

      // Cast of the root, placed between the lookups in field order; if the root is not a
      // ConstraintLayout it throws ClassCastException rather than breaking out.
      ConstraintLayout reporteDiarioItemBg = (ConstraintLayout) rootView;

      id = R.id.tvEstimado;
      TextView tvEstimado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimado == null) {
        break missingId;
      }

      id = R.id.tvPoblacion;
      TextView tvPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (tvPoblacion == null) {
        break missingId;
      }

      return new ReporteDiarioItemBinding((ConstraintLayout) rootView, btnVerPagos,
          reporteDiarioItemBg, tvEstimado, tvPoblacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
