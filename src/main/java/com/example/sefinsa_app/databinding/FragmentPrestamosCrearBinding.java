/*
 * Binds the fragment_prestamos_crear layout, whose root is a FrameLayout, to typed view fields.
 * The inflate overloads create the view tree and pass its root to bind. bind looks up each
 * required child id in a fixed order and hands the results to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. Unlike the children, the
 * ContainerPrestamosCrear field is not looked up at all: bind takes it directly from the root
 * view.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Built only by bind, so all fields are set once from one view tree and stay fixed for the life of
 * the instance.
 */
public final class FragmentPrestamosCrearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the very same object as rootView, because bind assigns the cast root to it; reading this
   * field and calling getRoot give one view.
   */
  @NonNull
  public final FrameLayout ContainerPrestamosCrear;

  @NonNull
  public final AutoCompleteTextView acModalidad;

  @NonNull
  public final Button btnRegistrarPrestamo;

  @NonNull
  public final TextInputEditText etFechaGrupo;

  @NonNull
  public final TextInputEditText etGrupo;

  @NonNull
  public final TextInputEditText etMonto;

  @NonNull
  public final TextInputEditText etPagoSemana;

  @NonNull
  public final TextInputEditText etTarjeton;

  @NonNull
  public final TextInputLayout tlFechaGrupo;

  @NonNull
  public final TextInputLayout tlGrupo;

  @NonNull
  public final TextInputLayout tlModalidad;

  @NonNull
  public final TextInputLayout tlMonto;

  @NonNull
  public final TextInputLayout tlPagoSemana;

  @NonNull
  public final TextInputLayout tlTarjeton;

  @NonNull
  public final TextView tvFechaGrupoAnt;

  @NonNull
  public final TextView tvGrupoAnt;

  /**
   * Takes the root twice, once as rootView and once as ContainerPrestamosCrear; bind passes the
   * same FrameLayout for both.
   */
  private FragmentPrestamosCrearBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ContainerPrestamosCrear, @NonNull AutoCompleteTextView acModalidad,
      @NonNull Button btnRegistrarPrestamo, @NonNull TextInputEditText etFechaGrupo,
      @NonNull TextInputEditText etGrupo, @NonNull TextInputEditText etMonto,
      @NonNull TextInputEditText etPagoSemana, @NonNull TextInputEditText etTarjeton,
      @NonNull TextInputLayout tlFechaGrupo, @NonNull TextInputLayout tlGrupo,
      @NonNull TextInputLayout tlModalidad, @NonNull TextInputLayout tlMonto,
      @NonNull TextInputLayout tlPagoSemana, @NonNull TextInputLayout tlTarjeton,
      @NonNull TextView tvFechaGrupoAnt, @NonNull TextView tvGrupoAnt) {
    this.rootView = rootView;
    this.ContainerPrestamosCrear = ContainerPrestamosCrear;
    this.acModalidad = acModalidad;
    this.btnRegistrarPrestamo = btnRegistrarPrestamo;
    this.etFechaGrupo = etFechaGrupo;
    this.etGrupo = etGrupo;
    this.etMonto = etMonto;
    this.etPagoSemana = etPagoSemana;
    this.etTarjeton = etTarjeton;
    this.tlFechaGrupo = tlFechaGrupo;
    this.tlGrupo = tlGrupo;
    this.tlModalidad = tlModalidad;
    this.tlMonto = tlMonto;
    this.tlPagoSemana = tlPagoSemana;
    this.tlTarjeton = tlTarjeton;
    this.tvFechaGrupoAnt = tvFechaGrupoAnt;
    this.tvGrupoAnt = tvGrupoAnt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and false, so the returned
   * root is detached.
   */
  @NonNull
  public static FragmentPrestamosCrearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrestamosCrearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the root's layout
    // parameters come from parent while the attach step stays in this method. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_prestamos_crear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrestamosCrearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any child lookup, so a root that is not a FrameLayout throws
      // ClassCastException here and no child id is checked; the final constructor call casts the
      // same root again for rootView.
      FrameLayout ContainerPrestamosCrear = (FrameLayout) rootView;

      // Each check records its id in id before the lookup. If btnRegistrarPrestamo is missing
      // after acModalidad was found, id holds R.id.btnRegistrarPrestamo when control leaves the
      // block.
      id = R.id.acModalidad;
      AutoCompleteTextView acModalidad = ViewBindings.findChildViewById(rootView, id);
      if (acModalidad == null) {
        break missingId;
      }

      id = R.id.btnRegistrarPrestamo;
      Button btnRegistrarPrestamo = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrarPrestamo == null) {
        break missingId;
      }

      id = R.id.etFechaGrupo;
      TextInputEditText etFechaGrupo = ViewBindings.findChildViewById(rootView, id);
      if (etFechaGrupo == null) {
        break missingId;
      }

      id = R.id.etGrupo;
      TextInputEditText etGrupo = ViewBindings.findChildViewById(rootView, id);
      if (etGrupo == null) {
        break missingId;
      }

      id = R.id.etMonto;
      TextInputEditText etMonto = ViewBindings.findChildViewById(rootView, id);
      if (etMonto == null) {
        break missingId;
      }

      id = R.id.etPagoSemana;
      TextInputEditText etPagoSemana = ViewBindings.findChildViewById(rootView, id);
      if (etPagoSemana == null) {
        break missingId;
      }

      id = R.id.etTarjeton;
      TextInputEditText etTarjeton = ViewBindings.findChildViewById(rootView, id);
      if (etTarjeton == null) {
        break missingId;
      }

      id = R.id.tlFechaGrupo;
      TextInputLayout tlFechaGrupo = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaGrupo == null) {
        break missingId;
      }

      id = R.id.tlGrupo;
      TextInputLayout tlGrupo = ViewBindings.findChildViewById(rootView, id);
      if (tlGrupo == null) {
        break missingId;
      }

      id = R.id.tlModalidad;
      TextInputLayout tlModalidad = ViewBindings.findChildViewById(rootView, id);
      if (tlModalidad == null) {
        break missingId;
      }

      id = R.id.tlMonto;
      TextInputLayout tlMonto = ViewBindings.findChildViewById(rootView, id);
      if (tlMonto == null) {
        break missingId;
      }

      id = R.id.tlPagoSemana;
      TextInputLayout tlPagoSemana = ViewBindings.findChildViewById(rootView, id);
      if (tlPagoSemana == null) {
        break missingId;
      }

      id = R.id.tlTarjeton;
      TextInputLayout tlTarjeton = ViewBindings.findChildViewById(rootView, id);
      if (tlTarjeton == null) {
        break missingId;
      }

      id = R.id.tvFechaGrupoAnt;
      TextView tvFechaGrupoAnt = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaGrupoAnt == null) {
        break missingId;
      }

      id = R.id.tvGrupoAnt;
      TextView tvGrupoAnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGrupoAnt == null) {
        break missingId;
      }

      return new FragmentPrestamosCrearBinding((FrameLayout) rootView, ContainerPrestamosCrear,
          acModalidad, btnRegistrarPrestamo, etFechaGrupo, etGrupo, etMonto, etPagoSemana,
          etTarjeton, tlFechaGrupo, tlGrupo, tlModalidad, tlMonto, tlPagoSemana, tlTarjeton,
          tvFechaGrupoAnt, tvGrupoAnt);
    }
    // Runs only after a break out of missingId; the id still set at that point is turned into its
    // package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: either every listed child exists, or the caller gets this
    // exception naming the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
