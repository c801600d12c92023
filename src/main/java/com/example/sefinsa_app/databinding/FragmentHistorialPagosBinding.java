/*
 * Binds the fragment_historial_pagos layout, a FrameLayout root, to typed final fields for four
 * drop-downs, several text input layouts and edit texts, a header table and a list. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves fourteen children by id in
 * a fixed order and stores the root twice, as rootView and as frameLayoutPrestamos. Any missing id
 * ends the search and raises a NullPointerException naming that id.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHistorialPagosBinding implements ViewBinding {
  /**
   * Same object as frameLayoutPrestamos; both come from the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView acEstatusH;

  @NonNull
  public final AutoCompleteTextView acModalidadH;

  @NonNull
  public final AutoCompleteTextView acPoblacionH;

  @NonNull
  public final AutoCompleteTextView acRutaH;

  /**
   * Not a child view: bind sets it to the root itself, so it has no id lookup and can never
   * trigger the missing-view exception.
   */
  @NonNull
  public final FrameLayout frameLayoutPrestamos;

  @NonNull
  public final TableLayout headerTable;

  @NonNull
  public final RecyclerView rvHistorialPago;

  @NonNull
  public final TextInputLayout tlEstatusH;

  @NonNull
  public final TextInputLayout tlGruposH;

  @NonNull
  public final TextInputLayout tlModalidadH;

  @NonNull
  public final TextInputLayout tlNombre;

  @NonNull
  public final TextInputLayout tlPoblacionH;

  @NonNull
  public final TextInputLayout tlRutaH;

  @NonNull
  public final TextInputEditText tvGrupoH;

  @NonNull
  public final TextInputEditText tvNombre;

  /**
   * Takes fifteen views after the root, in the order bind passes them; swapping two arguments of
   * the same type, such as the AutoCompleteTextViews, would compile but fill the wrong fields.
   */
  private FragmentHistorialPagosBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acEstatusH, @NonNull AutoCompleteTextView acModalidadH,
      @NonNull AutoCompleteTextView acPoblacionH, @NonNull AutoCompleteTextView acRutaH,
      @NonNull FrameLayout frameLayoutPrestamos, @NonNull TableLayout headerTable,
      @NonNull RecyclerView rvHistorialPago, @NonNull TextInputLayout tlEstatusH,
      @NonNull TextInputLayout tlGruposH, @NonNull TextInputLayout tlModalidadH,
      @NonNull TextInputLayout tlNombre, @NonNull TextInputLayout tlPoblacionH,
      @NonNull TextInputLayout tlRutaH, @NonNull TextInputEditText tvGrupoH,
      @NonNull TextInputEditText tvNombre) {
    this.rootView = rootView;
    this.acEstatusH = acEstatusH;
    this.acModalidadH = acModalidadH;
    this.acPoblacionH = acPoblacionH;
    this.acRutaH = acRutaH;
    this.frameLayoutPrestamos = frameLayoutPrestamos;
    this.headerTable = headerTable;
    this.rvHistorialPago = rvHistorialPago;
    this.tlEstatusH = tlEstatusH;
    this.tlGruposH = tlGruposH;
    this.tlModalidadH = tlModalidadH;
    this.tlNombre = tlNombre;
    this.tlPoblacionH = tlPoblacionH;
    this.tlRutaH = tlRutaH;
    this.tvGrupoH = tvGrupoH;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorialPagosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorialPagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs; parent only
    // supplies layout params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.fragment_historial_pagos, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorialPagosBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order; the first null leaves the block with id still naming that
    // view, and the remaining views are not searched.
    missingId: {
      id = R.id.acEstatusH;
      AutoCompleteTextView acEstatusH = ViewBindings.findChildViewById(rootView, id);
      if (acEstatusH == null) {
        break missingId;
      }

      id = R.id.acModalidadH;
      AutoCompleteTextView acModalidadH = ViewBindings.findChildViewById(rootView, id);
      if (acModalidadH == null) {
        break missingId;
      }

      id = R.id.acPoblacionH;
      AutoCompleteTextView acPoblacionH = ViewBindings.findChildViewById(rootView, id);
      if (acPoblacionH == null) {
        break missingId;
      }

      id = R.id.acRutaH;
      AutoCompleteTextView acRutaH = ViewBindings.findChildViewById(rootView, id);
      if (acRutaH == null) {
        break missingId;
      }

      // The root is cast instead of searched, and id stays at R.id.acRutaH; this step cannot break
      // out, but a root that is not a FrameLayout throws ClassCastException here, before
      // headerTable is looked up.
      FrameLayout frameLayoutPrestamos = (FrameLayout) rootView;

      id = R.id.headerTable;
      TableLayout headerTable = ViewBindings.findChildViewById(rootView, id);
      if (headerTable == null) {
        break missingId;
      }

      id = R.id.rvHistorialPago;
      RecyclerView rvHistorialPago = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorialPago == null) {
        break missingId;
      }

      id = R.id.tlEstatusH;
      TextInputLayout tlEstatusH = ViewBindings.findChildViewById(rootView, id);
      if (tlEstatusH == null) {
        break missingId;
      }

      id = R.id.tlGruposH;
      TextInputLayout tlGruposH = ViewBindings.findChildViewById(rootView, id);
      if (tlGruposH == null) {
        break missingId;
      }

      id = R.id.tlModalidadH;
      TextInputLayout tlModalidadH = ViewBindings.findChildViewById(rootView, id);
      if (tlModalidadH == null) {
        break missingId;
      }

      id = R.id.tlNombre;
      TextInputLayout tlNombre = ViewBindings.findChildViewById(rootView, id);
      if (tlNombre == null) {
        break missingId;
      }

      id = R.id.tlPoblacionH;
      TextInputLayout tlPoblacionH = ViewBindings.findChildViewById(rootView, id);
      if (tlPoblacionH == null) {
        break missingId;
      }

      id = R.id.tlRutaH;
      TextInputLayout tlRutaH = ViewBindings.findChildViewById(rootView, id);
      if (tlRutaH == null) {
        break missingId;
      }

      id = R.id.tvGrupoH;
      TextInputEditText tvGrupoH = ViewBindings.findChildViewById(rootView, id);
      if (tvGrupoH == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextInputEditText tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups returned non-null views.
      return new FragmentHistorialPagosBinding((FrameLayout) rootView, acEstatusH, acModalidadH,
          acPoblacionH, acRutaH, frameLayoutPrestamos, headerTable, rvHistorialPago, tlEstatusH,
          tlGruposH, tlModalidadH, tlNombre, tlPoblacionH, tlRutaH, tvGrupoH, tvNombre);
    }
    // Example: with the four drop-downs and headerTable found but rvHistorialPago absent, id is
    // R.id.rvHistorialPago, and its package:id/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
