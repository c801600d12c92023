/*
 * Holds the views of R.layout.reporte_general_item: a Button btnImprimir and seven TextViews
 * (tvCliente, tvConcepto, tvFecha, tvFolio, tvMulta, tvPago and tvPoblacion) under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and delegate to bind. bind
 * fetches each child by id in turn and throws on the first miss, so callers can use any field
 * without null checks.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class ReporteGeneralItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImprimir;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvConcepto;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvFolio;

  @NonNull
  public final TextView tvMulta;

  @NonNull
  public final TextView tvPago;

  @NonNull
  public final TextView tvPoblacion;

  private ReporteGeneralItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnImprimir, @NonNull TextView tvCliente, @NonNull TextView tvConcepto,
      @NonNull TextView tvFecha, @NonNull TextView tvFolio, @NonNull TextView tvMulta,
      @NonNull TextView tvPago, @NonNull TextView tvPoblacion) {
    this.rootView = rootView;
    this.btnImprimir = btnImprimir;
    this.tvCliente = tvCliente;
    this.tvConcepto = tvConcepto;
    this.tvFecha = tvFecha;
    this.tvFolio = tvFolio;
    this.tvMulta = tvMulta;
    this.tvPago = tvPago;
    this.tvPoblacion = tvPoblacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporteGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporteGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation, so the return value is the layout root; a
    // requested attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.reporte_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporteGeneralItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup; a null result breaks to the code after the block with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.btnImprimir;
      Button btnImprimir = ViewBindings.findChildViewById(rootView, id);
      if (btnImprimir == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvConcepto;
      TextView tvConcepto = ViewBindings.findChildViewById(rootView, id);
      if (tvConcepto == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvFolio;
      TextView tvFolio = ViewBindings.findChildViewById(rootView, id);
      if (tvFolio == null) {
        break missingId;
      }

      id = R.id.tvMulta;
      TextView tvMulta = ViewBindings.findChildViewById(rootView, id);
      if (tvMulta == null) {
        break missingId;
      }

      id = R.id.tvPago;
      TextView tvPago = ViewBindings.findChildViewById(rootView, id);
      if (tvPago == null) {
        break missingId;
      }

      id = R.id.tvPoblacion;
      TextView tvPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (tvPoblacion == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast here, so a root that is not
      // a ConstraintLayout throws ClassCastException even when every child exists.
      return new ReporteGeneralItemBinding((ConstraintLayout) rootView, btnImprimir, tvCliente,
          tvConcepto, tvFecha, tvFolio, tvMulta, tvPago, tvPoblacion);
    }
    // For a layout lacking tvMulta, the lookups from btnImprimir through tvFolio pass, id is left
    // at R.id.tvMulta, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
