/*
 * Gives typed, direct access to the root FrameLayout and seventeen child views of the
 * dialog_pagar_con_folio layout, from buttons and checkboxes to a spinner, a FlowLayout and
 * Material text fields. Both inflate overloads build the tree from that layout and pass it to
 * bind. bind finds each view by id in a fixed order and throws, naming the first one absent,
 * before the private constructor can run. The constructor stores the references in final fields,
 * and getRoot returns the root for the caller to place.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

public final class DialogPagarConFolioBinding implements ViewBinding {
  /**
   * bind casts the received view to FrameLayout, so a layout with any other outermost class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCamGarantiasRetiradas;

  @NonNull
  public final Button btnRegistrarPago;

  @NonNull
  public final Button btnToggleVisibility;

  @NonNull
  public final CheckBox cbMulta;

  @NonNull
  public final CheckBox cbPagarConGarantias;

  /**
   * FlowLayout comes from the com.nex3z.flowlayout library; the view with this id must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FlowLayout contenedorSemanas;

  /**
   * Typed as plain EditText, so the view with this id may be any EditText, including a
   * TextInputEditText, without breaking the cast in bind.
   */
  @NonNull
  public final EditText descripcionGarantias;

  @NonNull
  public final TextInputEditText etConcepto;

  /**
   * Held apart from tlFolio; each has its own id and its own lookup in bind, so the layout must
   * declare both.
   */
  @NonNull
  public final TextInputEditText etFolio;

  @NonNull
  public final TextInputEditText etPagoRecibido;

  @NonNull
  public final Spinner spinnerOptions;

  @NonNull
  public final TextView textPlaceholder;

  @NonNull
  public final TextInputLayout tlConcepto;

  @NonNull
  public final TextInputLayout tlFolio;

  @NonNull
  public final TextInputLayout tlPagoRecibido;

  @NonNull
  public final TextView tvCantidadGarantias;

  @NonNull
  public final TextView tvIdGarantias;

  /**
   * Private, so instances come only from bind, after all seventeen lookups have returned a view.
   */
  private DialogPagarConFolioBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCamGarantiasRetiradas, @NonNull Button btnRegistrarPago,
      @NonNull Button btnToggleVisibility, @NonNull CheckBox cbMulta,
      @NonNull CheckBox cbPagarConGarantias, @NonNull FlowLayout contenedorSemanas,
      @NonNull EditText descripcionGarantias, @NonNull TextInputEditText etConcepto,
      @NonNull TextInputEditText etFolio, @NonNull TextInputEditText etPagoRecibido,
      @NonNull Spinner spinnerOptions, @NonNull TextView textPlaceholder,
      @NonNull TextInputLayout tlConcepto, @NonNull TextInputLayout tlFolio,
      @NonNull TextInputLayout tlPagoRecibido, @NonNull TextView tvCantidadGarantias,
      @NonNull TextView tvIdGarantias) {
    this.rootView = rootView;
    this.btnCamGarantiasRetiradas = btnCamGarantiasRetiradas;
    this.btnRegistrarPago = btnRegistrarPago;
    this.btnToggleVisibility = btnToggleVisibility;
    this.cbMulta = cbMulta;
    this.cbPagarConGarantias = cbPagarConGarantias;
    this.contenedorSemanas = contenedorSemanas;
    this.descripcionGarantias = descripcionGarantias;
    this.etConcepto = etConcepto;
    this.etFolio = etFolio;
    this.etPagoRecibido = etPagoRecibido;
    this.spinnerOptions = spinnerOptions;
    this.textPlaceholder = textPlaceholder;
    this.tlConcepto = tlConcepto;
    this.tlFolio = tlFolio;
    this.tlPagoRecibido = tlPagoRecibido;
    this.tvCantidadGarantias = tvCantidadGarantias;
    this.tvIdGarantias = tvIdGarantias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagarConFolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagarConFolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachToRoot is false, so it only shapes the layout parameters;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_pagar_con_folio, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagarConFolioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.btnCamGarantiasRetiradas;
      // findChildViewById is generic, so this assignment casts to Button; if the view found under
      // this id is of another class, a ClassCastException is thrown here instead of null being
      // returned.
      Button btnCamGarantiasRetiradas = ViewBindings.findChildViewById(rootView, id);
      if (btnCamGarantiasRetiradas == null) {
        break missingId;
      }

      id = R.id.btnRegistrarPago;
      Button btnRegistrarPago = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarPago == null) {
        break missingId;
      }

      id = R.id.btnToggleVisibility;
      Button btnToggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleVisibility == null) {
        break missingId;
      }

      id = R.id.cbMulta;
      CheckBox cbMulta = ViewBindings.findChildViewById(rootView, id);
      if (cbMulta == null) {
        break missingId;
      }

      id = R.id.cbPagarConGarantias;
      CheckBox cbPagarConGarantias = ViewBindings.findChildViewById(rootView, id);
      if (cbPagarConGarantias == null) {
        break missingId;
      }

      id = R.id.contenedorSemanas;
      FlowLayout contenedorSemanas = ViewBindings.findChildViewById(rootView, id);
      if (contenedorSemanas == null) {
        break missingId;
      }

      id = R.id.descripcionGarantias;
      EditText descripcionGarantias = ViewBindings.findChildViewById(rootView, id);
      if (descripcionGarantias == null) {
        break missingId;
      }

      id = R.id.etConcepto;
      TextInputEditText etConcepto = ViewBindings.findChildViewById(rootView, id);
      if (etConcepto == null) {
        break missingId;
      }

      id = R.id.etFolio;
      TextInputEditText etFolio = ViewBindings.findChildViewById(rootView, id);
      if (etFolio == null) {
        break missingId;
      }

      id = R.id.etPagoRecibido;
      TextInputEditText etPagoRecibido = ViewBindings.findChildViewById(rootView, id);
      if (etPagoRecibido == null) {
        break missingId;
      }

      id = R.id.spinnerOptions;
      Spinner spinnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptions == null) {
        break missingId;
      }

      id = R.id.textPlaceholder;
      TextView textPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholder == null) {
        break missingId;
      }

      id = R.id.tlConcepto;
      TextInputLayout tlConcepto = ViewBindings.findChildViewById(rootView, id);
      if (tlConcepto == null) {
        break missingId;
      }

      id = R.id.tlFolio;
      TextInputLayout tlFolio = ViewBindings.findChildViewById(rootView, id);
      if (tlFolio == null) {
        break missingId;
      }

      id = R.id.tlPagoRecibido;
      TextInputLayout tlPagoRecibido = ViewBindings.findChildViewById(rootView, id);
      if (tlPagoRecibido == null) {
        break missingId;
      }

      id = R.id.tvCantidadGarantias;
      TextView tvCantidadGarantias = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidadGarantias == null) {
        break missingId;
      }

      id = R.id.tvIdGarantias;
      TextView tvIdGarantias = ViewBindings.findChildViewById(rootView, id);
      if (tvIdGarantias == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, so swapping two of the same type, such as etFolio and etConcepto, would compile but
      // bind the wrong views.
      return new DialogPagarConFolioBinding((FrameLayout) rootView, btnCamGarantiasRetiradas,
          btnRegistrarPago, btnToggleVisibility, cbMulta, cbPagarConGarantias, contenedorSemanas,
          descripcionGarantias, etConcepto, etFolio, etPagoRecibido, spinnerOptions, textPlaceholder,
          tlConcepto, tlFolio, tlPagoRecibido, tvCantidadGarantias, tvIdGarantias);
    }
    // id holds the value from the lookup that returned null. For example, a missing etFolio gives
    // "Missing required view with ID: " followed by a name ending in ":id/etFolio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
