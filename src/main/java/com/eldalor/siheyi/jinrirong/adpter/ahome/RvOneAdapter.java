/*
 * Binds a list of RvOneBean to item_rv_one rows, setting each row's title, info and content texts
 * from the bean at that position. The list is used as given, not copied, so the caller must notify
 * the adapter after adding or removing items before the change shows.
 */
package com.eldalor.siheyi.jinrirong.adpter.ahome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.model.RvOneBean;

import java.util.List;

/**
 * The news list of the first home pane: title, source line and summary of each item.
 */
public class RvOneAdapter extends RecyclerView.Adapter<RvOneAdapter.Holder> {
    private final Context mContext;
    private final List<RvOneBean> mList;

    public RvOneAdapter(Context context, List<RvOneBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so that context's
        // theme styles the rows; attachToRoot is false because the RecyclerView attaches the row
        // itself.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RvOneBean bean = mList.get(position);
        holder.title.setText(bean.getTitle());
        holder.info.setText(bean.getInfo());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView info;
        TextView content;

        /**
         * Looks up the three text views once per inflated row, so each bind only sets text.
         */
        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            info = itemView.findViewById(R.id.tv_info);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
