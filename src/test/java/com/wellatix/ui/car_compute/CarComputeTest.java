/*
 * These tests check the price calculator against the figures worked by hand in the class comment
 * and in the method comments. seriesPage opens a series page by lineId and waits for its
 * calculator buttons. openCalculatorFromRow clicks the nth visible one and waits until the fees
 * are computed. all and collect gather the visible views that have a given id name, and text reads
 * a TextView. Fee choices are kept in AppData per model and are gone once the calculator closes,
 * which the third test checks.
 */
package com.wellatix.ui.car_compute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wellatix.Phone;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarInsuranceModel;
import com.wellatix.ui.car_series.CarSeriesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calculator on the seed's 7-seat series 404 (2.0L; models 26.98 and 31.98 万, importType "1").
 * Figures by hand from the seed's tools/math tables:
 * 26.98万 = 269800: purchase tax 269800/1.13*0.1 = 23876, vessel tax 2.0L 480, compulsory (7 seats) 1100,
 * plate 500 → 25956; insurance 三责50万 1512 + 车损 269800*0.0128+646 = 4099 + 盗抢 269800*0.0044+140 = 1327
 * + 玻璃 674.5 → 674 (half down) + 自燃 405 + 不计免赔 (1512+4099)*0.2 = 1122 + 无过 302 + 人员 7*50 = 350
 * + 划痕5千 ≤30万 570 + 涉水 189 = 10550; total 306306.
 * 31.98万 = 319800: tax 28301 → 30381; insurance 1512+4739+1547+799+480+1250+302+350+900 (30–50万)+224 = 12103;
 * total 362284.
 */
@RunWith(RobolectricTestRunner.class)
public class CarComputeTest {

    @Test
    public void fullPaymentFromTheSeriesPageForTwoPrices() {
        Phone phone = seriesPage("404");
        // Row 0 is the 26.98万 model of the class comment; row 1, opened below, is the 31.98万
        // model.
        openCalculatorFromRow(phone, 0);
        assertEquals("2.0L e:HEV 锐·领享版", text(phone, "car_type_name"));
        assertEquals("269,800", text(phone, "q_price_text1"));
        assertEquals("25,956", text(phone, "q_price_text2"));
        assertEquals("10,550", text(phone, "q_price_text3"));
        assertEquals("306,306", text(phone, "q_price_text4"));
        // Closing the calculator and settling brings back the series page, so row 1 can be
        // clicked.
        phone.front().finish();
        phone.settle();

        openCalculatorFromRow(phone, 1);
        assertEquals("319,800", text(phone, "q_price_text1"));
        assertEquals("30,381", text(phone, "q_price_text2"));
        assertEquals("12,103", text(phone, "q_price_text3"));
        assertEquals("362,284", text(phone, "q_price_text4"));
    }

    /** Annuity by hand: m = P·r·(1+r)^n / ((1+r)^n − 1), r = 10 %/12, n = 60. */
    @Test
    public void loanForTwoPrices() {
        Phone phone = seriesPage("404");
        openCalculatorFromRow(phone, 0);
        ((TabLayout) phone.view("tab_layout")).getTabAt(1).select();
        phone.type("d_price_edit1", "."); // a lone point is dropped
        assertEquals("", text(phone, "d_price_edit1"));
        phone.type("d_price_edit1", "12"); // above the limit
        assertEquals("10", text(phone, "d_price_edit1"));
        // Choosing 40% and 5年 gives the 60 monthly payments shown in d_price_text4.
        phone.tapText("40%");
        phone.tapText("5年");
        // 269800: down 107920, loan 161880 → 3439.47 a month, interest 44488.30, total 306306 + interest
        assertEquals("首付40% (元)", text(phone, "d_price_title1"));
        assertEquals("107,920", text(phone, "d_price_text1"));
        assertEquals("3,439.47", text(phone, "d_price_text2"));
        assertEquals("x 60 期", text(phone, "d_price_text4"));
        assertEquals("44,488.3", text(phone, "d_price_text5"));
        // Total cost = full-payment total plus interest: 306306 + 44488.3 = 350794.3.
        assertEquals("350,794.3", text(phone, "d_price_text3"));

        // a price typed by hand: 200000 → down 80000, loan 120000 → 2549.65, interest 32978.72,
        // total 200000 + 25956 + 10550 + interest
        phone.type("q_price_edit_1", "200000");
        assertEquals("80,000", text(phone, "d_price_text1"));
        assertEquals("2,549.65", text(phone, "d_price_text2"));
        assertEquals("32,978.72", text(phone, "d_price_text5"));
        // The fees stay those of the model's own price: 200000 + 25956 + 10550 + 32978.72 =
        // 269484.72.
        assertEquals("269,484.72", text(phone, "d_price_text3"));
    }

    /**
     * Pickers on 26.98万: necessary 1.0–1.6L 420 and ≤6 seats 950 → 23876+420+950+500 = 25746; insurance 三责20万
     * 1204 (不计免赔 (1204+4099)*0.2 = 1061, 无过 241), glass 国产 269800*0.0015 = 405, 划痕2万 1140, 涉水 left out
     * → 1204+4099+1327+405+405+1061+241+350+1140 = 10232;
     * total 269800+25746+10232 = 305778. Choices are kept per model until the calculator closes.
     */
    @Test
    public void feePickersChangeTheirFiguresAndAreKeptPerModelUntilTheCalculatorCloses() {
        Phone phone = seriesPage("404");
        openCalculatorFromRow(phone, 0);
        phone.tap("car_compute_necessary_layout");
        phone.tap("car_price2");
        phone.tapText("1.0L-1.6L(含)");
        phone.tap("car_price3");
        phone.tapText("家用6座以下");
        assertEquals("420元", text(phone, "car_price2"));
        assertEquals("950元", text(phone, "car_price3"));
        phone.tap("car_compute_necessary_sure");
        // 23876 + 420 + 950 + 500 = 25746, against 25956 with the default 480 and 1100.
        assertEquals("25,746", text(phone, "q_price_text2"));

        phone.tap("car_compute_insurance_layout");
        // Each insurance row is reached by tapping the amount it shows, followed by the option to
        // choose.
        phone.tapText("1512元");
        phone.tapText("20万");
        phone.tapText("674元");
        phone.tapText("国产");
        ((RecyclerView) phone.view("recycler_view")).scrollToPosition(9);
        phone.settle();
        phone.tapText("570元");
        phone.tapText("2万");
        // Tapping the water-damage row leaves it out of the sum, which is why 189 is missing from
        // 10232.
        phone.tapText("涉水险");
        phone.tap("car_fee_sure");
        assertEquals("10,232", text(phone, "q_price_text3"));
        assertEquals("305,778", text(phone, "q_price_text4"));

        phone.tap("car_compute_necessary_layout");
        assertEquals("1.0L-1.6L(含)", text(phone, "car_cc"));
        assertEquals("家用6座以下", text(phone, "car_seat_num"));
        // Each choice is stored as its amount and its label under a key tied to the model; here
        // that is the 420 vessel-tax choice.
        assertEquals("420_1.0L-1.6L(含)", String.join("_", AppData.getCarFee("car_fee_40401_11")));
        phone.front().finish();
        phone.settle();
        // The first finish closes the fee screen, and this one closes the calculator, which is
        // what clears the stored choices.
        phone.front().finish(); // the calculator closes
        phone.settle();
        assertNull(AppData.getCarFee("car_fee_40401_11"));
        assertNull(AppData.getCarFee("car_fee_40401_21"));

        // a model picked in the calculator gets its own insurance rows, not those confirmed for the first
        openCalculatorFromRow(phone, 0);
        phone.tap("car_compute_insurance_layout");
        phone.tapText("1512元");
        phone.tapText("20万");
        phone.tap("car_fee_sure");
        phone.tap("car_name_layout");
        phone.waitUntil(() -> phone.texts().contains("奔驰"));
        phone.tapText("奔驰");
        phone.waitUntil(() -> phone.texts().contains("奔驰E级"));
        phone.tapText("奔驰E级");
        phone.waitUntil(() -> phone.texts().contains("E 300 L 豪华型"));
        phone.tapText("E 300 L 豪华型");
        // The total for the newly picked model is saved first. Its insurance screen must show its
        // own 50万 tier, and confirming must leave the total unchanged, which shows the first
        // model's 20万 choice was not carried over.
        String insurance = text(phone, "q_price_text3");
        phone.tap("car_compute_insurance_layout");
        assertTrue(phone.texts().contains("赔偿50万"));
        phone.tap("car_fee_sure");
        assertEquals(insurance, text(phone, "q_price_text3"));
    }

    /**
     * An electric model (series 502, 9.98万, 5 seats, displacement 0): purchase tax 99800/1.13*0.1 = 8832, vessel tax 0,
     * compulsory 950, plate 500 → 10282; insurance 三责50万 1512 + 车损 99800*0.0128+539 = 1816 + 盗抢 99800*0.0049+120 = 609
     * + 玻璃 249 + 自燃 150 + 不计免赔 666 + 无过 302 + 人员 5*50 = 250 + 划痕5千 570 + 涉水 70 = 6194.
     */
    @Test
    public void electricModelGetsItsFeesWithNoVesselTax() {
        Phone phone = seriesPage("502");
        // The series page groups this model under a zero displacement and its power.
        assertTrue(phone.texts().contains("0 70kW")); // its engine group on the series page
        openCalculatorFromRow(phone, 0);
        assertEquals("420km 活力版", text(phone, "car_type_name"));
        assertEquals("10,282", text(phone, "q_price_text2"));
        assertEquals("6,194", text(phone, "q_price_text3"));
        phone.tap("car_compute_necessary_layout");
        assertEquals("8832元", text(phone, "car_price1"));
        // A displacement of 0 falls in the lowest band, and that band's vessel tax for this model
        // is 0元.
        assertEquals("1.0L(含)以下", text(phone, "car_cc"));
        assertEquals("0元", text(phone, "car_price2"));
        assertEquals("950元", text(phone, "car_price3"));
    }

    /** The seed's bands are (min, max]: each upper edge belongs to its own band; 三责 picks the highest tier reached. */
    @Test
    public void rateBandsIncludeTheirUpperEdge() {
        // No screen is launched here; the Phone only provides the app environment and the waiting
        // used below.
        Phone phone = new Phone();
        CarInsuranceModel[] got = new CarInsuranceModel[1];
        // The insurance request is made directly, and the callback stores the model's data in a
        // one-element array for the lambda below.
        AppHttp.insurance(new JoHttpCallback<ApiResponse<CarInsuranceModel>>() {
            @Override
            public void onSuccess(ApiResponse<CarInsuranceModel> resp) {
                got[0] = resp.data;
            }
        });
        phone.waitUntil(() -> got[0] != null);
        CarInsuranceModel m = got[0];
        assertEquals("300", m.getCheChuan("1.0L"));
        assertEquals("420", m.getCheChuan("1.6T"));
        assertEquals("950", m.getJiaoQiang("6"));
        assertEquals("1100", m.getJiaoQiang("7"));
        assertEquals("8219", m.get车辆损失险("6", "60")); // 600000*0.0128 + 539
        assertEquals("3060", m.get全车盗抢险("6", "60")); // 600000*0.0049 + 120
        assertEquals("570", m.get车身划痕险("30", "5千"));
        // 30 is the upper edge of the ≤30万 band, so it gives 570; 30.01 falls in the next band,
        // 900.
        assertEquals("900", m.get车身划痕险("30.01", "5千"));
        assertEquals("972", m.get第三方责任险("10万"));
        // 15万 reaches the same tier as 10万, so both give 972.
        assertEquals("972", m.get第三方责任险("15万"));
        // 8849.56 rounds to 8850.
        assertEquals("8850", m.getGouZhiShui("10")); // 100000/1.13*0.1 = 8849.56
    }

    private static Phone seriesPage(String lineId) {
        Phone phone = new Phone();
        phone.launch(new Intent(phone.app, CarSeriesActivity.class).putExtra("car_series_id", lineId));
        // The rows load after the page opens, so the helper waits until at least one calculator
        // button is visible.
        phone.waitUntil(() -> !all(phone.window(), "car_computer").isEmpty());
        return phone;
    }

    private static void openCalculatorFromRow(Phone phone, int row) {
        all(phone.window(), "car_computer").get(row).performClick();
        // Fees are filled in after the data arrives, so the helper waits until the tax total is no
        // longer "0".
        phone.waitUntil(() -> phone.front() instanceof CarComputeActivity
                && !text(phone, "q_price_text2").equals("0"));
        assertTrue(phone.front() instanceof CarComputeActivity);
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    private static List<View> all(View v, String idName) {
        List<View> out = new ArrayList<>();
        // getIdentifier turns the id name into the app's numeric id, so callers can pass names
        // such as "car_computer".
        int id = v.getResources().getIdentifier(idName, "id", v.getContext().getPackageName());
        collect(v, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // Only each view's own visibility is checked, and the walk goes on into every ViewGroup
        // child in tree order, so index 0 is the first match in layout order.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
