/*
 * Binds sixteen views of the car_buy layout, each behind a public final field: containers, a
 * submit button, images, text views and an EditText. inflate builds the root and hands it to bind.
 * bind looks up every id in field order and builds the binding only if all sixteen are found. The
 * first failed lookup stops the sequence and its id is reported by name in a NullPointerException.
 * Later missing views therefore stay unreported until the first one is fixed.
 */
package com.wellatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellatix.R;

public final class CarBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carBuyLayout;

  @NonNull
  public final Button carBuySubmit;

  @NonNull
  public final LinearLayout carCityLayout;

  @NonNull
  public final TextView carCityText;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carPrice;

  /**
   * There are three carProp fields but only two carPropName fields, numbered 2 and 3. No field or
   * lookup exists for a car_prop_name1 id.
   */
  @NonNull
  public final TextView carProp1;

  @NonNull
  public final TextView carProp2;

  @NonNull
  public final TextView carProp3;

  @NonNull
  public final TextView carPropName2;

  @NonNull
  public final TextView carPropName3;

  @NonNull
  public final TextView carSeriesName;

  @NonNull
  public final TextView carTypeName;

  /**
   * A plain EditText, unlike the JoEditText fields in AskPriceBinding. The view under phone_edit
   * must be an EditText or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView privacyCheck;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Parameter order matches the field order and the lookup order in bind. Adding a view means
   * adding a field, a parameter here, an assignment below and a lookup in bind.
   */
  private CarBuyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carBuyLayout,
      @NonNull Button carBuySubmit, @NonNull LinearLayout carCityLayout,
      @NonNull TextView carCityText, @NonNull ImageView carImage, @NonNull TextView carPrice,
      @NonNull TextView carProp1, @NonNull TextView carProp2, @NonNull TextView carProp3,
      @NonNull TextView carPropName2, @NonNull TextView carPropName3,
      @NonNull TextView carSeriesName, @NonNull TextView carTypeName, @NonNull EditText phoneEdit,
      @NonNull ImageView privacyCheck, @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.carBuyLayout = carBuyLayout;
    this.carBuySubmit = carBuySubmit;
    this.carCityLayout = carCityLayout;
    this.carCityText = carCityText;
    this.carImage = carImage;
    this.carPrice = carPrice;
    this.carProp1 = carProp1;
    this.carProp2 = carProp2;
    this.carProp3 = carProp3;
    this.carPropName2 = carPropName2;
    this.carPropName3 = carPropName3;
    this.carSeriesName = carSeriesName;
    this.carTypeName = carTypeName;
    this.phoneEdit = phoneEdit;
    this.privacyCheck = privacyCheck;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so attaching is controlled only by attachToParent. When that is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.car_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarBuyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.car_buy_layout;
      LinearLayout carBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBuyLayout == null) {
        break missingId;
      }

      id = R.id.car_buy_submit;
      Button carBuySubmit = ViewBindings.findChildViewById(rootView, id);
      if (carBuySubmit == null) {
        break missingId;
      }

      id = R.id.car_city_layout;
      LinearLayout carCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (carCityLayout == null) {
        break missingId;
      }

      id = R.id.car_city_text;
      TextView carCityText = ViewBindings.findChildViewById(rootView, id);
      if (carCityText == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_price;
      TextView carPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPrice == null) {
        break missingId;
      }

      id = R.id.car_prop1;
      TextView carProp1 = ViewBindings.findChildViewById(rootView, id);
      if (carProp1 == null) {
        break missingId;
      }

      // Example: if car_prop2 is missing but car_prop1 is present, seven lookups succeed. This
      // eighth one breaks with id equal to R.id.car_prop2, and the message names car_prop2.
      id = R.id.car_prop2;
      TextView carProp2 = ViewBindings.findChildViewById(rootView, id);
      if (carProp2 == null) {
        break missingId;
      }

      id = R.id.car_prop3;
      TextView carProp3 = ViewBindings.findChildViewById(rootView, id);
      if (carProp3 == null) {
        break missingId;
      }

      id = R.id.car_prop_name2;
      TextView carPropName2 = ViewBindings.findChildViewById(rootView, id);
      if (carPropName2 == null) {
        break missingId;
      }

      id = R.id.car_prop_name3;
      TextView carPropName3 = ViewBindings.findChildViewById(rootView, id);
      if (carPropName3 == null) {
        break missingId;
      }

      id = R.id.car_series_name;
      TextView carSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (carSeriesName == null) {
        break missingId;
      }

      id = R.id.car_type_name;
      TextView carTypeName = ViewBindings.findChildViewById(rootView, id);
      if (carTypeName == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      // privacy_check and privacy_policy use the same ids as in AskPriceBinding. Each binding
      // resolves them only under its own root.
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

      // The LinearLayout cast on rootView comes after all lookups, so a root of another type is
      // noticed only once every child view has been found.
      return new CarBuyBinding((LinearLayout) rootView, carBuyLayout, carBuySubmit, carCityLayout,
          carCityText, carImage, carPrice, carProp1, carProp2, carProp3, carPropName2, carPropName3,
          carSeriesName, carTypeName, phoneEdit, privacyCheck, privacyPolicy);
    }
    // Only a break reaches this point. getResourceName maps the failed int id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
