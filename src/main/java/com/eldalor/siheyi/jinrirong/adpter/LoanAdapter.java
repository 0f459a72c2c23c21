/*
 * Binds a caller-owned list of LoanProduct to item_loan rows. Each bind loads the logo through
 * Glide with a placeholder and formats amount and rate through string resources. It also installs
 * a click listener that reports the row's current adapter position. The list is kept by reference,
 * so changes to it appear only after the caller notifies the adapter.
 */
package com.eldalor.siheyi.jinrirong.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.model.LoanProduct;

import java.util.List;

/**
 * The hot-loan list: each product's logo, name, amount, rate and intro; a tap on a row tells
 * the listener its position.
 */
public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.Holder> {

    /**
     * Receives the position of a tapped row, an index into the list given to the constructor.
     */
    public interface onItemClick {
        void itemClick(int position);
    }

    private final Context mContext;
    private final List<LoanProduct> mList;
    /**
     * Optional; with no listener set, taps are ignored.
     */
    private onItemClick mOnItemClick;

    public LoanAdapter(Context context, List<LoanProduct> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_loan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        LoanProduct product = mList.get(position);
        // The placeholder shows while the image loads, so a recycled row does not keep showing the
        // previous product's logo.
        Glide.with(mContext).load(product.getImg()).placeholder(R.drawable.widgets_placeholder).into(holder.logo);
        holder.name.setText(product.getName());
        holder.money.setText(mContext.getString(R.string.widgets_loan_money, product.getMoney()));
        holder.rate.setText(mContext.getString(R.string.widgets_loan_rate, product.getRate()));
        holder.intro.setText(product.getIntro());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClick != null) {
                    // Reads getAdapterPosition at tap time rather than the bound position, because
                    // the row may have moved since binding. It can be NO_POSITION (-1) while an
                    // update is pending.
                    mOnItemClick.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView money;
        TextView rate;
        TextView intro;

        Holder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_loan_logo);
            name = itemView.findViewById(R.id.tv_loan_name);
            money = itemView.findViewById(R.id.tv_loan_money);
            rate = itemView.findViewById(R.id.tv_loan_rate);
            intro = itemView.findViewById(R.id.tv_loan_intro);
        }
    }
}
