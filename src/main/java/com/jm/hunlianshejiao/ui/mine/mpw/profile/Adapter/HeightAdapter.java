/*
 * Shows a list of integers in a RecyclerView, one row per entry, each row a text view holding the
 * number's decimal text. The caller's list is held as given, not copied, so changes made to it
 * later change what the rows show.
 */
package com.jm.hunlianshejiao.ui.mine.mpw.profile.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.hunlianshejiao.R;

import java.util.List;

public class HeightAdapter  extends RecyclerView.Adapter<HeightAdapter.ViewHolder>{
    public List<Integer> heightList;

    public HeightAdapter(List<Integer> heightList) {
        this.heightList = heightList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mpw_user_set_height_rvitem, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String.valueOf turns 170 into "170", and a null entry shows as "null".
        holder.tv_height.setText(String.valueOf(heightList.get(position)));
    }

    @Override
    public int getItemCount() {
        return heightList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_height;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_height = itemView.findViewById(R.id.tv_height);
        }
    }
}
