/*
 * Wraps the dialog_reporte_creditos_2 layout so callers can reach its input layouts, chip group,
 * button and text views through typed final fields instead of repeated lookups. Control runs from
 * inflate, which builds the view tree from the layout resource, to bind, which looks up every
 * required child by id and passes them to the private constructor. bind either returns a fully
 * populated instance or throws, so every field of a constructed object refers to a real view under
 * the FrameLayout root. Unlike DialogReporteCreditosBinding, this binding also requires
 * acPoblacion and tlPoblacion to be present.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReporteCreditos2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed FrameLayout because bind casts the view it receives to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by its own id rather than reached through tlPoblacion, so the layout must give it a
   * separate id that bind can find.
   */
  @NonNull
  public final AutoCompleteTextView acPoblacion;

  @NonNull
  public final MaterialButton btnAgregar;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputLayout tlCantidad;

  @NonNull
  public final TextInputLayout tlMonto;

  @NonNull
  public final TextInputLayout tlMontoNuevos;

  @NonNull
  public final TextInputLayout tlMontoRenovados;

  @NonNull
  public final TextInputLayout tlObservaciones;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlPrestamosNuevos;

  @NonNull
  public final TextInputLayout tlPrestamosRenovados;

  @NonNull
  public final TextInputLayout tlTotalPrestamos;

  @NonNull
  public final TextView tvCreditos;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private DialogReporteCreditos2Binding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acPoblacion, @NonNull MaterialButton btnAgregar,
      @NonNull ChipGroup chipGroup, @NonNull TextInputLayout tlCantidad,
      @NonNull TextInputLayout tlMonto, @NonNull TextInputLayout tlMontoNuevos,
      @NonNull TextInputLayout tlMontoRenovados, @NonNull TextInputLayout tlObservaciones,
      @NonNull TextInputLayout tlPoblacion, @NonNull TextInputLayout tlPrestamosNuevos,
      @NonNull TextInputLayout tlPrestamosRenovados, @NonNull TextInputLayout tlTotalPrestamos,
      @NonNull TextView tvCreditos) {
    this.rootView = rootView;
    this.acPoblacion = acPoblacion;
    this.btnAgregar = btnAgregar;
    this.chipGroup = chipGroup;
    this.tlCantidad = tlCantidad;
    this.tlMonto = tlMonto;
    this.tlMontoNuevos = tlMontoNuevos;
    this.tlMontoRenovados = tlMontoRenovados;
    this.tlObservaciones = tlObservaciones;
    this.tlPoblacion = tlPoblacion;
    this.tlPrestamosNuevos = tlPrestamosNuevos;
    this.tlPrestamosRenovados = tlPrestamosRenovados;
    this.tlTotalPrestamos = tlTotalPrestamos;
    this.tvCreditos = tvCreditos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds getRoot() to a view hierarchy.
   */
  @NonNull
  public static DialogReporteCreditos2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false so the root receives layout
   * parameters generated by that parent, and it is then added by hand only when attachToParent is
   * true. In that case parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogReporteCreditos2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reporte_creditos_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in the fixed order below and stops at the first one
   * that is missing. The shared id variable holds the id tried last, so after a break it names the
   * missing view. Example: if the layout lacks tlMonto, acPoblacion through tlCantidad are found,
   * the lookup for tlMonto returns null, and the exception message ends with the resource name of
   * R.id.tlMonto.
   */
  @NonNull
  public static DialogReporteCreditos2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null check breaks out of this labeled block, which skips the return so control falls
    // through to the error path after it.
    missingId: {
      id = R.id.acPoblacion;
      // findChildViewById searches the children of rootView, not rootView itself. If rootView is
      // not a ViewGroup, this first lookup already returns null, and acPoblacion is the view
      // reported as missing.
      AutoCompleteTextView acPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (acPoblacion == null) {
        break missingId;
      }

      id = R.id.btnAgregar;
      MaterialButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.tlCantidad;
      TextInputLayout tlCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tlCantidad == null) {
        break missingId;
      }

      id = R.id.tlMonto;
      TextInputLayout tlMonto = ViewBindings.findChildViewById(rootView, id);
      if (tlMonto == null) {
        break missingId;
      }

      id = R.id.tlMontoNuevos;
      TextInputLayout tlMontoNuevos = ViewBindings.findChildViewById(rootView, id);
      if (tlMontoNuevos == null) {
        break missingId;
      }

      id = R.id.tlMontoRenovados;
      TextInputLayout tlMontoRenovados = ViewBindings.findChildViewById(rootView, id);
      if (tlMontoRenovados == null) {
        break missingId;
      }

      id = R.id.tlObservaciones;
      TextInputLayout tlObservaciones = ViewBindings.findChildViewById(rootView, id);
      if (tlObservaciones == null) {
        break missingId;
      }

      id = R.id.tlPoblacion;
      TextInputLayout tlPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (tlPoblacion == null) {
        break missingId;
      }

      id = R.id.tlPrestamosNuevos;
      TextInputLayout tlPrestamosNuevos = ViewBindings.findChildViewById(rootView, id);
      if (tlPrestamosNuevos == null) {
        break missingId;
      }

      id = R.id.tlPrestamosRenovados;
      TextInputLayout tlPrestamosRenovados = ViewBindings.findChildViewById(rootView, id);
      if (tlPrestamosRenovados == null) {
        break missingId;
      }

      id = R.id.tlTotalPrestamos;
      TextInputLayout tlTotalPrestamos = ViewBindings.findChildViewById(rootView, id);
      if (tlTotalPrestamos == null) {
        break missingId;
      }

      id = R.id.tvCreditos;
      TextView tvCreditos = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditos == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException unless
      // rootView is a FrameLayout, such as the root that inflate produces.
      return new DialogReporteCreditos2Binding((FrameLayout) rootView, acPoblacion, btnAgregar,
          chipGroup, tlCantidad, tlMonto, tlMontoNuevos, tlMontoRenovados, tlObservaciones,
          tlPoblacion, tlPrestamosNuevos, tlPrestamosRenovados, tlTotalPrestamos, tvCreditos);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
