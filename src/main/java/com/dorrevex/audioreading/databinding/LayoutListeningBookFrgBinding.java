/*
 * Binds the listening book fragment layout, exposing its RelativeLayout root and twenty child
 * views as final fields. The children are four ImageViews, a CircleImageView, a SeekBar, a
 * RecyclerView, three nested layouts and ten TextViews. Both inflate overloads produce the tree
 * and pass it to bind. bind checks all twenty ids in a fixed order and builds the binding in one
 * constructor call, so callers never see a partly filled instance.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garribex.common.wiget.CircleImageView;
import com.dorrevex.audioreading.R;

public final class LayoutListeningBookFrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as CircleImageView, so the view under img_header must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ImageView imgJoin;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPrevious;

  /**
   * layoutBottom and layoutJoin are LinearLayouts while layoutTop is a RelativeLayout. Each
   * field's type must match the view class in the layout, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvBgMusic;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeOff;

  private LayoutListeningBookFrgBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull ImageView imgJoin, @NonNull ImageView imgNext,
      @NonNull ImageView imgPlay, @NonNull ImageView imgPrevious, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutJoin, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar seekbar, @NonNull TextView tvAnchor,
      @NonNull TextView tvBgMusic, @NonNull TextView tvBookName, @NonNull TextView tvFont,
      @NonNull TextView tvJoin, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvPlayList, @NonNull TextView tvSpeed, @NonNull TextView tvTimeOff) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgJoin = imgJoin;
    this.imgNext = imgNext;
    this.imgPlay = imgPlay;
    this.imgPrevious = imgPrevious;
    this.layoutBottom = layoutBottom;
    this.layoutJoin = layoutJoin;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.seekbar = seekbar;
    this.tvAnchor = tvAnchor;
    this.tvBgMusic = tvBgMusic;
    this.tvBookName = tvBookName;
    this.tvFont = tvFont;
    this.tvJoin = tvJoin;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvPlayList = tvPlayList;
    this.tvSpeed = tvSpeed;
    this.tvTimeOff = tvTimeOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListeningBookFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListeningBookFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params from the
    // parent without adding it. addView then attaches it, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_listening_book_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListeningBookFrgBinding bind(@NonNull View rootView) {
    int id;
    // All twenty lookups share this block. Each first overwrites id, so the value left at a break
    // is the id of the lookup that failed, never one of the earlier, successful ones.
    missingId: {
      id = R.id.img_header;
      CircleImageView imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_join;
      ImageView imgJoin = rootView.findViewById(id);
      if (imgJoin == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_previous;
      ImageView imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_join;
      LinearLayout layoutJoin = rootView.findViewById(id);
      if (layoutJoin == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: if the layout lacks seekbar, nine views have already been found and id equals
      // R.id.seekbar. The message then ends with seekbar's full resource name, not with any later
      // id such as tv_anchor.
      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = rootView.findViewById(id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_bg_music;
      TextView tvBgMusic = rootView.findViewById(id);
      if (tvBgMusic == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_list;
      TextView tvPlayList = rootView.findViewById(id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time_off;
      TextView tvTimeOff = rootView.findViewById(id);
      if (tvTimeOff == null) {
        break missingId;
      }

      // Reached only after all twenty children were found; the root cast requires bind to receive
      // the RelativeLayout root of this layout.
      return new LayoutListeningBookFrgBinding((RelativeLayout) rootView, imgHeader, imgJoin, imgNext,
          imgPlay, imgPrevious, layoutBottom, layoutJoin, layoutTop, recyclerView, seekbar,
          tvAnchor, tvBgMusic, tvBookName, tvFont, tvJoin, tvLook, tvName, tvPlayList, tvSpeed,
          tvTimeOff);
    }
    // getResourceName converts the failing integer id into its package:id/entry string, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
