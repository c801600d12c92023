/*
 * Gives typed access to the views of the fragment_reporte_creditos layout: buttons, date and text
 * inputs, a drop-down and a list. The inflate overloads produce the view tree and hand its root to
 * bind. bind looks up each required id under that root in a set order and passes the results to
 * the private constructor, which assigns final fields once. If any lookup fails, bind throws a
 * NullPointerException that names the first absent id, so a caller never gets a binding with null
 * views.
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

public final class FragmentReporteCreditosBinding implements ViewBinding {
  /**
   * Root view of the layout. bind casts the incoming view to FrameLayout when it constructs the
   * binding, so a root of any other class throws ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView acRuta;

  /**
   * Only a reference is held; click handling for this and the other buttons must be set by the
   * caller.
   */
  @NonNull
  public final MaterialButton btnAgregar;

  @NonNull
  public final MaterialButton btnGuardar;

  @NonNull
  public final MaterialButton btnTotales;

  @NonNull
  public final TextInputEditText etFecha;

  /**
   * Holds only the view reference; the adapter and layout manager are left for the caller to
   * configure.
   */
  @NonNull
  public final RecyclerView rvReporteCreditos;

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
   * Reachable only from bind, which checks every argument for null before calling it.
   */
  private FragmentReporteCreditosBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acRuta, @NonNull MaterialButton btnAgregar,
      @NonNull MaterialButton btnGuardar, @NonNull MaterialButton btnTotales,
      @NonNull TextInputEditText etFecha, @NonNull RecyclerView rvReporteCreditos,
      @NonNull TextInputEditText svPoblaciones, @NonNull TextInputLayout tlFecha,
      @NonNull TextInputLayout tlNombre, @NonNull TextInputLayout tlPoblacion,
      @NonNull TextInputLayout tlRuta, @NonNull TextInputEditText tvNombre) {
    this.rootView = rootView;
    this.acRuta = acRuta;
    this.btnAgregar = btnAgregar;
    this.btnGuardar = btnGuardar;
    this.btnTotales = btnTotales;
    this.etFecha = etFecha;
    this.rvReporteCreditos = rvReporteCreditos;
    this.svPoblaciones = svPoblaciones;
    this.tlFecha = tlFecha;
    this.tlNombre = tlNombre;
    this.tlPoblacion = tlPoblacion;
    this.tlRuta = tlRuta;
    this.tvNombre = tvNombre;
  }

  /**
   * Returns the root as a FrameLayout, a narrower type than ViewBinding declares, so no cast is
   * needed at call sites.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root stays detached, and its layout params are
   * not derived from any container.
   */
  @NonNull
  public static FragmentReporteCreditosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReporteCreditosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so the returned view is the layout's root
    // and not the parent. The parent, when given, only informs the layout params.
    View root = inflater.inflate(R.layout.fragment_reporte_creditos, parent, false);
    // parent is used here without a null check, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent by this point, so a failure inside bind leaves it
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and that contains every id checked below.
   */
  @NonNull
  public static FragmentReporteCreditosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and breaks out, the error path
    // reads the id of the view that failed. With btnGuardar and tvNombre both absent, the message
    // would name btnGuardar, since it is checked earlier.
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

      id = R.id.rvReporteCreditos;
      RecyclerView rvReporteCreditos = ViewBindings.findChildViewById(rootView, id);
      if (rvReporteCreditos == null) {
        break missingId;
      }

      id = R.id.svPoblaciones;
      // If the view under this id exists but is not a TextInputEditText, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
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

      // Only reached after all twelve checks pass; the root is cast here, not earlier, since no
      // field other than rootView needs it.
      return new FragmentReporteCreditosBinding((FrameLayout) rootView, acRuta, btnAgregar,
          btnGuardar, btnTotales, etFecha, rvReporteCreditos, svPoblaciones, tlFecha, tlNombre,
          tlPoblacion, tlRuta, tvNombre);
    }
    // Converts the numeric id of the failed lookup into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
