package com.belnotia.zxysdq.view;

import static com.belnotia.zxysdq.AppRule.await;
import static com.belnotia.zxysdq.AppRule.texts;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import com.belnotia.zxysdq.AppRule;
import com.belnotia.zxysdq.R;
import com.lib.common.util.AppUtils;
import com.lib.common.util.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchInterstitialAdTest {
    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void adsOn() {
        // Set before any activity is built, since the interstitial choice is made in onCreate.
        AppUtils.AdType = 1;
        AppUtils.searchCPAd = 1;
    }

    @Test
    public void rotationTypesPickTheNextSdk() {
        Context context = RuntimeEnvironment.getApplication();
        // searchcpadtype, the SDK stored before the start (1 GDT, 2 Pangle, 3 Kuaishou), the one stored after it
        int[][] rules = {
                {4, 1, 2}, {4, 2, 3}, {4, 3, 1},
                {5, 1, 3}, {5, 2, 3}, {5, 3, 1},
                {6, 1, 2}, {6, 2, 1}, {6, 3, 1},
                {7, 1, 2}, {7, 2, 3}, {7, 3, 2},
        };
        // Each row writes its own stored SDK first, so rows do not depend on one another.
        for (int[] rule : rules) {
            AppUtils.searchcpadtype = rule[0];
            SharePreferencesUtil.setIntSharePreferences(context, "adlxtype_searchcp", rule[1]);
            // Creating the activity alone moves the stored SDK; no search is needed.
            Robolectric.buildActivity(SearchActivity.class).setup();
            // The row is the failure message, for example "[5, 2, 3]", naming which rule broke.
            assertEquals(Arrays.toString(rule), rule[2], SharePreferencesUtil.getIntSharePreferences(context, "adlxtype_searchcp", 0));
        }
    }

    @Test
    public void searchStillWorksWhenTheAdSdkHasNoAd() throws Exception {
        // The stubbed SDKs report no ad, and the results must still appear.
        AppUtils.searchcpadtype = 1;
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.to_search)).setText("流浪地球2");
        activity.findViewById(R.id.do_search).performClick();
        await(() -> texts(activity.findViewById(R.id.content), R.id.item_name).equals(Arrays.asList("流浪地球2")));
    }
}
