/*
 * Base of every tab and page. onCreateView inflates the layout, binds views, builds a customer
 * service dialog and runs initView, then tries lazyLoad. setUserVisibleHint tries it again, and
 * the two flags make it run once per created view. Loading dialogs go to the host activity when it
 * is a BaseActivity. onDestroyView resets the flags and unbinds, so a recreated view loads again.
 */
package com.belritec.nj.xnz.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.View.CENTER_Dialog;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Every tab and page: inflates its layout, binds its views, calls initView, then lazyLoad once the
 * fragment is first visible (at once for a shown fragment, on selection inside a ViewPager).
 */
public abstract class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    protected Activity mActivity;
    protected View rootView;
    private Unbinder unbinder;
    /**
     * True from the end of onCreateView until onDestroyView, meaning initView has run on the
     * current view.
     */
    private boolean isPrepared;
    /**
     * True once lazyLoad has run for the current view; cleared with the view so a rebuilt view
     * loads again.
     */
    private boolean isLoaded;
    public CENTER_Dialog gzh_dialog;

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Runs once per view, the first time the fragment is visible to the user.
     */
    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to Activity at attach, so it is available to subclasses from then on.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Built per view from the host activity; shown only when a subclass asks for it.
        gzh_dialog = BaseActivity.gzhDialog(getActivity());
        initView(savedInstanceState);
        // Marked prepared only after initView, then tried at once. A fragment shown directly has a
        // visible hint that is true by default and loads now. A ViewPager's off-screen page has it
        // false and waits.
        isPrepared = true;
        tryLazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may arrive before onCreateView; isPrepared is false then, so nothing runs, and the
        // call from onCreateView catches up.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // Example inside a ViewPager: page two is created with hint false and does not load.
        // Swiping to it sets hint true and it loads. Swiping away and back finds isLoaded true, so
        // it does not load again.
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    /**
     * The host screen's loading dialog.
     */
    public void ShowLoadDialog() {
        // Does nothing when the host is not a BaseActivity, or when detached and getActivity is
        // null, because instanceof is then false.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).ShowLoadDialog();
        }
    }

    public void DismissLoadDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).DismissLoadDialog();
        }
    }

    /**
     * Opens a link in the device's browser.
     */
    public void downloadByBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a page inside the app (AT_Loan_Web_Activity) under the title.
     */
    public void openUrlInApp(String title, String url) {
        // Starts AT_Loan_Web_Activity with the link and title as extras under the keys "url" and
        // "title".
        startActivity(new Intent(getActivity(), AT_Loan_Web_Activity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onDestroyView() {
        // Cleared before unbinding, so a later setUserVisibleHint cannot start lazyLoad on a view
        // that is gone.
        isPrepared = false;
        isLoaded = false;
        // Unbinds the ButterKnife views of the destroyed view. The null check covers a call where
        // no binding is held, and the field is cleared so unbind never runs twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
