/*
 * Base for fragments driven by a presenter of type P. onCreateView sets the MIUI status bar mode,
 * fetches the ACache instance, asks the subclass for its presenter through createPresenter and
 * builds the Alibaba trade show and taoke params, then hands off to BaseFragment. onDestroyView
 * detaches the presenter's view after the base teardown. Subclasses also share a Gson instance, a
 * short-toast helper and shareImage, whose share outcomes come back to umShareListener and are
 * shown as toasts.
 */
package com.lq.hsyhq.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.google.gson.Gson;
import com.lq.hsyhq.http.model.bean.ProductKouLing;
import com.lq.hsyhq.utils.ACache;
import com.lq.hsyhq.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public abstract class SuperFragment<P extends BasePresenter> extends BaseFragment {
    protected P mPresenter;
    public ACache mCache =null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Utils.setMiuiStatusBarDarkMode(getActivity(), false);
        mCache=ACache.get(context);
        // Runs on every onCreateView, so a recreated view gets a new presenter. It also runs
        // before super.onCreateView, so createPresenter cannot rely on anything that call sets up.
        mPresenter=createPresenter();
        alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "YOUR_TAOKE_PID", null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Empty hooks that subclasses override to receive a search key or coupon data; the base
     * versions do nothing.
     */
    public void setSearchKey(String key){};
    public void setPDCoupons(ProductKouLing bean,String id){};
    public Gson gson=new Gson();
    protected abstract P createPresenter();
    public AlibcShowParams alibcShowParams;
	public AlibcTaokeParams alibcTaokeParams=null;
	public void TT(String str) {
		Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard lets a subclass return null from createPresenter without failing here.
        if(mPresenter!=null) {
            mPresenter.detachView();
        }
    }
    /**
     * Shared by every shareImage call. onStart does nothing, and the other callbacks show toasts.
     */
    protected UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            Toast.makeText(getContext().getApplicationContext(), " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // With a null throwable the failure is neither logged nor shown.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
                Toast.makeText(getContext().getApplicationContext(), " 分享失败啦"+"---"+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext().getApplicationContext(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Shares url as a web card, with urimg as thumbnail, name as title and des as text. The board
     * offers only WeChat Moments and WeChat chat, with its page indicator hidden.
     */
    public void shareImage(String url,String urimg,String name,String des){
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(getActivity(),urimg)); //缩略图
        web.setTitle(name);//标题
        web.setDescription(des);//描述
        // open displays the board built from config, and the outcome on the chosen platform
        // arrives through umShareListener.
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList( SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .open(config);

    }
}
