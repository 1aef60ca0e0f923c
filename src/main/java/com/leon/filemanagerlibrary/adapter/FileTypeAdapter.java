/*
 * Shows file types as tappable labels and stores which ones are selected in the FileTypeEntity
 * list. Binding picks the select or unselect shape, and white or dark text, from each entity's
 * flag. A tap updates the flags across the list, calls onFileTypeAll or onFileType on the listener
 * set through setOnFileTypeListener, and redraws all labels.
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
import com.leon.filemanagerlibrary.entity.FileTypeEntity;
import com.leon.filemanagerlibrary.listener.OnFileTypeListener;

import java.util.List;

public class FileTypeAdapter extends RecyclerView.Adapter<FileTypeAdapter.ViewHolder> {

    /**
     * The adapter keeps this list by reference; taps write selection flags directly onto the
     * caller's entities.
     */
    private List<FileTypeEntity> list;
    private OnFileTypeListener onFileTypeListener;
    private Context context;

    public FileTypeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FileTypeEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.file_type_tv.setText(list.get(position).getName());
        // Selected labels get the filled shape with white text; the rest get the unselect shape
        // with dark text.
        holder.file_type_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected() ? R.drawable.shape_source_select : R.drawable.shape_source_unselect));
        holder.file_type_tv.setTextColor(Color.parseColor(list.get(position).isSelected() ? "#FFFFFF" : "#222222"));
        holder.file_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the first entry selects every type
                if (position == 0) {
                    // The first entry turns on the flag of every entry and reports onFileTypeAll,
                    // which carries no type name.
                    for (FileTypeEntity data : list) data.setSelected(true);
                    if (onFileTypeListener != null) onFileTypeListener.onFileTypeAll();
                } else {
                    // Other entries become the only selected one and report their name. For
                    // example, tapping index 3 clears indexes 0 to 2 and every later one.
                    for (FileTypeEntity data : list) data.setSelected(false);
                    list.get(position).setSelected(true);
                    if (onFileTypeListener != null)
                        onFileTypeListener.onFileType(list.get(position).getName());
                }
                // Every label is redrawn, since one tap can change the flags of all entries.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView file_type_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            file_type_tv = itemView.findViewById(R.id.file_type_tv);
        }
    }

    public void setOnFileTypeListener(OnFileTypeListener onFileTypeListener) {
        this.onFileTypeListener = onFileTypeListener;
    }

}
