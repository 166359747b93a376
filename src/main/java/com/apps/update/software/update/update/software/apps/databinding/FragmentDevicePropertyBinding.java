/*
 * Wraps the fragment_device_property layout so callers get typed references to its views instead
 * of looking them up by id. The inflate overloads build the view tree and hand its root to bind.
 * bind looks up every required child in a fixed order and either passes them all to the private
 * constructor or throws, naming the first id it could not find. The result is a holder of final
 * fields that are set once and never change.
 */
package com.apps.update.software.update.update.software.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxAdView;
import com.apps.update.software.update.update.software.apps.R;

/**
 * Instances come only from bind, through the private constructor, so every field has come from a
 * lookup that succeeded.
 */
public final class FragmentDevicePropertyBinding implements ViewBinding {
/**
 * Root of the inflated layout, typed as ConstraintLayout because bind casts the view it receives
 * to that type; getRoot returns it.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Each field is filled from the view whose id has the same spelling, here R.id.RameIcon, so
 * renaming an id in the layout means renaming the field and its lookup in bind.
 */
@NonNull
public final AppCompatImageView RameIcon;

@NonNull
public final TextView appName;

@NonNull
public final TextView appNameBottom;

/**
 * An AppLovin MaxAdView, found like any other child; this class only holds the reference and does
 * not configure or load it.
 */
@NonNull
public final MaxAdView banner;

@NonNull
public final AppCompatImageView batteryIcon;

@NonNull
public final ConstraintLayout batteryLayout;

@NonNull
public final TextView batteryName;

@NonNull
public final TextView batteryText;

@NonNull
public final AppCompatImageView deviceIcon;

@NonNull
public final ConstraintLayout deviceLayout;

@NonNull
public final TextView deviceName;

@NonNull
public final AppCompatImageView modelIcon;

@NonNull
public final ConstraintLayout modelLayout;

@NonNull
public final TextView modelName;

@NonNull
public final TextView modelText;

@NonNull
public final NestedScrollView nestedScrollView;

@NonNull
public final TextView ram;

@NonNull
public final ConstraintLayout ramLayout;

@NonNull
public final TextView ramName;

@NonNull
public final AppCompatImageView resolutionIcon;

@NonNull
public final ConstraintLayout resolutionLayout;

@NonNull
public final TextView resolutionName;

@NonNull
public final TextView resolutionText;

@NonNull
public final AppCompatImageView romIcon;

@NonNull
public final TextView romName;

@NonNull
public final TextView romText;

/**
 * Filled from R.id.romeLayout, spelled differently from its rom-prefixed neighbours, so the layout
 * id must keep that spelling.
 */
@NonNull
public final ConstraintLayout romeLayout;

@NonNull
public final TextView title;

@NonNull
public final AppCompatImageView versionIcon;

@NonNull
public final ConstraintLayout versionLayout;

@NonNull
public final TextView versionName;

@NonNull
public final TextView versionText;

/**
 * Stores the root and 32 child views without checks and relies on bind to have rejected nulls.
 * Many parameters share a type, so a swapped argument in bind would still compile; keep this order
 * and the call in bind aligned.
 */
private FragmentDevicePropertyBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatImageView RameIcon, @NonNull TextView appName,
    @NonNull TextView appNameBottom, @NonNull MaxAdView banner,
    @NonNull AppCompatImageView batteryIcon, @NonNull ConstraintLayout batteryLayout,
    @NonNull TextView batteryName, @NonNull TextView batteryText,
    @NonNull AppCompatImageView deviceIcon, @NonNull ConstraintLayout deviceLayout,
    @NonNull TextView deviceName, @NonNull AppCompatImageView modelIcon,
    @NonNull ConstraintLayout modelLayout, @NonNull TextView modelName,
    @NonNull TextView modelText, @NonNull NestedScrollView nestedScrollView, @NonNull TextView ram,
    @NonNull ConstraintLayout ramLayout, @NonNull TextView ramName,
    @NonNull AppCompatImageView resolutionIcon, @NonNull ConstraintLayout resolutionLayout,
    @NonNull TextView resolutionName, @NonNull TextView resolutionText,
    @NonNull AppCompatImageView romIcon, @NonNull TextView romName, @NonNull TextView romText,
    @NonNull ConstraintLayout romeLayout, @NonNull TextView title,
    @NonNull AppCompatImageView versionIcon, @NonNull ConstraintLayout versionLayout,
    @NonNull TextView versionName, @NonNull TextView versionText) {
  this.rootView = rootView;
  this.RameIcon = RameIcon;
  this.appName = appName;
  this.appNameBottom = appNameBottom;
  this.banner = banner;
  this.batteryIcon = batteryIcon;
  this.batteryLayout = batteryLayout;
  this.batteryName = batteryName;
  this.batteryText = batteryText;
  this.deviceIcon = deviceIcon;
  this.deviceLayout = deviceLayout;
  this.deviceName = deviceName;
  this.modelIcon = modelIcon;
  this.modelLayout = modelLayout;
  this.modelName = modelName;
  this.modelText = modelText;
  this.nestedScrollView = nestedScrollView;
  this.ram = ram;
  this.ramLayout = ramLayout;
  this.ramName = ramName;
  this.resolutionIcon = resolutionIcon;
  this.resolutionLayout = resolutionLayout;
  this.resolutionName = resolutionName;
  this.resolutionText = resolutionText;
  this.romIcon = romIcon;
  this.romName = romName;
  this.romText = romText;
  this.romeLayout = romeLayout;
  this.title = title;
  this.versionIcon = versionIcon;
  this.versionLayout = versionLayout;
  this.versionName = versionName;
  this.versionText = versionText;
}

/**
 * Returns the same view that bind received, so callers attach or return this rather than any child
 * field.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Inflates with no parent, so nothing is attached and the root's layout_ attributes have no
 * container to resolve against.
 */
@NonNull
public static FragmentDevicePropertyBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentDevicePropertyBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attachToRoot false lets the inflater build layout params for that parent
  // without adding the view; the add is done explicitly below.
  View root = inflater.inflate(R.layout.fragment_device_property, parent, false);
  // When attachToParent is true, parent must be non-null, since addView is called on it directly.
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after the add, so a missing child throws after the root has already been added to
  // parent.
  return bind(root);
}

/**
 * Returns a binding only when every required child is found under rootView, so no field of a
 * returned binding is null.
 */
@NonNull
public static FragmentDevicePropertyBinding bind(@NonNull View rootView) {
  // Each lookup leaves the block with the id of the first missing view.
  int id;
  // Each break jumps past the return to the throw with id still holding the failed lookup. For
  // example, if RameIcon, appName and appNameBottom are found but banner is not, id ends as
  // R.id.banner and the message names that resource.
  missingId: {
    id = R.id.RameIcon;
    // findChildViewById searches the children of rootView rather than rootView itself, and returns
    // null when no view has the id.
    AppCompatImageView RameIcon = ViewBindings.findChildViewById(rootView, id);
    if (RameIcon == null) {
      break missingId;
    }

    id = R.id.appName;
    TextView appName = ViewBindings.findChildViewById(rootView, id);
    if (appName == null) {
      break missingId;
    }

    id = R.id.appNameBottom;
    TextView appNameBottom = ViewBindings.findChildViewById(rootView, id);
    if (appNameBottom == null) {
      break missingId;
    }

    id = R.id.banner;
    MaxAdView banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      break missingId;
    }

    id = R.id.batteryIcon;
    AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
    if (batteryIcon == null) {
      break missingId;
    }

    id = R.id.batteryLayout;
    ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
    if (batteryLayout == null) {
      break missingId;
    }

    id = R.id.batteryName;
    TextView batteryName = ViewBindings.findChildViewById(rootView, id);
    if (batteryName == null) {
      break missingId;
    }

    id = R.id.batteryText;
    TextView batteryText = ViewBindings.findChildViewById(rootView, id);
    if (batteryText == null) {
      break missingId;
    }

    id = R.id.deviceIcon;
    AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
    if (deviceIcon == null) {
      break missingId;
    }

    id = R.id.deviceLayout;
    ConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
    if (deviceLayout == null) {
      break missingId;
    }

    id = R.id.deviceName;
    TextView deviceName = ViewBindings.findChildViewById(rootView, id);
    if (deviceName == null) {
      break missingId;
    }

    id = R.id.modelIcon;
    AppCompatImageView modelIcon = ViewBindings.findChildViewById(rootView, id);
    if (modelIcon == null) {
      break missingId;
    }

    id = R.id.modelLayout;
    ConstraintLayout modelLayout = ViewBindings.findChildViewById(rootView, id);
    if (modelLayout == null) {
      break missingId;
    }

    id = R.id.modelName;
    TextView modelName = ViewBindings.findChildViewById(rootView, id);
    if (modelName == null) {
      break missingId;
    }

    id = R.id.modelText;
    TextView modelText = ViewBindings.findChildViewById(rootView, id);
    if (modelText == null) {
      break missingId;
    }

    id = R.id.nestedScrollView;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      break missingId;
    }

    id = R.id.ram;
    TextView ram = ViewBindings.findChildViewById(rootView, id);
    if (ram == null) {
      break missingId;
    }

    id = R.id.ramLayout;
    ConstraintLayout ramLayout = ViewBindings.findChildViewById(rootView, id);
    if (ramLayout == null) {
      break missingId;
    }

    id = R.id.ramName;
    TextView ramName = ViewBindings.findChildViewById(rootView, id);
    if (ramName == null) {
      break missingId;
    }

    id = R.id.resolutionIcon;
    AppCompatImageView resolutionIcon = ViewBindings.findChildViewById(rootView, id);
    if (resolutionIcon == null) {
      break missingId;
    }

    id = R.id.resolutionLayout;
    ConstraintLayout resolutionLayout = ViewBindings.findChildViewById(rootView, id);
    if (resolutionLayout == null) {
      break missingId;
    }

    id = R.id.resolutionName;
    TextView resolutionName = ViewBindings.findChildViewById(rootView, id);
    if (resolutionName == null) {
      break missingId;
    }

    id = R.id.resolutionText;
    TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
    if (resolutionText == null) {
      break missingId;
    }

    id = R.id.romIcon;
    AppCompatImageView romIcon = ViewBindings.findChildViewById(rootView, id);
    if (romIcon == null) {
      break missingId;
    }

    id = R.id.romName;
    TextView romName = ViewBindings.findChildViewById(rootView, id);
    if (romName == null) {
      break missingId;
    }

    id = R.id.romText;
    TextView romText = ViewBindings.findChildViewById(rootView, id);
    if (romText == null) {
      break missingId;
    }

    id = R.id.romeLayout;
    ConstraintLayout romeLayout = ViewBindings.findChildViewById(rootView, id);
    if (romeLayout == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    id = R.id.versionIcon;
    AppCompatImageView versionIcon = ViewBindings.findChildViewById(rootView, id);
    if (versionIcon == null) {
      break missingId;
    }

    id = R.id.versionLayout;
    ConstraintLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
    if (versionLayout == null) {
      break missingId;
    }

    id = R.id.versionName;
    TextView versionName = ViewBindings.findChildViewById(rootView, id);
    if (versionName == null) {
      break missingId;
    }

    id = R.id.versionText;
    TextView versionText = ViewBindings.findChildViewById(rootView, id);
    if (versionText == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
    // arguments follow the constructor's parameter order.
    return new FragmentDevicePropertyBinding((ConstraintLayout) rootView, RameIcon, appName,
        appNameBottom, banner, batteryIcon, batteryLayout, batteryName, batteryText, deviceIcon,
        deviceLayout, deviceName, modelIcon, modelLayout, modelName, modelText, nestedScrollView,
        ram, ramLayout, ramName, resolutionIcon, resolutionLayout, resolutionName, resolutionText,
        romIcon, romName, romText, romeLayout, title, versionIcon, versionLayout, versionName,
        versionText);
  }
  // getResourceName turns the numeric id into its package:type/name form for the message.
  String missingId = rootView.getResources().getResourceName(id);
  // Failure is reported by throwing, never by returning null, so callers cannot receive a partly
  // bound object.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
