/*
 * Binds the fragment_pagos_pagar layout, a FrameLayout root, to typed final fields for a button, a
 * check box and four TextInputEditText fields inside their TextInputLayouts. Both inflate
 * overloads inflate the layout and forward the root to bind. bind looks up ten ids in a fixed
 * order and builds the instance only if every lookup succeeds. A missing id stops the search and
 * raises NullPointerException naming that id, so no field is ever null.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPagosPagarBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it comes from a cast in bind, not from an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRegistrarPago;

  @NonNull
  public final CheckBox cbMulta;

  @NonNull
  public final TextInputEditText etConcepto;

  @NonNull
  public final TextInputEditText etFechaPago;

  @NonNull
  public final TextInputEditText etFolio;

  @NonNull
  public final TextInputEditText etPagoRecibido;

  @NonNull
  public final TextInputLayout tlConcepto;

  @NonNull
  public final TextInputLayout tlFechaPago;

  @NonNull
  public final TextInputLayout tlFolio;

  @NonNull
  public final TextInputLayout tlPagoRecibido;

  /**
   * Private; the only caller is bind, which passes the ten views in this exact order after
   * checking each one for null.
   */
  private FragmentPagosPagarBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnRegistrarPago, @NonNull CheckBox cbMulta,
      @NonNull TextInputEditText etConcepto, @NonNull TextInputEditText etFechaPago,
      @NonNull TextInputEditText etFolio, @NonNull TextInputEditText etPagoRecibido,
      @NonNull TextInputLayout tlConcepto, @NonNull TextInputLayout tlFechaPago,
      @NonNull TextInputLayout tlFolio, @NonNull TextInputLayout tlPagoRecibido) {
    this.rootView = rootView;
    this.btnRegistrarPago = btnRegistrarPago;
    this.cbMulta = cbMulta;
    this.etConcepto = etConcepto;
    this.etFechaPago = etFechaPago;
    this.etFolio = etFolio;
    this.etPagoRecibido = etPagoRecibido;
    this.tlConcepto = tlConcepto;
    this.tlFechaPago = tlFechaPago;
    this.tlFolio = tlFolio;
    this.tlPagoRecibido = tlPagoRecibido;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagosPagarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosPagarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind expects; parent only provides
    // layout params, and the attach happens below when asked.
    View root = inflater.inflate(R.layout.fragment_pagos_pagar, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosPagarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null leaves the block with id still naming that view, so the
    // views after it are never searched.
    missingId: {
      id = R.id.btnRegistrarPago;
      Button btnRegistrarPago = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarPago == null) {
        break missingId;
      }

      id = R.id.cbMulta;
      // The found view is cast to CheckBox on assignment; a different view class under cbMulta
      // throws ClassCastException rather than producing null.
      CheckBox cbMulta = ViewBindings.findChildViewById(rootView, id);
      if (cbMulta == null) {
        break missingId;
      }

      id = R.id.etConcepto;
      TextInputEditText etConcepto = ViewBindings.findChildViewById(rootView, id);
      if (etConcepto == null) {
        break missingId;
      }

      id = R.id.etFechaPago;
      TextInputEditText etFechaPago = ViewBindings.findChildViewById(rootView, id);
      if (etFechaPago == null) {
        break missingId;
      }

      id = R.id.etFolio;
      TextInputEditText etFolio = ViewBindings.findChildViewById(rootView, id);
      if (etFolio == null) {
        break missingId;
      }

      id = R.id.etPagoRecibido;
      TextInputEditText etPagoRecibido = ViewBindings.findChildViewById(rootView, id);
      if (etPagoRecibido == null) {
        break missingId;
      }

      id = R.id.tlConcepto;
      TextInputLayout tlConcepto = ViewBindings.findChildViewById(rootView, id);
      if (tlConcepto == null) {
        break missingId;
      }

      id = R.id.tlFechaPago;
      TextInputLayout tlFechaPago = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaPago == null) {
        break missingId;
      }

      id = R.id.tlFolio;
      TextInputLayout tlFolio = ViewBindings.findChildViewById(rootView, id);
      if (tlFolio == null) {
        break missingId;
      }

      id = R.id.tlPagoRecibido;
      TextInputLayout tlPagoRecibido = ViewBindings.findChildViewById(rootView, id);
      if (tlPagoRecibido == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a FrameLayout fails this
      // cast.
      return new FragmentPagosPagarBinding((FrameLayout) rootView, btnRegistrarPago, cbMulta,
          etConcepto, etFechaPago, etFolio, etPagoRecibido, tlConcepto, tlFechaPago, tlFolio,
          tlPagoRecibido);
    }
    // Example: if btnRegistrarPago and cbMulta are found but etConcepto is not, id is
    // R.id.etConcepto, and its package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
