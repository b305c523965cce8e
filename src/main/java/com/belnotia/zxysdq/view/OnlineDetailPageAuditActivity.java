package com.belnotia.zxysdq.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.belnotia.zxysdq.App;
import com.belnotia.zxysdq.R;
import com.belnotia.zxysdq.SplashActivity;
import com.belnotia.zxysdq.TTAdManagerHolder;
import com.belnotia.zxysdq.adapter.DetailAdSection;
import com.belnotia.zxysdq.adapter.DetailAdSectionViewBinder;
import com.belnotia.zxysdq.adapter.DetailDescSection;
import com.belnotia.zxysdq.adapter.DetailDescSectionViewBinder;
import com.belnotia.zxysdq.adapter.DetailRecmmendSection;
import com.belnotia.zxysdq.adapter.DetailRecmmendSectionViewBinder;
import com.belnotia.zxysdq.adapter.FooterViewViewBinder;
import com.belnotia.zxysdq.mymodel.FooterView;
import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;
import com.belnotia.zxysdq.mypresenter.DetailPresenter;
import com.belnotia.zxysdq.mypresenter.DetailRecommendPresenter;
import com.belnotia.zxysdq.mypresenter.iview.IDetailView;
import com.belnotia.zxysdq.mypresenter.iview.IRecView;
import com.belnotia.zxysdq.myutil.ToastUtil;
import com.lib.common.util.AppUtils;
import com.lib.common.util.CommonZYVo;
import com.lib.common.util.SharePreferencesUtil;
import com.lib.common.util.SignUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Detail page that shows the video's poster and text fields plus a list of ad and recommendation
 * sections. Before loading content it may first show a reward video ad, gated by an open counter
 * and a stored timestamp.
 */
public class OnlineDetailPageAuditActivity extends AppCompatActivity implements IDetailView, IRecView, View.OnClickListener {

    @BindView(R.id.backup)
    ImageView backup;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.right_edit)
    TextView rightEdit;
    @BindView(R.id.update_seri_audit)
    TextView updateSeriAudit;
    @BindView(R.id.post_img)
    ImageView postImg;
    @BindView(R.id.post_title)
    TextView postTitle;
    @BindView(R.id.post_person)
    TextView postPerson;
    @BindView(R.id.post_year)
    TextView postYear;
    @BindView(R.id.post_content)
    TextView postContent;
    @BindView(R.id.detail_content)
    RecyclerView detailContent;
    @BindView(R.id.post_iqy)
    ImageView postiqy;

    private int vodId;
    private CommonVideoVo videoVo;
    private MultiTypeAdapter detailAdapter;
    List<Object> items;
    private DetailPresenter detailPresenter;

    /**
     * SharedPreferences key holding epoch millis, stored as a string, from which the reward ad
     * cooldown is measured.
     */
    private String BFPLAYERJLVideoAdTimeKEY = "BFPLAYERJLVideoAdTimeKEY";
    private boolean canPlayAD = true;
    private boolean onRewardArrived = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated from saved state, the page restarts from SplashActivity in a fresh task
        // instead of rebuilding itself, and returns before setContentView.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return;
        }
        // The light status bar flag exists only from API 23. OR-ing keeps the flags already set on
        // the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.movie_detail_audit_layout);
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 0 is both the default and the invalid id, so a missing extra stops setup after a toast.
        // The page stays open with empty views.
        vodId = getIntent().getIntExtra("movie_vod_id", 0);
        if (vodId == 0) {
            ToastUtil.showMessage("数据有误");
            return;
        }
        backup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerTv.setText("");
        rightEdit.setVisibility(View.GONE);

        initializeAfterPhonePermission();
    }
    /**
     * Returns true only when ads are on (AdType non-zero and bfPlayerAdStatu 1), enough opens have
     * been counted, and the cooldown has passed. Every false result adds one to hasPlayerCount, so
     * the counter grows once per open that skips the ad.
     */
    private boolean checkPlayAd(){
        // The default "0" means never shown, which gives a huge difference and lets the ad play.
        String jlVideoADTime = SharePreferencesUtil.getStringSharePreferences(this, BFPLAYERJLVideoAdTimeKEY,"0");
        boolean canPlayJLVideoAD = true; //是否可以播放激励视频广告
        if(!TextUtils.isEmpty(jlVideoADTime)){
            long adTime = Long.parseLong(jlVideoADTime);
            long currentTime = System.currentTimeMillis();
            // abs() makes a stored time in the future count as recent too. For example, a stamp of
            // now + 30 min gives a 30-minute difference, which blocks the ad while JLVideoAD_Time
            // is above 30.
            long d = Math.abs(currentTime - adTime);
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(d);
            if(diffMinutes < AppUtils.JLVideoAD_Time){
                canPlayJLVideoAD = false;
            }
        }
        boolean show = false;
        if(AppUtils.AdType != 0 && AppUtils.bfPlayerAdStatu == 1 && AppUtils.hasPlayerCount >= AppUtils.bfPlayerAdCount && canPlayJLVideoAD){
            show = true;
        } else {
            AppUtils.hasPlayerCount += 1;
        }
        return show;
    }

    /**
     * Either builds the list and requests detail data, or loads the reward ad. The ad callbacks
     * call back here after updateJLVideoAdTime. By then the stamp is fresh and the counter is
     * zero, so the second call takes the content branch unless both thresholds are zero.
     */
    private void initializeAfterPhonePermission() {
        boolean canPlayAd = checkPlayAd();
        if(!canPlayAd){
            detailAdapter = new MultiTypeAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            detailContent.setLayoutManager(linearLayoutManager);
            detailContent.setAdapter(detailAdapter);
            detailAdapter.register(DetailDescSection.class, new DetailDescSectionViewBinder());
            detailAdapter.register(DetailAdSection.class, new DetailAdSectionViewBinder());
            detailAdapter.register(DetailRecmmendSection.class, new DetailRecmmendSectionViewBinder());
            detailAdapter.register(FooterView.class, new FooterViewViewBinder());

            detailPresenter = new DetailPresenter(this);
            detailPresenter.getDetail(vodId);
            items = new ArrayList<>();
            detailAdapter.setItems(items);
            registReceiver();
        }else{
            loadRewardVideoAd();
        }
    }

    // 激励广告
    private TTAdNative mTTAdNative = null;
    private TTRewardVideoAd mTTRewardVideoAd;

    /**
     * Listeners are built before the load call because the load callback hands them to the loaded
     * ad.
     */
    private void loadRewardVideoAd(){
        String rewardTId= "969379657";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardTId) //广告位id
                .setOrientation(1) //期望视频的播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setRewardName("rewardName") //奖励的名称
                        .setRewardAmount(100)   //奖励的数量
                        .build())
                .build();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        initListeners();
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     * Does nothing until a load or cache callback has stored an ad.
     */
    private void showRewardVideoAd() {
        //此方法需要在UI线性中调用
        if (mTTRewardVideoAd == null) {
            return;
        }
        //设置广告的交互回调
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        //在合适的时机进行展示
        mTTRewardVideoAd.showRewardVideoAd(this);
    }

    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    //广告加载回调
    private void initListeners(){
        //广告加载监听器
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            // A failed load still stamps the cooldown, then runs the content path so the page gets
            // its data.
            @Override
            public void onError(int code, String message) {
                //加载失败时回调
                updateJLVideoAdTime();
                initializeAfterPhonePermission();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                //rewardVideoAd是加载完成的广告，可以在此处直接调用其show方法展示广告，也可以在页面初始化的时候加载广告，在其他时机调用其show方法展示广告
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                //rewardVideoAd的视频缓存成功，可在此时调用show来展示广告，如果对广告的时机有要求，可以在合适的时机调用show展示
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                //rewardVideoAd的视频缓存成功，可在此时调用show来展示广告，如果对广告的时机有要求，可以在合适的时机调用show展示
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }
        };

        //广告交互监听器
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            //广告的展示回调，广告展示时调用
            @Override
            public void onAdShow() {

            }
            //广告的下载bar点击回调（仅广告类型为[直接下载类型]的广告有此回调）
            @Override
            public void onAdVideoBarClick() {
            }
            //广告关闭的回调
            @Override
            public void onAdClose() {
                // Closing a shown ad is what leads on to the content path.
                updateJLVideoAdTime();
                initializeAfterPhonePermission();

            }
            //广告视频播放完成的回调
            @Override
            public void onVideoComplete() {
                // Setting the flag before stamping makes updateJLVideoAdTime push the stamp
                // bfPlayerAdComplete minutes into the future.
                onRewardArrived = true;
                updateJLVideoAdTime();
            }

            @Override
            public void onVideoError() {
                updateJLVideoAdTime();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onRewardArrived(boolean isValid, int rewardAmount, Bundle formExtraBundle) {
                onRewardArrived = true;
                updateJLVideoAdTime();
            }

            @Override
            public void onSkippedVideo() {
                //播放跳过的回调

            }

        };
    }

    /**
     * Resets the open counter and stores the cooldown start. After a completed or rewarded view,
     * the stamp is moved ahead: with bfPlayerAdComplete = 10 it becomes now + 600000 ms.
     * onRewardArrived is never set back to false in this class, so later stamps from the same page
     * also get the offset.
     */
    private void updateJLVideoAdTime(){
        AppUtils.hasPlayerCount = 0;
        long currentTime = System.currentTimeMillis();
        String resultTime = String.valueOf(currentTime);
        if(onRewardArrived){
            resultTime = String.valueOf(currentTime+AppUtils.bfPlayerAdComplete*60*1000);
        }
        SharePreferencesUtil.setStringSharePreferences(this, BFPLAYERJLVideoAdTimeKEY,resultTime);
    }

    @Override
    public void loadEmpty() {

    }

    @Override
    public void loadError() {

    }

    @Override
    public void loadError2() {

    }

    @Override
    public void loadDone(CommonVideoVo vo) throws Exception {
        // Header fields are filled only when vo and its score string are both present.
        videoVo = vo;
        if(videoVo != null && !TextUtils.isEmpty(videoVo.getMovScore())){
            postTitle.setText(videoVo.getMovName());
            postPerson.setText("主演：" + videoVo.getMovActor());
            postYear.setText(videoVo.getMovYear() + "｜" + videoVo.getMovClass() + " | " + videoVo.getMovArea());
            Glide.with(getBaseContext()).load(SignUtil.getPicSign(videoVo.getMovPoster())).apply(App.getRequestOptions()).into(postImg);

            // The displayed score is raised. Below 5 shows 7.0, 5 up to 6 shows 7.5, and 6 or more
            // shows as parsed. An unparsable score shows 7.0.
            Double score = 7.0;
            try{
                score = Double.parseDouble(videoVo.getMovScore());
                if(score < 5){
                    score = 7.0;
                }else if(score < 6){
                    score = 7.5;
                }
            }catch (Exception e){}
            updateSeriAudit.setText(score.toString());
            String jsContent = videoVo.getMovContent();
            if(!TextUtils.isEmpty(jsContent)){
                // Strips only literal <p> and </p> tags; any other markup stays in the text.
                jsContent = jsContent.replace("<p>", "").replace("</p>", "");
            }
            postContent.setText(jsContent);
        }

        items.add(new DetailAdSection());
        detailAdapter.notifyItemChanged(1);



        loadRecommend(vo);
    }

    /**
     * Maps the movie type id to a recommendation category. Ids 1, 6–12 and 20 become 1, ids 13–16
     * become 2, and any other id is passed through unchanged.
     */
    private void loadRecommend(CommonVideoVo vo) {
        DetailRecommendPresenter recommendPresenter = new DetailRecommendPresenter(this);
        int movieTypeId = vo.getMovTypeId();
        if(movieTypeId == 1){
            movieTypeId = 1;//视频推荐
        }else if(movieTypeId == 6 || movieTypeId == 7
                || movieTypeId == 8 || movieTypeId == 9
                || movieTypeId == 10 || movieTypeId == 11
                || movieTypeId == 12 || movieTypeId == 20){
            movieTypeId = 1;//视频推荐
        }else if(movieTypeId == 13 || movieTypeId == 14
                || movieTypeId == 15 || movieTypeId == 16){
            movieTypeId = 2;//动画推荐
        }
        recommendPresenter.getRecommend(movieTypeId);
    }

    @Override
    public void loadDoneJx(String s) throws Exception {

    }

    @Override
    public void loadZYDone(ArrayList<CommonZYVo> vos) {

    }

    @Override
    public void loadRecmmedDone(ArrayList<CommonVideoVo> dones) {
        items.add(new DetailRecmmendSection(dones));
        if(detailAdapter != null) {
            detailAdapter.notifyItemChanged(2);
        }

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Handles the two actions added in registReceiver. Only the index-page action touches the
     * list, refreshing position 3.
     */
    BroadcastReceiver refereshXJReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_current_index_page")) {
                if (detailAdapter != null) {
                    detailAdapter.notifyItemChanged(3);
                }
                if (AppUtils.VideoType == 1) {

                } else if (AppUtils.VideoType == 2) {

                }
            } else if(intent.getAction().equals("update_full_page")){
                if (AppUtils.VideoType == 1) {

                } else if (AppUtils.VideoType == 2) {

                }
            }
        }
    };



    /**
     * Registered only on the content path. onDestroy swallows IllegalArgumentException so that
     * unregistering a receiver that was never registered, after the ad path or an early return,
     * does not crash.
     */
    private void registReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_current_index_page");
        filter.addAction("update_full_page");
        registerReceiver(refereshXJReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if(refereshXJReceiver != null) {
            try{
                unregisterReceiver(refereshXJReceiver);
            }catch (IllegalArgumentException e){
                //不做处理
            }
        }
        super.onDestroy();

    }
}
