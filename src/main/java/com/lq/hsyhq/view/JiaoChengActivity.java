/*
 * Shows a titled web page. The title and URL arrive as intent extras under keys "0" and "1". The
 * title goes into the header, and the URL is loaded into a WebView with JavaScript enabled and
 * caching off. The back icon closes the screen; it does not step back through web history.
 */
package com.lq.hsyhq.view;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lq.hsyhq.R;
import com.lq.hsyhq.base.BaseActivity;
import com.lq.hsyhq.utils.StatusBarFontUtil;

public class JiaoChengActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.title_tv)
    TextView title_tv;
    String title, url;

    @Override
    public void initUI() {
        // Both extras are null if the caller left them out, and a null title leaves the header
        // text empty.
        title = getIntent().getStringExtra("0");
        url = getIntent().getStringExtra("1");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar();
        }
        StatusBarFontUtil.setLightStatusBarColor(this);
        web_view.getSettings().setJavaScriptEnabled(true);//允许JavaScript执行
        // LOAD_NO_CACHE fetches every page from the network instead of the local cache.
        web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        title_tv.setText(title);
        web_view.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default result lets the WebView load the link itself, so
                // navigation stays inside this screen.
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
        web_view.loadUrl(url);

    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiao_cheng;
    }

    @Override
    protected void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
