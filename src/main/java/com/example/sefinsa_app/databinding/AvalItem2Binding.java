/*
 * Gives typed, non-null access to the views of the aval_item_2 layout. inflate builds the tree and
 * passes its root to bind. bind exposes the root a second time as TarjetaAval and resolves four
 * buttons and two text views by id. It returns the binding only if all six are found; otherwise it
 * throws with the name of the first one missing.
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

public final class AvalItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(): bind obtains it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout TarjetaAval;

  @NonNull
  public final MaterialButton btnEditarAvalTarjeta;

  @NonNull
  public final MaterialButton btnGenerarPrestamoAval;

  @NonNull
  public final MaterialButton btnVerImagenesTarjeta;

  @NonNull
  public final MaterialButton btnVerInfoTarjeta;

  @NonNull
  public final TextView nombreAvalTarjeta;

  @NonNull
  public final TextView telefonoaval;

  private AvalItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout TarjetaAval, @NonNull MaterialButton btnEditarAvalTarjeta,
      @NonNull MaterialButton btnGenerarPrestamoAval,
      @NonNull MaterialButton btnVerImagenesTarjeta, @NonNull MaterialButton btnVerInfoTarjeta,
      @NonNull TextView nombreAvalTarjeta, @NonNull TextView telefonoaval) {
    this.rootView = rootView;
    this.TarjetaAval = TarjetaAval;
    this.btnEditarAvalTarjeta = btnEditarAvalTarjeta;
    this.btnGenerarPrestamoAval = btnGenerarPrestamoAval;
    this.btnVerImagenesTarjeta = btnVerImagenesTarjeta;
    this.btnVerInfoTarjeta = btnVerInfoTarjeta;
    this.nombreAvalTarjeta = nombreAvalTarjeta;
    this.telefonoaval = telefonoaval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvalItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvalItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root so bind can use it; a true flag
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.aval_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvalItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cast comes first and cannot break, so every break below happens after a lookup has set
    // id, and the throw always reports the view whose lookup returned null.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // looked up.
      ConstraintLayout TarjetaAval = (ConstraintLayout) rootView;

      id = R.id.btnEditarAvalTarjeta;
      MaterialButton btnEditarAvalTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarAvalTarjeta == null) {
        break missingId;
      }

      id = R.id.btnGenerarPrestamoAval;
      MaterialButton btnGenerarPrestamoAval = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerarPrestamoAval == null) {
        break missingId;
      }

      id = R.id.btnVerImagenesTarjeta;
      MaterialButton btnVerImagenesTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (btnVerImagenesTarjeta == null) {
        break missingId;
      }

      id = R.id.btnVerInfoTarjeta;
      MaterialButton btnVerInfoTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (btnVerInfoTarjeta == null) {
        break missingId;
      }

      id = R.id.nombreAvalTarjeta;
      TextView nombreAvalTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (nombreAvalTarjeta == null) {
        break missingId;
      }

      // Last lookup; if only telefonoaval is absent, the five earlier views were found and the
      // message names telefonoaval.
      id = R.id.telefonoaval;
      TextView telefonoaval = ViewBindings.findChildViewById(rootView, id);
      if (telefonoaval == null) {
        break missingId;
      }

      return new AvalItem2Binding((ConstraintLayout) rootView, TarjetaAval, btnEditarAvalTarjeta,
          btnGenerarPrestamoAval, btnVerImagenesTarjeta, btnVerInfoTarjeta, nombreAvalTarjeta,
          telefonoaval);
    }
    // getResourceName converts the numeric id into its full resource name, so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
