/*
 * Binds a list of RvTwoBean to item_rv_two rows: a picture from a drawable resource, then the
 * title and info texts. Rows are inflated with the constructor's context. The list is used as
 * given, so the caller must notify the adapter after changing it.
 */
package com.eldalor.siheyi.jinrirong.adpter.ahome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldalor.siheyi.R;
import com.eldalor.siheyi.jinrirong.model.RvTwoBean;

import java.util.List;

/**
 * The picture news list of the second home pane: image, title and source line of each item.
 */
public class RvTwoAdapter extends RecyclerView.Adapter<RvTwoAdapter.Holder> {
    private final Context mContext;
    private final List<RvTwoBean> mList;

    public RvTwoAdapter(Context context, List<RvTwoBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_two, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RvTwoBean bean = mList.get(position);
        // getImg supplies a resource id, not a URL, so the picture comes straight from the app's
        // resources with no network loading or placeholder.
        holder.img.setImageResource(bean.getImg());
        holder.title.setText(bean.getTitle());
        holder.info.setText(bean.getInfo());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;
        TextView info;

        /**
         * Views are found once per inflated row and reused on every bind of that holder.
         */
        Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_img);
            title = itemView.findViewById(R.id.tv_title);
            info = itemView.findViewById(R.id.tv_info);
        }
    }
}
