/*
 * Gives typed, direct access to the root FrameLayout, two LinearLayoutCompat containers and twenty
 * TextViews of the dialog_info_cliente layout, so calling code needs no id lookups of its own.
 * Both inflate overloads build the tree from that layout and pass it to bind. bind looks up all
 * twenty-two views by id in a fixed order and throws, naming the first one absent, before the
 * private constructor can run. The constructor only copies references into final fields, and
 * getRoot hands the root back for the caller to place.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class DialogInfoClienteBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the received view to it; a layout whose outermost element
   * is another class makes bind throw a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as LinearLayoutCompat rather than TextView, so the lookup in bind requires the view with
   * this id to be that class or a subclass; otherwise the assignment there throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llColocadoraCliente;

  @NonNull
  public final LinearLayoutCompat llPoblacionCliente;

  @NonNull
  public final TextView tvColocadoraCliente;

  @NonNull
  public final TextView tvDireccionAval;

  @NonNull
  public final TextView tvDireccionCliente;

  @NonNull
  public final TextView tvGarantiasAval;

  @NonNull
  public final TextView tvGarantiasCliente;

  @NonNull
  public final TextView tvMapaAval;

  @NonNull
  public final TextView tvMapaCliente;

  @NonNull
  public final TextView tvNombreAval;

  @NonNull
  public final TextView tvNombreCliente;

  @NonNull
  public final TextView tvORAval;

  @NonNull
  public final TextView tvPoblacionCliente;

  @NonNull
  public final TextView tvSemanasAtraso;

  @NonNull
  public final TextView tvSemanasPendientes;

  @NonNull
  public final TextView tvTelefonoAval;

  @NonNull
  public final TextView tvTelefonoCliente;

  @NonNull
  public final TextView tvUbicacionCliente;

  @NonNull
  public final TextView tvUpdComprobantesAval;

  @NonNull
  public final TextView tvUpdComprobantesCliente;

  @NonNull
  public final TextView tvUpdGarantiasAval;

  @NonNull
  public final TextView tvUpdGarantiasCliente;

  /**
   * Private and reached only from bind, after each of the twenty-two lookups has returned a view,
   * so every field here is non-null for the object's whole life.
   */
  private DialogInfoClienteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llColocadoraCliente,
      @NonNull LinearLayoutCompat llPoblacionCliente, @NonNull TextView tvColocadoraCliente,
      @NonNull TextView tvDireccionAval, @NonNull TextView tvDireccionCliente,
      @NonNull TextView tvGarantiasAval, @NonNull TextView tvGarantiasCliente,
      @NonNull TextView tvMapaAval, @NonNull TextView tvMapaCliente,
      @NonNull TextView tvNombreAval, @NonNull TextView tvNombreCliente,
      @NonNull TextView tvORAval, @NonNull TextView tvPoblacionCliente,
      @NonNull TextView tvSemanasAtraso, @NonNull TextView tvSemanasPendientes,
      @NonNull TextView tvTelefonoAval, @NonNull TextView tvTelefonoCliente,
      @NonNull TextView tvUbicacionCliente, @NonNull TextView tvUpdComprobantesAval,
      @NonNull TextView tvUpdComprobantesCliente, @NonNull TextView tvUpdGarantiasAval,
      @NonNull TextView tvUpdGarantiasCliente) {
    this.rootView = rootView;
    this.llColocadoraCliente = llColocadoraCliente;
    this.llPoblacionCliente = llPoblacionCliente;
    this.tvColocadoraCliente = tvColocadoraCliente;
    this.tvDireccionAval = tvDireccionAval;
    this.tvDireccionCliente = tvDireccionCliente;
    this.tvGarantiasAval = tvGarantiasAval;
    this.tvGarantiasCliente = tvGarantiasCliente;
    this.tvMapaAval = tvMapaAval;
    this.tvMapaCliente = tvMapaCliente;
    this.tvNombreAval = tvNombreAval;
    this.tvNombreCliente = tvNombreCliente;
    this.tvORAval = tvORAval;
    this.tvPoblacionCliente = tvPoblacionCliente;
    this.tvSemanasAtraso = tvSemanasAtraso;
    this.tvSemanasPendientes = tvSemanasPendientes;
    this.tvTelefonoAval = tvTelefonoAval;
    this.tvTelefonoCliente = tvTelefonoCliente;
    this.tvUbicacionCliente = tvUbicacionCliente;
    this.tvUpdComprobantesAval = tvUpdComprobantesAval;
    this.tvUpdComprobantesCliente = tvUpdComprobantesCliente;
    this.tvUpdGarantiasAval = tvUpdGarantiasAval;
    this.tvUpdGarantiasCliente = tvUpdGarantiasCliente;
  }

  /**
   * Returns the same FrameLayout on every call; every field above was found inside its tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static DialogInfoClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToRoot is false, so the inflater uses it only to build
    // matching layout parameters; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.dialog_info_cliente, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, as addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as that tree holds every id below under a
   * FrameLayout root.
   */
  @NonNull
  public static DialogInfoClienteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // Lookups follow a fixed order, and that order decides which id the exception reports when
      // several are absent.
      id = R.id.llColocadoraCliente;
      LinearLayoutCompat llColocadoraCliente = ViewBindings.findChildViewById(rootView, id);
      if (llColocadoraCliente == null) {
        break missingId;
      }

      id = R.id.llPoblacionCliente;
      LinearLayoutCompat llPoblacionCliente = ViewBindings.findChildViewById(rootView, id);
      if (llPoblacionCliente == null) {
        break missingId;
      }

      id = R.id.tvColocadoraCliente;
      TextView tvColocadoraCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvColocadoraCliente == null) {
        break missingId;
      }

      id = R.id.tvDireccionAval;
      TextView tvDireccionAval = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccionAval == null) {
        break missingId;
      }

      id = R.id.tvDireccionCliente;
      TextView tvDireccionCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccionCliente == null) {
        break missingId;
      }

      id = R.id.tvGarantiasAval;
      TextView tvGarantiasAval = ViewBindings.findChildViewById(rootView, id);
      if (tvGarantiasAval == null) {
        break missingId;
      }

      id = R.id.tvGarantiasCliente;
      TextView tvGarantiasCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvGarantiasCliente == null) {
        break missingId;
      }

      // This id name also appears in DialogInfoAvalBinding, but the lookup is confined to
      // rootView's tree, so the two layouts do not interfere. If both tvMapaAval and tvNombreAval
      // are missing here, the message names tvMapaAval because its check comes first.
      id = R.id.tvMapaAval;
      TextView tvMapaAval = ViewBindings.findChildViewById(rootView, id);
      if (tvMapaAval == null) {
        break missingId;
      }

      id = R.id.tvMapaCliente;
      TextView tvMapaCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvMapaCliente == null) {
        break missingId;
      }

      id = R.id.tvNombreAval;
      TextView tvNombreAval = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAval == null) {
        break missingId;
      }

      id = R.id.tvNombreCliente;
      TextView tvNombreCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreCliente == null) {
        break missingId;
      }

      id = R.id.tvORAval;
      TextView tvORAval = ViewBindings.findChildViewById(rootView, id);
      if (tvORAval == null) {
        break missingId;
      }

      id = R.id.tvPoblacionCliente;
      TextView tvPoblacionCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvPoblacionCliente == null) {
        break missingId;
      }

      id = R.id.tvSemanasAtraso;
      TextView tvSemanasAtraso = ViewBindings.findChildViewById(rootView, id);
      if (tvSemanasAtraso == null) {
        break missingId;
      }

      id = R.id.tvSemanasPendientes;
      TextView tvSemanasPendientes = ViewBindings.findChildViewById(rootView, id);
      if (tvSemanasPendientes == null) {
        break missingId;
      }

      id = R.id.tvTelefonoAval;
      TextView tvTelefonoAval = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefonoAval == null) {
        break missingId;
      }

      id = R.id.tvTelefonoCliente;
      TextView tvTelefonoCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefonoCliente == null) {
        break missingId;
      }

      id = R.id.tvUbicacionCliente;
      TextView tvUbicacionCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvUbicacionCliente == null) {
        break missingId;
      }

      id = R.id.tvUpdComprobantesAval;
      TextView tvUpdComprobantesAval = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdComprobantesAval == null) {
        break missingId;
      }

      id = R.id.tvUpdComprobantesCliente;
      TextView tvUpdComprobantesCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdComprobantesCliente == null) {
        break missingId;
      }

      id = R.id.tvUpdGarantiasAval;
      TextView tvUpdGarantiasAval = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdGarantiasAval == null) {
        break missingId;
      }

      // Last check: an absent tvUpdGarantiasCliente is reported only if every earlier view was
      // found.
      id = R.id.tvUpdGarantiasCliente;
      TextView tvUpdGarantiasCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdGarantiasCliente == null) {
        break missingId;
      }

      // Reached only when none of the checks broke out of the block. The arguments follow the
      // constructor's parameter order, so swapping two of the same type would compile but bind the
      // wrong views.
      return new DialogInfoClienteBinding((FrameLayout) rootView, llColocadoraCliente,
          llPoblacionCliente, tvColocadoraCliente, tvDireccionAval, tvDireccionCliente,
          tvGarantiasAval, tvGarantiasCliente, tvMapaAval, tvMapaCliente, tvNombreAval,
          tvNombreCliente, tvORAval, tvPoblacionCliente, tvSemanasAtraso, tvSemanasPendientes,
          tvTelefonoAval, tvTelefonoCliente, tvUbicacionCliente, tvUpdComprobantesAval,
          tvUpdComprobantesCliente, tvUpdGarantiasAval, tvUpdGarantiasCliente);
    }
    // id still holds the value from the last assignment, the one whose lookup returned null.
    // getResourceName turns it into a readable name, such as one ending in ":id/tvSemanasAtraso".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so a caller never holds a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
