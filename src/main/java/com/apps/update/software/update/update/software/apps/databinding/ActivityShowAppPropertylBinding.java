/*
 * Binds activity_show_app_propertyl: inflate builds the layout and hands it to bind, which finds
 * twelve required views below the LinearLayout root, an image, text fields, buttons, a progress
 * bar and a MaxAdView banner, and exposes them as public final fields. Any missing id or wrongly
 * typed view aborts bind with an exception, so a returned binding always has every field set.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.apps.update.software.update.update.software.apps.R;

/**
 * Holds the views of activity_show_app_propertyl.
 */
public final class ActivityShowAppPropertylBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final AppCompatImageView appIcon;

@NonNull
public final TextView appNameBottom;

@NonNull
public final Button backBtn;

@NonNull
public final MaxAdView banner;

@NonNull
public final Button btnCheck;

@NonNull
public final Button deleteBtn;

@NonNull
public final Button launchBtn;

@NonNull
public final ProgressBar loading;

@NonNull
public final Button openBtn;

@NonNull
public final TextView size;

@NonNull
public final TextView updateText;

@NonNull
public final TextView version;

/**
 * Private; bind is the only caller, so every argument has been checked for null first.
 */
private ActivityShowAppPropertylBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView appIcon, @NonNull TextView appNameBottom, @NonNull Button backBtn, @NonNull MaxAdView banner, @NonNull Button btnCheck, @NonNull Button deleteBtn, @NonNull Button launchBtn, @NonNull ProgressBar loading, @NonNull Button openBtn, @NonNull TextView size, @NonNull TextView updateText, @NonNull TextView version) {
  this.rootView = rootView;
  this.appIcon = appIcon;
  this.appNameBottom = appNameBottom;
  this.backBtn = backBtn;
  this.banner = banner;
  this.btnCheck = btnCheck;
  this.deleteBtn = deleteBtn;
  this.launchBtn = launchBtn;
  this.loading = loading;
  this.openBtn = openBtn;
  this.size = size;
  this.updateText = updateText;
  this.version = version;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityShowAppPropertylBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the view is returned unattached and its root layout_ attributes produce
  // no layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityShowAppPropertylBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches; when asked, the view is added by hand so that the returned binding
  // still wraps the inflated root rather than the parent.
  View root = inflater.inflate(R.layout.activity_show_app_propertyl, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityShowAppPropertylBinding bind(@NonNull View rootView) {
  int id;
  // id is updated before each search so that, after a break, it still names the view that was not
  // found; lookups run from appIcon to version and stop at the first miss.
  missingId: {
    id = R.id.appIcon;
    // findChildViewById looks only below the root and returns null if nothing matches; a view
    // found with this id that is not an AppCompatImageView fails the implicit cast.
    AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
    if (appIcon == null) {
      break missingId;
    }

    id = R.id.appNameBottom;
    TextView appNameBottom = ViewBindings.findChildViewById(rootView, id);
    if (appNameBottom == null) {
      break missingId;
    }

    id = R.id.backBtn;
    Button backBtn = ViewBindings.findChildViewById(rootView, id);
    if (backBtn == null) {
      break missingId;
    }

    id = R.id.banner;
    MaxAdView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      break missingId;
    }

    // The resource id btn_check maps to the field btnCheck, with the underscore removed and the
    // next letter capitalized.
    id = R.id.btn_check;
    Button btnCheck = ViewBindings.findChildViewById(rootView, id);
    if (btnCheck == null) {
      break missingId;
    }

    id = R.id.deleteBtn;
    Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
    if (deleteBtn == null) {
      break missingId;
    }

    id = R.id.launchBtn;
    Button launchBtn = ViewBindings.findChildViewById(rootView, id);
    if (launchBtn == null) {
      break missingId;
    }

    id = R.id.loading;
    ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.openBtn;
    Button openBtn = ViewBindings.findChildViewById(rootView, id);
    if (openBtn == null) {
      break missingId;
    }

    id = R.id.size;
    TextView size = ViewBindings.findChildViewById(rootView, id);
    if (size == null) {
      break missingId;
    }

    id = R.id.updateText;
    TextView updateText = ViewBindings.findChildViewById(rootView, id);
    if (updateText == null) {
      break missingId;
    }

    id = R.id.version;
    TextView version = ViewBindings.findChildViewById(rootView, id);
    if (version == null) {
      break missingId;
    }

    // The root cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityShowAppPropertylBinding((LinearLayout) rootView, appIcon, appNameBottom, backBtn, banner, btnCheck, deleteBtn, launchBtn, loading, openBtn, size, updateText, version);
  }
  // Turns the int id back into its package:type/entry name, so a layout lacking deleteBtn yields a
  // message ending in id/deleteBtn.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
