/*
 * Owns its list and wires itself into the given RecyclerView with a vertical linear layout. The
 * caller requests pages and passes each answer to showPage, which arms mHasMore only when a page
 * came back full. The scroll listener then calls loadMore once at the bottom and clears the flag,
 * so later scroll events do not request the same page again. A short page or a failed one stops
 * further loading until the next showPage.
 */
package com.eldalor.siheyi.jinrirong.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.common.utils.ToastUtils;
import com.eldalor.siheyi.jinrirong.model.HttpRespond;
import com.eldalor.siheyi.jinrirong.model.ProblemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The questions of the help and common problem lists, loaded in pages of 10: the next page is
 * asked for when the list is scrolled to its end after a full page.
 */
public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.Holder> {
    public static final int PAGE_SIZE = 10;

    public interface OnLoadMore {
        void loadMore();
    }

    private final List<ProblemBean> mList = new ArrayList<>();
    /**
     * True only right after a full, successful page; the scroll listener uses it up.
     */
    private boolean mHasMore;

    public ProblemAdapter(RecyclerView recyclerView, final OnLoadMore onLoadMore) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // the last row is in view.
                if (mHasMore && !view.canScrollVertically(1)) {
                    mHasMore = false;
                    onLoadMore.loadMore();
                }
            }
        });
    }

    /**
     * Shows the answer for page `page` (from 1): page 1 replaces the list, later pages add to it;
     * a result other than 1 shows its message.
     */
    public void showPage(Context context, int page, HttpRespond<List<ProblemBean>> respond) {
        // Page 1 clears the list even on failure, so a failed refresh leaves it empty. For
        // example, page 1 with 10 items arms mHasMore; page 2 with 4 items appends them for 14 in
        // all and stops loading.
        if (page == 1) {
            mList.clear();
        }
        if (respond.result == 1) {
            mList.addAll(respond.data);
        } else {
            ToastUtils.showShort(context, respond.message);
        }
        mHasMore = respond.result == 1 && respond.data.size() == PAGE_SIZE;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(mList.get(position).title);
        holder.content.setText(mList.get(position).content);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_problem_title);
            content = itemView.findViewById(R.id.tv_problem_content);
        }
    }
}
