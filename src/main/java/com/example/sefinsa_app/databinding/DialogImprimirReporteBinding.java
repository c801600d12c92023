/*
 * Gives typed access to the dialog_imprimir_reporte layout: a FrameLayout root with a
 * TextInputEditText and a TextInputLayout. inflate builds the tree, attaches it on request, and
 * hands it to bind. bind looks up both views by id and returns the holder, or throws
 * NullPointerException naming the first one it could not find.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogImprimirReporteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * etFechaPago and tlFechaFiltro are found independently by their own ids, so the holder does not
   * assume that one contains the other.
   */
  @NonNull
  public final TextInputEditText etFechaPago;

  @NonNull
  public final TextInputLayout tlFechaFiltro;

  private DialogImprimirReporteBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etFechaPago, @NonNull TextInputLayout tlFechaFiltro) {
    this.rootView = rootView;
    this.etFechaPago = etFechaPago;
    this.tlFechaFiltro = tlFechaFiltro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImprimirReporteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImprimirReporteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches parent.addView on null, so attaching needs
    // a real parent.
    View root = inflater.inflate(R.layout.dialog_imprimir_reporte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImprimirReporteBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports etFechaPago.
      id = R.id.etFechaPago;
      TextInputEditText etFechaPago = ViewBindings.findChildViewById(rootView, id);
      if (etFechaPago == null) {
        break missingId;
      }

      id = R.id.tlFechaFiltro;
      TextInputLayout tlFechaFiltro = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaFiltro == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogImprimirReporteBinding((FrameLayout) rootView, etFechaPago, tlFechaFiltro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
