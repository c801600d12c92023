/*
 * Gives typed access to the views of the fragment_reporte_diario layout. It has the same shape as
 * the credit-report binding plus one more button. Either inflate overload inflates the layout and
 * calls bind. bind checks the thirteen required ids under the root in a fixed order and constructs
 * the binding only if every one resolves. Otherwise it throws a NullPointerException naming the
 * first unresolved id. All view fields are final and set once in the private constructor, so they
 * keep pointing at the same views for the binding's lifetime.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReporteDiarioBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which must be a FrameLayout for the cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView acRuta;

  /**
   * This and the other three buttons are stored as plain references; their listeners are not set
   * here.
   */
  @NonNull
  public final MaterialButton btnAgregar;

  @NonNull
  public final MaterialButton btnGastos;

  @NonNull
  public final MaterialButton btnGuardar;

  @NonNull
  public final MaterialButton btnTotales;

  @NonNull
  public final TextInputEditText etFecha;

  /**
   * The list is bound without an adapter; the caller must supply one for rows to appear.
   */
  @NonNull
  public final RecyclerView rvReporteDiario;

  @NonNull
  public final TextInputEditText svPoblaciones;

  @NonNull
  public final TextInputLayout tlFecha;

  @NonNull
  public final TextInputLayout tlNombre;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlRuta;

  @NonNull
  public final TextInputEditText tvNombre;

  /**
   * Private, with bind as its only caller; every argument is non-null when it runs.
   */
  private FragmentReporteDiarioBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acRuta, @NonNull MaterialButton btnAgregar,
      @NonNull MaterialButton btnGastos, @NonNull MaterialButton btnGuardar,
      @NonNull MaterialButton btnTotales, @NonNull TextInputEditText etFecha,
      @NonNull RecyclerView rvReporteDiario, @NonNull TextInputEditText svPoblaciones,
      @NonNull TextInputLayout tlFecha, @NonNull TextInputLayout tlNombre,
      @NonNull TextInputLayout tlPoblacion, @NonNull TextInputLayout tlRuta,
      @NonNull TextInputEditText tvNombre) {
    this.rootView = rootView;
    this.acRuta = acRuta;
    this.btnAgregar = btnAgregar;
    this.btnGastos = btnGastos;
    this.btnGuardar = btnGuardar;
    this.btnTotales = btnTotales;
    this.etFecha = etFecha;
    this.rvReporteDiario = rvReporteDiario;
    this.svPoblaciones = svPoblaciones;
    this.tlFecha = tlFecha;
    this.tlNombre = tlNombre;
    this.tlPoblacion = tlPoblacion;
    this.tlRuta = tlRuta;
    this.tvNombre = tvNombre;
  }

  /**
   * Returns the root with the FrameLayout type rather than plain View, sparing callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; it is equivalent to passing null and
   * false to the three-argument form.
   */
  @NonNull
  public static FragmentReporteDiarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReporteDiarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater: with attach set to true it would return the parent
    // rather than this layout's root. A given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_reporte_diario, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is used here without
      // a check.
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the root remains inside the parent.
    return bind(root);
  }

  /**
   * Works on any tree rooted at a FrameLayout that contains all thirteen ids checked below,
   * whether or not this class inflated it.
   */
  @NonNull
  public static FragmentReporteDiarioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out to the shared error path, and id at that moment names the
    // failing view. Because btnGastos is checked before tvNombre, a tree lacking both reports
    // btnGastos.
    missingId: {
      id = R.id.acRuta;
      AutoCompleteTextView acRuta = ViewBindings.findChildViewById(rootView, id);
      if (acRuta == null) {
        break missingId;
      }

      id = R.id.btnAgregar;
      MaterialButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id cannot satisfy this
      // or any other lookup.
      id = R.id.btnGastos;
      MaterialButton btnGastos = ViewBindings.findChildViewById(rootView, id);
      if (btnGastos == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      MaterialButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnTotales;
      MaterialButton btnTotales = ViewBindings.findChildViewById(rootView, id);
      if (btnTotales == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.rvReporteDiario;
      RecyclerView rvReporteDiario = ViewBindings.findChildViewById(rootView, id);
      if (rvReporteDiario == null) {
        break missingId;
      }

      id = R.id.svPoblaciones;
      TextInputEditText svPoblaciones = ViewBindings.findChildViewById(rootView, id);
      if (svPoblaciones == null) {
        break missingId;
      }

      id = R.id.tlFecha;
      TextInputLayout tlFecha = ViewBindings.findChildViewById(rootView, id);
      if (tlFecha == null) {
        break missingId;
      }

      id = R.id.tlNombre;
      TextInputLayout tlNombre = ViewBindings.findChildViewById(rootView, id);
      if (tlNombre == null) {
        break missingId;
      }

      id = R.id.tlPoblacion;
      TextInputLayout tlPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (tlPoblacion == null) {
        break missingId;
      }

      id = R.id.tlRuta;
      TextInputLayout tlRuta = ViewBindings.findChildViewById(rootView, id);
      if (tlRuta == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextInputEditText tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // Reached only after every lookup found a view; the root is cast here and throws
      // ClassCastException if it is not a FrameLayout.
      return new FragmentReporteDiarioBinding((FrameLayout) rootView, acRuta, btnAgregar, btnGastos,
          btnGuardar, btnTotales, etFecha, rvReporteDiario, svPoblaciones, tlFecha, tlNombre,
          tlPoblacion, tlRuta, tvNombre);
    }
    // Builds the message from the full package:type/entry name of the id that failed, not its bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
