// Stand-in for the carrier's one-key login SDK: a plain auth page.
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import org.json.JSONObject;

public class GenLoginAuthActivity extends Activity implements View.OnClickListener {
    public static final int LOGIN_BUTTON_ID = 1;

    private GenAuthnHelper helper;
    private GenAuthThemeConfig config;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        helper = GenAuthnHelper.getInstance(this);
        config = helper.getAuthThemeConfig();
        setTheme(config.themeId);
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        if (config.contentView.getParent() != null) {
            ((ViewGroup) config.contentView.getParent()).removeView(config.contentView);
        }
        page.addView(config.contentView);
        checkBox = new CheckBox(this);
        checkBox.setChecked(config.privacyState);
        page.addView(checkBox);
        Button login = new Button(this);
        login.setId(LOGIN_BUTTON_ID);
        login.setText(config.logBtnText);
        login.setOnClickListener(this);
        page.addView(login);
        setContentView(page);
        helper.onAuthPageIn(this);
    }

    @Override
    public void onClick(View view) {
        JSONObject json = new JSONObject();
        if (!checkBox.isChecked()) {
            config.checkBoxListener.onLoginClick(this, json);
            return;
        }
        config.loginClickListener.onLoginClickStart(this, json);
        helper.answerLogin(false);
        config.loginClickListener.onLoginClickComplete(this, json);
    }

    @Override
    public void onBackPressed() {
        config.backPressedListener.onBackPressed();
        helper.answerLogin(true);
        finish();
    }
}
