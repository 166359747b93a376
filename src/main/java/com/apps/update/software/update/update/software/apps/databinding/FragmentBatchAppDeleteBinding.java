/*
 * Binds fragment_batch_app_delete: inflate builds the layout and passes it to bind, which looks up
 * six required views under the LinearLayout root (banner, empty text, progress bar, list, search
 * field and search image) and exposes them as fields. The first missing id stops bind with an
 * exception naming it.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.apps.update.software.update.update.software.apps.R;

/**
 * Holds the views of fragment_batch_app_delete.
 */
public final class FragmentBatchAppDeleteBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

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

/**
 * Only bind calls this, after every view lookup has returned non-null.
 */
private FragmentBatchAppDeleteBinding(@NonNull LinearLayout rootView, @NonNull MaxAdView banner, @NonNull TextView empty, @NonNull ProgressBar loading, @NonNull RecyclerView rv, @NonNull EditText search, @NonNull AppCompatImageView searchImg) {
  this.rootView = rootView;
  this.banner = banner;
  this.empty = empty;
  this.loading = loading;
  this.rv = rv;
  this.search = search;
  this.searchImg = searchImg;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentBatchAppDeleteBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the view is not attached and its root layout_ attributes produce no layout
  // params.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentBatchAppDeleteBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates unattached so the returned root is the layout's own view; attachment, if
  // requested, happens in the next step and needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_batch_app_delete, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentBatchAppDeleteBinding bind(@NonNull View rootView) {
  int id;
  // id tracks the view being sought, so breaking out leaves the missing id for the message below;
  // the order runs from banner through searchImg.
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
    // findChildViewById looks only at descendants of the root and returns null when the id is
    // absent; a match of another type fails the cast to AppCompatImageView.
    AppCompatImageView searchImg = ViewBindings.findChildViewById(rootView, id);
    if (searchImg == null) {
      break missingId;
    }

    return new FragmentBatchAppDeleteBinding((LinearLayout) rootView, banner, empty, loading, rv, search, searchImg);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
