/*
 * Wraps the cliente_item layout, giving typed access to one Button and seven TextViews under a
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind. bind searches for
 * the eight children by id in declaration order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing child. Because the
 * constructor is private and called only from bind, every public field of an instance refers to a
 * found view.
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

public final class ClienteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view found under this id must be a Button, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnEditarCliente;

  @NonNull
  public final TextView colocadoraCliente;

  @NonNull
  public final TextView direccionClienteF;

  @NonNull
  public final TextView garantiasClienteF;

  @NonNull
  public final TextView nombreCliente;

  @NonNull
  public final TextView poblacionCliente;

  @NonNull
  public final TextView rutaCliente;

  @NonNull
  public final TextView telefonoCliente;

  private ClienteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditarCliente, @NonNull TextView colocadoraCliente,
      @NonNull TextView direccionClienteF, @NonNull TextView garantiasClienteF,
      @NonNull TextView nombreCliente, @NonNull TextView poblacionCliente,
      @NonNull TextView rutaCliente, @NonNull TextView telefonoCliente) {
    this.rootView = rootView;
    this.btnEditarCliente = btnEditarCliente;
    this.colocadoraCliente = colocadoraCliente;
    this.direccionClienteF = direccionClienteF;
    this.garantiasClienteF = garantiasClienteF;
    this.nombreCliente = nombreCliente;
    this.poblacionCliente = poblacionCliente;
    this.rutaCliente = rutaCliente;
    this.telefonoCliente = telefonoCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClienteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so there are no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClienteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView below does that when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.cliente_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClienteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so breaking out leaves it on the failing view. For
    // example, if the fifth lookup (nombreCliente) fails, the first four were found and the last
    // three were never searched.
    missingId: {
      id = R.id.btnEditarCliente;
      Button btnEditarCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarCliente == null) {
        break missingId;
      }

      id = R.id.colocadoraCliente;
      TextView colocadoraCliente = ViewBindings.findChildViewById(rootView, id);
      if (colocadoraCliente == null) {
        break missingId;
      }

      id = R.id.direccionClienteF;
      TextView direccionClienteF = ViewBindings.findChildViewById(rootView, id);
      if (direccionClienteF == null) {
        break missingId;
      }

      id = R.id.garantiasClienteF;
      TextView garantiasClienteF = ViewBindings.findChildViewById(rootView, id);
      if (garantiasClienteF == null) {
        break missingId;
      }

      id = R.id.nombreCliente;
      TextView nombreCliente = ViewBindings.findChildViewById(rootView, id);
      if (nombreCliente == null) {
        break missingId;
      }

      id = R.id.poblacionCliente;
      TextView poblacionCliente = ViewBindings.findChildViewById(rootView, id);
      if (poblacionCliente == null) {
        break missingId;
      }

      id = R.id.rutaCliente;
      TextView rutaCliente = ViewBindings.findChildViewById(rootView, id);
      if (rutaCliente == null) {
        break missingId;
      }

      id = R.id.telefonoCliente;
      TextView telefonoCliente = ViewBindings.findChildViewById(rootView, id);
      if (telefonoCliente == null) {
        break missingId;
      }

      // The root cast here requires a ConstraintLayout. All eight child references are non-null at
      // this point.
      return new ClienteItemBinding((ConstraintLayout) rootView, btnEditarCliente,
          colocadoraCliente, direccionClienteF, garantiasClienteF, nombreCliente, poblacionCliente,
          rutaCliente, telefonoCliente);
    }
    // Builds the message from the resource name, for example ending in id/nombreCliente for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
