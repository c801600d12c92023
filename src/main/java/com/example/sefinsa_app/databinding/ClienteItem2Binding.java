/*
 * Wraps the cliente_item_2 layout, giving typed access to five MaterialButtons, three TextViews
 * and the ConstraintLayout root, which is exposed a second time as TarjetaCliente. inflate
 * inflates the layout and passes it to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only after all eight are found, so callers can use every public field
 * without null checks. A missing child ends in a NullPointerException naming that view's resource.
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

public final class ClienteItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout TarjetaCliente;

  @NonNull
  public final MaterialButton btnEditarClienteF;

  @NonNull
  public final MaterialButton btnGenerarPrestamoF;

  @NonNull
  public final MaterialButton btnPrestanombreF;

  @NonNull
  public final MaterialButton btnVerImagenesF;

  @NonNull
  public final MaterialButton btnVerInfoF;

  @NonNull
  public final TextView nombreClienteF;

  @NonNull
  public final TextView rutaClienteF;

  @NonNull
  public final TextView telefonoClienteF;

  private ClienteItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TarjetaCliente, @NonNull MaterialButton btnEditarClienteF,
      @NonNull MaterialButton btnGenerarPrestamoF, @NonNull MaterialButton btnPrestanombreF,
      @NonNull MaterialButton btnVerImagenesF, @NonNull MaterialButton btnVerInfoF,
      @NonNull TextView nombreClienteF, @NonNull TextView rutaClienteF,
      @NonNull TextView telefonoClienteF) {
    this.rootView = rootView;
    this.TarjetaCliente = TarjetaCliente;
    this.btnEditarClienteF = btnEditarClienteF;
    this.btnGenerarPrestamoF = btnGenerarPrestamoF;
    this.btnPrestanombreF = btnPrestanombreF;
    this.btnVerImagenesF = btnVerImagenesF;
    this.btnVerInfoF = btnVerInfoF;
    this.nombreClienteF = nombreClienteF;
    this.rutaClienteF = rutaClienteF;
    this.telefonoClienteF = telefonoClienteF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClienteItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClienteItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the addView below does
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cliente_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClienteItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search into id. Breaking out of this labeled block
    // therefore leaves id on the first missing view, and the code after the block reports it.
    missingId: {
      // The cast happens before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException rather than the missing-view exception, and TarjetaCliente itself can
      // never be reported missing.
      ConstraintLayout TarjetaCliente = (ConstraintLayout) rootView;

      id = R.id.btnEditarClienteF;
      MaterialButton btnEditarClienteF = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarClienteF == null) {
        break missingId;
      }

      id = R.id.btnGenerarPrestamoF;
      MaterialButton btnGenerarPrestamoF = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarPrestamoF == null) {
        break missingId;
      }

      id = R.id.btnPrestanombreF;
      MaterialButton btnPrestanombreF = ViewBindings.findChildViewById(rootView, id);
      if (btnPrestanombreF == null) {
        break missingId;
      }

      id = R.id.btnVerImagenesF;
      MaterialButton btnVerImagenesF = ViewBindings.findChildViewById(rootView, id);
      if (btnVerImagenesF == null) {
        break missingId;
      }

      id = R.id.btnVerInfoF;
      MaterialButton btnVerInfoF = ViewBindings.findChildViewById(rootView, id);
      if (btnVerInfoF == null) {
        break missingId;
      }

      id = R.id.nombreClienteF;
      TextView nombreClienteF = ViewBindings.findChildViewById(rootView, id);
      if (nombreClienteF == null) {
        break missingId;
      }

      id = R.id.rutaClienteF;
      TextView rutaClienteF = ViewBindings.findChildViewById(rootView, id);
      if (rutaClienteF == null) {
        break missingId;
      }

      id = R.id.telefonoClienteF;
      TextView telefonoClienteF = ViewBindings.findChildViewById(rootView, id);
      if (telefonoClienteF == null) {
        break missingId;
      }

      return new ClienteItem2Binding((ConstraintLayout) rootView, TarjetaCliente,
          btnEditarClienteF, btnGenerarPrestamoF, btnPrestanombreF, btnVerImagenesF, btnVerInfoF,
          nombreClienteF, rutaClienteF, telefonoClienteF);
    }
    // Converts the stored id to its full resource name. For example, with all buttons present but
    // rutaClienteF absent, id is R.id.rutaClienteF and the message ends with id/rutaClienteF.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
