/*
 * Binds the dialog_im_input layout, a ConstraintLayout root with a LinearLayout container, an
 * AppCompatEditText input and a send TextView. The inflate overloads pass the inflated view to
 * bind, which finds the three children in order and builds the object, or throws with the name of
 * the first id it cannot find.
 */
package com.fq.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fq.live.R;

public final class DialogImInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatEditText tvInput;

  @NonNull
  public final TextView tvSendMsg;

  private DialogImInputBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull AppCompatEditText tvInput, @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvInput = tvInput;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the root joins parent below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_im_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImInputBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup control leaves this block with id pointing at the view that was missing.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // Despite the tv prefix, the view under this id is bound as an editable AppCompatEditText,
      // so the layout view must be of that type or a subclass.
      id = R.id.tv_input;
      AppCompatEditText tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // All three children are non-null at this point; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogImInputBinding((ConstraintLayout) rootView, llRoot, tvInput, tvSendMsg);
    }
    // Example: if ll_root and tv_input are found but tv_send_msg is not, id equals
    // R.id.tv_send_msg and its entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
