/*
 * Binds the fragment_pagos layout, a ConstraintLayout root, to typed final fields for four
 * MaterialButtons, a text view, a list, a ShimmerFrameLayout and a week input. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves nine children by id in a
 * fixed order and builds the instance only if every one is found. Otherwise it throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPagosBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind obtains it by a cast, not by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdelantarPagoVerSemanas;

  @NonNull
  public final MaterialButton btnNoPagar;

  @NonNull
  public final MaterialButton btnPagar;

  @NonNull
  public final MaterialButton btnPagarConMulta;

  @NonNull
  public final TextView informacionPrestamo;

  @NonNull
  public final RecyclerView rvPagos;

  @NonNull
  public final ShimmerFrameLayout sfPagos;

  @NonNull
  public final TextInputLayout tlSemana;

  @NonNull
  public final TextInputEditText tvSemana;

  /**
   * Private, so callers get instances only through bind or inflate, where every view has already
   * been checked for null.
   */
  private FragmentPagosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdelantarPagoVerSemanas, @NonNull MaterialButton btnNoPagar,
      @NonNull MaterialButton btnPagar, @NonNull MaterialButton btnPagarConMulta,
      @NonNull TextView informacionPrestamo, @NonNull RecyclerView rvPagos,
      @NonNull ShimmerFrameLayout sfPagos, @NonNull TextInputLayout tlSemana,
      @NonNull TextInputEditText tvSemana) {
    this.rootView = rootView;
    this.btnAdelantarPagoVerSemanas = btnAdelantarPagoVerSemanas;
    this.btnNoPagar = btnNoPagar;
    this.btnPagar = btnPagar;
    this.btnPagarConMulta = btnPagarConMulta;
    this.informacionPrestamo = informacionPrestamo;
    this.rvPagos = rvPagos;
    this.sfPagos = sfPagos;
    this.tlSemana = tlSemana;
    this.tvSemana = tvSemana;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind requires; parent only supplies
    // layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_pagos, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so when a null breaks out of the block, id names the view that
    // was missing and the later lookups are skipped.
    missingId: {
      id = R.id.btnAdelantarPagoVerSemanas;
      MaterialButton btnAdelantarPagoVerSemanas = ViewBindings.findChildViewById(rootView, id);
      if (btnAdelantarPagoVerSemanas == null) {
        break missingId;
      }

      id = R.id.btnNoPagar;
      MaterialButton btnNoPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnNoPagar == null) {
        break missingId;
      }

      id = R.id.btnPagar;
      MaterialButton btnPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnPagar == null) {
        break missingId;
      }

      id = R.id.btnPagarConMulta;
      MaterialButton btnPagarConMulta = ViewBindings.findChildViewById(rootView, id);
      if (btnPagarConMulta == null) {
        break missingId;
      }

      id = R.id.informacionPrestamo;
      TextView informacionPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (informacionPrestamo == null) {
        break missingId;
      }

      id = R.id.rvPagos;
      RecyclerView rvPagos = ViewBindings.findChildViewById(rootView, id);
      if (rvPagos == null) {
        break missingId;
      }

      id = R.id.sfPagos;
      // The result is cast to ShimmerFrameLayout on assignment, so a view of another class under
      // sfPagos throws ClassCastException here instead of returning null.
      ShimmerFrameLayout sfPagos = ViewBindings.findChildViewById(rootView, id);
      if (sfPagos == null) {
        break missingId;
      }

      id = R.id.tlSemana;
      TextInputLayout tlSemana = ViewBindings.findChildViewById(rootView, id);
      if (tlSemana == null) {
        break missingId;
      }

      id = R.id.tvSemana;
      TextInputEditText tvSemana = ViewBindings.findChildViewById(rootView, id);
      if (tvSemana == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new FragmentPagosBinding((ConstraintLayout) rootView, btnAdelantarPagoVerSemanas,
          btnNoPagar, btnPagar, btnPagarConMulta, informacionPrestamo, rvPagos, sfPagos, tlSemana,
          tvSemana);
    }
    // Example: if the four buttons are found but informacionPrestamo is not, id is
    // R.id.informacionPrestamo, and its package:id/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
