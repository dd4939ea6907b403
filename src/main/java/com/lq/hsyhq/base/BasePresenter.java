package com.lq.hsyhq.base;

import com.lq.hsyhq.http.ApiStores;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the API client. Requests run on the io scheduler and answer on the main
 * thread; detachView stops the ones still running.
 */
public class BasePresenter<V> {
    protected V mvpView;
    protected ApiStores apiStores;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
        // The system property hsyhq.api.url points the client at another server.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("hsyhq.api.url", ApiStores.API_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiStores = retrofit.create(ApiStores.class);
    }

    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Parses a coupon key; only WebViewPresenter does anything with it.
     */
    public void parsingPwd(String pid) {
    }
}
