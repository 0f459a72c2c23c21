/*
 * Shows each item of a list as one row of up to three texts, which a Texts function picks for the
 * item each time the row is bound. The list is held as given, not copied, so a change to it shows
 * only after the adapter is notified. A click on a row hands its item to the
 * MarketAdapter.OnItemClick listener set through setOnItemClick.
 */
package com.eldalor.siheyi.jinrirong.adpter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.adpter.market.MarketAdapter;

import java.util.List;

/**
 * A list whose rows show up to three texts of each item: a title, a line under it and a text on
 * the right.
 */
public class TextRowAdapter<T> extends RecyclerView.Adapter<TextRowAdapter.Holder> {
    /**
     * Returns one item's texts in the order title, line below, right text. The array must hold at
     * least one entry, and entries past the third are ignored.
     */
    public interface Texts<T> {
        String[] of(T item);
    }

    private final List<T> mList;
    private final Texts<T> mTexts;
    private MarketAdapter.OnItemClick<T> mClick;

    public TextRowAdapter(List<T> list, Texts<T> texts) {
        mList = list;
        mTexts = texts;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public TextRowAdapter<T> setOnItemClick(MarketAdapter.OnItemClick<T> click) {
        mClick = click;
        return this;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final T item = mList.get(position);
        String[] texts = mTexts.of(item);
        if (mClick != null) {
            holder.itemView.setOnClickListener(v -> mClick.onItemClick(item));
        }
        holder.title.setText(texts[0]);
        // A missing second or third entry sets the view to empty, so a recycled row never keeps
        // text from an earlier item; for example, {"Loan A"} shows only the title.
        holder.sub.setText(texts.length > 1 ? texts[1] : "");
        holder.right.setText(texts.length > 2 ? texts[2] : "");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView sub;
        TextView right;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_row_title);
            sub = itemView.findViewById(R.id.tv_row_sub);
            right = itemView.findViewById(R.id.tv_row_right);
        }
    }
}
