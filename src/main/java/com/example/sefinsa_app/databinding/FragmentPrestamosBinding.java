/*
 * Binds the fragment_prestamos layout to typed view references, so callers reach each view through
 * a field instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or hands an already inflated view straight to bind.
 * bind looks up every required id in a fixed order and, only when all are found, passes them to
 * the private constructor, which stores them in final fields. The first id that cannot be found
 * aborts with a NullPointerException naming that id.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind, because the constructor is private, so every public field
 * refers to a view found in the same view tree as the root.
 */
public final class FragmentPrestamosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acModalidad;

  @NonNull
  public final AutoCompleteTextView acPoblacion;

  @NonNull
  public final AutoCompleteTextView acRuta;

  @NonNull
  public final LinearLayoutCompat botones;

  @NonNull
  public final MaterialButton btnAdelantarPagoPrestamo;

  @NonNull
  public final MaterialButton btnAplicar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialButton btnNoPagar;

  @NonNull
  public final MaterialButton btnPagar;

  @NonNull
  public final MaterialButton btnPagarConMulta;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  @NonNull
  public final RecyclerView rvPrestamos;

  @NonNull
  public final ShimmerFrameLayout sfClientes;

  @NonNull
  public final TextInputEditText svPrestamos;

  @NonNull
  public final TextInputLayout tlGrupos;

  @NonNull
  public final TextInputLayout tlModalidad;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlPrestamos;

  @NonNull
  public final TextInputLayout tlRuta;

  @NonNull
  public final TextView tvCantidadPrestamosSeleccionados;

  @NonNull
  public final TextInputEditText tvGrupo;

  @NonNull
  public final TextView tvSeleccion;

  /**
   * Stores each reference as given and checks nothing itself, relying on bind having already
   * rejected any null lookup.
   */
  private FragmentPrestamosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acModalidad, @NonNull AutoCompleteTextView acPoblacion,
      @NonNull AutoCompleteTextView acRuta, @NonNull LinearLayoutCompat botones,
      @NonNull MaterialButton btnAdelantarPagoPrestamo, @NonNull MaterialButton btnAplicar,
      @NonNull MaterialButton btnCancelar, @NonNull MaterialButton btnNoPagar,
      @NonNull MaterialButton btnPagar, @NonNull MaterialButton btnPagarConMulta,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat3,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull RecyclerView rvPrestamos,
      @NonNull ShimmerFrameLayout sfClientes, @NonNull TextInputEditText svPrestamos,
      @NonNull TextInputLayout tlGrupos, @NonNull TextInputLayout tlModalidad,
      @NonNull TextInputLayout tlPoblacion, @NonNull TextInputLayout tlPrestamos,
      @NonNull TextInputLayout tlRuta, @NonNull TextView tvCantidadPrestamosSeleccionados,
      @NonNull TextInputEditText tvGrupo, @NonNull TextView tvSeleccion) {
    this.rootView = rootView;
    this.acModalidad = acModalidad;
    this.acPoblacion = acPoblacion;
    this.acRuta = acRuta;
    this.botones = botones;
    this.btnAdelantarPagoPrestamo = btnAdelantarPagoPrestamo;
    this.btnAplicar = btnAplicar;
    this.btnCancelar = btnCancelar;
    this.btnNoPagar = btnNoPagar;
    this.btnPagar = btnPagar;
    this.btnPagarConMulta = btnPagarConMulta;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.rvPrestamos = rvPrestamos;
    this.sfClientes = sfClientes;
    this.svPrestamos = svPrestamos;
    this.tlGrupos = tlGrupos;
    this.tlModalidad = tlModalidad;
    this.tlPoblacion = tlPoblacion;
    this.tlPrestamos = tlPrestamos;
    this.tlRuta = tlRuta;
    this.tvCantidadPrestamosSeleccionados = tvCantidadPrestamosSeleccionados;
    this.tvGrupo = tvGrupo;
    this.tvSeleccion = tvSeleccion;
  }

  /**
   * Returns the ConstraintLayout passed to bind, so the root and every field belong to one view
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentPrestamosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrestamosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so LayoutInflater can build layout parameters for the
    // root from parent without adding it; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_prestamos, parent, false);
    // With attachToParent true the caller must supply a parent; a null parent here makes addView
    // throw a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate. Each lookup
   * stores its id in id before searching, so when a lookup fails, id still names the view that was
   * missing.
   */
  @NonNull
  public static FragmentPrestamosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the exception, and lookups after the first missing one never run, so only one id
    // is reported. For example, if acModalidad is found but acPoblacion is not, id holds
    // R.id.acPoblacion, and the message names it even if later views are missing too.
    missingId: {
      id = R.id.acModalidad;
      // The declared type of each local fixes the expected view class; findChildViewById is
      // generic, so the cast happens when the result is assigned, and a view of another class
      // throws ClassCastException here instead of giving null.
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

      id = R.id.botones;
      LinearLayoutCompat botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btnAdelantarPagoPrestamo;
      MaterialButton btnAdelantarPagoPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (btnAdelantarPagoPrestamo == null) {
        break missingId;
      }

      id = R.id.btnAplicar;
      MaterialButton btnAplicar = ViewBindings.findChildViewById(rootView, id);
      if (btnAplicar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnNoPagar;
      MaterialButton btnNoPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnNoPagar == null) {
        break missingId;
      }

      id = R.id.btnPagar;
      MaterialButton btnPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnPagar == null) {
        break missingId;
      }

      id = R.id.btnPagarConMulta;
      MaterialButton btnPagarConMulta = ViewBindings.findChildViewById(rootView, id);
      if (btnPagarConMulta == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.rvPrestamos;
      RecyclerView rvPrestamos = ViewBindings.findChildViewById(rootView, id);
      if (rvPrestamos == null) {
        break missingId;
      }

      id = R.id.sfClientes;
      ShimmerFrameLayout sfClientes = ViewBindings.findChildViewById(rootView, id);
      if (sfClientes == null) {
        break missingId;
      }

      id = R.id.svPrestamos;
      TextInputEditText svPrestamos = ViewBindings.findChildViewById(rootView, id);
      if (svPrestamos == null) {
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

      id = R.id.tlPrestamos;
      TextInputLayout tlPrestamos = ViewBindings.findChildViewById(rootView, id);
      if (tlPrestamos == null) {
        break missingId;
      }

      id = R.id.tlRuta;
      TextInputLayout tlRuta = ViewBindings.findChildViewById(rootView, id);
      if (tlRuta == null) {
        break missingId;
      }

      id = R.id.tvCantidadPrestamosSeleccionados;
      TextView tvCantidadPrestamosSeleccionados = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidadPrestamosSeleccionados == null) {
        break missingId;
      }

      id = R.id.tvGrupo;
      TextInputEditText tvGrupo = ViewBindings.findChildViewById(rootView, id);
      if (tvGrupo == null) {
        break missingId;
      }

      id = R.id.tvSeleccion;
      TextView tvSeleccion = ViewBindings.findChildViewById(rootView, id);
      if (tvSeleccion == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast to ConstraintLayout, so a root of any other
      // class throws ClassCastException here even when every child was found.
      return new FragmentPrestamosBinding((ConstraintLayout) rootView, acModalidad, acPoblacion,
          acRuta, botones, btnAdelantarPagoPrestamo, btnAplicar, btnCancelar, btnNoPagar, btnPagar,
          btnPagarConMulta, linearLayoutCompat, linearLayoutCompat3, linearLayoutCompat4,
          rvPrestamos, sfClientes, svPrestamos, tlGrupos, tlModalidad, tlPoblacion, tlPrestamos,
          tlRuta, tvCantidadPrestamosSeleccionados, tvGrupo, tvSeleccion);
    }
    // getResourceName turns the numeric id into its package-qualified name of the form
    // package:id/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never get a partly filled instance; the
    // exception carries the first missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
