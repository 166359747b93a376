/*
 * Binds activity_scan_all_apps_and_check_play_store: inflate builds the layout and passes it to
 * bind, which looks up sixteen required child views under the LinearLayout root and stores them in
 * public final fields. bind can also wrap a view inflated elsewhere, as long as its root is a
 * LinearLayout holding every listed id.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.apps.update.software.update.update.software.apps.R;

/**
 * Holds the views of activity_scan_all_apps_and_check_play_store.
 */
public final class ActivityScanAllAppsAndCheckPlayStoreBinding implements ViewBinding {
/**
 * Returned by getRoot; typed as LinearLayout because bind casts the root to that type.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button backBtn;

@NonNull
public final MaxAdView banner;

@NonNull
public final TextView empty;

@NonNull
public final ProgressBar loading;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final LinearLayout progressLayout;

@NonNull
public final RecyclerView rv;

@NonNull
public final Button scanStartBtn;

@NonNull
public final EditText search;

@NonNull
public final LinearLayout searchLayout;

@NonNull
public final LinearLayout showAppsLayout;

@NonNull
public final Button showList;

@NonNull
public final TextView title;

@NonNull
public final TextView titleDis;

@NonNull
public final TextView tvNo;

@NonNull
public final TextView updateAppFound;

/**
 * Private, so instances come only from bind, which has already checked that no argument is null.
 */
private ActivityScanAllAppsAndCheckPlayStoreBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn, @NonNull MaxAdView banner, @NonNull TextView empty, @NonNull ProgressBar loading, @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout, @NonNull RecyclerView rv, @NonNull Button scanStartBtn, @NonNull EditText search, @NonNull LinearLayout searchLayout, @NonNull LinearLayout showAppsLayout, @NonNull Button showList, @NonNull TextView title, @NonNull TextView titleDis, @NonNull TextView tvNo, @NonNull TextView updateAppFound) {
  this.rootView = rootView;
  this.backBtn = backBtn;
  this.banner = banner;
  this.empty = empty;
  this.loading = loading;
  this.progressBar = progressBar;
  this.progressLayout = progressLayout;
  this.rv = rv;
  this.scanStartBtn = scanStartBtn;
  this.search = search;
  this.searchLayout = searchLayout;
  this.showAppsLayout = showAppsLayout;
  this.showList = showList;
  this.title = title;
  this.titleDis = titleDis;
  this.tvNo = tvNo;
  this.updateAppFound = updateAppFound;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityScanAllAppsAndCheckPlayStoreBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent and false, so the view is not attached and its root layout_ attributes
  // yield no layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityScanAllAppsAndCheckPlayStoreBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is always false here; attaching by hand below keeps the inflated root, not the
  // parent, as the value handed to bind.
  View root = inflater.inflate(R.layout.activity_scan_all_apps_and_check_play_store, parent, false);
  if (attachToParent) {
    // A null parent with attachToParent true throws NullPointerException here.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityScanAllAppsAndCheckPlayStoreBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup sets id before searching, so breaking out of this labeled block leaves id naming
  // the view that was not found. The checks run in a fixed order and stop at the first gap: if
  // search and title are both missing, the error names search because it is checked earlier.
  missingId: {
    id = R.id.backBtn;
    // ViewBindings.findChildViewById searches only the root's descendants, never the root itself,
    // and returns null when nothing matches; a view with this id but another type causes a
    // ClassCastException at the assignment instead.
    Button backBtn = ViewBindings.findChildViewById(rootView, id);
    if (backBtn == null) {
      break missingId;
    }

    id = R.id.banner;
    MaxAdView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      break missingId;
    }

    id = R.id.empty;
    TextView empty = ViewBindings.findChildViewById(rootView, id);
    if (empty == null) {
      break missingId;
    }

    id = R.id.loading;
    ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
    if (loading == null) {
      break missingId;
    }

    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.progressLayout;
    LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
    if (progressLayout == null) {
      break missingId;
    }

    id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      break missingId;
    }

    id = R.id.scanStartBtn;
    Button scanStartBtn = ViewBindings.findChildViewById(rootView, id);
    if (scanStartBtn == null) {
      break missingId;
    }

    id = R.id.search;
    EditText search = ViewBindings.findChildViewById(rootView, id);
    if (search == null) {
      break missingId;
    }

    id = R.id.searchLayout;
    LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchLayout == null) {
      break missingId;
    }

    id = R.id.showAppsLayout;
    LinearLayout showAppsLayout = ViewBindings.findChildViewById(rootView, id);
    if (showAppsLayout == null) {
      break missingId;
    }

    id = R.id.showList;
    Button showList = ViewBindings.findChildViewById(rootView, id);
    if (showList == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.titleDis;
    TextView titleDis = ViewBindings.findChildViewById(rootView, id);
    if (titleDis == null) {
      break missingId;
    }

    // The resource id tv_no becomes the field tvNo: the underscore is dropped and the following
    // letter capitalized.
    id = R.id.tv_no;
    TextView tvNo = ViewBindings.findChildViewById(rootView, id);
    if (tvNo == null) {
      break missingId;
    }

    id = R.id.updateAppFound;
    TextView updateAppFound = ViewBindings.findChildViewById(rootView, id);
    if (updateAppFound == null) {
      break missingId;
    }

    // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
    // layout's root is not a LinearLayout.
    return new ActivityScanAllAppsAndCheckPlayStoreBinding((LinearLayout) rootView, backBtn, banner, empty, loading, progressBar, progressLayout, rv, scanStartBtn, search, searchLayout, showAppsLayout, showList, title, titleDis, tvNo, updateAppFound);
  }
  // getResourceName gives the id in package:type/entry form, so a missing search view produces a
  // message ending in id/search; it throws Resources.NotFoundException for an id unknown to these
  // resources.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
