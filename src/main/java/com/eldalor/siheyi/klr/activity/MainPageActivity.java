/*
 * Main screen with tabs: a RadioGroup drives a ViewPager holding HomePageFragment and
 * MinePageFragment. On start it asks the presenter for an update check and shows the result in a
 * dialog that can hold the user on the download link. Key presses either route to the home
 * fragment, when the stored click_klr_home flag is set, or on back ask whether to close all
 * activities. The module, message and mine-data callbacks do nothing.
 */
package com.eldalor.siheyi.klr.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.adapter.UniFragmentPagerAdapter;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.utils.ActivityManager;
import com.eldalor.siheyi.common.utils.RXSPTool;
import com.eldalor.siheyi.common.widget.CustomDialog;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ModuleBean;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.model.UpdateBean;
import com.eldalor.siheyi.jinrirong.widget.UpdateDialog;
import com.eldalor.siheyi.klr.fragment.HomePageFragment;
import com.eldalor.siheyi.klr.fragment.MinePageFragment;
import com.eldalor.siheyi.klr.presenter.MainPagePresenter;
import com.eldalor.siheyi.klr.view.MainPageView;

import java.util.ArrayList;
import java.util.List;

public class MainPageActivity extends BaseMvpActivity<MainPageView, MainPagePresenter> implements MainPageView {

    @BindView(R.id.rg_main_page) RadioGroup mRgTab;
    @BindView(R.id.vp_main_fragment) ViewPager mVpFragment;
    /**
     * List order sets the pager's page indexes. homePageFragment keeps the first entry so the tab
     * and key handlers can call onBackHome on it.
     */
    private List<Fragment> mFragments=new ArrayList<>();
    private HomePageFragment homePageFragment;
    @Override
    protected MainPagePresenter createPresenter() {
        return new MainPagePresenter();
    }


    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, true);

        initTabBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the update check after the base class's own data setup.
        mPresenter.checkUpdate();
    }

    private void initTabBar(){
        homePageFragment = new HomePageFragment();
        mFragments.add(homePageFragment);
        mFragments.add(new MinePageFragment());
        mVpFragment.setAdapter(new UniFragmentPagerAdapter(
                getSupportFragmentManager(), mFragments));
        mVpFragment.setOffscreenPageLimit(4);
        //默认选中第1页
        mRgTab.check(R.id.rb_home);
    }

    @OnClick(R.id.rb_home)
    public void onClickHome(){
        // Both tab handlers call onBackHome on the home fragment before switching pages without
        // animation.
        homePageFragment.onBackHome();
        mVpFragment.setCurrentItem(0,false);
    }

    @OnClick(R.id.rb_mine)
    public void onClickMine(){
        homePageFragment.onBackHome();
        mVpFragment.setCurrentItem(2,false);
    }


    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main_page;
    }




    @Override
    public void showModule(HttpRespond<List<ModuleBean>> data) {


    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> data) {

    }

    /**
     * 获取我的页面的可变信息
     */
    @Override
    public void showMineData(HttpRespond<String> data) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    @Override
    public void onTokenInvalidate() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The flag is read from stored preferences on every key press. While it is true, any key,
        // not only back, goes to onBackHome. In both handled branches, returning false without
        // calling super keeps the default back handling from closing the activity. Other keys
        // reach super only while the flag is off.
        if (RXSPTool.getBoolean(MainPageActivity.this,"click_klr_home")){
            homePageFragment.onBackHome();
            return false;
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            showExitDialog();
            return false;
        }



        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出确认对话框
     */
    private void showExitDialog() {
        // Confirm calls ActivityManager.closeAll; cancel only dismisses the dialog.
        com.eldalor.siheyi.common.widget.CustomDialog.Builder builder = new CustomDialog.Builder(this).setTitle("温馨提示").setContent("确认退出应用吗？")
                .setListener(new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ActivityManager.closeAll();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

        CustomDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * A forced update gets a single button and cannot be cancelled. Its confirm does not dismiss
     * the dialog before the browser opens, so the dialog is still there when the user returns. For
     * example, isForceUpdate() true gives setSingleBtn(true) and setCancelable(false). False gives
     * two buttons, and confirm dismisses the dialog before opening the link.
     */
    @Override
    public void onGetUpdate(final UpdateBean updateBean) {
        Log.i("TAG", "onGetUpdate: "+updateBean.getID()+updateBean.getUrl()+updateBean.getVer()+updateBean.getUpdates());
        Dialog dialog = new UpdateDialog.Builder(this).setTitle("发现新版本").setContent(updateBean.getUpdates()).setSingleBtn(updateBean.isForceUpdate())
                .setListener(new UpdateDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!updateBean.isForceUpdate()) {
                            dialog.dismiss();
                        }
                        openSystemBrowser(updateBean.getUrl());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.setCancelable(!updateBean.isForceUpdate());
        dialog.show();
    }
    /**
     * Hands the URL to whatever app handles ACTION_VIEW. Any exception, such as no app to handle
     * it or a null address, shows a toast instead.
     */
    private void openSystemBrowser(String address) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(address));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "创建下载任务失败，请检查更新地址", Toast.LENGTH_SHORT).show();
        }

    }
}
