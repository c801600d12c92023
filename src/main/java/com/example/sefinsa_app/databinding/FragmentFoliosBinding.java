/*
 * Binds the fragment_folios layout, whose root is a FrameLayout, to typed final fields for its
 * text inputs, drop-downs, floating button and list. Either inflate overload inflates the layout
 * and passes the root to bind. bind searches below the root for ten ids in a fixed order and
 * builds the instance only when all ten are found. The first missing id aborts the search and is
 * reported by resource name in a NullPointerException, so an instance never holds a null field.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFoliosBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it rather than looking it up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView acPoblacion;

  @NonNull
  public final AutoCompleteTextView acRuta;

  @NonNull
  public final FloatingActionButton btnAbrirAgregarFolio;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etNombreFolio;

  @NonNull
  public final RecyclerView rvFolios;

  @NonNull
  public final TextInputLayout tlFecha;

  @NonNull
  public final TextInputLayout tlNombreFolio;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlRuta;

  /**
   * Private, so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private FragmentFoliosBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acPoblacion, @NonNull AutoCompleteTextView acRuta,
      @NonNull FloatingActionButton btnAbrirAgregarFolio, @NonNull TextInputEditText etFecha,
      @NonNull TextInputEditText etNombreFolio, @NonNull RecyclerView rvFolios,
      @NonNull TextInputLayout tlFecha, @NonNull TextInputLayout tlNombreFolio,
      @NonNull TextInputLayout tlPoblacion, @NonNull TextInputLayout tlRuta) {
    this.rootView = rootView;
    this.acPoblacion = acPoblacion;
    this.acRuta = acRuta;
    this.btnAbrirAgregarFolio = btnAbrirAgregarFolio;
    this.etFecha = etFecha;
    this.etNombreFolio = etNombreFolio;
    this.rvFolios = rvFolios;
    this.tlFecha = tlFecha;
    this.tlNombreFolio = tlNombreFolio;
    this.tlPoblacion = tlPoblacion;
    this.tlRuta = tlRuta;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoliosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoliosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind expects; parent still provides
    // layout params, and the attach happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_folios, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoliosBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The first null lookup leaves the block with id still set to that view's id, so no later view
    // is searched.
    missingId: {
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

      id = R.id.btnAbrirAgregarFolio;
      // The result is cast to the declared variable's type, so a view of another class under this
      // id throws ClassCastException here rather than yielding null.
      FloatingActionButton btnAbrirAgregarFolio = ViewBindings.findChildViewById(rootView, id);
      if (btnAbrirAgregarFolio == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.etNombreFolio;
      TextInputEditText etNombreFolio = ViewBindings.findChildViewById(rootView, id);
      if (etNombreFolio == null) {
        break missingId;
      }

      id = R.id.rvFolios;
      RecyclerView rvFolios = ViewBindings.findChildViewById(rootView, id);
      if (rvFolios == null) {
        break missingId;
      }

      id = R.id.tlFecha;
      TextInputLayout tlFecha = ViewBindings.findChildViewById(rootView, id);
      if (tlFecha == null) {
        break missingId;
      }

      id = R.id.tlNombreFolio;
      TextInputLayout tlNombreFolio = ViewBindings.findChildViewById(rootView, id);
      if (tlNombreFolio == null) {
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

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new FragmentFoliosBinding((FrameLayout) rootView, acPoblacion, acRuta,
          btnAbrirAgregarFolio, etFecha, etNombreFolio, rvFolios, tlFecha, tlNombreFolio,
          tlPoblacion, tlRuta);
    }
    // Example: if acPoblacion and acRuta are found but btnAbrirAgregarFolio is not, id equals
    // R.id.btnAbrirAgregarFolio and getResourceName gives its package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
