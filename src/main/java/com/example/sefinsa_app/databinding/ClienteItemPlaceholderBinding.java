/*
 * Wraps the cliente_item_placeholder layout, exposing seven TextViews under a ConstraintLayout
 * root through typed fields, with no buttons. inflate inflates the layout and passes it to bind.
 * bind finds each TextView by id and stops at the first one absent, throwing a
 * NullPointerException with its resource name. Otherwise it constructs the binding, so every field
 * is non-null.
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

public final class ClienteItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view found under this field's id must be a TextView, or the assignment in bind throws
   * ClassCastException. The same holds for every field here.
   */
  @NonNull
  public final TextView colocadoraClientePlaceholder;

  @NonNull
  public final TextView direccionCliente;

  @NonNull
  public final TextView garantiasCliente;

  @NonNull
  public final TextView nombreCliente;

  @NonNull
  public final TextView poblacionClientePlaceholder;

  @NonNull
  public final TextView rutaClientePlaceholder;

  @NonNull
  public final TextView telefonoClientePlaceholder;

  private ClienteItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colocadoraClientePlaceholder, @NonNull TextView direccionCliente,
      @NonNull TextView garantiasCliente, @NonNull TextView nombreCliente,
      @NonNull TextView poblacionClientePlaceholder, @NonNull TextView rutaClientePlaceholder,
      @NonNull TextView telefonoClientePlaceholder) {
    this.rootView = rootView;
    this.colocadoraClientePlaceholder = colocadoraClientePlaceholder;
    this.direccionCliente = direccionCliente;
    this.garantiasCliente = garantiasCliente;
    this.nombreCliente = nombreCliente;
    this.poblacionClientePlaceholder = poblacionClientePlaceholder;
    this.rutaClientePlaceholder = rutaClientePlaceholder;
    this.telefonoClientePlaceholder = telefonoClientePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClienteItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClienteItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below honours attachToParent and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cliente_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClienteItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and id is set before each, so the break below leaves it on
    // the first missing TextView. For example, with colocadoraClientePlaceholder and
    // direccionCliente found but garantiasCliente absent, the block exits with id equal to
    // R.id.garantiasCliente, and the remaining four are never searched.
    missingId: {
      id = R.id.colocadoraClientePlaceholder;
      TextView colocadoraClientePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (colocadoraClientePlaceholder == null) {
        break missingId;
      }

      id = R.id.direccionCliente;
      TextView direccionCliente = ViewBindings.findChildViewById(rootView, id);
      if (direccionCliente == null) {
        break missingId;
      }

      id = R.id.garantiasCliente;
      TextView garantiasCliente = ViewBindings.findChildViewById(rootView, id);
      if (garantiasCliente == null) {
        break missingId;
      }

      id = R.id.nombreCliente;
      TextView nombreCliente = ViewBindings.findChildViewById(rootView, id);
      if (nombreCliente == null) {
        break missingId;
      }

      id = R.id.poblacionClientePlaceholder;
      TextView poblacionClientePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (poblacionClientePlaceholder == null) {
        break missingId;
      }

      id = R.id.rutaClientePlaceholder;
      TextView rutaClientePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rutaClientePlaceholder == null) {
        break missingId;
      }

      id = R.id.telefonoClientePlaceholder;
      TextView telefonoClientePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (telefonoClientePlaceholder == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ClienteItemPlaceholderBinding((ConstraintLayout) rootView,
          colocadoraClientePlaceholder, direccionCliente, garantiasCliente, nombreCliente,
          poblacionClientePlaceholder, rutaClientePlaceholder, telefonoClientePlaceholder);
    }
    // Resolves the id left by the break to a resource name, so the message (here ending in
    // id/garantiasCliente) identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
