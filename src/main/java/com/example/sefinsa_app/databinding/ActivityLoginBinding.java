/*
 * Gives typed, non-null access to the views of the activity_login layout. inflate produces the
 * view tree and passes its root to bind. bind resolves each required child by id and constructs
 * the binding only when all of them exist; otherwise it throws, naming the missing one. getRoot
 * returns that same root, which callers install or attach themselves.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etContrasenia;

  @NonNull
  public final TextInputEditText etUsuario;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final TextInputLayout tlContrasenia;

  @NonNull
  public final TextInputLayout tlUsuario;

  @NonNull
  public final TextView tvAnio;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull TextInputEditText etContrasenia, @NonNull TextInputEditText etUsuario,
      @NonNull ImageView logo2, @NonNull TextInputLayout tlContrasenia,
      @NonNull TextInputLayout tlUsuario, @NonNull TextView tvAnio, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etContrasenia = etContrasenia;
    this.etUsuario = etUsuario;
    this.logo2 = logo2;
    this.tlContrasenia = tlContrasenia;
    this.tlUsuario = tlUsuario;
    this.tvAnio = tvAnio;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root gets no layout params from a container and
    // sits in no view hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, and the flag is honoured by the explicit addView below, so the
    // root passed to bind is the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. id then still holds that view's
    // resource id for the message below, so with tlUsuario and tvAnio both absent only tlUsuario
    // is reported.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etContrasenia;
      TextInputEditText etContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (etContrasenia == null) {
        break missingId;
      }

      id = R.id.etUsuario;
      TextInputEditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.tlContrasenia;
      TextInputLayout tlContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (tlContrasenia == null) {
        break missingId;
      }

      id = R.id.tlUsuario;
      TextInputLayout tlUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tlUsuario == null) {
        break missingId;
      }

      id = R.id.tvAnio;
      TextView tvAnio = ViewBindings.findChildViewById(rootView, id);
      if (tvAnio == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast, not looked up; it must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, etContrasenia,
          etUsuario, logo2, tlContrasenia, tlUsuario, tvAnio, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the failure points
    // at a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
