/*
 * Holds typed references to the views of the view_live_pre_view layout so callers can reach them
 * without their own lookups. Either inflate overload inflates that layout and hands the result to
 * bind, which finds fifteen views by id in a fixed order and throws on the first one absent. A
 * binding is built only when every lookup succeeds, so every public field is non-null once an
 * instance exists, and getRoot returns the ConstraintLayout the layout was inflated into.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.ext.app.ui.kit.image.RoundedImageView;
import com.fq.live.R;

public final class ViewLivePreViewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind stores this same object in the public rootView
   * field too.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView bookUserOne;

  @NonNull
  public final RoundedImageView bookUserThree;

  @NonNull
  public final RoundedImageView bookUserTwo;

  @NonNull
  public final ImageView ivBookLive;

  /**
   * Same reference as the private root: bind passes the root view cast to ConstraintLayout for
   * both constructor arguments, so this one is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBookLive;

  @NonNull
  public final TextView tvBookPersonNum;

  @NonNull
  public final TextView tvDayDiv1;

  @NonNull
  public final TextView tvDayDiv2;

  @NonNull
  public final TextView tvDayText;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeLiveDown;

  @NonNull
  public final TextView tvTimeMinus;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null.
   */
  private ViewLivePreViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundedImageView bookUserOne, @NonNull RoundedImageView bookUserThree,
      @NonNull RoundedImageView bookUserTwo, @NonNull ImageView ivBookLive,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvBookLive,
      @NonNull TextView tvBookPersonNum, @NonNull TextView tvDayDiv1, @NonNull TextView tvDayDiv2,
      @NonNull TextView tvDayText, @NonNull TextView tvTimeDay, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeLiveDown, @NonNull TextView tvTimeMinus,
      @NonNull TextView tvTimeSecond, @NonNull TextView tvTop) {
    this.rootView_ = rootView_;
    this.bookUserOne = bookUserOne;
    this.bookUserThree = bookUserThree;
    this.bookUserTwo = bookUserTwo;
    this.ivBookLive = ivBookLive;
    this.rootView = rootView;
    this.tvBookLive = tvBookLive;
    this.tvBookPersonNum = tvBookPersonNum;
    this.tvDayDiv1 = tvDayDiv1;
    this.tvDayDiv2 = tvDayDiv2;
    this.tvDayText = tvDayText;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeLiveDown = tvTimeLiveDown;
    this.tvTimeMinus = tvTimeMinus;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, not a new view, so repeated calls give the same
    // object.
    return rootView_;
  }

  @NonNull
  public static ViewLivePreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build the root's layout params;
    // attaching is done by the step below instead.
    View root = inflater.inflate(R.layout.view_live_pre_view, parent, false);
    // attachToParent true needs a non-null parent; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePreViewBinding bind(@NonNull View rootView) {
    // Look up each required view; on a miss, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.book_user_one;
      // findViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment instead of reaching the missing-view error.
      RoundedImageView bookUserOne = rootView.findViewById(id);
      if (bookUserOne == null) {
        break missingId;
      }

      id = R.id.book_user_three;
      RoundedImageView bookUserThree = rootView.findViewById(id);
      if (bookUserThree == null) {
        break missingId;
      }

      id = R.id.book_user_two;
      RoundedImageView bookUserTwo = rootView.findViewById(id);
      if (bookUserTwo == null) {
        break missingId;
      }

      id = R.id.iv_book_live;
      ImageView ivBookLive = rootView.findViewById(id);
      if (ivBookLive == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first four
      // lookups pass and before tv_book_live is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_book_live;
      TextView tvBookLive = rootView.findViewById(id);
      if (tvBookLive == null) {
        break missingId;
      }

      id = R.id.tv_book_person_num;
      TextView tvBookPersonNum = rootView.findViewById(id);
      if (tvBookPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_day_div1;
      TextView tvDayDiv1 = rootView.findViewById(id);
      if (tvDayDiv1 == null) {
        break missingId;
      }

      id = R.id.tv_day_div2;
      TextView tvDayDiv2 = rootView.findViewById(id);
      if (tvDayDiv2 == null) {
        break missingId;
      }

      id = R.id.tv_day_text;
      TextView tvDayText = rootView.findViewById(id);
      if (tvDayText == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = rootView.findViewById(id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_live_down;
      TextView tvTimeLiveDown = rootView.findViewById(id);
      if (tvTimeLiveDown == null) {
        break missingId;
      }

      id = R.id.tv_time_minus;
      TextView tvTimeMinus = rootView.findViewById(id);
      if (tvTimeMinus == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = rootView.findViewById(id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts yield the same reference
      // as rootLayout.
      return new ViewLivePreViewBinding((ConstraintLayout) rootView, bookUserOne, bookUserThree,
          bookUserTwo, ivBookLive, rootLayout, tvBookLive, tvBookPersonNum, tvDayDiv1, tvDayDiv2,
          tvDayText, tvTimeDay, tvTimeHour, tvTimeLiveDown, tvTimeMinus, tvTimeSecond, tvTop);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, if
    // tv_day_div2 is absent, the message ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
