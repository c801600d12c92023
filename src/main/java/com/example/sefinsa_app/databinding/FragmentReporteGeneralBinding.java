/*
 * Gives typed access to the views of the fragment_reporte_general layout: a drop-down, a date
 * filter input, a floating button, a list and a text label. inflate builds the tree and hands its
 * root to bind. bind takes the root as one field directly and checks seven ids under the root in a
 * set order. If all resolve, the private constructor stores them in final fields; the first
 * unresolved id instead raises a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReporteGeneralBinding implements ViewBinding {
  /**
   * Root view. bind casts it to FrameLayout twice, once for frameLayoutPrestamos and once for the
   * constructor, so both fields hold the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView acPoblacion;

  @NonNull
  public final FloatingActionButton fabImprimirReporte;

  /**
   * Not looked up by id: it is the root itself, so this field can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout frameLayoutPrestamos;

  /**
   * Bound without an adapter or layout manager; the caller must set them.
   */
  @NonNull
  public final RecyclerView rvDiario;

  @NonNull
  public final TextInputLayout tlFechaFiltro;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputEditText tvFechaFiltro;

  @NonNull
  public final TextView tvPago;

  /**
   * Only bind calls this constructor, and every view argument has been checked non-null first.
   */
  private FragmentReporteGeneralBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acPoblacion,
      @NonNull FloatingActionButton fabImprimirReporte,
      @NonNull FrameLayout frameLayoutPrestamos, @NonNull RecyclerView rvDiario,
      @NonNull TextInputLayout tlFechaFiltro, @NonNull TextInputLayout tlPoblacion,
      @NonNull TextInputEditText tvFechaFiltro, @NonNull TextView tvPago) {
    this.rootView = rootView;
    this.acPoblacion = acPoblacion;
    this.fabImprimirReporte = fabImprimirReporte;
    this.frameLayoutPrestamos = frameLayoutPrestamos;
    this.rvDiario = rvDiario;
    this.tlFechaFiltro = tlFechaFiltro;
    this.tlPoblacion = tlPoblacion;
    this.tvFechaFiltro = tvFechaFiltro;
    this.tvPago = tvPago;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentReporteGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReporteGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is requested, so the result is this layout's root. The
    // view is then added to parent by hand, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_reporte_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere if its root is a FrameLayout and all seven ids below appear
   * under it.
   */
  @NonNull
  public static FragmentReporteGeneralBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id holds the value set before each lookup, so a failed lookup breaks out with that id. If
    // both tvFechaFiltro and tvPago were absent, tvFechaFiltro is checked first and is the one
    // reported.
    missingId: {
      id = R.id.acPoblacion;
      AutoCompleteTextView acPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (acPoblacion == null) {
        break missingId;
      }

      id = R.id.fabImprimirReporte;
      FloatingActionButton fabImprimirReporte = ViewBindings.findChildViewById(rootView, id);
      if (fabImprimirReporte == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException here instead of reaching the missing-view path.
      FrameLayout frameLayoutPrestamos = (FrameLayout) rootView;

      id = R.id.rvDiario;
      RecyclerView rvDiario = ViewBindings.findChildViewById(rootView, id);
      if (rvDiario == null) {
        break missingId;
      }

      id = R.id.tlFechaFiltro;
      TextInputLayout tlFechaFiltro = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaFiltro == null) {
        break missingId;
      }

      id = R.id.tlPoblacion;
      TextInputLayout tlPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (tlPoblacion == null) {
        break missingId;
      }

      id = R.id.tvFechaFiltro;
      TextInputEditText tvFechaFiltro = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaFiltro == null) {
        break missingId;
      }

      // A view under this id that is not a TextView makes the assignment throw ClassCastException
      // rather than count as missing.
      id = R.id.tvPago;
      TextView tvPago = ViewBindings.findChildViewById(rootView, id);
      if (tvPago == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed.
      return new FragmentReporteGeneralBinding((FrameLayout) rootView, acPoblacion,
          fabImprimirReporte, frameLayoutPrestamos, rvDiario, tlFechaFiltro, tlPoblacion,
          tvFechaFiltro, tvPago);
    }
    // Turns the failed numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
