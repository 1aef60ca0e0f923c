/*
 * Shows file sources as a row of tappable labels and keeps their selected state in the entities.
 * Each bind styles a label from its entity's flag: the select shape with white text, or the
 * unselect shape with dark text. A tap rewrites the flags across the whole list, notifies the
 * listener set through setOnFileSourceListener, and then redraws every label.
 */
package com.leon.filemanagerlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.entity.FileSourceEntity;
import com.leon.filemanagerlibrary.listener.OnFileSourceListener;

import java.util.List;

public class FileSourceAdapter extends RecyclerView.Adapter<FileSourceAdapter.ViewHolder> {

    /**
     * The adapter keeps this list by reference, so the flags changed on tap are the caller's
     * entities.
     */
    private List<FileSourceEntity> list;
    private OnFileSourceListener onFileSourceListener;
    private Context context;

    public FileSourceAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FileSourceEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_source, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.file_source_tv.setText(list.get(position).getName());
        // Drawables come from the constructor context, while inflation above uses the parent's
        // context.
        holder.file_source_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? R.drawable.shape_source_select : R.drawable.shape_source_unselect));
        holder.file_source_tv.setTextColor(Color.parseColor(list.get(position).isSelected() ? "#FFFFFF" : "#222222"));
        holder.file_source_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the first entry selects every source
                if (position == 0) {
                    // Tapping the first entry marks every entry selected, itself included, and
                    // reports onFileSourceAll without a name.
                    for (FileSourceEntity data : list) data.setSelected(true);
                    if (onFileSourceListener != null) onFileSourceListener.onFileSourceAll();
                } else {
                    // Any other tap makes that entry the only selected one and passes its name.
                    // For example, tapping index 2 after "all" leaves only index 2 highlighted.
                    for (FileSourceEntity data : list) data.setSelected(false);
                    list.get(position).setSelected(true);
                    if (onFileSourceListener != null)
                        onFileSourceListener.onFileSource(list.get(position).getName());
                }
                // A full redraw is needed because the flags of every entry may have changed, not
                // only the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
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
