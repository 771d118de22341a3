/*
 * Routes a tap on an advertisement to the screen matching its skipType, passing skipId or url in a
 * Bundle through the host BaseActivity's startActivity(Class, Bundle). At most one branch matches,
 * because skipType equals at most one literal.
 */
package com.wellatix.app.base;

import android.os.Bundle;
import android.view.View;

import com.wellatix.app.AppConst;
import com.wellatix.model.AdModel;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.ask_price.AskPriceActivity;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.dealer.DealerStoreActivity;
import com.wellatix.ui.news.NewsDetailActivity;

import jo.android.base.BaseActivity;

public class AdClickListener implements View.OnClickListener {

    private BaseActivity activity;
    private AdModel adModel;

    public AdClickListener(BaseActivity activity, AdModel adModel) {
        this.activity = activity;
        this.adModel = adModel;
    }

    @Override
    public void onClick(View v) {
        // Each check puts the literal first, so a null skipType matches nothing. An unknown type
        // such as "7" also matches nothing, so the tap does nothing.
        Bundle bundle = new Bundle();
        if ("1".equals(adModel.skipType)) {
            NewsModel newsModel = new NewsModel();
            // Type "1" sends a NewsModel that carries only documentId.
            newsModel.documentId = adModel.skipId;
            bundle.putSerializable(AppConst.extra_news_model, newsModel);
            activity.startActivity(NewsDetailActivity.class, bundle);
        }
        if ("2".equals(adModel.skipType)) {
            // Types "2" and "4" both pass skipId under "car_series_id". Type "2" opens the series
            // screen and type "4" opens the ask-price screen.
            bundle.putSerializable("car_series_id", adModel.skipId);
            activity.startActivity(CarSeriesActivity.class, bundle);
        }
        if ("3".equals(adModel.skipType)) {
            // Type "3" uses the ad's url and ignores skipId.
            bundle.putString("url", adModel.url);
            activity.startActivity(WellatixWebViewActivity.class, bundle);
        }
        if ("4".equals(adModel.skipType)) {
            bundle.putSerializable("car_series_id", adModel.skipId);
            activity.startActivity(AskPriceActivity.class, bundle);
        }
        if ("5".equals(adModel.skipType)) {
            NewsModel newsModel = new NewsModel();
            // Type "5" fills vid rather than documentId and marks the model as a video, so the
            // same news detail screen opens the video.
            newsModel.vid = adModel.skipId;
            newsModel.isVideo = "1";
            bundle.putSerializable(AppConst.extra_news_model, newsModel);
            activity.startActivity(NewsDetailActivity.class, bundle);
        }
        if ("6".equals(adModel.skipType)) {
            // Type "6" passes skipId as "dealer_id" to the dealer store screen.
            bundle.putSerializable("dealer_id", adModel.skipId);
            activity.startActivity(DealerStoreActivity.class, bundle);
        }
    }
}
