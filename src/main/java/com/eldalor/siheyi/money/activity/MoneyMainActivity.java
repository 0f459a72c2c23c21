/*
 * Runs a two-page money screen: a ViewPager shows an account page and a "me" page, switched by
 * radio buttons, and an add button opens the cost-entry screen. initView builds the pager, then
 * initData asks the presenter to check for an update. The presenter answers through the
 * MainPageView callbacks. Of these, only onGetUpdate does anything: it shows a dialog that sends
 * the user to the download URL in the system browser.
 */
package com.eldalor.siheyi.money.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.adapter.UniFragmentPagerAdapter;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ModuleBean;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.model.UpdateBean;
import com.eldalor.siheyi.jinrirong.widget.UpdateDialog;
import com.eldalor.siheyi.klr.presenter.MainPagePresenter;
import com.eldalor.siheyi.klr.view.MainPageView;
import com.eldalor.siheyi.money.fragment.AccountFragment;
import com.eldalor.siheyi.money.fragment.MeFragment;

import java.util.ArrayList;
import java.util.List;

public class MoneyMainActivity extends BaseMvpActivity<MainPageView, MainPagePresenter> implements MainPageView {

    @BindView(R.id.rg_money_page)
    RadioGroup mRgTab;
    @BindView(R.id.vp_money_fragment)
    ViewPager mVpFragment;

    /**
     * List order sets pager positions: index 0 is the account page, index 1 the "me" page.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected MainPagePresenter createPresenter() {
        return new MainPagePresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_money_main;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
        initTabBar();
    }

    private void initTabBar(){
        mFragments.add(new AccountFragment());
        mFragments.add(new MeFragment());
        // The adapter gets this list, so both fragments must be added before this call.
        mVpFragment.setAdapter(new UniFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        mVpFragment.setOffscreenPageLimit(4);
        // Marks the account button as selected so the tab bar matches the pager's starting page 0.
        mRgTab.check(R.id.rb_account);
    }

    @OnClick(R.id.money_add)
    public void onClickAdd(){
       Intent i=new Intent(this,AddcostActivity.class);
       startActivity(i);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back through onGetUpdate.
        mPresenter.checkUpdate();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @OnClick(R.id.rb_account)
    public void onClickAccount(){
        // Passing false jumps straight to the page with no scroll animation.
        mVpFragment.setCurrentItem(0, false);
    }

    @OnClick(R.id.rb_me)
    public void onClickMe(){
        mVpFragment.setCurrentItem(2, false);
    }

    @Override
    public void showModule(HttpRespond<List<ModuleBean>> respond) {

    }

    @Override
    public void showMineData(HttpRespond<String> respond) {

    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onGetUpdate(final UpdateBean updateBean) {
        Log.i("TAG", "onGetUpdate: "+updateBean.getID()+updateBean.getUrl()+updateBean.getVer()+updateBean.getUpdates());
        Dialog dialog = new UpdateDialog.Builder(this)
                .setTitle("发现新版本")
                .setContent(updateBean.getUpdates())
                .setSingleBtn(updateBean.isForceUpdate())
                .setListener(new UpdateDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // For a forced update the dialog stays open after confirm, so the user
                        // cannot get past it; the browser opens either way.
                        if (!updateBean.isForceUpdate()) {
                            dialog.dismiss();
                        }
                        openSystemBrowser(updateBean.getUrl());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        // Together with the single button, this stops the back button from closing a forced-update
        // dialog.
        dialog.setCancelable(!updateBean.isForceUpdate());
        dialog.show();
    }

    /*
     * 使用系统浏览器打开指定url下载新版本
     **/
    private void openSystemBrowser(String url) {
        // Any exception, for example when no app can open the URL, shows a short toast instead of
        // crashing the screen.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "创建下载任务失败，请检查更新地址", Toast.LENGTH_SHORT).show();
        }
    }
}
