package com.belnotia.zxysdq.view;

import static com.belnotia.zxysdq.AppRule.await;
import static com.belnotia.zxysdq.AppRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnotia.zxysdq.AppRule;
import com.belnotia.zxysdq.R;
import com.belnotia.zxysdq.SplashActivity;
import com.lib.common.util.AppUtils;
import com.lib.common.util.SharePreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlineDetailPageAuditActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    private static ActivityController<OnlineDetailPageAuditActivity> detailsOf(int vodId) {
        // The same extra key that OnlineSearchAdapter uses to open the details.
        Intent intent = new Intent().putExtra("movie_vod_id", vodId);
        return Robolectric.buildActivity(OnlineDetailPageAuditActivity.class, intent);
    }

    private static String text(OnlineDetailPageAuditActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the details and their recommendations, and gives the recommended names. */
    private static List<String> recommended(OnlineDetailPageAuditActivity activity) throws InterruptedException {
        RecyclerView detailContent = activity.findViewById(R.id.detail_content);
        // The rows appear only after the API answer has been posted back to the main looper.
        await(() -> !texts(detailContent, R.id.item_name).isEmpty());
        return texts(detailContent, R.id.item_name);
    }

    @Test
    public void filmShowsItsDetailsAndRecommendationsOfItsMappedType() throws Exception {
        OnlineDetailPageAuditActivity activity = detailsOf(1).setup().get();
        // The expected names come from the test server's data for the type of video 1.
        assertEquals(Arrays.asList("流浪地球", "流浪地球2", "疯狂的石头", "天下无贼"), recommended(activity));
        assertEquals("流浪地球", text(activity, R.id.post_title));
        assertEquals("主演：吴京,屈楚萧", text(activity, R.id.post_person));
        assertEquals("2019｜科幻,冒险 | 大陆", text(activity, R.id.post_year));
        assertEquals("7.9", text(activity, R.id.update_seri_audit));
        assertEquals("太阳即将毁灭，人类带着地球逃离太阳系。", text(activity, R.id.post_content));

        // Child 1 of detail_content is the nested recommendation list. Its fourth row must open
        // the details of id 4.
        RecyclerView recommendList = (RecyclerView) ((RecyclerView) activity.findViewById(R.id.detail_content)).getChildAt(1);
        recommendList.getChildAt(3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineDetailPageAuditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("movie_vod_id", 0));
    }

    @Test
    public void lowScoresAreRaisedAndSeriesTypesRecommendSeries() throws Exception {
        // The three screens load at the same time; each one is then awaited on its own.
        OnlineDetailPageAuditActivity below5 = detailsOf(4).setup().get();
        OnlineDetailPageAuditActivity below6 = detailsOf(3).setup().get();
        OnlineDetailPageAuditActivity series = detailsOf(5).setup().get();
        recommended(below5);
        assertEquals("7.0", text(below5, R.id.update_seri_audit));
        recommended(below6);
        assertEquals("7.5", text(below6, R.id.update_seri_audit));
        assertEquals(Arrays.asList("琅琊榜", "大宋少年志", "流星花园"), recommended(series));
    }

    @Test
    public void idZeroToastsAndSavedStateRestartsTheApp() {
        // Id 0 must only show a toast.
        detailsOf(0).setup();
        assertEquals("数据有误", ShadowToast.getTextOfLatestToast());

        // A non-null saved state must send the app back through the splash screen.
        OnlineDetailPageAuditActivity restored = detailsOf(1).create(new Bundle()).get();
        assertEquals(SplashActivity.class.getName(), shadowOf(restored).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noFillRewardAdStoresTheAdTimeAndShowsTheDetails() throws Exception {
        // Ads on and the count already reached, so a reward ad is due before the details. AppRule
        // restores these settings after the test.
        AppUtils.AdType = 1;
        AppUtils.bfPlayerAdStatu = 1;
        AppUtils.hasPlayerCount = AppUtils.bfPlayerAdCount;
        long before = System.currentTimeMillis();
        OnlineDetailPageAuditActivity activity = detailsOf(2).setup().get();
        // The ad time is stored as milliseconds in a string, written even though no ad filled.
        long adTime = Long.parseLong(SharePreferencesUtil.getStringSharePreferences(activity, "BFPLAYERJLVideoAdTimeKEY", "0"));
        // The bounds around setup prove the time was written during it.
        assertTrue(adTime >= before && adTime <= System.currentTimeMillis());
        assertEquals(Arrays.asList("流浪地球", "流浪地球2", "疯狂的石头", "天下无贼"), recommended(activity));
        assertEquals("流浪地球2", text(activity, R.id.post_title));
    }
}
