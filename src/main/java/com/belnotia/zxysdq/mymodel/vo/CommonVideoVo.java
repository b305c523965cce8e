package com.belnotia.zxysdq.mymodel.vo;

import org.json.JSONObject;

/** A video as the API lists it. */
public class CommonVideoVo {
    private final int movId;
    private final int movTypeId;
    private final String movName;
    private final String movActor;
    private final String movYear;
    private final String movClass;
    private final String movArea;
    private final String movPoster;
    private final String movScore;
    private final String movContent;

    /**
     * optInt and optString do not throw on a missing field. A missing vod_id or type_id gives 0,
     * and a missing text field gives an empty string, so a video with id 0 can reach the views.
     */
    public CommonVideoVo(JSONObject json) {
        movId = json.optInt("vod_id");
        movTypeId = json.optInt("type_id");
        movName = json.optString("vod_name");
        movActor = json.optString("vod_actor");
        movYear = json.optString("vod_year");
        movClass = json.optString("vod_class");
        movArea = json.optString("vod_area");
        movPoster = json.optString("vod_pic");
        movScore = json.optString("vod_score");
        movContent = json.optString("vod_content");
    }

    public int getMovId() {
        return movId;
    }

    public int getMovTypeId() {
        return movTypeId;
    }

    public String getMovName() {
        return movName;
    }

    public String getMovActor() {
        return movActor;
    }

    public String getMovYear() {
        return movYear;
    }

    public String getMovClass() {
        return movClass;
    }

    public String getMovArea() {
        return movArea;
    }

    public String getMovPoster() {
        return movPoster;
    }

    public String getMovScore() {
        return movScore;
    }

    public String getMovContent() {
        return movContent;
    }
}
