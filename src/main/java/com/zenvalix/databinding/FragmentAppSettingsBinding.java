/*
 * Binds the fragment_app_settings layout: a LinearLayout root holding a LinearLayout with id
 * languageButton and a SwitchCompat. bind resolves both by id and builds the binding, so both
 * fields are non-null on any instance.
 */
package com.zenvalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvalix.R;

public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout. The lookup returns whatever view has that id, and if it is another
   * type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout languageButton;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  private FragmentAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languageButton, @NonNull SwitchCompat notificationsSwitch) {
    this.rootView = rootView;
    this.languageButton = languageButton;
    this.notificationsSwitch = notificationsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches when asked and needs parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Note that the languageButton id keeps its camel-case spelling, unlike notifications_switch.
    // Each lookup stores its id first, so a break leaves id on the missing view. If languageButton
    // is absent, the switch is never searched.
    missingId: {
      id = R.id.languageButton;
      LinearLayout languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.notifications_switch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      // Both children were found. The root cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentAppSettingsBinding((LinearLayout) rootView, languageButton,
          notificationsSwitch);
    }
    // Names the first missing id in full and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
