/*
 * Wraps the cliente_item_2_placeholder layout, exposing its ConstraintLayout root, three
 * MaterialButtons and three TextViews through typed fields. Instances come only from bind, called
 * directly or through inflate. bind constructs an instance only after finding all six children, so
 * no public field is null; otherwise it throws naming the first missing child.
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

public final class ClienteItem2PlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditarCliente;

  @NonNull
  public final MaterialButton btnGenerarPrestamo;

  @NonNull
  public final MaterialButton btnVerInfo;

  @NonNull
  public final TextView nombreCliente;

  @NonNull
  public final TextView rutaCliente;

  @NonNull
  public final TextView telefonoCliente;

  private ClienteItem2PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditarCliente, @NonNull MaterialButton btnGenerarPrestamo,
      @NonNull MaterialButton btnVerInfo, @NonNull TextView nombreCliente,
      @NonNull TextView rutaCliente, @NonNull TextView telefonoCliente) {
    this.rootView = rootView;
    this.btnEditarCliente = btnEditarCliente;
    this.btnGenerarPrestamo = btnGenerarPrestamo;
    this.btnVerInfo = btnVerInfo;
    this.nombreCliente = nombreCliente;
    this.rutaCliente = rutaCliente;
    this.telefonoCliente = telefonoCliente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClienteItem2PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClienteItem2PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below handles attachToParent and needs
    // a non-null parent when it is true.
    View root = inflater.inflate(R.layout.cliente_item_2_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClienteItem2PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btnEditarCliente, btnGenerarPrestamo, btnVerInfo, nombreCliente,
    // rutaCliente, telefonoCliente. id is set before each, so a break reports the first one absent
    // even if later ones are also absent.
    missingId: {
      id = R.id.btnEditarCliente;
      MaterialButton btnEditarCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarCliente == null) {
        break missingId;
      }

      id = R.id.btnGenerarPrestamo;
      MaterialButton btnGenerarPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarPrestamo == null) {
        break missingId;
      }

      id = R.id.btnVerInfo;
      MaterialButton btnVerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnVerInfo == null) {
        break missingId;
      }

      id = R.id.nombreCliente;
      TextView nombreCliente = ViewBindings.findChildViewById(rootView, id);
      if (nombreCliente == null) {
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

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ClienteItem2PlaceholderBinding((ConstraintLayout) rootView, btnEditarCliente,
          btnGenerarPrestamo, btnVerInfo, nombreCliente, rutaCliente, telefonoCliente);
    }
    // getResourceName gives the readable name for the id left by the break. For example, if
    // btnVerInfo is the first absent view, the message ends in id/btnVerInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
