// A small working stand-in for the citypickerview library (not served by any registry here), not
// the library's code: called members only. Its places come from a small data file it ships,
// res/raw/city_picker_data.json (a few provinces, their cities and districts).
package com.lljjcoder.citypickerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldalor.siheyi.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.InputStream;
import java.util.Scanner;

/**
 * A bottom sheet with three wheels (province, city, district) under a cancel / title / confirm
 * bar; confirm hands the picked names to the listener. The wheels are NumberPickers, which keep
 * their own text look, so textSize, textColor, visibleItemsCount and itemPadding are taken and
 * not applied.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Builder mConfig;
    private final JSONArray mData;
    private final PopupWindow mPopup;
    private final NumberPicker mProvince;
    private final NumberPicker mCity;
    private final NumberPicker mDistrict;
    private OnCityItemClickListener mListener;

    private CityPicker(Builder config) {
        mConfig = config;
        Context context = config.context;
        try (InputStream in = context.getResources().openRawResource(R.raw.city_picker_data);
             Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            mData = new JSONArray(all.next());
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("city data", e);
        }
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = barText(bar, context.getString(R.string.widgets_cancel), config.cancelTextColor, 0);
        barText(bar, config.title, config.titleTextColor, 1);
        TextView confirm = barText(bar, context.getString(R.string.widgets_confirm), config.confirmTextColor, 0);
        sheet.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        mProvince = wheel(wheels, config.provinceCyclic);
        mCity = wheel(wheels, config.cityCyclic);
        mDistrict = wheel(wheels, config.districtCyclic);
        mDistrict.setVisibility(config.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        sheet.addView(wheels);

        LinearLayout frame = new LinearLayout(context);
        frame.setGravity(Gravity.BOTTOM);
        frame.setBackgroundColor(config.backgroundPop);
        frame.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPopup = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setFocusable(true);

        fill(mProvince, mData, config.province);
        mProvince.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        mCity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(mDistrict, areas(), null);
            }
        });
        fillCities(config.city, config.district);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                if (mListener != null) {
                    // Only two or three names reach the listener here, with no postcode. The
                    // library also hands a postcode as the fourth value, and an empty district
                    // when only province and city are shown.
                    String province = mProvince.getDisplayedValues()[mProvince.getValue()];
                    String city = mCity.getDisplayedValues()[mCity.getValue()];
                    if (mConfig.onlyShowProvinceAndCity) {
                        mListener.onSelected(province, city);
                    } else {
                        mListener.onSelected(province, city, mDistrict.getDisplayedValues()[mDistrict.getValue()]);
                    }
                }
            }
        });
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        View anchor = ((Activity) mConfig.context).getWindow().getDecorView();
        mPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private TextView barText(LinearLayout bar, String text, String color, float weight) {
        TextView view = new TextView(mConfig.context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * mConfig.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(LinearLayout wheels, boolean cyclic) {
        NumberPicker picker = new NumberPicker(mConfig.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTag(cyclic);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private JSONArray cities() {
        return mData.optJSONObject(mProvince.getValue()).optJSONArray("city");
    }

    private JSONArray areas() {
        return cities().optJSONObject(mCity.getValue()).optJSONArray("area");
    }

    private void fillCities(String city, String district) {
        fill(mCity, cities(), city);
        fill(mDistrict, areas(), district);
    }

    /**
     * Puts the names (of objects with "name", or plain strings) on the wheel, showing the one
     * named, else the first.
     */
    private static void fill(NumberPicker picker, JSONArray items, String selected) {
        String[] names = new String[items.length()];
        int value = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.optJSONObject(i) != null ? items.optJSONObject(i).optString("name") : items.optString(i);
            if (names[i].equals(selected)) {
                value = i;
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        picker.setWrapSelectorWheel((Boolean) picker.getTag());
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private String titleBackgroundColor = "#DEDEDE";
        private String titleTextColor = "#000000";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private int backgroundPop = 0xa0000000;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            return this;
        }

        public Builder textColor(int textColor) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelTextColor = color;
            return this;
        }

        public Builder backgroundPop(int color) {
            backgroundPop = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
