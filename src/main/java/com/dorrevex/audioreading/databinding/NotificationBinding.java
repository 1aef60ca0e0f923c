/*
 * Wraps the views of the notification layout so callers can set the song name, cover image and the
 * close, previous, play and next controls through typed fields. Either inflate overload creates
 * the layout and sends its root to bind. bind looks up eight required views by id in a set order
 * and builds the instance only when every one is found; otherwise it reports the first missing id.
 * Each field's declared class must match the view the layout puts under that id.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView while the other three controls are ImageButton. The view under
   * btn_notification_close therefore needs only to be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnNotificationClose;

  @NonNull
  public final ImageButton btnNotificationNext;

  @NonNull
  public final ImageButton btnNotificationPlay;

  @NonNull
  public final ImageButton btnNotificationPrevious;

  @NonNull
  public final ImageView ivAlbumCover;

  @NonNull
  public final LinearLayout layoutContorl;

  @NonNull
  public final LinearLayout layoutLogo;

  @NonNull
  public final TextView tvNotificationSongName;

  private NotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnNotificationClose, @NonNull ImageButton btnNotificationNext,
      @NonNull ImageButton btnNotificationPlay, @NonNull ImageButton btnNotificationPrevious,
      @NonNull ImageView ivAlbumCover, @NonNull LinearLayout layoutContorl,
      @NonNull LinearLayout layoutLogo, @NonNull TextView tvNotificationSongName) {
    this.rootView = rootView;
    this.btnNotificationClose = btnNotificationClose;
    this.btnNotificationNext = btnNotificationNext;
    this.btnNotificationPlay = btnNotificationPlay;
    this.btnNotificationPrevious = btnNotificationPrevious;
    this.ivAlbumCover = ivAlbumCover;
    this.layoutContorl = layoutContorl;
    this.layoutLogo = layoutLogo;
    this.tvNotificationSongName = tvNotificationSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone root with no parent and nothing attached; the caller places getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; adding happens in the
    // next step. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first miss. If only layout_logo is absent, the
    // five lookups before it succeed, id is left at R.id.layout_logo, and
    // tv_notification_song_name is never searched.
    missingId: {
      id = R.id.btn_notification_close;
      ImageView btnNotificationClose = rootView.findViewById(id);
      if (btnNotificationClose == null) {
        break missingId;
      }

      id = R.id.btn_notification_next;
      // Assigning to ImageButton inserts a cast, so a view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      ImageButton btnNotificationNext = rootView.findViewById(id);
      if (btnNotificationNext == null) {
        break missingId;
      }

      id = R.id.btn_notification_play;
      ImageButton btnNotificationPlay = rootView.findViewById(id);
      if (btnNotificationPlay == null) {
        break missingId;
      }

      id = R.id.btn_notification_previous;
      ImageButton btnNotificationPrevious = rootView.findViewById(id);
      if (btnNotificationPrevious == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = rootView.findViewById(id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.layout_contorl;
      LinearLayout layoutContorl = rootView.findViewById(id);
      if (layoutContorl == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      LinearLayout layoutLogo = rootView.findViewById(id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.tv_notification_song_name;
      TextView tvNotificationSongName = rootView.findViewById(id);
      if (tvNotificationSongName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must also be a LinearLayout, or the
      // cast throws ClassCastException.
      return new NotificationBinding((LinearLayout) rootView, btnNotificationClose,
          btnNotificationNext, btnNotificationPlay, btnNotificationPrevious, ivAlbumCover,
          layoutContorl, layoutLogo, tvNotificationSongName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
