/*
 * Binds the activity_dibujar_firma layout to an object holding one typed, non-null reference per
 * required view. Callers get an instance either from inflate, which inflates the layout and hands
 * its root to bind, or from bind on a root they already have. bind looks up each child by id in a
 * fixed order and either returns a fully populated binding or throws, so a constructed instance
 * never carries a null field.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class ActivityDibujarFirmaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGuardarFirma;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnReiniciarFirma;

  @NonNull
  public final ImageView imgFirma;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind fills both from the cast root
   * rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtTituloFirma;

  private ActivityDibujarFirmaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGuardarFirma, @NonNull LinearLayout btnLayout,
      @NonNull Button btnReiniciarFirma, @NonNull ImageView imgFirma,
      @NonNull ConstraintLayout main, @NonNull TextView txtTituloFirma) {
    this.rootView = rootView;
    this.btnGuardarFirma = btnGuardarFirma;
    this.btnLayout = btnLayout;
    this.btnReiniciarFirma = btnReiniciarFirma;
    this.imgFirma = imgFirma;
    this.main = main;
    this.txtTituloFirma = txtTituloFirma;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDibujarFirmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDibujarFirmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root instead of the
    // parent, and the parent, when given, only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_dibujar_firma, parent, false);
    // Passing true with a null parent fails on addView with a NullPointerException, so true
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDibujarFirmaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking up, so the first missing view leaves id set to its
    // own resource id when the break skips the return; if btnLayout were absent, the message would
    // name btnLayout and the later views would never be checked.
    missingId: {
      id = R.id.btnGuardarFirma;
      Button btnGuardarFirma = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarFirma == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnReiniciarFirma;
      Button btnReiniciarFirma = ViewBindings.findChildViewById(rootView, id);
      if (btnReiniciarFirma == null) {
        break missingId;
      }

      id = R.id.imgFirma;
      ImageView imgFirma = ViewBindings.findChildViewById(rootView, id);
      if (imgFirma == null) {
        break missingId;
      }

      // Obtained by casting the root instead of a lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtTituloFirma;
      TextView txtTituloFirma = ViewBindings.findChildViewById(rootView, id);
      if (txtTituloFirma == null) {
        break missingId;
      }

      return new ActivityDibujarFirmaBinding((ConstraintLayout) rootView, btnGuardarFirma,
          btnLayout, btnReiniciarFirma, imgFirma, main, txtTituloFirma);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
