/*
 * Gives typed access to the dialog_documento layout: a LinearLayoutCompat root that also serves as
 * the contenedorTouch container, holding a TouchImageView. inflate builds the tree, attaches it
 * only on request, and hands it to bind. bind takes the container from the root itself and looks
 * up only the image by id.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.ortiz.touchview.TouchImageView;

public final class DialogDocumentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat contenedorTouch;

  @NonNull
  public final TouchImageView imagen;

  private DialogDocumentoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contenedorTouch, @NonNull TouchImageView imagen) {
    this.rootView = rootView;
    this.contenedorTouch = contenedorTouch;
    this.imagen = imagen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because parent.addView is called without a
    // check.
    View root = inflater.inflate(R.layout.dialog_documento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // No lookup is made for the container, so its absence cannot cause the exception below. The
      // cast throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat contenedorTouch = (LinearLayoutCompat) rootView;

      // imagen is the only child resolved by id, so a missing R.id.imagen is the only path to the
      // NullPointerException.
      id = R.id.imagen;
      TouchImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      return new DialogDocumentoBinding((LinearLayoutCompat) rootView, contenedorTouch, imagen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
