/*
 * Gives typed, direct access to the root FrameLayout and the eight TextViews of the
 * dialog_info_aval layout, so calling code needs no id lookups of its own. Both inflate overloads
 * build the tree from that layout and pass it to bind. bind finds each view by id and throws,
 * naming the first one absent, before the private constructor is ever reached. The constructor
 * fills final fields, and getRoot returns the root for the caller to place.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class DialogInfoAvalBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to FrameLayout, so a root of any other type
   * fails with a ClassCastException inside bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDireccionAvalEnAval;

  @NonNull
  public final TextView tvGarantiasAvalEnAval;

  @NonNull
  public final TextView tvMapaAval;

  @NonNull
  public final TextView tvNombreAvalEnAval;

  @NonNull
  public final TextView tvORAvalEnAval;

  @NonNull
  public final TextView tvTelefonoAvalEnAval;

  @NonNull
  public final TextView tvUpdComprobantesAvalEnAval;

  @NonNull
  public final TextView tvUpdGarantiasAvalEnAval;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogInfoAvalBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDireccionAvalEnAval, @NonNull TextView tvGarantiasAvalEnAval,
      @NonNull TextView tvMapaAval, @NonNull TextView tvNombreAvalEnAval,
      @NonNull TextView tvORAvalEnAval, @NonNull TextView tvTelefonoAvalEnAval,
      @NonNull TextView tvUpdComprobantesAvalEnAval, @NonNull TextView tvUpdGarantiasAvalEnAval) {
    this.rootView = rootView;
    this.tvDireccionAvalEnAval = tvDireccionAvalEnAval;
    this.tvGarantiasAvalEnAval = tvGarantiasAvalEnAval;
    this.tvMapaAval = tvMapaAval;
    this.tvNombreAvalEnAval = tvNombreAvalEnAval;
    this.tvORAvalEnAval = tvORAvalEnAval;
    this.tvTelefonoAvalEnAval = tvTelefonoAvalEnAval;
    this.tvUpdComprobantesAvalEnAval = tvUpdComprobantesAvalEnAval;
    this.tvUpdGarantiasAvalEnAval = tvUpdGarantiasAvalEnAval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is neither attached nor given layout parameters from a
   * container; the caller decides where it goes.
   */
  @NonNull
  public static DialogInfoAvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoAvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout parameters that suit
    // that parent without attaching it; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.dialog_info_aval, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoAvalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.tvDireccionAvalEnAval;
      TextView tvDireccionAvalEnAval = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccionAvalEnAval == null) {
        break missingId;
      }

      id = R.id.tvGarantiasAvalEnAval;
      TextView tvGarantiasAvalEnAval = ViewBindings.findChildViewById(rootView, id);
      if (tvGarantiasAvalEnAval == null) {
        break missingId;
      }

      id = R.id.tvMapaAval;
      TextView tvMapaAval = ViewBindings.findChildViewById(rootView, id);
      if (tvMapaAval == null) {
        break missingId;
      }

      id = R.id.tvNombreAvalEnAval;
      TextView tvNombreAvalEnAval = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAvalEnAval == null) {
        break missingId;
      }

      id = R.id.tvORAvalEnAval;
      TextView tvORAvalEnAval = ViewBindings.findChildViewById(rootView, id);
      if (tvORAvalEnAval == null) {
        break missingId;
      }

      id = R.id.tvTelefonoAvalEnAval;
      TextView tvTelefonoAvalEnAval = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefonoAvalEnAval == null) {
        break missingId;
      }

      id = R.id.tvUpdComprobantesAvalEnAval;
      TextView tvUpdComprobantesAvalEnAval = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdComprobantesAvalEnAval == null) {
        break missingId;
      }

      id = R.id.tvUpdGarantiasAvalEnAval;
      TextView tvUpdGarantiasAvalEnAval = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdGarantiasAvalEnAval == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, so no field can hold null.
      return new DialogInfoAvalBinding((FrameLayout) rootView, tvDireccionAvalEnAval,
          tvGarantiasAvalEnAval, tvMapaAval, tvNombreAvalEnAval, tvORAvalEnAval,
          tvTelefonoAvalEnAval, tvUpdComprobantesAvalEnAval, tvUpdGarantiasAvalEnAval);
    }
    // Turns the id left by the last assignment into its resource name. For example, a missing
    // tvMapaAval yields a message ending in ":id/tvMapaAval" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
