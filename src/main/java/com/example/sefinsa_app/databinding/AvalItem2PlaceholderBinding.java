/*
 * Wraps the aval_item_2_placeholder layout so callers reach its two MaterialButtons and three
 * TextViews through typed fields instead of repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and then calls bind, or from bind on a view that is already
 * inflated. The private constructor is called only from bind, so every field of a returned
 * instance refers to a view that was actually found.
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

public final class AvalItem2PlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEditarAval;

  @NonNull
  public final MaterialButton btnVerInfo;

  @NonNull
  public final TextView nombreAval;

  @NonNull
  public final TextView rutaAval;

  @NonNull
  public final TextView telefonoAval;

  private AvalItem2PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEditarAval, @NonNull MaterialButton btnVerInfo,
      @NonNull TextView nombreAval, @NonNull TextView rutaAval, @NonNull TextView telefonoAval) {
    this.rootView = rootView;
    this.btnEditarAval = btnEditarAval;
    this.btnVerInfo = btnVerInfo;
    this.nombreAval = nombreAval;
    this.rutaAval = rutaAval;
    this.telefonoAval = telefonoAval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvalItem2PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvalItem2PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so parent only supplies
    // layout params here. The addView below does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.aval_item_2_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvalItem2PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id set to the first view found missing, in the order listed here.
    missingId: {
      id = R.id.btnEditarAval;
      MaterialButton btnEditarAval = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarAval == null) {
        break missingId;
      }

      id = R.id.btnVerInfo;
      MaterialButton btnVerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnVerInfo == null) {
        break missingId;
      }

      id = R.id.nombreAval;
      TextView nombreAval = ViewBindings.findChildViewById(rootView, id);
      if (nombreAval == null) {
        break missingId;
      }

      id = R.id.rutaAval;
      TextView rutaAval = ViewBindings.findChildViewById(rootView, id);
      if (rutaAval == null) {
        break missingId;
      }

      id = R.id.telefonoAval;
      TextView telefonoAval = ViewBindings.findChildViewById(rootView, id);
      if (telefonoAval == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views. The cast requires the root to
      // be a ConstraintLayout.
      return new AvalItem2PlaceholderBinding((ConstraintLayout) rootView, btnEditarAval, btnVerInfo,
          nombreAval, rutaAval, telefonoAval);
    }
    // Turns the numeric id into its resource name so the failure names the view rather than a raw
    // integer. For example, if both buttons were found but nombreAval is missing, the message ends
    // in id/nombreAval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
