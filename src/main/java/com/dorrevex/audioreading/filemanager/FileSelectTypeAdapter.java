/*
 * Renders a row of file-type chips and, after any accepted click, leaves either every entry or a
 * single entry selected. setList supplies the entries and redraws them. Each bound chip shows its
 * name with a selected or unselected look. A click rewrites the selected flags across the shared
 * list, informs the registered OnFileTypeListener, then redraws every row. Position 0 acts as the
 * choose-everything entry.
 */
package com.dorrevex.audioreading.filemanager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.filemanagerlibrary.entity.FileTypeEntity;
import com.leon.filemanagerlibrary.listener.OnFileTypeListener;
import com.dorrevex.audioreading.R;

import java.util.List;

public class FileSelectTypeAdapter extends RecyclerView.Adapter<FileSelectTypeAdapter.ViewHolder> {
    private Context context;
    private List<FileTypeEntity> list;
    public boolean selectable = true;
    private OnFileTypeListener onFileTypeListener;

    public FileSelectTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is held by reference, so the click handler's setSelected calls change the caller's
     * entities as well.
     */
    public void setList(List<FileTypeEntity> typeList) {
        this.list = typeList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_select_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.file_type_tv.setText(list.get(position).getName());

        // Background and text colour both follow isSelected: selected chips get white text, and
        // the others get dark grey text.
        holder.file_type_tv.setBackground(context.getResources().getDrawable(list.get(position).isSelected()? R.drawable.shape_source_select:R.drawable.shape_source_unselect));
        holder.file_type_tv.setTextColor(Color.parseColor(list.get(position).isSelected()?"#FFFFFF":"#222222"));

        holder.file_type_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Entries whose isCanChoose is false ignore the click, so no flags change and no
                // listener fires.
                if (!list.get(position).isCanChoose()) {
                    return;
                }

                // Clicking the first entry marks every entry selected, so all chips appear
                // highlighted together. The listener gets onFileTypeAll rather than a name.
                if (position == 0) {
                    for (FileTypeEntity entity:list) {
                        entity.setSelected(true);
                    }

                    if (onFileTypeListener != null) {
                        onFileTypeListener.onFileTypeAll();
                    }
                } else {
                    // Any other entry clears all flags first. For example, after clicking position
                    // 2, only position 2 stays selected and its name is reported.
                    for (FileTypeEntity entity:list) {
                        entity.setSelected(false);
                    }
                    list.get(position).setSelected(true);

                    if (onFileTypeListener != null) {
                        onFileTypeListener.onFileType(list.get(position).getName());
                    }
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, shows no rows.
        return list == null? 0:list.size();
    }

    public void setOnFileTypeListener(OnFileTypeListener onFileTypeListener) {
        this.onFileTypeListener = onFileTypeListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView file_type_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            file_type_tv = itemView.findViewById(R.id.file_type_tv);
        }
    }
}
