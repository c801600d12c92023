/*
 * Resolves the fifteen child views of the dialog_rmd layout (two ImageViews, a RecyclerView and
 * twelve TextViews) and keeps them as final fields under a ScrollView root. The inflate overloads
 * inflate the layout and hand the result to bind, which can also wrap an existing tree. bind looks
 * every id up before calling the private constructor, so a constructed binding never holds a null
 * view, and a layout lacking any id makes bind throw instead. Filling text, images or the list is
 * left to callers.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class DialogRmdBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the dialog_rmd layout must have a ScrollView at its top or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgFirmaAsesor;

  @NonNull
  public final ImageView imgFirmaCliente;

  /**
   * Only located here; no adapter or layout manager is attached by this class, so the caller
   * supplies both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvArticulosDetalleRMD;

  @NonNull
  public final TextView txtVwFecha;

  @NonNull
  public final TextView txtVwFechaPago;

  @NonNull
  public final TextView txtVwFirmaAsesor;

  @NonNull
  public final TextView txtVwFirmaCliente;

  @NonNull
  public final TextView txtVwFolio;

  @NonNull
  public final TextView txtVwNoCuenta;

  @NonNull
  public final TextView txtVwNombre;

  @NonNull
  public final TextView txtVwPagara;

  @NonNull
  public final TextView txtVwPoblacion;

  @NonNull
  public final TextView txtVwRecibeMercancia;

  @NonNull
  public final TextView txtVwRuta;

  @NonNull
  public final TextView txtVwValorGarantia;

  /**
   * Reachable only from bind, after all fifteen lookups have succeeded.
   */
  private DialogRmdBinding(@NonNull ScrollView rootView, @NonNull ImageView imgFirmaAsesor,
      @NonNull ImageView imgFirmaCliente, @NonNull RecyclerView rvArticulosDetalleRMD,
      @NonNull TextView txtVwFecha, @NonNull TextView txtVwFechaPago,
      @NonNull TextView txtVwFirmaAsesor, @NonNull TextView txtVwFirmaCliente,
      @NonNull TextView txtVwFolio, @NonNull TextView txtVwNoCuenta, @NonNull TextView txtVwNombre,
      @NonNull TextView txtVwPagara, @NonNull TextView txtVwPoblacion,
      @NonNull TextView txtVwRecibeMercancia, @NonNull TextView txtVwRuta,
      @NonNull TextView txtVwValorGarantia) {
    this.rootView = rootView;
    this.imgFirmaAsesor = imgFirmaAsesor;
    this.imgFirmaCliente = imgFirmaCliente;
    this.rvArticulosDetalleRMD = rvArticulosDetalleRMD;
    this.txtVwFecha = txtVwFecha;
    this.txtVwFechaPago = txtVwFechaPago;
    this.txtVwFirmaAsesor = txtVwFirmaAsesor;
    this.txtVwFirmaCliente = txtVwFirmaCliente;
    this.txtVwFolio = txtVwFolio;
    this.txtVwNoCuenta = txtVwNoCuenta;
    this.txtVwNombre = txtVwNombre;
    this.txtVwPagara = txtVwPagara;
    this.txtVwPoblacion = txtVwPoblacion;
    this.txtVwRecibeMercancia = txtVwRecibeMercancia;
    this.txtVwRuta = txtVwRuta;
    this.txtVwValorGarantia = txtVwValorGarantia;
  }

  /**
   * Covariant override returning the ScrollView itself, for callers that need scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRmdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams, and false keeps the view
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so LayoutInflater returns the inflated root itself rather than the
    // parent, while the parent still shapes its LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_rmd, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRmdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // A break from any step jumps over the return to the exception code, carrying the id last
    // assigned.
    missingId: {
      // Order is alphabetical by field: with both imgFirmaCliente and txtVwRuta absent, the chain
      // stops at imgFirmaCliente and never checks the rest.
      id = R.id.imgFirmaAsesor;
      ImageView imgFirmaAsesor = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmaAsesor == null) {
        break missingId;
      }

      id = R.id.imgFirmaCliente;
      ImageView imgFirmaCliente = ViewBindings.findChildViewById(rootView, id);
      if (imgFirmaCliente == null) {
        break missingId;
      }

      id = R.id.rvArticulosDetalleRMD;
      // findChildViewById is generic, so the target type comes from this declaration; a view with
      // this id that is not a RecyclerView would fail the implicit cast here rather than return
      // null.
      RecyclerView rvArticulosDetalleRMD = ViewBindings.findChildViewById(rootView, id);
      if (rvArticulosDetalleRMD == null) {
        break missingId;
      }

      id = R.id.txtVwFecha;
      TextView txtVwFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFecha == null) {
        break missingId;
      }

      id = R.id.txtVwFechaPago;
      TextView txtVwFechaPago = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFechaPago == null) {
        break missingId;
      }

      id = R.id.txtVwFirmaAsesor;
      TextView txtVwFirmaAsesor = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFirmaAsesor == null) {
        break missingId;
      }

      id = R.id.txtVwFirmaCliente;
      TextView txtVwFirmaCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFirmaCliente == null) {
        break missingId;
      }

      id = R.id.txtVwFolio;
      TextView txtVwFolio = ViewBindings.findChildViewById(rootView, id);
      if (txtVwFolio == null) {
        break missingId;
      }

      id = R.id.txtVwNoCuenta;
      TextView txtVwNoCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNoCuenta == null) {
        break missingId;
      }

      id = R.id.txtVwNombre;
      TextView txtVwNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtVwNombre == null) {
        break missingId;
      }

      id = R.id.txtVwPagara;
      TextView txtVwPagara = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPagara == null) {
        break missingId;
      }

      id = R.id.txtVwPoblacion;
      TextView txtVwPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (txtVwPoblacion == null) {
        break missingId;
      }

      id = R.id.txtVwRecibeMercancia;
      TextView txtVwRecibeMercancia = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRecibeMercancia == null) {
        break missingId;
      }

      id = R.id.txtVwRuta;
      TextView txtVwRuta = ViewBindings.findChildViewById(rootView, id);
      if (txtVwRuta == null) {
        break missingId;
      }

      id = R.id.txtVwValorGarantia;
      TextView txtVwValorGarantia = ViewBindings.findChildViewById(rootView, id);
      if (txtVwValorGarantia == null) {
        break missingId;
      }

      return new DialogRmdBinding((ScrollView) rootView, imgFirmaAsesor, imgFirmaCliente,
          rvArticulosDetalleRMD, txtVwFecha, txtVwFechaPago, txtVwFirmaAsesor, txtVwFirmaCliente,
          txtVwFolio, txtVwNoCuenta, txtVwNombre, txtVwPagara, txtVwPoblacion,
          txtVwRecibeMercancia, txtVwRuta, txtVwValorGarantia);
    }
    // If txtVwFolio is the first absent view, the message reads Missing required view with ID:
    // com.example.sefinsa_app:id/txtVwFolio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
