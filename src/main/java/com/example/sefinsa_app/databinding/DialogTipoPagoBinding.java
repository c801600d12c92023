/*
 * Binds the dialog_tipo_pago layout, holding its Button, Spinner and TextView as final fields
 * beside a LinearLayoutCompat root. Both inflate overloads finish in bind, which looks up all
 * three ids in order before calling the private constructor and throws on the first that is
 * absent, so a returned binding never carries a null view.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class DialogTipoPagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnCamGarantiasRetiradas;

  /**
   * Found but not populated: the Spinner gets no adapter or listener from this class, so its
   * options come from the caller.
   */
  @NonNull
  public final Spinner spinnerOptions;

  @NonNull
  public final TextView textPlaceholder;

  private DialogTipoPagoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnCamGarantiasRetiradas, @NonNull Spinner spinnerOptions,
      @NonNull TextView textPlaceholder) {
    this.rootView = rootView;
    this.btnCamGarantiasRetiradas = btnCamGarantiasRetiradas;
    this.spinnerOptions = spinnerOptions;
    this.textPlaceholder = textPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipoPagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipoPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; when attachToParent is true it must also be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(R.layout.dialog_tipo_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipoPagoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookup order is button, spinner, then text: if spinnerOptions and textPlaceholder were
      // both missing, only spinnerOptions would be named.
      id = R.id.btnCamGarantiasRetiradas;
      Button btnCamGarantiasRetiradas = ViewBindings.findChildViewById(rootView, id);
      if (btnCamGarantiasRetiradas == null) {
        break missingId;
      }

      id = R.id.spinnerOptions;
      Spinner spinnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptions == null) {
        break missingId;
      }

      id = R.id.textPlaceholder;
      TextView textPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholder == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat at the layout's top.
      return new DialogTipoPagoBinding((LinearLayoutCompat) rootView, btnCamGarantiasRetiradas,
          spinnerOptions, textPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
