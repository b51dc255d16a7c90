/*
 * Binds the selector's item models to rows inflated from the bottom-sheet item layout and shows
 * each model's text. It reports row taps, with the tapped position, to the ItemClickListener set
 * through setOnItemClickListener.
 */
package com.zentatix.ekyc.android.customviews.customlistselector;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.ekyc.android.R;

import java.util.List;

public class EkycBottomSheetListViewAdapter extends RecyclerView.Adapter<EkycBottomSheetListViewAdapter.ViewHolder> {

    private List<EKycBottomSheetListViewModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    /**
     * data must be non-null because its size is logged here; it is stored by reference, so later
     * changes to it show only after a RecyclerView notify call.
     */
    EkycBottomSheetListViewAdapter(Context context, List<EKycBottomSheetListViewModel> data) {
        Log.d("SAC", "EkycBottomSheetListViewAdapter: " + data.size());
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row's position
            // is being updated, and it is passed on unchanged; taps made before a listener is set
            // are dropped.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(EkycBottomSheetListViewAdapter.ViewHolder holder, int position) {
        String name = mData.get(position).getText();
        holder.txtName.setText(name);
    }

    @Override
    public EkycBottomSheetListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.ekyc_bottom_sheet_list_view_item, parent, false);
        return new EkycBottomSheetListViewAdapter.ViewHolder(view);
    }
}
