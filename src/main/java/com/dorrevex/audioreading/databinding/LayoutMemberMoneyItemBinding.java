/*
 * Binds a list entry whose LinearLayout root holds a LinearLayout and six TextViews, all required.
 * inflate loads layout_member_money_item and passes it to bind. bind resolves the seven views in
 * ID order and constructs the binding only after all succeed. Any absent view ends the search
 * early and raises a NullPointerException naming that ID, so a returned binding never has null
 * fields.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutMemberMoneyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyCompany;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvYear;

  private LayoutMemberMoneyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull TextView tvCount, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyCompany, @NonNull TextView tvMonth, @NonNull TextView tvShow,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvMoneyCompany = tvMoneyCompany;
    this.tvMonth = tvMonth;
    this.tvShow = tvShow;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the entry is returned
    // unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent supply layout params.
    // Attachment is left to the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_member_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberMoneyItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Seven lookups share this block, in the order layout_bg, tv_count, tv_money,
    // tv_money_company, tv_month, tv_show, tv_year. The first null breaks out with id still set to
    // that lookup's ID.
    missingId: {
      id = R.id.layout_bg;
      LinearLayout layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_company;
      TextView tvMoneyCompany = rootView.findViewById(id);
      if (tvMoneyCompany == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // All seven views are non-null here; the cast requires the root to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new LayoutMemberMoneyItemBinding((LinearLayout) rootView, layoutBg, tvCount, tvMoney,
          tvMoneyCompany, tvMonth, tvShow, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
