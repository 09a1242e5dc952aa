/*
 * Shows a notice page for a closed or upgrading mall, picked by the KEY_ACT_CODE extra.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

/**
 * 商城关闭、升级提示页面
 */

public class MallStatusActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 97 is also the default when the extra is missing; 98 shows the closed layout, 97 the
        // upgrade layout with its button hidden, and any other code sets no layout at all.
        int act_code = getIntent().getIntExtra(RequestKey.KEY_ACT_CODE.getValue(), 97);
        if (act_code == 98) {
            setContentView(R.layout.activity_splash_closed);
            TextView textView = (TextView) findViewById(R.id.activity_splash_closed_textView);
            textView.setText("网站暂时关闭...");
        } else if (act_code == 97) {
            setContentView(R.layout.activity_splash_update);
            ((TextView) findViewById(R.id.activity_splash_update_textView)).setText("网站系统升级中...");
            findViewById(R.id.activity_splash_update_button).setVisibility(View.GONE);
        }
    }
}
