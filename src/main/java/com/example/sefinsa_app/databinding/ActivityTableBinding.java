/*
 * Gives typed, non-null access to the views of the activity_table layout: four auto-complete
 * fields and a text field, each with its input layout, plus the containers around them. inflate
 * builds the tree and hands its root to bind. bind resolves twelve children by id and casts the
 * root for one more view field. It then either returns a binding with every field set or throws,
 * naming the first child it could not find.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView acGrupo;

  @NonNull
  public final AutoCompleteTextView acModalidad;

  @NonNull
  public final AutoCompleteTextView acPoblacion;

  @NonNull
  public final AutoCompleteTextView acRuta;

  @NonNull
  public final TextInputEditText etTarjeton;

  @NonNull
  public final LinearLayoutCompat ll;

  /**
   * A RelativeLayout found by id inside the root; despite the similar name it is a different view
   * from relativeLayoutMain2.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  /**
   * The root itself, cast in bind; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutMain2;

  @NonNull
  public final TextInputLayout tlGrupo;

  @NonNull
  public final TextInputLayout tlModalidad;

  @NonNull
  public final TextInputLayout tlPoblacion;

  @NonNull
  public final TextInputLayout tlRuta;

  @NonNull
  public final TextInputLayout tlTarjeton;

  private ActivityTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView acGrupo, @NonNull AutoCompleteTextView acModalidad,
      @NonNull AutoCompleteTextView acPoblacion, @NonNull AutoCompleteTextView acRuta,
      @NonNull TextInputEditText etTarjeton, @NonNull LinearLayoutCompat ll,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull ConstraintLayout relativeLayoutMain2,
      @NonNull TextInputLayout tlGrupo, @NonNull TextInputLayout tlModalidad,
      @NonNull TextInputLayout tlPoblacion, @NonNull TextInputLayout tlRuta,
      @NonNull TextInputLayout tlTarjeton) {
    this.rootView = rootView;
    this.acGrupo = acGrupo;
    this.acModalidad = acModalidad;
    this.acPoblacion = acPoblacion;
    this.acRuta = acRuta;
    this.etTarjeton = etTarjeton;
    this.ll = ll;
    this.relativeLayoutMain = relativeLayoutMain;
    this.relativeLayoutMain2 = relativeLayoutMain2;
    this.tlGrupo = tlGrupo;
    this.tlModalidad = tlModalidad;
    this.tlPoblacion = tlPoblacion;
    this.tlRuta = tlRuta;
    this.tlTarjeton = tlTarjeton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root. With attachToParent
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in the order of the fields. The first null breaks out with id still set
    // to that view's id, so if etTarjeton is missing the message names etTarjeton and the
    // remaining seven views are never looked up.
    missingId: {
      id = R.id.acGrupo;
      AutoCompleteTextView acGrupo = ViewBindings.findChildViewById(rootView, id);
      if (acGrupo == null) {
        break missingId;
      }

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

      id = R.id.etTarjeton;
      TextInputEditText etTarjeton = ViewBindings.findChildViewById(rootView, id);
      if (etTarjeton == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMain;
      RelativeLayout relativeLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMain == null) {
        break missingId;
      }

      // Comes from casting the root, not from a lookup, so it cannot break out; a root of any
      // other type throws ClassCastException.
      ConstraintLayout relativeLayoutMain2 = (ConstraintLayout) rootView;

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

      id = R.id.tlTarjeton;
      TextInputLayout tlTarjeton = ViewBindings.findChildViewById(rootView, id);
      if (tlTarjeton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relativeLayoutMain2.
      return new ActivityTableBinding((ConstraintLayout) rootView, acGrupo, acModalidad,
          acPoblacion, acRuta, etTarjeton, ll, relativeLayoutMain, relativeLayoutMain2, tlGrupo,
          tlModalidad, tlPoblacion, tlRuta, tlTarjeton);
    }
    // Reachable only through a break, since the block otherwise returns. The label and this local
    // share the name missingId without conflict because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
