/*
 * Finds the fourteen TextInputLayout views of the dialog_reporte_diario_rutas layout and holds
 * them as final fields beside its FrameLayout root. Both inflate overloads end in bind, and bind
 * can also be called on a view tree the caller already has. Every id is resolved before the
 * private constructor runs, so an instance exists only when all fourteen views were found;
 * otherwise bind throws naming the first id that was absent. No state is kept beyond these
 * references, and each call builds a new instance.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReporteDiarioRutasBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to FrameLayout before it lands
   * here, so a layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputLayout tlAbonosRecup;

  @NonNull
  public final TextInputLayout tlAbonosSemana;

  @NonNull
  public final TextInputLayout tlAnticipos;

  @NonNull
  public final TextInputLayout tlBonoColocadora;

  @NonNull
  public final TextInputLayout tlColocacion;

  @NonNull
  public final TextInputLayout tlComision;

  @NonNull
  public final TextInputLayout tlEstimacion;

  @NonNull
  public final TextInputLayout tlPendienteRecup;

  @NonNull
  public final TextInputLayout tlPrestamoColocadora;

  @NonNull
  public final TextInputLayout tlRecupPrestamos;

  @NonNull
  public final TextInputLayout tlRecupSemana;

  @NonNull
  public final TextInputLayout tlSaldo;

  @NonNull
  public final TextInputLayout tlTotal1;

  @NonNull
  public final TextInputLayout tlTotal2;

  /**
   * Private so bind is the only caller, which means every field arrives non-null and from the same
   * root.
   */
  private DialogReporteDiarioRutasBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout tlAbonosRecup, @NonNull TextInputLayout tlAbonosSemana,
      @NonNull TextInputLayout tlAnticipos, @NonNull TextInputLayout tlBonoColocadora,
      @NonNull TextInputLayout tlColocacion, @NonNull TextInputLayout tlComision,
      @NonNull TextInputLayout tlEstimacion, @NonNull TextInputLayout tlPendienteRecup,
      @NonNull TextInputLayout tlPrestamoColocadora, @NonNull TextInputLayout tlRecupPrestamos,
      @NonNull TextInputLayout tlRecupSemana, @NonNull TextInputLayout tlSaldo,
      @NonNull TextInputLayout tlTotal1, @NonNull TextInputLayout tlTotal2) {
    this.rootView = rootView;
    this.tlAbonosRecup = tlAbonosRecup;
    this.tlAbonosSemana = tlAbonosSemana;
    this.tlAnticipos = tlAnticipos;
    this.tlBonoColocadora = tlBonoColocadora;
    this.tlColocacion = tlColocacion;
    this.tlComision = tlComision;
    this.tlEstimacion = tlEstimacion;
    this.tlPendienteRecup = tlPendienteRecup;
    this.tlPrestamoColocadora = tlPrestamoColocadora;
    this.tlRecupPrestamos = tlRecupPrestamos;
    this.tlRecupSemana = tlRecupSemana;
    this.tlSaldo = tlSaldo;
    this.tlTotal1 = tlTotal1;
    this.tlTotal2 = tlTotal2;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReporteDiarioRutasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams from a container, so
    // whoever places the view supplies its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReporteDiarioRutasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false still builds LayoutParams from the parent
    // while returning the inflated root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_reporte_diario_rutas, parent, false);
    // Requires a non-null parent when true; the root is attached before any lookup, so a missing
    // child throws with the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReporteDiarioRutasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the one that
    // failed and jumps past the return to the throw below.
    missingId: {
      // Lookups follow alphabetical field order; if tlSaldo and tlTotal2 were both absent, the
      // chain stops at tlSaldo and only that one is reported.
      id = R.id.tlAbonosRecup;
      TextInputLayout tlAbonosRecup = ViewBindings.findChildViewById(rootView, id);
      if (tlAbonosRecup == null) {
        break missingId;
      }

      id = R.id.tlAbonosSemana;
      TextInputLayout tlAbonosSemana = ViewBindings.findChildViewById(rootView, id);
      if (tlAbonosSemana == null) {
        break missingId;
      }

      id = R.id.tlAnticipos;
      TextInputLayout tlAnticipos = ViewBindings.findChildViewById(rootView, id);
      if (tlAnticipos == null) {
        break missingId;
      }

      id = R.id.tlBonoColocadora;
      TextInputLayout tlBonoColocadora = ViewBindings.findChildViewById(rootView, id);
      if (tlBonoColocadora == null) {
        break missingId;
      }

      id = R.id.tlColocacion;
      TextInputLayout tlColocacion = ViewBindings.findChildViewById(rootView, id);
      if (tlColocacion == null) {
        break missingId;
      }

      id = R.id.tlComision;
      TextInputLayout tlComision = ViewBindings.findChildViewById(rootView, id);
      if (tlComision == null) {
        break missingId;
      }

      id = R.id.tlEstimacion;
      TextInputLayout tlEstimacion = ViewBindings.findChildViewById(rootView, id);
      if (tlEstimacion == null) {
        break missingId;
      }

      id = R.id.tlPendienteRecup;
      TextInputLayout tlPendienteRecup = ViewBindings.findChildViewById(rootView, id);
      if (tlPendienteRecup == null) {
        break missingId;
      }

      id = R.id.tlPrestamoColocadora;
      TextInputLayout tlPrestamoColocadora = ViewBindings.findChildViewById(rootView, id);
      if (tlPrestamoColocadora == null) {
        break missingId;
      }

      id = R.id.tlRecupPrestamos;
      TextInputLayout tlRecupPrestamos = ViewBindings.findChildViewById(rootView, id);
      if (tlRecupPrestamos == null) {
        break missingId;
      }

      id = R.id.tlRecupSemana;
      TextInputLayout tlRecupSemana = ViewBindings.findChildViewById(rootView, id);
      if (tlRecupSemana == null) {
        break missingId;
      }

      id = R.id.tlSaldo;
      TextInputLayout tlSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tlSaldo == null) {
        break missingId;
      }

      id = R.id.tlTotal1;
      TextInputLayout tlTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tlTotal1 == null) {
        break missingId;
      }

      id = R.id.tlTotal2;
      TextInputLayout tlTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tlTotal2 == null) {
        break missingId;
      }

      return new DialogReporteDiarioRutasBinding((FrameLayout) rootView, tlAbonosRecup,
          tlAbonosSemana, tlAnticipos, tlBonoColocadora, tlColocacion, tlComision, tlEstimacion,
          tlPendienteRecup, tlPrestamoColocadora, tlRecupPrestamos, tlRecupSemana, tlSaldo,
          tlTotal1, tlTotal2);
    }
    // getResourceName yields the package-qualified name, e.g. com.example.sefinsa_app:id/tlSaldo,
    // so the message points at the exact XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so a caller guarding against a layout mismatch has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
