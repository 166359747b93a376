/*
 * Binds activity_privacy_terms: inflate builds the layout, then bind finds the accept and disagree
 * buttons below its LinearLayout root and wraps them, failing if either is absent.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.update.software.update.update.software.apps.R;

/**
 * Holds the two buttons of activity_privacy_terms.
 */
public final class ActivityPrivacyTermsBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button accept;

@NonNull
public final Button disagree;

private ActivityPrivacyTermsBinding(@NonNull LinearLayout rootView, @NonNull Button accept, @NonNull Button disagree) {
  this.rootView = rootView;
  this.accept = accept;
  this.disagree = disagree;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root's layout_ attributes have no parent to turn them into layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_privacy_terms, parent, false);
  if (attachToParent) {
    // Throws NullPointerException when attachToParent is true but parent is null.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPrivacyTermsBinding bind(@NonNull View rootView) {
  int id;
  // id always holds the id being searched, so a break out of this block leaves the first missing
  // one for the error message; accept is checked before disagree, so if both are absent the
  // message names accept.
  missingId: {
    id = R.id.accept;
    Button accept = ViewBindings.findChildViewById(rootView, id);
    if (accept == null) {
      break missingId;
    }

    id = R.id.disagree;
    Button disagree = ViewBindings.findChildViewById(rootView, id);
    if (disagree == null) {
      break missingId;
    }

    return new ActivityPrivacyTermsBinding((LinearLayout) rootView, accept, disagree);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
