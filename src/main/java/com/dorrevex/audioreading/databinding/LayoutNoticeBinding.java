/*
 * Binds R.layout.layout_notice, whose LinearLayout root contains three groups of views
 * (unsuffixed, Member-suffixed and User-suffixed), each with a logo, title, content, dot and line,
 * plus three RelativeLayouts and a RecyclerView. bind looks up all nineteen children in a fixed
 * order and throws on the first missing id, so any returned binding has every field set. inflate
 * creates the tree and then calls bind, and bind can also be called directly on a root that was
 * already inflated.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class LayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The unsuffixed views form one group alongside the Member and User groups; nothing in this
   * class ties them to layoutSystem.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogoMember;

  @NonNull
  public final ImageView imgLogoUser;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final RelativeLayout layoutSystem;

  @NonNull
  public final RelativeLayout layoutUserFeedback;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentMember;

  @NonNull
  public final TextView tvContentUser;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDotMember;

  @NonNull
  public final TextView tvDotUser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMember;

  @NonNull
  public final TextView tvTitleUser;

  /**
   * Typed as plain View, so any widget class under view_line passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineMember;

  @NonNull
  public final View viewLineUser;

  /**
   * Private: only bind calls it, after confirming that each of the nineteen views exists.
   */
  private LayoutNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView imgLogoMember, @NonNull ImageView imgLogoUser,
      @NonNull RelativeLayout layoutMember, @NonNull RelativeLayout layoutSystem,
      @NonNull RelativeLayout layoutUserFeedback, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvContentMember,
      @NonNull TextView tvContentUser, @NonNull TextView tvDot, @NonNull TextView tvDotMember,
      @NonNull TextView tvDotUser, @NonNull TextView tvTitle, @NonNull TextView tvTitleMember,
      @NonNull TextView tvTitleUser, @NonNull View viewLine, @NonNull View viewLineMember,
      @NonNull View viewLineUser) {
    // Stores references only. The constructor adds no checks, so it depends on bind having found
    // every argument.
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgLogoMember = imgLogoMember;
    this.imgLogoUser = imgLogoUser;
    this.layoutMember = layoutMember;
    this.layoutSystem = layoutSystem;
    this.layoutUserFeedback = layoutUserFeedback;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvContentMember = tvContentMember;
    this.tvContentUser = tvContentUser;
    this.tvDot = tvDot;
    this.tvDotMember = tvDotMember;
    this.tvDotUser = tvDotUser;
    this.tvTitle = tvTitle;
    this.tvTitleMember = tvTitleMember;
    this.tvTitleUser = tvTitleUser;
    this.viewLine = viewLine;
    this.viewLineMember = viewLineMember;
    this.viewLineUser = viewLineUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the root's layout_ attributes are ignored because
    // no container builds params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. A true flag here would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent, the earliest one in this
      // sequence is the one reported.
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      // For logos, contents, dots, titles and lines, the groups are checked in the order plain,
      // member, user, and this order decides which id a failure reports.
      id = R.id.img_logo_member;
      ImageView imgLogoMember = rootView.findViewById(id);
      if (imgLogoMember == null) {
        break missingId;
      }

      id = R.id.img_logo_user;
      ImageView imgLogoUser = rootView.findViewById(id);
      if (imgLogoUser == null) {
        break missingId;
      }

      id = R.id.layout_member;
      RelativeLayout layoutMember = rootView.findViewById(id);
      if (layoutMember == null) {
        break missingId;
      }

      // layoutSystem is checked after layoutMember, so for the containers the member one comes
      // first, unlike the other groups.
      id = R.id.layout_system;
      RelativeLayout layoutSystem = rootView.findViewById(id);
      if (layoutSystem == null) {
        break missingId;
      }

      id = R.id.layout_user_feedback;
      RelativeLayout layoutUserFeedback = rootView.findViewById(id);
      if (layoutUserFeedback == null) {
        break missingId;
      }

      // recyclerView is an id shared with other layouts. The lookup is limited to rootView's
      // subtree, so a list from another tree is never picked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_member;
      TextView tvContentMember = rootView.findViewById(id);
      if (tvContentMember == null) {
        break missingId;
      }

      id = R.id.tv_content_user;
      TextView tvContentUser = rootView.findViewById(id);
      if (tvContentUser == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_dot_member;
      TextView tvDotMember = rootView.findViewById(id);
      if (tvDotMember == null) {
        break missingId;
      }

      id = R.id.tv_dot_user;
      TextView tvDotUser = rootView.findViewById(id);
      if (tvDotUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_member;
      TextView tvTitleMember = rootView.findViewById(id);
      if (tvTitleMember == null) {
        break missingId;
      }

      id = R.id.tv_title_user;
      TextView tvTitleUser = rootView.findViewById(id);
      if (tvTitleUser == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_member;
      View viewLineMember = rootView.findViewById(id);
      if (viewLineMember == null) {
        break missingId;
      }

      id = R.id.view_line_user;
      View viewLineUser = rootView.findViewById(id);
      if (viewLineUser == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups are non-null. The cast needs the layout's top
      // element to be a LinearLayout.
      return new LayoutNoticeBinding((LinearLayout) rootView, imgLogo, imgLogoMember, imgLogoUser,
          layoutMember, layoutSystem, layoutUserFeedback, recyclerView, tvContent, tvContentMember,
          tvContentUser, tvDot, tvDotMember, tvDotUser, tvTitle, tvTitleMember, tvTitleUser,
          viewLine, viewLineMember, viewLineUser);
    }
    // The message carries the full resource name, for example
    // "com.dorrevex.audioreading:id/view_line_user".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break can reach this code, because the block's last statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
