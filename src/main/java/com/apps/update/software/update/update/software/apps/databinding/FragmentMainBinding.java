/*
 * Binds fragment_main: inflate builds the layout and passes it to bind, which looks up each
 * required view under the LinearLayout root and stores it in a public final field; any absent id
 * stops bind with an exception, so callers get either a complete binding or none.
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

import com.applovin.mediation.ads.MaxAdView;
import com.apps.update.software.update.update.software.apps.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the scan button, the six cards and the banner of fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button appScanBtn;

@NonNull
public final MaxAdView banner;

/**
 * Resource ids such as card_batch_uninstall become camel-case fields by dropping each underscore
 * and capitalizing the following letter.
 */
@NonNull
public final MaterialCardView cardBatchUninstall;

@NonNull
public final MaterialCardView cardDevice;

@NonNull
public final MaterialCardView cardDownloadApps;

@NonNull
public final MaterialCardView cardRecovery;

@NonNull
public final MaterialCardView cardSystemApps;

@NonNull
public final MaterialCardView cardUsage;

/**
 * Private, so the only way to build one is through bind, which has already checked each view.
 */
private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull Button appScanBtn, @NonNull MaxAdView banner, @NonNull MaterialCardView cardBatchUninstall, @NonNull MaterialCardView cardDevice, @NonNull MaterialCardView cardDownloadApps, @NonNull MaterialCardView cardRecovery, @NonNull MaterialCardView cardSystemApps, @NonNull MaterialCardView cardUsage) {
  this.rootView = rootView;
  this.appScanBtn = appScanBtn;
  this.banner = banner;
  this.cardBatchUninstall = cardBatchUninstall;
  this.cardDevice = cardDevice;
  this.cardDownloadApps = cardDownloadApps;
  this.cardRecovery = cardRecovery;
  this.cardSystemApps = cardSystemApps;
  this.cardUsage = cardUsage;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is supplied, so nothing is attached and the root's layout_ attributes give no layout
  // params.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating unattached and adding by hand keeps the layout root, not the parent, as the value
  // passed to bind; with attachToParent true and a null parent, addView throws
  // NullPointerException.
  View root = inflater.inflate(R.layout.fragment_main, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMainBinding bind(@NonNull View rootView) {
  int id;
  // id is assigned before each search so that after a break it holds the missing view's id;
  // lookups stop at the first gap, so with card_device and card_usage both absent the error names
  // card_device.
  missingId: {
    id = R.id.appScanBtn;
    Button appScanBtn = ViewBindings.findChildViewById(rootView, id);
    if (appScanBtn == null) {
      break missingId;
    }

    id = R.id.banner;
    MaxAdView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      break missingId;
    }

    id = R.id.card_batch_uninstall;
    MaterialCardView cardBatchUninstall = ViewBindings.findChildViewById(rootView, id);
    if (cardBatchUninstall == null) {
      break missingId;
    }

    id = R.id.card_device;
    MaterialCardView cardDevice = ViewBindings.findChildViewById(rootView, id);
    if (cardDevice == null) {
      break missingId;
    }

    id = R.id.card_download_apps;
    MaterialCardView cardDownloadApps = ViewBindings.findChildViewById(rootView, id);
    if (cardDownloadApps == null) {
      break missingId;
    }

    id = R.id.card_recovery;
    MaterialCardView cardRecovery = ViewBindings.findChildViewById(rootView, id);
    if (cardRecovery == null) {
      break missingId;
    }

    id = R.id.card_system_apps;
    MaterialCardView cardSystemApps = ViewBindings.findChildViewById(rootView, id);
    if (cardSystemApps == null) {
      break missingId;
    }

    id = R.id.card_usage;
    MaterialCardView cardUsage = ViewBindings.findChildViewById(rootView, id);
    if (cardUsage == null) {
      break missingId;
    }

    // The root cast throws ClassCastException if fragment_main's root is not a LinearLayout.
    return new FragmentMainBinding((LinearLayout) rootView, appScanBtn, banner, cardBatchUninstall, cardDevice, cardDownloadApps, cardRecovery, cardSystemApps, cardUsage);
  }
  // getResourceName yields the package:type/entry form of the id, for example one ending in
  // id/card_device.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
