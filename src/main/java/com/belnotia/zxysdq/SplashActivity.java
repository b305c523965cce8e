package com.belnotia.zxysdq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belnotia.zxysdq.view.SearchActivity;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes straight on to the search screen and finishes, so back never returns here.
        startActivity(new Intent(this, SearchActivity.class));
        finish();
    }
}
