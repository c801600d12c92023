/*
 * Holds the views of R.layout.prestamo_item: a Button btnVerInformacion, seven TextViews and the
 * root ConstraintLayout, reachable both as rootView and as prestamoItemBg. Either inflate overload
 * inflates that layout and forwards the tree to bind. bind resolves each child id in turn and, on
 * the first one not found, throws with that id's resource name instead of returning a partial
 * instance.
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

public final class PrestamoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerInformacion;

  @NonNull
  public final TextView clientePrestamo;

  @NonNull
  public final TextView fechaPrestamo;

  @NonNull
  public final TextView modalidadPrestamo;

  @NonNull
  public final TextView montoPrestamo;

  /**
   * Not looked up by id: bind assigns the root view here, so it and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout prestamoItemBg;

  @NonNull
  public final TextView rutaPoblacionPrestamo;

  @NonNull
  public final TextView semanalPrestamo;

  @NonNull
  public final TextView tarjetonPrestamo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PrestamoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerInformacion, @NonNull TextView clientePrestamo,
      @NonNull TextView fechaPrestamo, @NonNull TextView modalidadPrestamo,
      @NonNull TextView montoPrestamo, @NonNull ConstraintLayout prestamoItemBg,
      @NonNull TextView rutaPoblacionPrestamo, @NonNull TextView semanalPrestamo,
      @NonNull TextView tarjetonPrestamo) {
    this.rootView = rootView;
    this.btnVerInformacion = btnVerInformacion;
    this.clientePrestamo = clientePrestamo;
    this.fechaPrestamo = fechaPrestamo;
    this.modalidadPrestamo = modalidadPrestamo;
    this.montoPrestamo = montoPrestamo;
    this.prestamoItemBg = prestamoItemBg;
    this.rutaPoblacionPrestamo = rutaPoblacionPrestamo;
    this.semanalPrestamo = semanalPrestamo;
    this.tarjetonPrestamo = tarjetonPrestamo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrestamoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrestamoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root is always the layout's own root; when
    // attachToParent is true it is added to parent afterwards.
    View root = inflater.inflate(R.layout.prestamo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrestamoItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the exception; id is
    // updated before every lookup, so it names the one that failed.
    missingId: {
      id = R.id.btnVerInformacion;
      Button btnVerInformacion = ViewBindings.findChildViewById(rootView, id);
      if (btnVerInformacion == null) {
        break missingId;
      }

      id = R.id.clientePrestamo;
      TextView clientePrestamo = ViewBindings.findChildViewById(rootView, id);
      if (clientePrestamo == null) {
        break missingId;
      }

      id = R.id.fechaPrestamo;
      TextView fechaPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (fechaPrestamo == null) {
        break missingId;
      }

      id = R.id.modalidadPrestamo;
      TextView modalidadPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (modalidadPrestamo == null) {
        break missingId;
      }

      id = R.id.montoPrestamo;
      TextView montoPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (montoPrestamo == null) {
        break missingId;
      }

      // The root doubles as prestamoItemBg, so this cast needs no null check; a root of another
      // type throws ClassCastException here.
      ConstraintLayout prestamoItemBg = (ConstraintLayout) rootView;

      id = R.id.rutaPoblacionPrestamo;
      TextView rutaPoblacionPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (rutaPoblacionPrestamo == null) {
        break missingId;
      }

      id = R.id.semanalPrestamo;
      TextView semanalPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (semanalPrestamo == null) {
        break missingId;
      }

      id = R.id.tarjetonPrestamo;
      TextView tarjetonPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (tarjetonPrestamo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new PrestamoItemBinding((ConstraintLayout) rootView, btnVerInformacion,
          clientePrestamo, fechaPrestamo, modalidadPrestamo, montoPrestamo, prestamoItemBg,
          rutaPoblacionPrestamo, semanalPrestamo, tarjetonPrestamo);
    }
    // For a missing fechaPrestamo, id still holds R.id.fechaPrestamo here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
