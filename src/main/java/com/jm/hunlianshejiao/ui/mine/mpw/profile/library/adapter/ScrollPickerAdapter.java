package com.jm.hunlianshejiao.ui.mine.mpw.profile.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.hunlianshejiao.ui.mine.mpw.profile.library.IPickerViewOperation;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.library.IViewProvider;
import com.jm.hunlianshejiao.ui.mine.mpw.profile.library.view.ScrollPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a ScrollPickerView. Empty rows above and below the data let the first and the last
 * item reach the selected row. Each item view carries its data as tag. Without an IViewProvider
 * an item is a centred text.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.PickerHolder>
        implements IPickerViewOperation {

    private final List<T> rows = new ArrayList<>();
    private IViewProvider<T> viewProvider;
    private int selectedItemOffset;
    private int visibleItemNumber = 3;
    private int lineColor = Color.GRAY;
    private OnScrollListener onScrollListener;
    private OnClickListener onClickListener;

    private ScrollPickerAdapter() {
    }

    @NonNull
    @Override
    public PickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewProvider != null) {
            view = LayoutInflater.from(parent.getContext()).inflate(viewProvider.resLayout(), parent, false);
        } else {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        int height = parent instanceof ScrollPickerView ? ((ScrollPickerView) parent).getItemHeight()
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new PickerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PickerHolder holder, int position) {
        T data = rows.get(position);
        holder.itemView.setTag(data);
        if (viewProvider != null) {
            viewProvider.onBindView(holder.itemView, data);
        } else {
            ((TextView) holder.itemView).setText(data == null ? "" : String.valueOf(data));
        }
        updateView(holder.itemView, false);
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null && v.isSelected()) {
                onClickListener.onSelectedItemClicked(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getLineColor() {
        return lineColor;
    }

    @Override
    public int getVisibleItemNumber() {
        return visibleItemNumber;
    }

    @Override
    public int getSelectedItemOffset() {
        return selectedItemOffset;
    }

    @Override
    public void updateView(View contentView, boolean isSelected) {
        contentView.setSelected(isSelected);
        if (viewProvider != null) {
            viewProvider.updateView(contentView, isSelected);
        } else {
            TextView textView = (TextView) contentView;
            textView.setTextColor(isSelected ? Color.BLACK : Color.GRAY);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 20 : 16);
        }
    }

    /**
     * Called by the picker when an item has come to rest in the selected row.
     */
    public void onSelected(View view) {
        if (onScrollListener != null) {
            onScrollListener.onScrolled(view);
        }
    }

    static class PickerHolder extends RecyclerView.ViewHolder {
        PickerHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnScrollListener {
        void onScrolled(View view);
    }

    public interface OnClickListener {
        void onSelectedItemClicked(View view);
    }

    public static class ScrollPickerAdapterBuilder<T> {

        private final ScrollPickerAdapter<T> adapter = new ScrollPickerAdapter<>();
        private List<T> dataList = new ArrayList<>();

        public ScrollPickerAdapterBuilder(Context context) {
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> dataList) {
            this.dataList = dataList;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            adapter.selectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            adapter.visibleItemNumber = number;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            adapter.lineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(IViewProvider<T> provider) {
            adapter.viewProvider = provider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            adapter.onScrollListener = listener;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnClickListener(OnClickListener listener) {
            adapter.onClickListener = listener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            for (int i = 0; i < adapter.selectedItemOffset; i++) {
                adapter.rows.add(null);
            }
            adapter.rows.addAll(dataList);
            for (int i = adapter.selectedItemOffset + 1; i < adapter.visibleItemNumber; i++) {
                adapter.rows.add(null);
            }
            return adapter;
        }
    }
}
