/*
 * Binds the fragment_r_m_d layout, rooted at a FrameLayout, to typed fields for two
 * AutoCompleteTextViews, two TextInputEditTexts, a RecyclerView and four TextInputLayouts. Either
 * inflate overload creates the view tree and ends in bind. bind looks up all nine child ids in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, so every field is non-null and belongs to the same root that
 * getRoot returns.
 */
public final class FragmentRMDBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView acPoblacion;

  @NonNull
  public final AutoCompleteTextView acRuta;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etNombreFolio;

  @NonNull
  public final RecyclerView rvRMD;

  @NonNull
  public final TextInputLayout tlFecha;

  @NonNull
  public final TextInputLayout tlNombreFolio;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlRuta;

  private FragmentRMDBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView acPoblacion, @NonNull AutoCompleteTextView acRuta,
      @NonNull TextInputEditText etFecha, @NonNull TextInputEditText etNombreFolio,
      @NonNull RecyclerView rvRMD, @NonNull TextInputLayout tlFecha,
      @NonNull TextInputLayout tlNombreFolio, @NonNull TextInputLayout tlPoblacion,
      @NonNull TextInputLayout tlRuta) {
    this.rootView = rootView;
    this.acPoblacion = acPoblacion;
    this.acRuta = acRuta;
    this.etFecha = etFecha;
    this.etNombreFolio = etNombreFolio;
    this.rvRMD = rvRMD;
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
  public static FragmentRMDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRMDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation. The view is added to parent only
    // when attachToParent is true, which then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_r_m_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order acPoblacion, acRuta, etFecha, etNombreFolio, rvRMD, then the four
   * layouts. The first null breaks out with id still holding that view's id; for example, a
   * missing rvRMD is reported even when tlFecha is missing too.
   */
  @NonNull
  public static FragmentRMDBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.rvRMD;
      RecyclerView rvRMD = ViewBindings.findChildViewById(rootView, id);
      if (rvRMD == null) {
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

      // The root is cast to FrameLayout only after all nine lookups succeed, so a root of another
      // class fails here with ClassCastException rather than with the missing-view exception.
      return new FragmentRMDBinding((FrameLayout) rootView, acPoblacion, acRuta, etFecha,
          etNombreFolio, rvRMD, tlFecha, tlNombreFolio, tlPoblacion, tlRuta);
    }
    // Reached only through a break; getResourceName turns the last assigned id into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
