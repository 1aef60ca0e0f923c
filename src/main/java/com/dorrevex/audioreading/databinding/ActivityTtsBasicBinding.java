/*
 * Gives typed access to the activity_tts_basic layout: a RelativeLayout root holding an EditText,
 * six Buttons, two TextViews, a LinearLayout and a nested RelativeLayout. inflate builds the view
 * tree and passes its root to bind. bind checks the eleven children one at a time and builds the
 * binding only when all of them exist; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.dorrevex.audioreading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.audioreading.R;

public final class ActivityTtsBasicBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFun;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tip;

  @NonNull
  public final Button ttsCancelBtn;

  @NonNull
  public final Button ttsClearBtn;

  @NonNull
  public final EditText ttsContent;

  @NonNull
  public final Button ttsPauseBtn;

  @NonNull
  public final Button ttsQuitBtn;

  @NonNull
  public final Button ttsResumeBtn;

  @NonNull
  public final Button ttsStartBtn;

  @NonNull
  public final TextView ttsTextTip;

  private ActivityTtsBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFun, @NonNull RelativeLayout layoutTop, @NonNull TextView tip,
      @NonNull Button ttsCancelBtn, @NonNull Button ttsClearBtn, @NonNull EditText ttsContent,
      @NonNull Button ttsPauseBtn, @NonNull Button ttsQuitBtn, @NonNull Button ttsResumeBtn,
      @NonNull Button ttsStartBtn, @NonNull TextView ttsTextTip) {
    this.rootView = rootView;
    this.layoutFun = layoutFun;
    this.layoutTop = layoutTop;
    this.tip = tip;
    this.ttsCancelBtn = ttsCancelBtn;
    this.ttsClearBtn = ttsClearBtn;
    this.ttsContent = ttsContent;
    this.ttsPauseBtn = ttsPauseBtn;
    this.ttsQuitBtn = ttsQuitBtn;
    this.ttsResumeBtn = ttsResumeBtn;
    this.ttsStartBtn = ttsStartBtn;
    this.ttsTextTip = ttsTextTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtsBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtsBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tts_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtsBasicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared. That order decides which id the
      // error names when more than one view is absent.
      id = R.id.layout_fun;
      LinearLayout layoutFun = rootView.findViewById(id);
      if (layoutFun == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tts_cancel_btn;
      Button ttsCancelBtn = rootView.findViewById(id);
      if (ttsCancelBtn == null) {
        break missingId;
      }

      id = R.id.tts_clear_btn;
      Button ttsClearBtn = rootView.findViewById(id);
      if (ttsClearBtn == null) {
        break missingId;
      }

      id = R.id.tts_content;
      // ttsContent is typed EditText, so the view at tts_content must be an EditText or a subclass
      // of it. Any other view type throws ClassCastException here instead of taking the null path.
      EditText ttsContent = rootView.findViewById(id);
      if (ttsContent == null) {
        break missingId;
      }

      id = R.id.tts_pause_btn;
      Button ttsPauseBtn = rootView.findViewById(id);
      if (ttsPauseBtn == null) {
        break missingId;
      }

      id = R.id.tts_quit_btn;
      Button ttsQuitBtn = rootView.findViewById(id);
      if (ttsQuitBtn == null) {
        break missingId;
      }

      id = R.id.tts_resume_btn;
      Button ttsResumeBtn = rootView.findViewById(id);
      if (ttsResumeBtn == null) {
        break missingId;
      }

      id = R.id.tts_start_btn;
      Button ttsStartBtn = rootView.findViewById(id);
      if (ttsStartBtn == null) {
        break missingId;
      }

      id = R.id.tts_text_tip;
      TextView ttsTextTip = rootView.findViewById(id);
      if (ttsTextTip == null) {
        break missingId;
      }

      // All eleven children were found, but the root must still be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ActivityTtsBasicBinding((RelativeLayout) rootView, layoutFun, layoutTop, tip,
          ttsCancelBtn, ttsClearBtn, ttsContent, ttsPauseBtn, ttsQuitBtn, ttsResumeBtn, ttsStartBtn,
          ttsTextTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If tts_quit_btn is
    // the first absent view, the message is "Missing required view with ID: " followed by a name
    // ending in id/tts_quit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
