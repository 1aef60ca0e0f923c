/*
 * Shows the file source chips as a horizontal list and turns taps into filter callbacks for the
 * listener. setList keeps the caller's list itself, so the selection flags flipped on tap are the
 * same objects the fragment holds. Every tap redraws all rows.
 */
package com.dorrevex.audioreading.filemanager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.filemanagerlibrary.entity.FileSourceEntity;
import com.leon.filemanagerlibrary.listener.OnFileSourceListener;
import com.dorrevex.audioreading.R;

import java.util.List;

/**
 * 文件来源类型适配器
 */
public class FileSelectSourceAdapter extends RecyclerView.Adapter<FileSelectSourceAdapter.ViewHolder> {
    private List<FileSourceEntity> list;
    private Context context;
    private OnFileSourceListener onFileSourceListener;

    public FileSelectSourceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference rather than a copy; a null list shows no rows, as getItemCount returns
     * 0.
     */
    public void setList(List<FileSourceEntity> fileSourceEntityList) {
        list = fileSourceEntityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_select_source, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.file_source_tv.setText(list.get(position).getName());
        // Selected entries get the selected background and white text, and the rest get the
        // unselected background and dark text.
        viewHolder.file_source_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? R.drawable.shape_source_select : R.drawable.shape_source_unselect));
        viewHolder.file_source_tv.setTextColor(Color.parseColor(list.get(position).isSelected() ? "#FFFFFF" : "#222222"));
        viewHolder.file_source_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first entry stands for all sources: tapping it selects every entry and calls
                // onFileSourceAll. Any other tap selects only that entry and reports its name;
                // tapping position 2 leaves just entry 2 selected.
                if (position == 0) {
                    for (FileSourceEntity entity : list) {
                        entity.setSelected(true);
                    }
                    if (onFileSourceListener != null)
                        onFileSourceListener.onFileSourceAll();
                } else {
                    for (FileSourceEntity entity : list) {
                        entity.setSelected(false);
                    }
                    list.get(position).setSelected(true);
                    if (onFileSourceListener != null)
                        onFileSourceListener.onFileSource(list.get(position).getName());
                }
                // Redraws every row so each chip's colours follow the new flags, which also
                // rebinds each click handler with its current position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView file_source_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            file_source_tv = itemView.findViewById(R.id.file_source_tv);
        }
    }

    public void setOnFileSourceListener(OnFileSourceListener onFileSourceListener) {
        this.onFileSourceListener = onFileSourceListener;
    }
}
