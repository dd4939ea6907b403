/*
 * Base for the app's fragments. onAttach keeps the Context; onCreateView inflates getLayoutId,
 * binds the ButterKnife fields, runs initUI, initData and initListener, and returns the view.
 * onDestroyView releases the binding. The helpers mirror BaseActivity's, but toasts and the dialog
 * use the attached context.
 */
package com.lq.hsyhq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.maning.mndialoglibrary.MProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Base fragment: inflates getLayoutId, binds the views, then runs initUI, initData and
 * initListener in that order. context is set in onAttach, before any of them.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    // Extra parameters handed to the trade SDK's pages.
    protected Map<String, String> exParams = new HashMap<>();
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for showLoad and setfail; since onAttach comes before onCreateView, it is set when
        // the hooks run.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initUI so the hooks see the fields filled.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        initData();
        initListener();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    public void GONE(View view) {
        view.setVisibility(View.GONE);
    }

    public void VISIBLE(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Each string goes in as an extra keyed by its position: "0", "1", ...
     */
    public void goTo(Class<?> cls, String... params) {
        // Same "0", "1", ... keys as BaseActivity.goTo; getActivity is used, so call it only while
        // attached.
        Intent intent = new Intent(getActivity(), cls);
        for (int i = 0; i < params.length; i++) {
            intent.putExtra(String.valueOf(i), params[i]);
        }
        startActivity(intent);
    }

    public void showLoad(String msg) {
        MProgressDialog.showProgress(context, msg);
    }

    public void dismissLoad() {
        MProgressDialog.dismissProgress();
    }

    public void setfail(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Released in onDestroyView, not onDestroy, since a fragment can create its view again
            // and bind anew.
            unbinder.unbind();
        }
    }
}
