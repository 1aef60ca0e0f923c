/*
 * Binds the layout_software_recommendation layout, a LinearLayout holding a Banner from the
 * com.youth.banner library and two RecyclerViews. inflate turns the layout into views. bind then
 * finds banner, recyclerView and rv_bottom in that order and returns them with the root, or throws
 * naming the first one missing.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;
import com.youth.banner.Banner;

public final class LayoutSoftwareRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBottom;

  private LayoutSoftwareRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvBottom) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.rvBottom = rvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoftwareRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoftwareRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the LinearLayout root itself; with attach set to true the
    // inflater would hand back the parent instead.
    View root = inflater.inflate(R.layout.layout_software_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoftwareRecommendationBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.banner;
      // The lookup casts to the library's Banner type, so a view with id banner of another type
      // fails with ClassCastException rather than a missing-view error.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = rootView.findViewById(id);
      if (rvBottom == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout.
      return new LayoutSoftwareRecommendationBinding((LinearLayout) rootView, banner, recyclerView,
          rvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds whichever of the three lookups failed, e.g. rv_bottom if only that one is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
