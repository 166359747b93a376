/*
 * Wraps the fragment_installed_apps layout so callers get typed references to its views. The
 * inflate overloads build the view tree and pass its root to bind. bind requires all nine children
 * to be present, then builds the binding through the private constructor. If any child is missing,
 * it throws with the resource name of the first one not found.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.apps.update.software.update.update.software.apps.R;

/**
 * Fields are final and set once by the private constructor, and bind supplies each of them from a
 * lookup that succeeded.
 */
public final class FragmentInstalledAppsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView appNameBottom;

@NonNull
public final MaxAdView banner;

@NonNull
public final TextView empty;

@NonNull
public final ProgressBar loading;

@NonNull
public final RecyclerView rv;

@NonNull
public final EditText search;

@NonNull
public final AppCompatImageView searchImg;

@NonNull
public final ConstraintLayout searchLayout;

@NonNull
public final TextView title;

/**
 * Does no null checks of its own. Several parameters share TextView, so the order here and the
 * argument order in bind must stay in step.
 */
private FragmentInstalledAppsBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView appNameBottom, @NonNull MaxAdView banner, @NonNull TextView empty,
    @NonNull ProgressBar loading, @NonNull RecyclerView rv, @NonNull EditText search,
    @NonNull AppCompatImageView searchImg, @NonNull ConstraintLayout searchLayout,
    @NonNull TextView title) {
  this.rootView = rootView;
  this.appNameBottom = appNameBottom;
  this.banner = banner;
  this.empty = empty;
  this.loading = loading;
  this.rv = rv;
  this.search = search;
  this.searchImg = searchImg;
  this.searchLayout = searchLayout;
  this.title = title;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentInstalledAppsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The one-argument overload calls this with a null parent and false, so nothing is attached in
 * that case.
 */
@NonNull
public static FragmentInstalledAppsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_installed_apps, parent, false);
  // With attachToParent true, parent must be non-null, because addView is called on it directly;
  // the add happens before bind, so a missing child throws after the root is already attached.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentInstalledAppsBinding bind(@NonNull View rootView) {
  // Each lookup leaves the block with the id of the first missing view.
  int id;
  // A break leaves the block with id set to the lookup that failed. For example, if appNameBottom,
  // banner and empty are found but loading is not, id ends as R.id.loading and that name goes into
  // the exception.
  missingId: {
    id = R.id.appNameBottom;
    // Lookups search the children of rootView, not rootView itself, and yield null when no view
    // has the id.
    TextView appNameBottom = ViewBindings.findChildViewById(rootView, id);
    if (appNameBottom == null) {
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

    id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      break missingId;
    }

    id = R.id.search;
    EditText search = ViewBindings.findChildViewById(rootView, id);
    if (search == null) {
      break missingId;
    }

    id = R.id.searchImg;
    AppCompatImageView searchImg = ViewBindings.findChildViewById(rootView, id);
    if (searchImg == null) {
      break missingId;
    }

    id = R.id.searchLayout;
    ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchLayout == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentInstalledAppsBinding((ConstraintLayout) rootView, appNameBottom, banner,
        empty, loading, rv, search, searchImg, searchLayout, title);
  }
  // The numeric id is turned into its package:type/name form so the message names the missing
  // view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
