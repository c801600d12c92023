/*
 * Binds the dialog_reporte_creditos layout to typed fields, giving callers direct access to its
 * button, chip group, text input layouts and credits text view. inflate builds the view tree and
 * passes its root to bind, which resolves each required child by id. bind calls the private
 * constructor only after every lookup succeeds, so a constructed instance never has a null field.
 * It holds the same views as DialogReporteCreditos2Binding except acPoblacion and tlPoblacion,
 * which bind here never looks up, so this layout need not contain them.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReporteCreditosBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts its argument, so a root of any
   * other class fails before this field is set.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final TextInputLayout tlPrestamosNuevos;

  @NonNull
  public final TextInputLayout tlPrestamosRenovados;

  @NonNull
  public final TextInputLayout tlTotalPrestamos;

  @NonNull
  public final TextView tvCreditos;

  /**
   * Reachable only from bind, which passes views it has already checked for null, so each public
   * field is safe to read without a null check.
   */
  private DialogReporteCreditosBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAgregar, @NonNull ChipGroup chipGroup,
      @NonNull TextInputLayout tlCantidad, @NonNull TextInputLayout tlMonto,
      @NonNull TextInputLayout tlMontoNuevos, @NonNull TextInputLayout tlMontoRenovados,
      @NonNull TextInputLayout tlObservaciones, @NonNull TextInputLayout tlPrestamosNuevos,
      @NonNull TextInputLayout tlPrestamosRenovados, @NonNull TextInputLayout tlTotalPrestamos,
      @NonNull TextView tvCreditos) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.chipGroup = chipGroup;
    this.tlCantidad = tlCantidad;
    this.tlMonto = tlMonto;
    this.tlMontoNuevos = tlMontoNuevos;
    this.tlMontoRenovados = tlMontoRenovados;
    this.tlObservaciones = tlObservaciones;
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
   * Equivalent to inflate(inflater, null, false). The root has no parent layout parameters and
   * must be added to a hierarchy by the caller.
   */
  @NonNull
  public static DialogReporteCreditosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can supply layout parameters, since
   * attachToRoot is always false there. Attaching happens through addView when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static DialogReporteCreditosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reporte_creditos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views in the order written and reports only the first one that is
   * absent. Example: if tlObservaciones and tvCreditos are both missing, the five lookups before
   * tlObservaciones succeed, the break happens with id set to R.id.tlObservaciones, and the
   * message names that view; tvCreditos is never checked.
   */
  @NonNull
  public static DialogReporteCreditosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check jumps past the return to the exception below, leaving id set to
    // the lookup that failed.
    missingId: {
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

      // Runs only after all eleven lookups have returned non-null views. The FrameLayout cast
      // fails with ClassCastException for a root of another class.
      return new DialogReporteCreditosBinding((FrameLayout) rootView, btnAgregar, chipGroup,
          tlCantidad, tlMonto, tlMontoNuevos, tlMontoRenovados, tlObservaciones, tlPrestamosNuevos,
          tlPrestamosRenovados, tlTotalPrestamos, tvCreditos);
    }
    // The id is converted to its resource name so the NullPointerException message says which view
    // is missing rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
