/*
 * Base of every screen. onCreate sets the layout from getLayoutId, binds views with ButterKnife,
 * and builds the leave dialog and the customer service dialog before calling initView, so all of
 * these are ready there. The loading dialog is made lazily; fragments reach it through their
 * host's ShowLoadDialog and DismissLoadDialog. Permission results pass to EasyPermissions, which
 * reports back through two empty callbacks that screens may override.
 */
package com.belritec.nj.xnz.Base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.belritec.nj.xnz.OKHttpUtils.ErrorBean;
import com.belritec.nj.xnz.R;
import com.belritec.nj.xnz.View.AT_SX_Back_Dialog;
import com.belritec.nj.xnz.View.CENTER_Dialog;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Every screen: sets its layout, binds its views, then calls initView. Gives the loading dialog,
 * the leave-the-application dialog, the customer service dialog, the last refusal parsed
 * (errorBean), and passes permission results on to EasyPermissions.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Made on the first ShowLoadDialog and reused afterwards: a bare ProgressBar in the
     * CENTER_Dialog style, which a touch outside does not close.
     */
    private Dialog loadDialog;
    /**
     * Starts as an empty ErrorBean, so reading it before any refusal is parsed never gives null.
     */
    public ErrorBean errorBean = new ErrorBean();
    public AT_SX_Back_Dialog at_sx_back_dialog;
    public CENTER_Dialog gzh_dialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views are bound before initView, so initView can use the bound fields.
        ButterKnife.bind(this);
        // Both dialogs are only built here; screens show them when needed.
        at_sx_back_dialog = new AT_SX_Back_Dialog(this);
        gzh_dialog = gzhDialog(this);
        initView();
    }

    /**
     * The customer service dialog: how to reach the service account, and a button that closes it.
     */
    public static CENTER_Dialog gzhDialog(Context context) {
        final CENTER_Dialog dialog = new CENTER_Dialog(context);
        View view = View.inflate(context, R.layout.at_gzh_dialog, null);
        view.findViewById(R.id.at_gzh_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    public void hideInput() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Opens a link in the device's browser.
     */
    public void downloadByBrowser(String url) {
        // If no app on the device can handle the ACTION_VIEW intent, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void ShowLoadDialog() {
        // Nothing is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new Dialog(this, R.style.CENTER_Dialog);
            loadDialog.setContentView(new ProgressBar(this));
            loadDialog.setCanceledOnTouchOutside(false);
        }
        // A repeat call while the dialog is showing does nothing, so overlapping requests share
        // one dialog and a single DismissLoadDialog closes it.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void DismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied below; both do
        // nothing unless a screen overrides them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog before the window is torn down.
        DismissLoadDialog();
        super.onDestroy();
    }
}
