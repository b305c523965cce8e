package com.belnotia.zxysdq.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belnotia.zxysdq.R;

/**
 * Top-aligned, non-focusable window shown while storage access is requested. It finishes with
 * result code 1002 when access is granted and 1003 otherwise.
 */
public class PermissDescriptionActivity extends Activity {
    private static final int PERMISSION_PHONE_STATE = 1001;
    private static final int PERMISSION_STORAGE = 1002;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qxsm_layout);
        setFinishOnTouchOutside(false);//解决在外部touch的时候，window立即被清除的问题

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        window.setAttributes(lp);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // From API 30 the all-files access screen opens and its outcome arrives in
        // onActivityResult. On API 23–29 the runtime WRITE_EXTERNAL_STORAGE prompt is used,
        // answered in onRequestPermissionsResult. When access is already held, nothing is
        // requested and no result is set here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean isPermission = Environment.isExternalStorageManager();
            if(!isPermission) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, PERMISSION_STORAGE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used; the grant is read back from Environment instead.
        if(requestCode == PERMISSION_STORAGE) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                boolean isPermission = Environment.isExternalStorageManager();
                if(isPermission) {
                    setResult(PERMISSION_STORAGE, new Intent());
                } else {
                    setResult(1003, new Intent());
                }
            } else {
                setResult(1003, new Intent());
            }
        } else {
            setResult(1003, new Intent());
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, from an interrupted request, counts as denied.
        if(requestCode == PERMISSION_STORAGE) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setResult(PERMISSION_STORAGE, new Intent());
            } else {
                setResult(1003, new Intent());
            }
            finish();
        }
    }

    /**
     * Back is consumed so the prompt cannot be dismissed before a result is set; Home is consumed
     * too.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            // do nothing
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
