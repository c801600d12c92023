/*
 * Gives typed access to the dialog_comentar layout: a FrameLayout root with a TextInputEditText, a
 * TextInputLayout and a TextView. The inflate overloads create the tree, attach it only on
 * request, and delegate to bind. bind finds the three children by id, in the same order as the
 * constructor parameters, before any holder exists. A failed lookup ends in NullPointerException
 * carrying the missing resource name.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogComentarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * etComentario and tlComentario are each looked up by their own id, so the holder never derives
   * one from the other.
   */
  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final TextInputLayout tlComentario;

  @NonNull
  public final TextView tvModificacion;

  private DialogComentarBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etComentario, @NonNull TextInputLayout tlComentario,
      @NonNull TextView tvModificacion) {
    this.rootView = rootView;
    this.etComentario = etComentario;
    this.tlComentario = tlComentario;
    this.tvModificacion = tvModificacion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComentarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComentarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; it gets the view only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.dialog_comentar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComentarBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it pointing at the failed child.
      // For example, a missing tvModificacion after two successful lookups leaves id as
      // R.id.tvModificacion.
      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.tlComentario;
      TextInputLayout tlComentario = ViewBindings.findChildViewById(rootView, id);
      if (tlComentario == null) {
        break missingId;
      }

      id = R.id.tvModificacion;
      TextView tvModificacion = ViewBindings.findChildViewById(rootView, id);
      if (tvModificacion == null) {
        break missingId;
      }

      // Only reached with all three views non-null; a root that is not a FrameLayout makes the
      // cast throw ClassCastException.
      return new DialogComentarBinding((FrameLayout) rootView, etComentario, tlComentario,
          tvModificacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
