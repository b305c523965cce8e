/*
 * Runs a search screen where text typed in the box, or a keyword picked in the prepare fragment,
 * is sent to SearchPresenter. The presenter's loadDone callback swaps the content frame from the
 * keyword-history fragment to a result list. Before a typed search it can check phone-state and
 * location permissions. If either is missing it sends the user to SearchRequestPermissionActivity,
 * then to a system permission request whose callback retries the search. Each new keyword is
 * stored through DbHelper and the history is reloaded. When ads are on, onCreate picks one of
 * three ad SDKs from AppUtils flags, sometimes rotating through a SharedPreferences counter, and
 * each SDK's load callback shows the ad as soon as it arrives.
 */
package com.belnotia.zxysdq.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.belnotia.zxysdq.KSSdkInitUtil;
import com.belnotia.zxysdq.R;
import com.belnotia.zxysdq.TTAdManagerHolder;
import com.belnotia.zxysdq.adapter.OnlineSearchAdapter;
import com.belnotia.zxysdq.mydb.DbHelper;
import com.belnotia.zxysdq.mymodel.dto.SearchWdDto;
import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;
import com.belnotia.zxysdq.mypresenter.SearchPresenter;
import com.belnotia.zxysdq.mypresenter.iview.ISearch;
import com.belnotia.zxysdq.myutil.ToastUtil;
import com.belnotia.zxysdq.view.list.CommonListFragment;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.lib.common.util.AppUtils;
import com.lib.common.util.SharePreferencesUtil;
import com.lib.common.util.SoftKeyboardUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ISearch so SearchPresenter can report results back here, and the
 * UnifiedInterstitialAD listener interfaces so that SDK calls this activity directly;
 * onCheckedChanged does nothing.
 */
public class SearchActivity extends AppCompatActivity
        implements ISearch, UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Built or reused by getIAD on each loadTXAd call and destroyed in onDestroy.
     */
    private UnifiedInterstitialAD iad;
    /**
     * Set by onRenderFail and reset by getIAD; while true, onADReceive does not show the ad.
     */
    private boolean isRenderFail;
    /**
     * Position id used to build iad; getIAD builds a new instance only when getPosId returns
     * something different or iad is null.
     */
    private String currentPosId;
    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult does
     * not compare against it.
     */
    private static final int PERMISSION_PHONE_STATE = 1001;
    @BindView(R.id.to_search)
    EditText toSearch;
    @BindView(R.id.do_search)
    TextView doSearch;
    /**
     * Request code for starting SearchRequestPermissionActivity; onActivityResult only looks at
     * the result code.
     */
    private final int REQUEST_CODE = 1;
    @BindView(R.id.content)
    FrameLayout content;

    private String keyword;
    /**
     * Both fragments are created once in onCreate and swapped in and out of R.id.content, so each
     * keeps its instance across searches.
     */
    private SearchPrepareFragment prepareFragment;
    private CommonListFragment listFragment;


    private SearchPresenter searchPresenter;

    @BindView(R.id.home_head)
    RelativeLayout homeHead;

    @BindView(R.id.backup)
    ImageView backup;

    @BindView(R.id.clear)
    ImageView clear;

    @BindView(R.id.cpad)
    FrameLayout cpad;
    /**
     * Set by loadKSAd immediately before doRequest reads it to build the scene.
     */
    private long mPosId;
    private long mBiddingPosId;
    private View mBackBtn;
    private Switch mChangeOrientation;
    private boolean mLoadSuccess;
    private Switch mVideoSoundSwitch;
    /**
     * Replaced on each loadAd call; beforeShowAd does nothing while it is null.
     */
    private AdLoadListener mAdLoadListener;
    private Context mContext;

    /**
     * Cleared at the start of each request and set to the first ad delivered to
     * onInterstitialAdLoad.
     */
    private KsInterstitialAd mKsInterstitialAd;
    private MyInterLoadListener mLoadListener;
    private TTAdNative mTTAdNative = null;
    /**
     * Set in doRequest and cleared only in onInterstitialAdLoad when the host is still reachable,
     * so overlapping requests are dropped.
     */
    private boolean isAdRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        ButterKnife.bind(this);
        // The keyboard opens automatically only when AdType is 0.
        if(AppUtils.AdType == 0) {
            SoftKeyboardUtils.postShowSoftInput(toSearch);
        }
        if(AppUtils.Auditing == 1) {
            toSearch.setHint("");
        }
        // From API 23 the status bar gets dark icons; below that the else branch always runs and
        // tints the bar blue instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //取得根视图
            View decorView = getWindow().getDecorView();
            //设置状态栏中字体的颜色为黑色
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.rgb(86, 133, 255));
        }



        prepareFragment = SearchPrepareFragment.getInstance();
        listFragment = CommonListFragment.newInstance();
        prepareFragment.setOnSearchListener(onSearchListener);
        // The fragments must exist before this call because the transaction puts prepareFragment
        // into the frame.
        showPrepareView();
        searchPresenter = new SearchPresenter(this);
        // The button and the keyboard's search action, handled below, both go through
        // SearchAndShowResultFragment and so pass the same empty-text and permission checks.
        doSearch.setOnClickListener(v -> {
            SearchAndShowResultFragment();
        });

        toSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while the box has text.
                if (!TextUtils.isEmpty(toSearch.getText())) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });

        toSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SearchAndShowResultFragment();
                return true;
            }
            return false;
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text returns the frame to the keyword history and reopens the
                // keyboard for new input.
                toSearch.setText("");
                showPrepareView();
                clear.setVisibility(View.GONE);
                SoftKeyboardUtils.postShowSoftInput(toSearch);

            }
        });

        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Ads load only when AdType is non-zero and searchCPAd is 1; searchcpadtype 1, 2 and 3
        // pick a fixed SDK, while 4 to 7 rotate through the stored "adlxtype_searchcp" value,
        // which defaults to 3.
        if (AppUtils.AdType != 0) {
            boolean loadCpAd = AppUtils.searchCPAd == 1;
            if (loadCpAd) {
                if (AppUtils.searchcpadtype == 1) {// 广点通
                    loadTXAd();
                } else if (AppUtils.searchcpadtype == 2) {// 穿山甲
                    // mTTAdNative must be set before loadAd, because loadAd skips the request
                    // while it is null.
                    mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                    loadAd("969123392");
                } else if (AppUtils.searchcpadtype == 3) {// 快手
                    loadKSAd();
                } else if (AppUtils.searchcpadtype == 4) {
                    // Type 4 cycle: stored 3 loads KS and stores 1; stored 1 loads TX and stores
                    // 2; any other value loads the full-screen video ad and stores 3, giving KS,
                    // TX, video, KS and so on.
                    int adlxtype = SharePreferencesUtil.getIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                    if (adlxtype == 1) {
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 2);
                        loadTXAd();
                    } else if (adlxtype == 3) {
                        loadKSAd();
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 1);
                    } else {
                        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                        loadAd("969123392");
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                    }
                } else if (AppUtils.searchcpadtype == 5) {
                    // Type 5 cycle: stored 3 loads KS and stores 1; stored 1 loads TX and stores
                    // 3; so it alternates KS, TX, and the last branch runs only for a value left
                    // by another type.
                    int adlxtype = SharePreferencesUtil.getIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                    if (adlxtype == 1) {
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                        loadTXAd();
                    } else if (adlxtype == 3) {
                        loadKSAd();
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 1);
                    } else {
                        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                        loadAd("969123392");
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                    }
                } else if (AppUtils.searchcpadtype == 6) {
                    // Type 6: starting from 3 it loads KS, then TX (storing 2), then video
                    // (storing 1), then TX again, so after the first KS it alternates TX and
                    // video.
                    int adlxtype = SharePreferencesUtil.getIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                    if (adlxtype == 1) {
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 2);
                        loadTXAd();
                    } else if (adlxtype == 3) {
                        loadKSAd();
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 1);
                    } else {
                        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                        loadAd("969123392");
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 1);
                    }
                } else if (AppUtils.searchcpadtype == 7) {
                    // Type 7: stored 3 loads KS and stores 2; stored 2 loads video and stores 3;
                    // so it alternates KS and video, and all four types share one stored key.
                    int adlxtype = SharePreferencesUtil.getIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                    if (adlxtype == 1) {
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 2);
                        loadTXAd();
                    } else if (adlxtype == 3) {
                        loadKSAd();
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 2);
                    } else {
                        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                        loadAd("969123392");
                        SharePreferencesUtil.setIntSharePreferences(getApplicationContext(), "adlxtype_searchcp", 3);
                    }
                }
            }
        }
    }

    /**
     * The KS position id must be set here because doRequest reads mPosId to build the scene.
     */
    protected void loadKSAd() {
        mPosId = 28946000004L;
        doRequest();
    }

    /**
     * The result arrives asynchronously in MyInterLoadListener.onInterstitialAdLoad, which stores
     * the first ad and shows it.
     */
    private void doRequest() {
        // 正在请求中时忽略新的加载请求
        if (isAdRequesting) {
            return;
        }
        isAdRequesting = true;
        mKsInterstitialAd = null;
        KsScene.Builder builder = KSSdkInitUtil.createKSSceneBuilder(mPosId);
        // The listener holds the activity only weakly, and onDestroy detaches just the listener
        // stored here.
        mLoadListener = new MyInterLoadListener(this);
        KSSdkInitUtil.getLoadManager().loadInterstitialAd(builder.build(), mLoadListener);
    }

    /**
     * Does nothing when no ad has been stored; the interaction callbacks registered here are all
     * empty.
     */
    private void showInterstitialAd(KsVideoPlayConfig config) {
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onPageDismiss() {
                }

                @Override
                public void onSkippedAd() {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                }

                @Override
                public void onVideoPlayStart() {
                }
            });
            mKsInterstitialAd.showInterstitialAd(this, config);
        }
    }

    /**
     * getIAD returns the instance to load, and the SDK then calls onADReceive, which shows it.
     */
    protected void loadTXAd() {
        mLoadSuccess = false;
        iad = getIAD();
        iad.loadAD();
    }

    /**
     * A fixed id, so after the first call getIAD never sees a changed position and never rebuilds
     * because of one.
     */
    protected String getPosId() {
        return "3189796134328825";
    }

    /**
     * Only the valid flag decides the result; fullScreen and video are ignored.
     */
    public boolean isAdValid(boolean fullScreen, boolean valid, boolean video) {

        return valid;
    }

    /**
     * Any existing instance is closed and destroyed first, and the render-fail flag is cleared for
     * the new load.
     */
    private UnifiedInterstitialAD getIAD() {
        if (iad != null) {
            iad.close();
            iad.destroy();
        }
        isRenderFail = false;
        String posId = getPosId();
        // Builds a new ad only if the position changed or no instance exists; otherwise it returns
        // the current iad.
        if (!posId.equals(currentPosId) || iad == null) {
            iad = new UnifiedInterstitialAD(this, posId, this);
            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {

                }
            });
            currentPosId = posId;
        }
        return iad;
    }


    @Override
    public void onADReceive() {
        // The ad is shown right away only if the SDK reports it valid and no render failure was
        // recorded since getIAD.
        mLoadSuccess = true;
        if (isAdValid(true, iad != null && iad.isValid(), true)) {
            if (!isRenderFail) {
                iad.show();
            }
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady(long l) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError(AdError adError) {

    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }


    @Override
    public void onRenderSuccess() {

    }


    /**
     * Recorded so that a later onADReceive skips show.
     */
    @Override
    public void onRenderFail() {
        // 广告渲染失败回调
        isRenderFail = true;
    }

    /**
     * Requests a full-screen video ad for the given code id, marked as a preload; the listener
     * caches it and shows it once the video is cached.
     */
    private void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)//标注此次的广告请求用途为预加载
                .build();

        mAdLoadListener = new AdLoadListener(this);
        if (mTTAdNative != null) {
            mTTAdNative.loadFullScreenVideoAd(adSlot, mAdLoadListener);
        }
    }

    /**
     * Shows whatever ad the current listener holds, using a custom scene; nothing happens when no
     * load was started.
     */
    private void beforeShowAd() {
        if (mAdLoadListener == null) {
            return;
        }
        mAdLoadListener.showAd(TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    /**
     * Receives playback events for a full-screen video ad; it holds the context only weakly, and
     * every callback is empty.
     */
    private static class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        private final WeakReference<Context> mContextRef;

        public AdLifeListener(Context context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdVideoBarClick() {

        }

        @Override
        public void onAdClose() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onSkippedVideo() {

        }
    }

    /**
     * An inner, non-static class so that its cache callback can call the activity's beforeShowAd.
     */
    private class AdLoadListener implements TTAdNative.FullScreenVideoAdListener {
        private final Activity mActivity;
        private TTFullScreenVideoAd mAd;

        public AdLoadListener(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            handleAd(ad);
        }

        @Override
        public void onFullScreenVideoCached() {

        }


        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            // handleAd must run first so that beforeShowAd, through mAdLoadListener, finds the ad
            // to show.
            handleAd(ad);
            beforeShowAd();
        }

        /**
         * Keeps only the first ad delivered, so a load callback followed by a cache callback does
         * not replace it.
         */
        public void handleAd(TTFullScreenVideoAd ad) {
            if (this.mAd != null) {
                // 已有一个缓存的广告数据，没必要缓存多个对象
                return;
            }

            this.mAd = ad;
            //设置全屏视频广告交互回调
            ad.setFullScreenVideoAdInteractionListener(new AdLifeListener(mActivity));
        }

        /**
         * Clearing mAd after showing stops the same ad from being shown twice and lets handleAd
         * accept a later one.
         */
        public void showAd(TTAdConstant.RitScenes scenes, String scenesCode) {
            if (mAd == null) {
                return;
            }
            mAd.showFullScreenVideoAd(mActivity, scenes, scenesCode);
            mAd = null;
        }
    }


    /**
     * Destroys the interstitial and detaches the KS listener so its late callbacks find no host
     * and do nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iad != null) {
            iad.destroy();
        }
        if (mLoadListener != null) {
            mLoadListener.destroy();
            mLoadListener = null;
        }
    }


    /***************************************************
     *
     *   权限申请start
     *
     ***************************************************/

    boolean readPhoneState = false;
    /**
     * Both flags are written by the check methods below and read by SearchAndShowResultFragment's
     * permission gate.
     */
    boolean readPhoneLocation = false;

    /**
     * Only checks and records status, without prompting; either fine or coarse location counts as
     * granted, and before API 23 it is always true.
     */
    private void requestLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int ret = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                ret = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    readPhoneLocation = false;
                } else {
                    readPhoneLocation = true;
                }
            } else {
                readPhoneLocation = true;
            }
        } else {
            readPhoneLocation = true;
        }
    }

    /**
     * Same check for phone state: it records the result without prompting, and before API 23 it is
     * always true.
     */
    private void requestPhoneStatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查 android.permission.READ_PHONE_STATE 权限
            int ret = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
            if (ret != PackageManager.PERMISSION_GRANTED) {
                readPhoneState = false;
            } else {
                // 拥有READ_PHONE_STATE权限
                readPhoneState = true;
            }
        } else {
            readPhoneState = true;
        }
    }

    private void getPermission() {
        requestPhoneStatePermission();
        requestLocationPermissions();
    }

    /**
     * A result code of 1 from the permission screen leads to the system request for all three
     * permissions; any other result shows a toast pointing the user to settings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1){
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    PERMISSION_PHONE_STATE
            );
        } else {
            Toast.makeText(this, "因权限未开启，该功能暂时无法使用，请去设置中开启权限",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Whatever the user grants, the global check flag is cleared so the retried search below skips
     * the permission gate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppUtils.checkPermision = false;
        SearchAndShowResultFragment();
    }

    /**
     * Typed searches go through here. Example: checkPermision true, phone state granted, location
     * denied and lctShow 1 opens the permission screen and no search runs; with lctShow 0 the
     * search runs anyway.
     */
    private void SearchAndShowResultFragment() {
        String keyWords = toSearch.getText().toString();
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtil.showMessage("搜索词不能为空");
            return;
        }
        // The permission flags are refreshed only while the gate is on; when it is off, the
        // condition below is false before they are read.
        if (AppUtils.checkPermision) {
            getPermission();
        }

        if (AppUtils.checkPermision
                && (!readPhoneState || !readPhoneLocation)
                && AppUtils.lctShow == 1) {

            Intent intent = new Intent(getApplicationContext(), SearchRequestPermissionActivity.class);

            startActivityForResult(intent, REQUEST_CODE);
        } else {
            searchPresenter.doSearch(keyWords);
            // Only a keyword not already in the database is stored, and only then is the history
            // in the prepare fragment reloaded.
            if (!DbHelper.checkKeyWords(keyWords)) {
                DbHelper.addKeywords(keyWords);
                if (prepareFragment != null) {
                    prepareFragment.reloadKeyWords();
                }
            }
        }
    }

    /***************************************************
     *
     *   权限申请end
     *
     ***************************************************/

    private void showPrepareView() {
        // Allowing state loss lets the swap happen even after the activity has saved its state,
        // such as when returning from the permission screen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, prepareFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The presenter calls this with the results; the keyboard is hidden and the list fragment
     * replaces the history.
     */
    @Override
    public void loadDone(ArrayList<CommonVideoVo> models) {
        SoftKeyboardUtils.hideSoftInput(toSearch);
        if (listFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, listFragment);
            transaction.commitAllowingStateLoss();
            // The adapter is posted so refreshData runs after the queued fragment transaction
            // rather than before it.
            doSearch.post(() -> {
                OnlineSearchAdapter adapter = new OnlineSearchAdapter(SearchActivity.this, models,null,null);
                listFragment.refreshData(adapter);
            });
        }
    }

    /**
     * Both error and empty results give the same toast and leave the current fragment in place.
     */
    @Override
    public void loadError() {
        SoftKeyboardUtils.hideSoftInput(toSearch);
        Toast.makeText(SearchActivity.this, "搜索不到内容", Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadEmpty() {
        SoftKeyboardUtils.hideSoftInput(toSearch);
        Toast.makeText(SearchActivity.this, "搜索不到内容", Toast.LENGTH_LONG).show();
    }

    /**
     * Used by the prepare fragment when a keyword is picked: it fills the box, puts the cursor at
     * the end and searches directly, without the permission gate that typed searches go through.
     */
    private OnSearchListener onSearchListener = new OnSearchListener() {
        @Override
        public void doSearch(String keyWords) {

            if (TextUtils.isEmpty(keyWords)) {
                return;
            }
            toSearch.setText(keyWords);
            toSearch.setSelection(toSearch.getText().length());
            searchPresenter.doSearch(keyWords);
            if (TextUtils.isEmpty(keyWords)) {
                ToastUtil.showMessage("搜索词不能为空");
                return;
            }
            if (!DbHelper.checkKeyWords(keyWords)) {
                DbHelper.addKeywords(keyWords);
                if (prepareFragment != null) {
                    prepareFragment.reloadKeyWords();
                }
            }
        }
    };

    /**
     * Presenter callbacks that this screen does not use.
     */
    @Override
    public void loadError2() {

    }

    @Override
    public void loadWdDone(SearchWdDto dto) {

    }

    /**
     * 插屏广告加载回调
     */
    private static class MyInterLoadListener implements KsLoadManager.InterstitialAdListener {

        /**
         * Weak so a pending load does not keep a finished activity alive; destroy nulls it so
         * obtain returns null.
         */
        private WeakReference<SearchActivity> mHost;

        public MyInterLoadListener(SearchActivity activity) {
            mHost = new WeakReference<>(activity);
        }

        /**
         * Returns null after destroy or once the activity has been collected; every callback
         * returns early in that case.
         */
        private SearchActivity obtain() {
            if (mHost == null) {
                return null;
            }
            return mHost.get();
        }

        public void destroy() {
            mHost = null;
        }

        /**
         * Only looks up the host; nothing on the activity changes on error or on the request-count
         * callback.
         */
        @Override
        public void onError(int code, String msg) {
            SearchActivity host = obtain();
            if (host == null) {
                return;
            }
        }

        @Override
        public void onRequestResult(int adNumber) {
            SearchActivity host = obtain();
            if (host == null) {
                return;
            }
        }

        /**
         * Clears the in-flight flag and shows the first ad, in portrait with sound off; an empty
         * or null list clears the flag and shows nothing.
         */
        @Override
        public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
            SearchActivity host = obtain();
            if (host == null) {
                return;
            }
            host.isAdRequesting = false;
            if (list != null && list.size() > 0) {
                host.mKsInterstitialAd = list.get(0);
                host.showInterstitialAd(new KsVideoPlayConfig.Builder()
//视频横屏播放，通过该方法设置展示横屏广告，不调此方法默认竖屏播放
                        .showLandscape(false)
//等同于UI设置中的sound,默认是false静音播放
                        .videoSoundEnable(false)
                        .build());
            }
        }
    }
}
