/*
 * Binds layout_about_us: a LinearLayout root holding a RelativeLayout (layout_update), a
 * RecyclerView (recyclerView) and three TextViews (tv_current, tv_privacy_agreement,
 * tv_user_agreement). Both inflate overloads run bind on the new root. bind fills every public
 * field or throws, so callers never get a binding with a null child. The fields are final and set
 * once in the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutUpdate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  private LayoutAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutUpdate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCurrent, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.layoutUpdate = layoutUpdate;
    this.recyclerView = recyclerView;
    this.tvCurrent = tvCurrent;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params.
    // Attaching is done separately below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The five lookups run in field order, and only the first missing ID is reported. With
      // layout_update present but tv_current and tv_user_agreement absent, the message names
      // tv_current.
      RelativeLayout layoutUpdate = rootView.findViewById(R.id.layout_update);
      if (layoutUpdate == null) {
        id = R.id.layout_update;
        break missingId;
      }

      // This ID is camel case, recyclerView, unlike the snake_case IDs around it, so it is
      // referenced as R.id.recyclerView.
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      TextView tvCurrent = rootView.findViewById(R.id.tv_current);
      if (tvCurrent == null) {
        id = R.id.tv_current;
        break missingId;
      }

      TextView tvPrivacyAgreement = rootView.findViewById(R.id.tv_privacy_agreement);
      if (tvPrivacyAgreement == null) {
        id = R.id.tv_privacy_agreement;
        break missingId;
      }

      TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        id = R.id.tv_user_agreement;
        break missingId;
      }

      // The root cast needs the layout's top-level view to be a LinearLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view exception.
      return new LayoutAboutUsBinding((LinearLayout) rootView, layoutUpdate, recyclerView, tvCurrent,
          tvPrivacyAgreement, tvUserAgreement);
    }
    // The message carries the resolved resource name of the missing ID, which points to the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
