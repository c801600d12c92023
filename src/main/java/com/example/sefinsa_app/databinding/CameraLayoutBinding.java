/*
 * Wraps the camera_layout layout, exposing two buttons, a SurfaceView and two plain overlay views
 * from a RelativeLayout root through typed fields. inflate inflates the layout and passes it to
 * bind. bind finds each child by id and builds the instance only when every one is present;
 * otherwise it throws with the missing view's resource name.
 */
package com.example.sefinsa_app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sefinsa_app.R;

public final class CameraLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseCamera;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final View overlayRect;

  /**
   * Refers to the same RelativeLayout object as rootView: it is the root itself, not a child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final View transparentOverlay;

  private CameraLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCloseCamera,
      @NonNull Button btnTakePhoto, @NonNull View overlayRect, @NonNull RelativeLayout rootContainer,
      @NonNull SurfaceView surfaceView, @NonNull View transparentOverlay) {
    this.rootView = rootView;
    this.btnCloseCamera = btnCloseCamera;
    this.btnTakePhoto = btnTakePhoto;
    this.overlayRect = overlayRect;
    this.rootContainer = rootContainer;
    this.surfaceView = surfaceView;
    this.transparentOverlay = transparentOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the addView below does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search. After a break it names the first view not found, in this
    // order: btnCloseCamera, btnTakePhoto, overlayRect, surfaceView, transparentOverlay.
    missingId: {
      id = R.id.btnCloseCamera;
      Button btnCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCamera == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.overlayRect;
      View overlayRect = ViewBindings.findChildViewById(rootView, id);
      if (overlayRect == null) {
        break missingId;
      }

      // rootContainer needs no lookup and cannot be missing, since it is the root view cast
      // directly. A root that is not a RelativeLayout throws ClassCastException here, before
      // surfaceView is searched.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.transparentOverlay;
      View transparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transparentOverlay == null) {
        break missingId;
      }

      return new CameraLayoutBinding((RelativeLayout) rootView, btnCloseCamera, btnTakePhoto,
          overlayRect, rootContainer, surfaceView, transparentOverlay);
    }
    // For example, if only transparentOverlay is absent, id still holds R.id.transparentOverlay
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
