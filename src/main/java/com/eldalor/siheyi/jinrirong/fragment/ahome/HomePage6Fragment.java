/*
 * Builds a three-tab screen from in-memory data: onCreateView inflates the layout, binds views
 * through ButterKnife, fills two lists with fixed entries, and attaches each list to a vertical
 * RecyclerView with its own adapter and divider. The three click handlers each select one tab and
 * show exactly one of the three panels, so the selected tab and the visible panel stay paired. The
 * fragment creates a HomePresenter and implements HomeView. Every HomeView callback and both data
 * hooks have empty bodies, so nothing the presenter reports changes this screen after it is built.
 */
package com.eldalor.siheyi.jinrirong.fragment.ahome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.adpter.ahome.RvOneAdapter;
import com.eldalor.siheyi.jinrirong.adpter.ahome.RvTwoAdapter;
import com.eldalor.siheyi.jinrirong.common.base.BaseMvpFragment;
import com.eldalor.siheyi.jinrirong.fragment.home.presenter.HomePresenter;
import com.eldalor.siheyi.jinrirong.fragment.home.view.HomeView;
import com.eldalor.siheyi.jinrirong.model.CommonNews;
import com.eldalor.siheyi.jinrirong.model.HomeBanner;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.LoanCateAndLocation;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;
import com.eldalor.siheyi.jinrirong.model.NewMessageBean;
import com.eldalor.siheyi.jinrirong.model.RvOneBean;
import com.eldalor.siheyi.jinrirong.model.RvTwoBean;

import java.util.ArrayList;
import java.util.List;

public class HomePage6Fragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;

    /**
     * rv1 and rv2 are lists filled in onCreateView; the panels they hold are switched by the tab
     * handlers below.
     */
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    /**
     * Despite its name this is a LinearLayout, not a RecyclerView; it gets no adapter here and is
     * only shown or hidden by the tab handlers.
     */
    @BindView(R.id.rv_3)
    LinearLayout rv3;

    /**
     * Cleared and filled on every onCreateView, so a view recreated on the same instance shows
     * each entry once.
     */
    private List<RvOneBean> rvOneBeans = new ArrayList();
    /**
     * Cleared and refilled alongside rvOneBeans; each of its three entries takes a drawable
     * resource id followed by two strings.
     */
    private List<RvTwoBean> rvTwoBeans= new ArrayList();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page6, container, false);
        // Binding must come first, because tab1, rv1 and rv2 stay null until the generated binding
        // assigns them from this view.
        ButterKnife.bind(this, view);

        // Only the selected state is set here, not panel visibility; onClick1 is what sets both
        // together.
        tab1.setSelected(true);

        rvOneBeans.clear();
        rvTwoBeans.clear();
        // Nine entries, each built from three strings in the order the RvOneBean constructor takes
        // them; the list order is the display order in rv1.
        rvOneBeans.add(new RvOneBean("马斯克回应有人称其为狗狗币 CEO：狗狗币并没有正式的","新金融 / IT之家 · 2021-05-26 23:24","昨晚有推特用户戏称马斯克为狗狗币的 CEO，马斯克随后回应表示，狗狗币并没有正式的组织，自己的行动能力是有限的。"));
        rvOneBeans.add(new RvOneBean("实力亏损 1300 万！美图炒币赔惨了：你还敢抄底？ ","新金融 / 雷科技 · 2021-05-24 23:25","5 月 24 日消息，最近一段时间国内外许多机构不断加大对虚拟货币的监管，虚拟货币连续暴跌。"));
        rvOneBeans.add(new RvOneBean("惊呆！币安一天成交金额超沪深股市 虚拟币究竟多火  ","新金融 / 证券时报 · 2021-05-15 14:38","最近，全球加密货币市场经历剧烈震荡，币圈的火爆也逐渐引起市场的争议。"));
        rvOneBeans.add(new RvOneBean("苏宁金融科技微商贷风控模型升级 助力绽放小微扶持计  ","新金融 / · 2020-06-09 17:09","未来，苏宁金融科技将发挥技术优势，整合苏宁生态圈内6亿会员、162万企业法人客户、50万供应链上下游小微企业和各省市企业纳税客户，携手各金融机构，共同服务小微，促进实体经济发展，打造成为国内普惠金..."));
        rvOneBeans.add(new RvOneBean("360金融携手北大研讨大数据安全 推动个人隐私保护产学  ","新金融 / · 2020-06-05 15:47","新基建推进数字经济和金融科技新一轮升级发展，同时，对大数据的运用与个人信息保护提出新的挑战。"));
        rvOneBeans.add(new RvOneBean("无接触金融助力复工复产 苏宁金融前4月交易量已超万亿  ","新金融 / 首席新闻官 · 2020-04-24 11:47","4月24日，苏宁金融对外宣布今年交易量已超1万亿元，同比增长3倍。这已是这家金融科技独角兽企业连续第四年交易量突破万亿关口，且今年创历史速度，不到4个月即达成。"));
        rvOneBeans.add(new RvOneBean("苏宁金融与招商银行联合推出10亿元中小企业专项融资  ","新金融 / 首席新闻官 · 2020-03-17 17:40","为深入贯彻落实银保监会、央行等主管机构关于坚决打赢疫情防控阻击战和经济保卫战的重要指示精神，支持中小企业积极应对疫情影响，近日，苏宁金融联合招商银行开展“战疫情 助中小”活动，为受疫情影响的..."));
        rvOneBeans.add(new RvOneBean("2019 币圈剿匪实录：逮捕 500 余人，涉案金额超 200  ","新金融 / 创事记 · 2019-12-05 20:48","币圈从业者们年关难过。 "));
        rvOneBeans.add(new RvOneBean("FUS 猎云网 2019 年度产业峰会：To B 助推新模式，科 ","新金融 / 李明 · 2019-07-25 09:50","众观 2019 年 \" 科技 + 金融 \" 的变化，助贷模式、开放平台、开放银行成为趋势，共建开放生态逐渐成为一种共识，更多的金融科技、科技金融公司想通过 To B 寻找新一轮蓝海。 "));
        rvTwoBeans.add(new RvTwoBean(R.drawable.ic_didi,"滴滴上线“全桔”系统 金融服务拓展至汽车租赁公司","新金融 / 王平 · 2019-04-11 13:56"));
        rvTwoBeans.add(new RvTwoBean(R.drawable.ic_df,"东方园林“欠薪风波”背后","新金融 / 王平 · 2019-04-11 13:56"));
        rvTwoBeans.add(new RvTwoBean(R.drawable.ic_csh,"站在十字路口的城商行","新金融 / 刘洋 · 2019-03-30 14:07"));

        // A LinearLayoutManager built from a context alone lays items out vertically, which
        // matches the VERTICAL divider. A decoration is added on every onCreateView, but rv1 comes
        // from a freshly inflated view each time, so dividers do not stack.
        rv1.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv1.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        RvOneAdapter rvOneAdapter = new RvOneAdapter(getActivity(),rvOneBeans);
        rv1.setAdapter(rvOneAdapter);

        // Same setup as rv1, applied to the three-entry list with its own adapter type.
        rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv2.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        RvTwoAdapter rvTwoAdapter = new RvTwoAdapter(getActivity(),rvTwoBeans);
        rv2.setAdapter(rvTwoAdapter);

        return view;
    }

    /**
     * Each tab handler sets all three selected flags and all three visibilities, not just the ones
     * that change, so the result never depends on which tab was active before. For example,
     * tapping tab3 after tab1 leaves only tab3 selected and only rv3 visible, with rv1 and rv2
     * GONE.
     */
    @OnClick(R.id.tab1) public void onClick1() {
        tab1.setSelected(true);
        tab2.setSelected(false);
        tab3.setSelected(false);
        rv1.setVisibility(View.VISIBLE);
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
    }

    @OnClick(R.id.tab2) public void onClick2() {
        tab1.setSelected(false);
        tab2.setSelected(true);
        tab3.setSelected(false);
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.VISIBLE);
        rv3.setVisibility(View.GONE);
    }

    @OnClick(R.id.tab3) public void onClick3() {
        tab1.setSelected(false);
        tab2.setSelected(false);
        tab3.setSelected(true);
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a fresh HomePresenter on each call.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * initData and lazyLoadData are empty, so all list content comes from the literals in
     * onCreateView rather than from any load step.
     */
    @Override
    protected void initData() {

    }

    /**
     * This callback and all the HomeView callbacks after it do nothing. Sign-out, token, loading,
     * network and data results therefore leave the screen exactly as onCreateView built it.
     */
    @Override
    public void onSignOut(HttpRespond respond) {

    }

    @Override
    public void onGetShStatus(HttpRespond respond) {

    }

    @Override
    public void onNewMessage(HttpRespond<NewMessageBean> respond) {

    }

    @Override
    protected void lazyLoadData() {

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
    public void onGetCommonNewsSucceed(final List<CommonNews> newsList) {

    }

    @Override
    public void onGetHotLoanListSucceed(List<LoanProduct> loanList) {

    }

    @Override
    public void onGetRecommendLoanListSucceed(final List<LoanProduct> recLoanList) {

    }

    @Override
    public void onGetBannerSucceed(final List<HomeBanner> banners) {

    }

    @Override
    public void onGetQuDaoSuccess(HttpRespond respond) {

    }

    @Override
    public void showMineData(HttpRespond<String> httpRespond) {

    }

    @Override
    public void onTokenInvalidate() {

    }

    /**
     * The last callback likewise ignores the category data it receives.
     */
    @Override
    public void onGetLoanCategorySucceed(LoanCateAndLocation loanCategoryList) {

    }
}
