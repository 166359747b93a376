/*
 * Wraps the fragment_list_of_system_app layout with the same nine typed children, in the same
 * order, as FragmentInstalledAppsBinding, but inflates its own layout resource. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child in turn and
 * builds the binding only if all are present. Otherwise it throws, naming the first missing id.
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
 * Fields are final and set once through the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class FragmentListOfSystemAppBinding implements ViewBinding {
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
 * Does no null checks of its own. Several parameters share TextView, so this order must match the
 * argument order in bind, where a swap would still compile.
 */
private FragmentListOfSystemAppBinding(@NonNull ConstraintLayout rootView,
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
public static FragmentListOfSystemAppBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The one-argument overload passes a null parent and false, so the view is not attached in that
 * case.
 */
@NonNull
public static FragmentListOfSystemAppBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_list_of_system_app, parent, false);
  // With attachToParent true, parent must be non-null for this call; the add precedes bind, so a
  // missing child throws after the root has been attached.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentListOfSystemAppBinding bind(@NonNull View rootView) {
  // Each lookup leaves the block with the id of the first missing view.
  int id;
  // A break skips the return and reaches the throw with id set to the failed lookup. For example,
  // if the first five children are found but search is not, id ends as R.id.search.
  missingId: {
    id = R.id.appNameBottom;
    // findChildViewById searches the descendants of rootView, not rootView itself, and returns
    // null when no view has the id.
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
    return new FragmentListOfSystemAppBinding((ConstraintLayout) rootView, appNameBottom, banner,
        empty, loading, rv, search, searchImg, searchLayout, title);
  }
  // getResourceName turns the numeric id into its package:type/name form, so the exception names
  // the missing view rather than a number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
