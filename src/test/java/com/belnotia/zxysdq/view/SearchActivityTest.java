package com.belnotia.zxysdq.view;

import static com.belnotia.zxysdq.AppRule.await;
import static com.belnotia.zxysdq.AppRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnotia.zxysdq.AppRule;
import com.belnotia.zxysdq.R;
import com.belnotia.zxysdq.mydb.DbHelper;
import com.lib.common.util.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Fields initialize in order, so AppRule's constructor has run here but its before-test
     * statement has not.
     */
    private final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    private final EditText toSearch = activity.findViewById(R.id.to_search);

    /**
     * The first child of the content area is either the result RecyclerView or the history
     * ListView.
     */
    private View shown() {
        return ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
    }

    /** Waits for the API's answer to show these names in the result list. */
    private void assertRows(String... names) throws InterruptedException {
        // The history stays in place until the answer arrives, so the check waits for both the
        // view type and its rows.
        await(() -> shown() instanceof RecyclerView && texts(shown(), R.id.item_name).equals(Arrays.asList(names)));
    }

    private void search(String keyword) {
        toSearch.setText(keyword);
        activity.findViewById(R.id.do_search).performClick();
    }

    @Test
    public void keywordShowsItsMatchesAndIsStoredOnce() throws Exception {
        search("流浪");
        assertRows("流浪地球", "流浪地球2");

        search("琅琊");
        assertRows("琅琊榜");
        toSearch.setText("流浪");
        // The keyboard's search action must search like the button.
        toSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertRows("流浪地球", "流浪地球2");
        // Searching 流浪 again keeps one entry and moves it after 琅琊, so the most recent keyword is
        // last.
        assertEquals(Arrays.asList("琅琊", "流浪"), DbHelper.getKeyWords());
    }

    @Test
    public void emptyKeywordNoMatchAndUnreachableApiToast() throws Exception {
        // An empty keyword only shows a toast; nothing is stored.
        search("");
        assertEquals("搜索词不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(DbHelper.getKeyWords().isEmpty());

        search("没有这部片");
        // The empty-keyword toast counts as the first, so two means the no-match answer has been
        // shown.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("搜索不到内容", ShadowToast.getTextOfLatestToast());

        // Nothing is expected to listen on port 1, so the request fails and must give the same
        // toast as no match.
        AppUtils.BaseUrl = "http://127.0.0.1:1/";
        search("流浪");
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("搜索不到内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyKeywordSearchesItAndClearShowsTheHistoryAgain() throws Exception {
        search("流浪地球2");
        assertRows("流浪地球2");
        search("琅琊");
        assertRows("琅琊榜");

        activity.findViewById(R.id.clear).performClick();
        // Runs the work that clear posts to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", toSearch.getText().toString());
        ListView history = (ListView) shown();
        // The history shows the newest keyword first, so the older 流浪地球2 sits at position 1 and 琅琊
        // at 0.
        assertEquals("流浪地球2", history.getAdapter().getItem(1));

        shadowOf(history).performItemClick(1);
        assertEquals("流浪地球2", toSearch.getText().toString());
        assertRows("流浪地球2");

        activity.findViewById(R.id.backup).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the explanation screen from the very intent the search started and returns its result
     * code to the search.
     */
    private void explanationAnswered(int button) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SearchRequestPermissionActivity.class.getName(), request.getComponent().getClassName());
        SearchRequestPermissionActivity explanation = Robolectric.buildActivity(SearchRequestPermissionActivity.class, request).setup().get();
        explanation.findViewById(button).performClick();
        shadowOf(activity).receiveResult(request, shadowOf(explanation).getResultCode(), null);
    }

    @Test
    public void permissionStepExplainsAsksThenSearches() throws Exception {
        // With lctShow at 1, a search first opens the explanation screen.
        AppUtils.lctShow = 1;
        search("流浪地球2");
        explanationAnswered(R.id.refuse);
        assertEquals("因权限未开启，该功能暂时无法使用，请去设置中开启权限", ShadowToast.getTextOfLatestToast());

        search("流浪地球2");
        explanationAnswered(R.id.agree);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // One denial per permission asked; even with all three denied the search still runs and
        // checkPermision ends false.
        activity.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertRows("流浪地球2");
        assertFalse(AppUtils.checkPermision);
    }
}
