package com.belnotia.zxysdq.view;

import android.app.Activity;
import android.os.Bundle;

import com.belnotia.zxysdq.R;

/** Explains why the search asks for phone and location access: result 1 on agree. */
public class SearchRequestPermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_request_permission_layout);
        findViewById(R.id.agree).setOnClickListener(v -> {
            // 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0); the caller must check for 1
            // itself.
            setResult(1);
            finish();
        });
        findViewById(R.id.refuse).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
