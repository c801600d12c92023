/*
 * Binds the dialog_reporte_diario_rutas_2 layout, which consists mostly of TextInputLayout fields
 * plus one AutoCompleteTextView, to final fields that callers read after inflation. inflate
 * creates the views from the layout resource and hands the root to bind. bind looks up each
 * required child by id in a fixed order and calls the private constructor only when all of them
 * are present. A missing child raises a NullPointerException naming its resource, so a constructed
 * object always references real views under a FrameLayout root. Unlike the two credit dialog
 * bindings, it requires no button or chip group.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogReporteDiarioRutas2Binding implements ViewBinding {
  /**
   * Handed out by getRoot, and typed FrameLayout because bind casts the view it receives to that
   * class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by its own id, separately from tlPoblacion, so both ids must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextView acPoblacion;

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
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlPrestamoColocadora;

  @NonNull
  public final TextInputLayout tlRecupPrestamos;

  @NonNull
  public final TextInputLayout tlRecupSemana;

  @NonNull
  public final TextInputLayout tlSaldo;

  /**
   * tlTotal1 and tlTotal2 are separate required views that bind checks last. A layout missing both
   * is therefore reported as missing tlTotal1.
   */
  @NonNull
  public final TextInputLayout tlTotal1;

  @NonNull
  public final TextInputLayout tlTotal2;

  /**
   * Private, so bind is the only caller, and it passes only views that its lookups found. No field
   * of an instance can be null.
   */
  private DialogReporteDiarioRutas2Binding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acPoblacion, @NonNull TextInputLayout tlAbonosRecup,
      @NonNull TextInputLayout tlAbonosSemana, @NonNull TextInputLayout tlAnticipos,
      @NonNull TextInputLayout tlBonoColocadora, @NonNull TextInputLayout tlColocacion,
      @NonNull TextInputLayout tlComision, @NonNull TextInputLayout tlEstimacion,
      @NonNull TextInputLayout tlPendienteRecup, @NonNull TextInputLayout tlPoblacion,
      @NonNull TextInputLayout tlPrestamoColocadora, @NonNull TextInputLayout tlRecupPrestamos,
      @NonNull TextInputLayout tlRecupSemana, @NonNull TextInputLayout tlSaldo,
      @NonNull TextInputLayout tlTotal1, @NonNull TextInputLayout tlTotal2) {
    this.rootView = rootView;
    this.acPoblacion = acPoblacion;
    this.tlAbonosRecup = tlAbonosRecup;
    this.tlAbonosSemana = tlAbonosSemana;
    this.tlAnticipos = tlAnticipos;
    this.tlBonoColocadora = tlBonoColocadora;
    this.tlColocacion = tlColocacion;
    this.tlComision = tlComision;
    this.tlEstimacion = tlEstimacion;
    this.tlPendienteRecup = tlPendienteRecup;
    this.tlPoblacion = tlPoblacion;
    this.tlPrestamoColocadora = tlPrestamoColocadora;
    this.tlRecupPrestamos = tlRecupPrestamos;
    this.tlRecupSemana = tlRecupSemana;
    this.tlSaldo = tlSaldo;
    this.tlTotal1 = tlTotal1;
    this.tlTotal2 = tlTotal2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The returned root is detached and has no layout
   * parameters from a parent.
   */
  @NonNull
  public static DialogReporteDiarioRutas2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. Attaching is done here through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogReporteDiarioRutas2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reporte_diario_rutas_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all sixteen required children in the order below and fails on the first absent one.
   * Because id is overwritten before each lookup, its value at a break identifies the missing
   * view. Example: if tlComision is missing, acPoblacion through tlColocacion are found, the
   * lookup for R.id.tlComision returns null, and that id goes into the exception message.
   */
  @NonNull
  public static DialogReporteDiarioRutas2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed null check breaks out of this block, so the return inside it is skipped and only
    // the exception path after the block runs.
    missingId: {
      id = R.id.acPoblacion;
      AutoCompleteTextView acPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (acPoblacion == null) {
        break missingId;
      }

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

      id = R.id.tlPoblacion;
      TextInputLayout tlPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (tlPoblacion == null) {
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

      // Reached only with every lookup non-null. The cast throws ClassCastException if rootView is
      // not a FrameLayout, such as when bind is called on a view other than this layout's root.
      return new DialogReporteDiarioRutas2Binding((FrameLayout) rootView, acPoblacion,
          tlAbonosRecup, tlAbonosSemana, tlAnticipos, tlBonoColocadora, tlColocacion, tlComision,
          tlEstimacion, tlPendienteRecup, tlPoblacion, tlPrestamoColocadora, tlRecupPrestamos,
          tlRecupSemana, tlSaldo, tlTotal1, tlTotal2);
    }
    // getResourceName resolves the failing id to a readable name for the message. It throws
    // Resources.NotFoundException instead if the id is not part of these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
