/*
 * Holds the views of R.layout.prestamo_item_2 as typed, non-null fields: three MaterialButtons,
 * three TextViews and the root ConstraintLayout, which is exposed twice, as rootView and as
 * prestamoItemBg. The inflate overloads inflate that layout and pass the tree to bind. bind checks
 * the six child ids in a fixed order and stops at the first one absent, so a constructed instance
 * never has a missing view.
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

public final class PrestamoItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCambiarAval;

  @NonNull
  public final MaterialButton btnVerInfoPrestamo;

  @NonNull
  public final MaterialButton btnVerPagosPrestamo;

  @NonNull
  public final TextView clientePrestamoLista;

  @NonNull
  public final TextView montoPrestamoLista;

  /**
   * The same object as rootView, since bind sets it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout prestamoItemBg;

  @NonNull
  public final TextView tarjetonPrestamoLista;

  private PrestamoItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCambiarAval, @NonNull MaterialButton btnVerInfoPrestamo,
      @NonNull MaterialButton btnVerPagosPrestamo, @NonNull TextView clientePrestamoLista,
      @NonNull TextView montoPrestamoLista, @NonNull ConstraintLayout prestamoItemBg,
      @NonNull TextView tarjetonPrestamoLista) {
    this.rootView = rootView;
    this.btnCambiarAval = btnCambiarAval;
    this.btnVerInfoPrestamo = btnVerInfoPrestamo;
    this.btnVerPagosPrestamo = btnVerPagosPrestamo;
    this.clientePrestamoLista = clientePrestamoLista;
    this.montoPrestamoLista = montoPrestamoLista;
    this.prestamoItemBg = prestamoItemBg;
    this.tarjetonPrestamoLista = tarjetonPrestamoLista;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrestamoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrestamoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the root's layout params here; the root is added to it
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.prestamo_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrestamoItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the id of the lookup just tried, so when a
    // null result breaks out, the error below can name it. For example, a missing
    // btnVerPagosPrestamo stops the search before any of the three TextViews is looked up.
    missingId: {
      id = R.id.btnCambiarAval;
      MaterialButton btnCambiarAval = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarAval == null) {
        break missingId;
      }

      id = R.id.btnVerInfoPrestamo;
      MaterialButton btnVerInfoPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (btnVerInfoPrestamo == null) {
        break missingId;
      }

      id = R.id.btnVerPagosPrestamo;
      MaterialButton btnVerPagosPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (btnVerPagosPrestamo == null) {
        break missingId;
      }

      id = R.id.clientePrestamoLista;
      TextView clientePrestamoLista = ViewBindings.findChildViewById(rootView, id);
      if (clientePrestamoLista == null) {
        break missingId;
      }

      id = R.id.montoPrestamoLista;
      TextView montoPrestamoLista = ViewBindings.findChildViewById(rootView, id);
      if (montoPrestamoLista == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself; the cast throws
      // ClassCastException if the tree's root is another view type.
      ConstraintLayout prestamoItemBg = (ConstraintLayout) rootView;

      id = R.id.tarjetonPrestamoLista;
      TextView tarjetonPrestamoLista = ViewBindings.findChildViewById(rootView, id);
      if (tarjetonPrestamoLista == null) {
        break missingId;
      }

      return new PrestamoItem2Binding((ConstraintLayout) rootView, btnCambiarAval,
          btnVerInfoPrestamo, btnVerPagosPrestamo, clientePrestamoLista, montoPrestamoLista,
          prestamoItemBg, tarjetonPrestamoLista);
    }
    // getResourceName maps the integer id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
