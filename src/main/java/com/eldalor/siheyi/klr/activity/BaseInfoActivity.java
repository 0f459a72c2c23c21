/*
 * Collects a personal profile and submits it through BaseInfoPresenter. The profile covers name,
 * age, sex, region, monthly income, house, car, baodan, shebao, gongjijin, xingyongCard, zhimafen
 * and an emergency contact. Name, age and the contact are typed into EditTexts. Every other value
 * comes from a bottom PopupWindow or the CityPicker, whose option listener stores a code in a
 * String field and shows a label in the matching TextView. onNext checks the shown values in a
 * fixed order, packs the typed text and stored codes into a JSONObject, passes its string through
 * SafeUtils.encrypt and hands it to the presenter with the token from UserManager. submitState
 * blocks repeat sends: onNext sets it to 2, and onNetworkConnectFailed or a reply with result
 * other than 1 sets it back to 1.
 */
package com.eldalor.siheyi.klr.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.base.BaseMvpActivity;
import com.eldalor.siheyi.common.md5.SafeUtils;
import com.eldalor.siheyi.common.utils.MatchUtil;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.config.UserManager;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.klr.presenter.BaseInfoPresenter;
import com.eldalor.siheyi.klr.view.BaseInfoView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：真实信息界面
 */


public class BaseInfoActivity extends BaseMvpActivity<BaseInfoView,BaseInfoPresenter> implements BaseInfoView {

    /**
     * The EditTexts take typed input. Every TextView here only shows a choice made in a popup or
     * the city picker. The handler that sets its text also sets the matching code field below, so
     * onNext tests the label but sends the code.
     */
    @BindView(R.id.et_true_name)
    EditText etTrueName;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_city)
    TextView etCity;
    @BindView(R.id.et_monthly_income)
    TextView etMonthlyIncome;
    @BindView(R.id.et_housing)
    TextView etHousing;
    @BindView(R.id.et_caring)
    TextView etCaring;
    @BindView(R.id.et_baodan)
    TextView etBaodan;
    @BindView(R.id.et_shebao)
    TextView etShebao;
    @BindView(R.id.et_gongjijin)
     TextView etGongjijin;
    @BindView(R.id.et_xinyong_card)
    TextView etXinyongCard;
    @BindView(R.id.et_zhimafen)
    TextView etZhimafen;
    @BindView(R.id.et_name_jinji)
    EditText etNameJinji;
    @BindView(R.id.et_phone_jinji)
    EditText etPhoneJinji;

    /**
     * Submit guard read by onNext: 1 lets a tap build and send the form, 2 makes the send step do
     * nothing. It starts at 1 and changes only in onNext, onNetworkConnectFailed and
     * onSubmitBaseInfoDone.
     */
    private int submitState = 1;


    /**
     * Codes sent to the server in place of the shown labels. Each stays null until its picker
     * option is tapped, and a later pick overwrites it. Cancelling a popup or tapping outside it
     * leaves the previous value in place.
     */
    private String sex;
    private String monthlyIncome;
    private String house;
    private String car;
    private String baodan;
    private String shebao;
    private String gongjijin;
    private String xingyongCard;
    private String zhimafen;
    /**
     * Region parts from the city picker, sent as regProvince, regCity and regArea. All three are
     * written together in onSelected, so they always come from the same pick.
     */
    private String province;
    private String city;
    private String district;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_base_info;
    }

    @Override
    protected BaseInfoPresenter createPresenter() {
        return new BaseInfoPresenter();
    }

    /**
     * Only the two name filters are installed here. The picker fields need no setup because each
     * click handler builds a fresh popup on every tap.
     */
    @Override
    protected void initView() {

        //姓名只允许输入中文
        InputFilter trueNameFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++)         //start ~ end 这次改变的字符数量
                {
                    if (!MatchUtil.isChinese(source.charAt(i)))  //是否匹配中文
                        return "";
                }
                //则放回null不过滤
                return null;
            }
        };

        // Same rule as trueNameFilter, as a separate instance for the emergency contact name
        // field.
        InputFilter nameJinjiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++)         //start ~ end 这次改变的字符数量
                {
                    if (!MatchUtil.isChinese(source.charAt(i)))  //是否匹配中文
                        return "";
                }
                //则放回null不过滤
                return null;
            }
        };

        // setFilters replaces the view's whole filter array, so each of these two fields ends up
        // with only the one filter given here.
        etTrueName.setFilters(new InputFilter[]{trueNameFilter});
        etNameJinji.setFilters(new InputFilter[]{nameJinjiFilter});



    }

    /**
     * Runs the checks in order and returns at the first failure, so each tap shows at most one
     * toast. The typed fields are tested only for being empty; age is not checked to be a number
     * here.
     */
    @OnClick(R.id.btn_next)
    public void onNext() {

        if (TextUtils.isEmpty(etTrueName.getText())){
            ToastUtils.showShort(this,"请填写真实姓名");
            return;
        }

        if (TextUtils.isEmpty(etAge.getText())){
            ToastUtils.showShort(this,"请填写年龄");
            return;
        }
        // From here the checks read the labels the pickers set. Within this class each label is
        // set in the same listener as its code field, so a non-empty label means the code sent
        // below was assigned.
        if (TextUtils.isEmpty(etSex.getText())){
            ToastUtils.showShort(this,"请选择性别");
            return;
        }

        if (TextUtils.isEmpty(etCity.getText())){
            ToastUtils.showShort(this,"请选择所属城市");
            return;
        }
        if (TextUtils.isEmpty(etMonthlyIncome.getText())){
            ToastUtils.showShort(this,"请选择月收入");
            return;
        }
        if (TextUtils.isEmpty(etHousing.getText())){
            ToastUtils.showShort(this,"请选择房产");
            return;
        }
        if (TextUtils.isEmpty(etCaring.getText())){
            ToastUtils.showShort(this,"请选择车产");
            return;
        }
        if (TextUtils.isEmpty(etBaodan.getText())){
            ToastUtils.showShort(this,"请选择个人保险");
            return;
        }
        if (TextUtils.isEmpty(etShebao.getText())){
            ToastUtils.showShort(this,"请选择社保");
            return;
        }
        if (TextUtils.isEmpty(etGongjijin.getText())){
            ToastUtils.showShort(this,"请选择公积金");
            return;
        }
        if (TextUtils.isEmpty(etXinyongCard.getText())){
            ToastUtils.showShort(this,"请选择信用卡");
            return;
        }
        if (TextUtils.isEmpty(etZhimafen.getText())){
            ToastUtils.showShort(this,"请选择芝麻分");
            return;
        }
        if (TextUtils.isEmpty(etNameJinji.getText())){
            ToastUtils.showShort(this,"请填写紧急联系人姓名");
            return;
        }
        // The emergency phone is the one field checked for format rather than emptiness, through
        // MatchUtil.isPhone on its text.
        if (!MatchUtil.isPhone(etPhoneJinji.getText().toString())){
            ToastUtils.showShort(this,"请填写正确的紧急联系人电话");
            return;
        }


        // The checks above run on every tap, whatever the state. Only state 1 builds and sends the
        // form; in state 2 the tap ends in the empty case, so no second request goes out.
        switch (submitState){
            case 1:
                //提交基本信息
                JSONObject json = new JSONObject();
                try {
                    json.put("name", etTrueName.getText().toString());
                    json.put("age", etAge.getText().toString());
                    json.put("Sex", sex);
                    json.put("regProvince", province);
                    json.put("regCity", city);
                    json.put("regArea", district);
                    json.put("monthlyIncome", monthlyIncome);
                    json.put("house", house);
                    json.put("car", car);
                    json.put("baodan_is", baodan);
                    json.put("shebao", shebao);
                    json.put("gongjijin", gongjijin);
                    json.put("IsCredit", xingyongCard);
                    json.put("zmScore", zhimafen);
                    json.put("emergencyName", etNameJinji.getText().toString());
                    json.put("emergencyMobile", etPhoneJinji.getText().toString());
                    json.put("step", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                 // Setting the state to 2 before the request goes out means further taps fall into
                 // case 2, which does nothing, so the form is not submitted twice while the
                 // request is pending. onSubmitBaseInfoDone with a non-1 result, or a failed
                 // request, sets it back to 1.
                 submitState = 2;//请求返回前不再重复提交

                // The JSON text goes through SafeUtils.encrypt and is sent with the token held by
                // UserManager. Apart from this method, onSubmitBaseInfoDone and
                // onNetworkConnectFailed are the only methods that change submitState.
                mPresenter.submitBaseInfo(UserManager.getInstance().getToken(),SafeUtils.encrypt(this,json.toString()));

                break;
            case 2:

                break;
        }


    }

    /**
     * Hides the soft keyboard attached to the given view's window. Every picker handler calls it
     * first, so a keyboard opened by one of the typed fields is closed before the bottom popup
     * appears. The isActive check skips the call when no view is taking input.
     */
    public void onInput(View view){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
        }
    }

    /**
     * Picks the sex code. Like every popup handler below, it builds a new PopupWindow on each tap
     * and dims the activity window to alpha 0.5 while it shows. The dismiss listener restores
     * alpha 1 whether the user picks, cancels or touches outside.
     */
    @OnClick(R.id.et_sex)
    public void onSex(View view){
        //隐藏界面的键盘

        onInput(view);

        // Only the true-name field loses focus here; the age and emergency fields keep theirs if
        // they had it.
        etTrueName.clearFocus();
        View layout = View.inflate(this, R.layout.popu_sex, null);
        // A full-width panel as tall as its content, shown at the bottom edge with no offset.
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With focus the back key can also close the popup, and every way of closing it runs the
        // dismiss listener set below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        // Dimming changes the whole activity window, not the popup. That is why the dismiss
        // listener must reset it to 1, or the screen stays dim after the popup is gone.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // These ids are looked up in the inflated popup layout, not the activity, so they must
        // exist in popu_sex.
        TextView tv_boy = layout.findViewById(R.id.tv_boy);
        TextView tv_girl = layout.findViewById(R.id.tv_girl);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);

        tv_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label 男 maps to code 1 and 女 to 2. Sex has no code 0, unlike the other pickers.
                // Each option calls dismiss, which also runs the alpha reset.
                sex = "1";
                etSex.setText("男");
                popupWindow.dismiss();
            }
        });
        tv_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sex = "2";
                etSex.setText("女");
                popupWindow.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 选择省、市、区
     * @param view
     */
    @OnClick(R.id.et_city)
    public void onCity(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        // The builder passes 北京市, 北京市 and 昌平区 as the initial province, city and district, and
        // turns off cyclic scrolling on all three wheels.
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .title("选择城市")
                .titleBackgroundColor("#DEDEDE")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("北京市")
                .city("北京市")
                .district("昌平区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(5)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        cityPicker. setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The selection is read as three entries. With onlyShowProvinceAndCity(false) the
                // picker works on three levels, so indices 0 to 2 hold province, city and
                // district. Picking 北京市, 北京市, 昌平区 shows 北京市北京市昌平区, joined with no separator.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                etCity.setText(province+city+district);
            }

            // Cancel keeps the earlier province, city, district and label unchanged.
            @Override
            public void onCancel() {

            }
        });



    }

    @OnClick(R.id.et_monthly_income)
    public void onMonthlyIncome(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        // Same popup pattern as onSex, with the four income rows and a cancel row from
        // popu_monthly_income.
        View layout = View.inflate(this, R.layout.popu_monthly_income, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_income1 = layout.findViewById(R.id.tv_income1);
        TextView tv_income2 = layout.findViewById(R.id.tv_income2);
        TextView tv_income3 = layout.findViewById(R.id.tv_income3);
        TextView tv_income4 = layout.findViewById(R.id.tv_income4);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);

        tv_income1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code sent is the top of the chosen range. 1000-5000 sends 5000, 5000-10000
                // sends 10000 and 10000-15000 sends 15000. The open range 15000以上 sends 20000. The
                // server gets a number string, not the label.
                monthlyIncome = "5000";
                etMonthlyIncome.setText("1000-5000");
                popupWindow.dismiss();
            }
        });
        tv_income2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                monthlyIncome = "10000";
                etMonthlyIncome.setText("5000-10000");
                popupWindow.dismiss();

            }
        });
        tv_income3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthlyIncome = "15000";
                etMonthlyIncome.setText("10000-15000");
                popupWindow.dismiss();
            }
        });
        tv_income4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthlyIncome = "20000";
                etMonthlyIncome.setText("15000以上");
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.et_housing)
    public void onHousing(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        View layout = View.inflate(this, R.layout.popu_housing, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_hous1 = layout.findViewById(R.id.tv_hous1);
        TextView tv_hous2 = layout.findViewById(R.id.tv_hous2);
        TextView tv_hous3 = layout.findViewById(R.id.tv_hous3);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);

        tv_hous1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // House codes follow the popup order: 无 is 0, 自建房 is 1 and 商品房 is 2.
                house = "0";
                etHousing.setText("无");
                popupWindow.dismiss();
            }
        });
        tv_hous2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                house = "1";
                etHousing.setText("自建房");
                popupWindow.dismiss();

            }
        });
        tv_hous3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                house = "2";
                etHousing.setText("商品房");
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.et_caring)
    public void onCaring(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        View layout = View.inflate(this, R.layout.popu_caring, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_car1 = layout.findViewById(R.id.tv_car1);
        TextView tv_car2 = layout.findViewById(R.id.tv_car2);
        TextView tv_car3 = layout.findViewById(R.id.tv_car3);
        TextView tv_car4 = layout.findViewById(R.id.tv_car4);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);

        tv_car1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Car codes run 0 to 3: 无 is 0, then 全款车, 抵押车 and 贷款车 as 1, 2 and 3.
                car = "0";
                etCaring.setText("无");
                popupWindow.dismiss();
            }
        });
        tv_car2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                car = "1";
                etCaring.setText("全款车");
                popupWindow.dismiss();
            }
        });
        tv_car3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                car = "2";
                etCaring.setText("抵押车");
                popupWindow.dismiss();
            }
        });
        tv_car4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                car = "3";
                etCaring.setText("贷款车");
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.et_baodan)
    public void onBaoDan(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        View layout = View.inflate(this, R.layout.popu_baodan, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_baodan1 = layout.findViewById(R.id.tv_baodan1);
        TextView tv_baodan2 = layout.findViewById(R.id.tv_baodan2);
        TextView tv_baodan3 = layout.findViewById(R.id.tv_baodan3);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);

        tv_baodan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three options, codes 0 to 2: 无 is 0, 两年以下 is 1, 两年以上 is 2. The code is sent
                // under the key baodan_is.
                baodan = "0";
                etBaodan.setText("无");
                popupWindow.dismiss();
            }
        });
        tv_baodan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baodan = "1";
                etBaodan.setText("投保人寿险且投保两年以下");
                popupWindow.dismiss();
            }
        });
        tv_baodan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baodan = "2";
                etBaodan.setText("投保人寿险且投保两年以上");
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    @OnClick(R.id.et_gongjijin)
    public void onGongJiJin(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        View layout = View.inflate(this, R.layout.popu_gongjijin, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_gjj1 = layout.findViewById(R.id.tv_gjj1);
        TextView tv_gjj2 = layout.findViewById(R.id.tv_gjj2);
        TextView tv_gjj3 = layout.findViewById(R.id.tv_gjj3);
        TextView tv_gjj4 = layout.findViewById(R.id.tv_gjj4);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);

        tv_gjj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four options with codes 0 to 3 by duration, using the same labels and codes as
                // onSheBao. This handler writes gongjijin and etGongjijin instead.
                gongjijin = "0";
                etGongjijin.setText("无");
                popupWindow.dismiss();
            }
        });
        tv_gjj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gongjijin = "1";
                etGongjijin.setText("六月以下");
                popupWindow.dismiss();
            }
        });
        tv_gjj3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gongjijin = "2";
                etGongjijin.setText("六月到十二月");
                popupWindow.dismiss();
            }
        });
        tv_gjj4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gongjijin = "3";
                etGongjijin.setText("十二月以上");
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.et_shebao)
    public void onSheBao(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        View layout = View.inflate(this, R.layout.popu_shebao, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_shebao1 = layout.findViewById(R.id.tv_shebao1);
        TextView tv_shebao2 = layout.findViewById(R.id.tv_shebao2);
        TextView tv_shebao3 = layout.findViewById(R.id.tv_shebao3);
        TextView tv_shebao4 = layout.findViewById(R.id.tv_shebao4);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);

        tv_shebao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 无 is 0, 六月以下 is 1, 六月到十二月 is 2 and 十二月以上 is 3.
                shebao = "0";
                etShebao.setText("无");
                popupWindow.dismiss();
            }
        });
        tv_shebao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shebao = "1";
                etShebao.setText("六月以下");
                popupWindow.dismiss();
            }
        });
        tv_shebao3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shebao = "2";
                etShebao.setText("六月到十二月");
                popupWindow.dismiss();
            }
        });
        tv_shebao4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shebao = "3";
                etShebao.setText("十二月以上");
                popupWindow.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.et_xinyong_card)
    public void onXinYongCard(View view){
        //隐藏界面的键盘

        onInput(view);

        etTrueName.clearFocus();
        View layout = View.inflate(this, R.layout.popu_xinyong_card, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // The local tv_card names map to the tv_xinyongcard ids of popu_xinyong_card.
        TextView tv_card1 = layout.findViewById(R.id.tv_xinyongcard1);
        TextView tv_card2 = layout.findViewById(R.id.tv_xinyongcard2);
        TextView tv_card3 = layout.findViewById(R.id.tv_xinyongcard3);
        TextView tv_card4 = layout.findViewById(R.id.tv_xinyongcard4);
        TextView tv_card5 = layout.findViewById(R.id.tv_xinyongcard5);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);


        tv_card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Five options, codes 0 to 4, in the order of the ranges in the labels: 无 is 0,
                // 3000以下 is 1, up to 30000以上 as 4. The code is sent under IsCredit.
                xingyongCard = "0";
                etXinyongCard.setText("无");
                popupWindow.dismiss();
            }
        });
        tv_card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                xingyongCard = "1";
                etXinyongCard.setText("3000以下");
                popupWindow.dismiss();
            }
        });
        tv_card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xingyongCard = "2";
                etXinyongCard.setText("3000到10000");
                popupWindow.dismiss();
            }
        });
        tv_card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xingyongCard = "3";
                etXinyongCard.setText("10000到30000");
                popupWindow.dismiss();
            }
        });

        tv_card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xingyongCard = "4";
                etXinyongCard.setText("30000以上");
                popupWindow.dismiss();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.et_zhimafen)
    public void onZhiMaFen(View view){
        //隐藏界面的键盘

        onInput(view);

        // The inflate shares a line with clearFocus but follows the same pattern as the other
        // handlers, here with popu_zhimafen.
        etTrueName.clearFocus();        View layout = View.inflate(this, R.layout.popu_zhimafen, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // 设置点击窗口外边窗口消失
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        TextView tv_zhima1 = layout.findViewById(R.id.tv_zhimafen1);
        TextView tv_zhima2 = layout.findViewById(R.id.tv_zhimafen2);
        TextView tv_zhima3 = layout.findViewById(R.id.tv_zhimafen3);
        TextView tv_zhima4 = layout.findViewById(R.id.tv_zhimafen4);
        TextView tv_zhima5 = layout.findViewById(R.id.tv_zhimafen5);
        TextView tv_zhima6 = layout.findViewById(R.id.tv_zhimafen6);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);


        tv_zhima1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six options, the most of any popup here: 无 is 0, and the five bands from 小于400
                // to 大于700 are 1 to 5. The code is sent as zmScore.
                zhimafen = "0";
                etZhimafen.setText("无");
                popupWindow.dismiss();
            }
        });
        tv_zhima2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                zhimafen = "1";
                etZhimafen.setText("小于400");
                popupWindow.dismiss();
            }
        });
        tv_zhima3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhimafen = "2";
                etZhimafen.setText("400-500");
                popupWindow.dismiss();
            }
        });
        tv_zhima4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhimafen = "3";
                etZhimafen.setText("500-600");
                popupWindow.dismiss();
            }
        });

        tv_zhima5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhimafen = "4";
                etZhimafen.setText("600-700");
                popupWindow.dismiss();
            }
        });
        tv_zhima6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhimafen = "5";
                etZhimafen.setText("大于700");
                popupWindow.dismiss();
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 to 1.0. The popups call it with 0.5 on
     * show and 1 on dismiss. Because it changes the window's own attributes, any value below 1
     * stays in effect until the next call.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Empty, so no loading indicator appears during a request; only submitState marks that one is
     * pending.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * A failed request puts the submit state back to 1, so the form may be sent again.
     */
    @Override
    public void onNetworkConnectFailed() {
        submitState = 1;
    }


    /**
     * Empty, so a token failure leaves submitState unchanged.
     */
    @Override
    public void onTokenInvalidate() {

    }

    /**
     * Shows the server message whatever the result, then branches on result. A result of 1 opens
     * ApplyForActivity and leaves submitState at 2, so later taps on next send nothing more from
     * this instance. Any other value sets it back to 1.
     */
    @Override
    public void onSubmitBaseInfoDone(HttpRespond respond) {
        ToastUtils.showShort(this, respond.message);
        // Result, message and data are joined with no separators, so a result of 1 runs straight
        // into the message text.
        Log.i("TAG", "onSubmitBaseInfoDone: "+respond.result+respond.message+respond.data);
        if (respond.result == 1){
            startActivity(new Intent(this, ApplyForActivity.class));
        }else {
            submitState = 1;//返回失败后允许重新提交
        }

    }
}
