/*
 * Profile screen that mirrors the Alibc login session: initUI and avatar taps either show the
 * session's nick and avatar or reset to a placeholder, and a successful login prompt also reports
 * the session to MyPresenter. It registers on the default EventBus in initUI and unregisters in
 * onDestroyView. While registered it reacts to a "login_out" UserEvent, and every loginSucc call
 * posts a "login" UserEvent. Share taps first fetch a YHShare through the presenter, cache it in
 * mYhShare via setShare, then open the share board; the other rows open in-app pages or the store
 * listing.
 */
package com.lq.hsyhq.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lq.hsyhq.R;
import com.lq.hsyhq.base.SuperFragment;
import com.lq.hsyhq.contract.MyPresenter;
import com.lq.hsyhq.contract.MyView;
import com.lq.hsyhq.http.model.bean.YHShare;
import com.lq.hsyhq.utils.ImageLoadUtil;
import com.lq.hsyhq.utils.UserEvent;
import com.lq.hsyhq.view.FankuiActivity;
import com.lq.hsyhq.view.JiaoChengActivity;
import com.lq.hsyhq.view.SettingActivity;
import com.lq.hsyhq.weigit.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：个人中心界面
 */
public class MyFragment extends SuperFragment<MyPresenter> implements MyView {


    @BindView(R.id.head_iv)
    CircleImageView head_iv;
    @BindView(R.id.nick_tv)
    TextView nick_tv;
    @BindView(R.id.about_rl)
    RelativeLayout about_rl;
    @BindView(R.id.pingfen_rl)
    RelativeLayout pingfen_rl;
    @BindView(R.id.fankui_rl)
    RelativeLayout fankui_rl;
    @BindView(R.id.jiaocheng_rl)
    RelativeLayout jiaocheng_rl;
    @BindView(R.id.tuijian_rl)
    RelativeLayout tuijian_rl;
    @BindView(R.id.share_but)
    Button share_but;
    @BindView(R.id.setting_iv)
    ImageView setting_iv;

    @Override
    public void initUI() {
        // Pairs with the unregister in onDestroyView, so the subscription lasts only as long as
        // the view; EventBus throws if the same subscriber is registered twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
        if(AlibcLogin.getInstance().isLogin()){
            loginSucc();
        }else {
            loginFial();
        }
    }


    /**
     * Only the "login_out" name is handled; any other UserEvent is ignored, including the "login"
     * event this fragment posts itself from loginSucc.
     */
    @Subscribe
    public void onEvent(UserEvent userEvent){
        if("login_out".equals(userEvent.getName())){
            loginFial();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        head_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already logged in: the header is only refreshed and no login prompt is shown.
                if(AlibcLogin.getInstance().isLogin()){
                    loginSucc();
                }else {
                    // The loader shown here is dismissed by loginFial on failure or by loginSucc
                    // on success, and again by setLoginSucc when the presenter answers.
                    showLoad("");
                    TT("开始登录授权!");
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onFailure(int i, String s) {
                            TT("授权失败,请稍候再试!");
                            loginFial();
                        }

                        @Override public void onSuccess(int i) {
                            TT("淘宝授权成功!");
                            // Sends the new session's nick, avatar URL, openSid and openId to the
                            // presenter, then updates the header at once through loginSucc without
                            // waiting for the presenter's setLoginSucc reply.
                            mPresenter.login(AlibcLogin.getInstance().getSession().nick, AlibcLogin.getInstance().getSession().avatarUrl, AlibcLogin.getInstance().getSession().openSid, AlibcLogin.getInstance().getSession().openId);
                            loginSucc();
                        }
                    });
                }
            }
        });

        about_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both web rows reuse JiaoChengActivity, passing a page title and the page URL
                // through goTo.
                goTo(JiaoChengActivity.class,"关于我们","http://app-site.example/about_hs.html");
            }
        });

        jiaocheng_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(JiaoChengActivity.class,"使用教程","http://app-site.example/jiaocheng_hs.html");

            }
        });

        fankui_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(FankuiActivity.class);
            }
        });

        pingfen_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id="+"com.lq.hsyhq");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }

            }
        });

        // The recommend row and the share button share one entry point, so both follow the same
        // fetch-then-share flow.
        tuijian_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImage();
            }
        });
        share_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImage();
            }
        });
        setting_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTo(SettingActivity.class);
            }
        });
    }


    /**
     * Two passes. With no cached YHShare it shows a loader and asks the presenter; the setShare
     * callback stores the result and calls this method again, which then takes the else branch.
     * Later taps open the board directly with no new request.
     */
    private void ShareImage() {
        if(mYhShare==null){
            showLoad("");
            mPresenter.getShare();
        }else {
            // The board's page indicator is hidden, and setDisplayList limits the targets to
            // WEIXIN_CIRCLE and WEIXIN; the link, thumbnail, title and subtitle all come from the
            // cached YHShare.
            ShareBoardConfig config = new ShareBoardConfig();
            config.setIndicatorVisibility(false);
            UMWeb web = new UMWeb(mYhShare.getShare_url());
            UMImage image = new UMImage(getActivity(),mYhShare.getIcon());
            web.setThumb(image);
            web.setTitle(mYhShare.getTitle());
            web.setDescription(mYhShare.getSubtitle());
            new ShareAction(getActivity()).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN).setCallback(umShareListener).open(config);

        }
    }

    @Override
    protected MyPresenter createPresenter() {
        // Also stores the presenter in mPresenter before returning it.
        mPresenter = new MyPresenter(this);
        return mPresenter;
    }

    @Override
    public void setShare(YHShare yhShare) {
        dismissLoad();
        // The cache must be filled before ShareImage runs; otherwise that call would find it null
        // and start another getShare request.
        mYhShare = yhShare;
        ShareImage();
    }

    @Override
    public void setLoginSucc() {
        // Only dismisses the loader, because the header was already updated by loginSucc when the
        // login callback succeeded.
        dismissLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Share content from the first successful getShare; null until then and not cleared anywhere
     * here.
     */
    YHShare mYhShare ;

    /**
     * Every call, including the one from initUI, posts a "login" UserEvent. The +"" turns a null
     * nick into the text "null" instead of failing on setText.
     */
    public void loginSucc(){
         dismissLoad();
         EventBus.getDefault().post(new UserEvent("login",""));
         ImageLoadUtil.setImage_Normal(context,AlibcLogin.getInstance().getSession().avatarUrl,head_iv);
         nick_tv.setText(AlibcLogin.getInstance().getSession().nick+"");
    }

    /**
     * Resets the avatar to the bundled placeholder image and shows the not-logged-in text; used
     * both at startup and on logout events.
     */
    public void loginFial(){
         dismissLoad();
         ImageLoadUtil.setImage_Normal(context,R.mipmap.my_touxiang,head_iv);
         nick_tv.setText("未登录");
    }
}
