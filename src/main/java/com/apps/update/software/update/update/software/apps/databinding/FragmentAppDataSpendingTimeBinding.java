/*
 * Binds fragment_app_data_spending_time: inflate builds the layout and passes it to bind, which
 * finds eight required views under the LinearLayout root, among them a banner, a list, the search
 * TextView and next and previous buttons, and keeps them in public final fields. bind fails with
 * an exception at the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.apps.update.software.update.update.software.apps.R;

/**
 * Holds the views of fragment_app_data_spending_time.
 */
public final class FragmentAppDataSpendingTimeBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final MaxAdView banner;

@NonNull
public final TextView empty;

@NonNull
public final ProgressBar loading;

@NonNull
public final Button next;

@NonNull
public final Button previous;

@NonNull
public final RecyclerView rv;

/**
 * Declared as TextView, so any TextView subclass in the layout, EditText included, satisfies the
 * lookup.
 */
@NonNull
public final TextView search;

@NonNull
public final LinearLayout searchLayout;

private FragmentAppDataSpendingTimeBinding(@NonNull LinearLayout rootView, @NonNull MaxAdView banner, @NonNull TextView empty, @NonNull ProgressBar loading, @NonNull Button next, @NonNull Button previous, @NonNull RecyclerView rv, @NonNull TextView search, @NonNull LinearLayout searchLayout) {
  this.rootView = rootView;
  this.banner = banner;
  this.empty = empty;
  this.loading = loading;
  this.next = next;
  this.previous = previous;
  this.rv = rv;
  this.search = search;
  this.searchLayout = searchLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentAppDataSpendingTimeBinding inflate(@NonNull LayoutInflater inflater) {
  // Null parent and no attach: the root is returned standalone and its layout_ attributes give no
  // layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentAppDataSpendingTimeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent stays false here; the manual addView below attaches when asked, keeping the
  // inflated root as what bind receives. A null parent with attachToParent true throws at addView.
  View root = inflater.inflate(R.layout.fragment_app_data_spending_time, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentAppDataSpendingTimeBinding bind(@NonNull View rootView) {
  int id;
  // id is set before each lookup, so on break it names the first view not found; lookups run
  // banner, empty, loading, next, previous, rv, search, searchLayout, so a layout missing both
  // next and rv reports next.
  missingId: {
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

    id = R.id.next;
    Button next = ViewBindings.findChildViewById(rootView, id);
    if (next == null) {
      break missingId;
    }

    id = R.id.previous;
    Button previous = ViewBindings.findChildViewById(rootView, id);
    if (previous == null) {
      break missingId;
    }

    id = R.id.rv;
    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      break missingId;
    }

    id = R.id.search;
    TextView search = ViewBindings.findChildViewById(rootView, id);
    if (search == null) {
      break missingId;
    }

    id = R.id.searchLayout;
    LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchLayout == null) {
      break missingId;
    }

    // Reached only after all eight lookups succeed; the cast fails if the root is not a
    // LinearLayout.
    return new FragmentAppDataSpendingTimeBinding((LinearLayout) rootView, banner, empty, loading, next, previous, rv, search, searchLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
