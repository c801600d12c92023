/*
 * Gives typed access to the views of the fragment_reporte layout, so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * every required view under that root in a fixed order, and it builds an instance only when all of
 * them are found. The private constructor stores the references in final fields, so a binding
 * never changes which views it points at. If a required view is absent, bind throws a
 * NullPointerException that names the resource instead of returning a partial binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReporteBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as FrameLayout, which is why bind casts the view it
   * receives, and getRoot returns it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView acModalidad;

  @NonNull
  public final AutoCompleteTextView acPoblacion;

  @NonNull
  public final AutoCompleteTextView acRuta;

  @NonNull
  public final TextView columnaCantidadPrestamos;

  @NonNull
  public final TextView columnaCobranza;

  @NonNull
  public final TextView columnaPagado;

  /**
   * Holds the same object as rootView: bind takes it from the root by a cast rather than a lookup,
   * so the two fields always refer to one view.
   */
  @NonNull
  public final FrameLayout frameLayoutPrestamos;

  /**
   * Found under the root with no adapter or layout manager set here; the caller has to attach them
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvEstimados;

  @NonNull
  public final TextInputLayout tlGrupos;

  @NonNull
  public final TextInputLayout tlModalidad;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlRuta;

  @NonNull
  public final TextInputEditText tvGrupo;

  /**
   * Private, so bind is the only way to create an instance; by the time it runs, every argument
   * has already been checked non-null.
   */
  private FragmentReporteBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acModalidad, @NonNull AutoCompleteTextView acPoblacion,
      @NonNull AutoCompleteTextView acRuta, @NonNull TextView columnaCantidadPrestamos,
      @NonNull TextView columnaCobranza, @NonNull TextView columnaPagado,
      @NonNull FrameLayout frameLayoutPrestamos, @NonNull RecyclerView rvEstimados,
      @NonNull TextInputLayout tlGrupos, @NonNull TextInputLayout tlModalidad,
      @NonNull TextInputLayout tlPoblacion, @NonNull TextInputLayout tlRuta,
      @NonNull TextInputEditText tvGrupo) {
    this.rootView = rootView;
    this.acModalidad = acModalidad;
    this.acPoblacion = acPoblacion;
    this.acRuta = acRuta;
    this.columnaCantidadPrestamos = columnaCantidadPrestamos;
    this.columnaCobranza = columnaCobranza;
    this.columnaPagado = columnaPagado;
    this.frameLayoutPrestamos = frameLayoutPrestamos;
    this.rvEstimados = rvEstimados;
    this.tlGrupos = tlGrupos;
    this.tlModalidad = tlModalidad;
    this.tlPoblacion = tlPoblacion;
    this.tlRuta = tlRuta;
    this.tvGrupo = tvGrupo;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout type, so callers can use
   * FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no layout params that a
   * parent would supply.
   */
  @NonNull
  public static FragmentReporteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReporteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A non-null parent still lets the inflater build matching layout
    // params for the root. Attaching happens separately below because inflating with attach set to
    // true would return the parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.fragment_reporte, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if bind throws, the inflated tree stays in the parent
    // even though no binding is returned.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a FrameLayout and
   * every required id appears below it.
   */
  @NonNull
  public static FragmentReporteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup jumps past the return to the shared error path, with id still holding the
    // value set just before that lookup. For example, if acRuta and tvGrupo were both absent,
    // acRuta is checked first, so the message names acRuta.
    missingId: {
      id = R.id.acModalidad;
      AutoCompleteTextView acModalidad = ViewBindings.findChildViewById(rootView, id);
      if (acModalidad == null) {
        break missingId;
      }

      id = R.id.acPoblacion;
      AutoCompleteTextView acPoblacion = ViewBindings.findChildViewById(rootView, id);
      if (acPoblacion == null) {
        break missingId;
      }

      id = R.id.acRuta;
      AutoCompleteTextView acRuta = ViewBindings.findChildViewById(rootView, id);
      if (acRuta == null) {
        break missingId;
      }

      id = R.id.columnaCantidadPrestamos;
      TextView columnaCantidadPrestamos = ViewBindings.findChildViewById(rootView, id);
      if (columnaCantidadPrestamos == null) {
        break missingId;
      }

      id = R.id.columnaCobranza;
      TextView columnaCobranza = ViewBindings.findChildViewById(rootView, id);
      if (columnaCobranza == null) {
        break missingId;
      }

      id = R.id.columnaPagado;
      TextView columnaPagado = ViewBindings.findChildViewById(rootView, id);
      if (columnaPagado == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches below the root rather than
      // the root itself; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout frameLayoutPrestamos = (FrameLayout) rootView;

      id = R.id.rvEstimados;
      RecyclerView rvEstimados = ViewBindings.findChildViewById(rootView, id);
      if (rvEstimados == null) {
        break missingId;
      }

      id = R.id.tlGrupos;
      TextInputLayout tlGrupos = ViewBindings.findChildViewById(rootView, id);
      if (tlGrupos == null) {
        break missingId;
      }

      id = R.id.tlModalidad;
      TextInputLayout tlModalidad = ViewBindings.findChildViewById(rootView, id);
      if (tlModalidad == null) {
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

      id = R.id.tvGrupo;
      TextInputEditText tvGrupo = ViewBindings.findChildViewById(rootView, id);
      if (tvGrupo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, so no @NonNull field is ever given
      // null.
      return new FragmentReporteBinding((FrameLayout) rootView, acModalidad, acPoblacion, acRuta,
          columnaCantidadPrestamos, columnaCobranza, columnaPagado, frameLayoutPrestamos,
          rvEstimados, tlGrupos, tlModalidad, tlPoblacion, tlRuta, tvGrupo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
