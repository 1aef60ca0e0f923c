/*
 * A one-button screen: a tap asks MultiBoxFileUtils to check path permission, and activity results
 * are handed back to that helper together with this activity.
 */
package com.leon.filemanagerlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.utils.MultiBoxFileUtils;

public class TestActivity extends AppCompatActivity{
    private TextView start_btn_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        start_btn_tv = findViewById(R.id.start_btn_tv);
        start_btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the activity lets the helper start requests whose results come back
                // through onActivityResult below.
                MultiBoxFileUtils.getInstance().checkPathPermisson(TestActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MultiBoxFileUtils.getInstance().onActivityResult(requestCode,data,this);
    }
}
