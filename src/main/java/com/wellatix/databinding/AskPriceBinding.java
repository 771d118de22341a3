/*
 * Binds twelve child views of the ask_price layout to public final fields so callers can reach
 * them without doing their own lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a view it already has. bind looks
 * up the views by id in a fixed order and builds the instance only when every lookup succeeds.
 * Otherwise it throws, naming the first id that was not found. The private constructor sets every
 * field once.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

import jo.android.view.JoEditText;
import jo.android.view.JoRecyclerView;

public final class AskPriceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so a layout
   * with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout askPriceCarSelect;

  @NonNull
  public final JoEditText askPriceNameEdit;

  @NonNull
  public final JoEditText askPricePhoneEdit;

  @NonNull
  public final Button askPriceSubmit;

  @NonNull
  public final LinearLayout dPriceCityLayout;

  @NonNull
  public final ImageView dealerCarImage;

  @NonNull
  public final TextView dealerCarSeriesName;

  @NonNull
  public final TextView dealerCarTypeName;

  @NonNull
  public final TextView priceCityText;

  @NonNull
  public final ImageView privacyCheck;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final JoRecyclerView recyclerView;

  /**
   * Only bind calls this, and only after each lookup has returned a non-null view, so every field
   * holds a real view.
   */
  private AskPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout askPriceCarSelect,
      @NonNull JoEditText askPriceNameEdit, @NonNull JoEditText askPricePhoneEdit,
      @NonNull Button askPriceSubmit, @NonNull LinearLayout dPriceCityLayout,
      @NonNull ImageView dealerCarImage, @NonNull TextView dealerCarSeriesName,
      @NonNull TextView dealerCarTypeName, @NonNull TextView priceCityText,
      @NonNull ImageView privacyCheck, @NonNull TextView privacyPolicy,
      @NonNull JoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.askPriceCarSelect = askPriceCarSelect;
    this.askPriceNameEdit = askPriceNameEdit;
    this.askPricePhoneEdit = askPricePhoneEdit;
    this.askPriceSubmit = askPriceSubmit;
    this.dPriceCityLayout = dPriceCityLayout;
    this.dealerCarImage = dealerCarImage;
    this.dealerCarSeriesName = dealerCarSeriesName;
    this.dealerCarTypeName = dealerCarTypeName;
    this.priceCityText = priceCityText;
    this.privacyCheck = privacyCheck;
    this.privacyPolicy = privacyPolicy;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static AskPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attachment is
    // always false here and is done below by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ask_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskPriceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If both ask_price_car_select and
      // ask_price_submit are absent, the block breaks here, so only ask_price_car_select appears
      // in the message.
      id = R.id.ask_price_car_select;
      LinearLayout askPriceCarSelect = ViewBindings.findChildViewById(rootView, id);
      if (askPriceCarSelect == null) {
        break missingId;
      }

      id = R.id.ask_price_name_edit;
      JoEditText askPriceNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (askPriceNameEdit == null) {
        break missingId;
      }

      id = R.id.ask_price_phone_edit;
      JoEditText askPricePhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (askPricePhoneEdit == null) {
        break missingId;
      }

      // Example: in a layout without ask_price_submit, the first three lookups succeed, this one
      // breaks with id equal to R.id.ask_price_submit, and the constructor call is skipped.
      id = R.id.ask_price_submit;
      Button askPriceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (askPriceSubmit == null) {
        break missingId;
      }

      id = R.id.d_price_city_layout;
      LinearLayout dPriceCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (dPriceCityLayout == null) {
        break missingId;
      }

      id = R.id.dealer_car_image;
      ImageView dealerCarImage = ViewBindings.findChildViewById(rootView, id);
      if (dealerCarImage == null) {
        break missingId;
      }

      id = R.id.dealer_car_series_name;
      TextView dealerCarSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (dealerCarSeriesName == null) {
        break missingId;
      }

      id = R.id.dealer_car_type_name;
      TextView dealerCarTypeName = ViewBindings.findChildViewById(rootView, id);
      if (dealerCarTypeName == null) {
        break missingId;
      }

      id = R.id.price_city_text;
      TextView priceCityText = ViewBindings.findChildViewById(rootView, id);
      if (priceCityText == null) {
        break missingId;
      }

      id = R.id.privacy_check;
      ImageView privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // recycler_view is the same id that AskPriceResultBinding binds. Each binding searches only
      // under the root it is given, so the two do not clash.
      id = R.id.recycler_view;
      JoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AskPriceBinding((LinearLayout) rootView, askPriceCarSelect, askPriceNameEdit,
          askPricePhoneEdit, askPriceSubmit, dPriceCityLayout, dealerCarImage, dealerCarSeriesName,
          dealerCarTypeName, priceCityText, privacyCheck, privacyPolicy, recyclerView);
    }
    // Only a break reaches this point, so id is always the lookup that returned null.
    // getResourceName turns it into a package:type/entry name, so the message shows a readable id
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
