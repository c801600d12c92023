/*
 * Gives typed, non-null access to the views of the articulo_item layout: text views, material
 * buttons and a nested ConstraintLayout. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id in a fixed order and returns the binding only when every one exists;
 * otherwise it throws with the first missing id's name. The root itself is held only as rootView.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.button.MaterialButton;

public final class ArticuloItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDetalles;

  @NonNull
  public final MaterialButton btnEditar;

  @NonNull
  public final MaterialButton btnEliminar;

  @NonNull
  public final MaterialButton btnFotos;

  @NonNull
  public final TextView tvArticulo;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvMarca;

  /**
   * A ConstraintLayout found by id below the root; it is a separate view from rootView, which is
   * also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewBotones;

  /**
   * Private; bind is the only caller and supplies each argument only after its null check.
   */
  private ArticuloItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDetalles, @NonNull MaterialButton btnEditar,
      @NonNull MaterialButton btnEliminar, @NonNull MaterialButton btnFotos,
      @NonNull TextView tvArticulo, @NonNull TextView tvColor, @NonNull TextView tvMarca,
      @NonNull ConstraintLayout viewBotones) {
    this.rootView = rootView;
    this.btnDetalles = btnDetalles;
    this.btnEditar = btnEditar;
    this.btnEliminar = btnEliminar;
    this.btnFotos = btnFotos;
    this.tvArticulo = tvArticulo;
    this.tvColor = tvColor;
    this.tvMarca = tvMarca;
    this.viewBotones = viewBotones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticuloItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticuloItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container with attachToParent false lets the root take that container's layout
    // params while leaving the adding to the caller. True adds it at once and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.articulo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticuloItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order, and id is overwritten before each, so on a null the break
    // leaves id naming the view that failed. With btnFotos absent, for instance, the text views
    // and viewBotones are never searched.
    missingId: {
      id = R.id.btnDetalles;
      MaterialButton btnDetalles = ViewBindings.findChildViewById(rootView, id);
      if (btnDetalles == null) {
        break missingId;
      }

      id = R.id.btnEditar;
      MaterialButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.btnEliminar;
      MaterialButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btnFotos;
      MaterialButton btnFotos = ViewBindings.findChildViewById(rootView, id);
      if (btnFotos == null) {
        break missingId;
      }

      id = R.id.tvArticulo;
      TextView tvArticulo = ViewBindings.findChildViewById(rootView, id);
      if (tvArticulo == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.viewBotones;
      ConstraintLayout viewBotones = ViewBindings.findChildViewById(rootView, id);
      if (viewBotones == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ArticuloItemBinding((ConstraintLayout) rootView, btnDetalles, btnEditar,
          btnEliminar, btnFotos, tvArticulo, tvColor, tvMarca, viewBotones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
