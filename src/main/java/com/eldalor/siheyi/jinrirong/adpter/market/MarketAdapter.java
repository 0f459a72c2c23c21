/*
 * Shows a list of any type on item_market rows, taking the picture URL, title and line below from
 * three optional functions that are called for each item at bind time. The constructor copies the
 * items, so later changes to the caller's list do not show; getData instead returns the adapter's
 * own list, which callers can edit and then notify the adapter. A null function hides its view on
 * every row, while a function that returns null or empty text hides it only for that row.
 */
package com.eldalor.siheyi.jinrirong.adpter.market;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldalor.siheyi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan supermarket's plain lists on item_market (picture, title, line below): each item's
 * picture and texts come from the given functions; a text or picture that is empty is hidden.
 */
public class MarketAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Text<T> {
        String of(T item);
    }

    public interface OnItemClick<T> {
        void onItemClick(T item);
    }

    private final List<T> mData = new ArrayList<>();
    private final Text<T> mImg;
    private final Text<T> mTitle;
    private final Text<T> mSub;
    private OnItemClick<T> mClick;

    /**
     * A null data list gives an empty adapter. A null img, title or sub function turns that part
     * off for every row.
     */
    public MarketAdapter(List<T> data, Text<T> img, Text<T> title, Text<T> sub) {
        if (data != null) {
            mData.addAll(data);
        }
        mImg = img;
        mTitle = title;
        mSub = sub;
    }

    /**
     * Plain lines of text.
     */
    public static MarketAdapter<String> lines(List<String> data) {
        // For example, ["a","b"] gives two rows titled a and b, with no picture and the line below
        // hidden because its function is null.
        return new MarketAdapter<>(data, null, s -> s, null);
    }

    public MarketAdapter<T> setOnItemClick(OnItemClick<T> click) {
        mClick = click;
        return this;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Loads the picture at url, showing the placeholder until it comes.
     */
    public static void image(ImageView view, String url) {
        // Glide.with(view) ties the request to the view's lifecycle, and a new load into a
        // recycled view replaces its earlier request. The same placeholder also stands in when
        // loading fails.
        Glide.with(view).load(url).placeholder(R.drawable.widgets_placeholder).error(R.drawable.widgets_placeholder).into(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A plain anonymous holder that keeps no fields, so onBindViewHolder looks the views up
        // again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final T item = mData.get(position);
        View view = holder.itemView;
        ImageView img = view.findViewById(R.id.iv_item_img);
        // Visibility is set on every bind because rows are recycled; otherwise a row would keep
        // the state of an earlier item.
        img.setVisibility(mImg == null ? View.GONE : View.VISIBLE);
        if (mImg != null) {
            image(img, mImg.of(item));
        }
        text(view.findViewById(R.id.tv_item_title), mTitle == null ? null : mTitle.of(item));
        text(view.findViewById(R.id.tv_item_sub), mSub == null ? null : mSub.of(item));
        if (mClick != null) {
            view.setOnClickListener(v -> mClick.onItemClick(item));
        }
    }

    private static void text(TextView view, String text) {
        view.setText(text);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the view.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
