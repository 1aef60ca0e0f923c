/*
 * Shows a list of FileEntity rows in a RecyclerView, each with an icon or thumbnail, the name and
 * suffix, size, source, time and a selection mark. Data arrives all at once through setList or one
 * item at a time through update. getItemCount reports zero until one of those supplies a list.
 * onBindViewHolder fills each row, stores a suffix-based icon on the entity, and wires a click
 * that keeps at most one entity selected. When a selection turns on, it is reported to the
 * listener set through setOnFileAdapterListener.
 */
package com.leon.filemanagerlibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.entity.FileEntity;
import com.leon.filemanagerlibrary.listener.OnFileAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    /**
     * The adapter keeps this list by reference, so the selection flags and icons written here
     * change the caller's entities. It is null until setList or update runs.
     */
    private List<FileEntity> list;
    private OnFileAdapterListener onFileAdapterListener;
    private Context context;

    /**
     * Replaces the whole list and redraws every row. Passing null empties the view, because
     * getItemCount then returns zero.
     */
    public void setList(List<FileEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Appends one entity and announces only the new last index: a list of three items gets the new
     * one at index 3. A null list is created first, so update also works before setList.
     */
    public void update(FileEntity file) {
        if (this.list == null) list = new ArrayList<>();
        this.list.add(file);
        this.notifyItemInserted(this.list.size() - 1);
    }

    public FileAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An icon value of 0 means the icon has not been resolved yet. The suffix lookup then runs
        // once and its result is stored on the entity for later binds.
        if (list.get(position).getIcon() == 0)
            list.get(position).setIcon(getFileIcon(list.get(position).getSuffix()));
        // This match is case-sensitive, unlike getFileIcon, so a suffix such as "JPG" skips the
        // thumbnail and shows the static image icon. For the listed image and video suffixes,
        // Glide loads a thumbnail from the path when it is non-empty, otherwise from the uri, and
        // shows the generic icon if loading fails.
        switch (list.get(position).getSuffix()) {
            case "jpg":
            case "png":
            case "jpeg":
            case "gif":
            case "mp4":
            case "rm":
            case "wmv":
            case "avi":
            case "3gp":
            case "mpeg":
            case "rmvb":
                Glide.with(context).load(TextUtils.isEmpty(list.get(position).getPath()) ? (Object) list.get(position).getUri() : (Object) list.get(position).getPath()).error(R.mipmap.file_icon_other).into(holder.file_icon_iv);
                break;
            default:
                holder.file_icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon()));
                break;
        }
        holder.selected_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.file_name_tv.setText(list.get(position).getName() + "." + list.get(position).getSuffix());
        holder.file_size_tv.setText(list.get(position).getSize());
        holder.file_source_tv.setText(list.get(position).getSource());
        holder.file_time_tv.setText(list.get(position).getTime());
        // The old flag is read first, then every entity is cleared and the tapped one gets the
        // inverse. Tapping an unselected row selects only it; tapping the selected row leaves
        // nothing selected. The full redraw refreshes the marks on all rows, and the listener
        // fires only when a row becomes selected.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = list.get(position).isSelected();
                for (FileEntity file : list) file.setSelected(false);
                list.get(position).setSelected(!isSelected);
                notifyDataSetChanged();
                if (onFileAdapterListener != null && list.get(position).isSelected())
                    onFileAdapterListener.onFileClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView file_icon_iv, selected_iv;
        TextView file_name_tv, file_size_tv, file_source_tv, file_time_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selected_iv = itemView.findViewById(R.id.selected_iv);
            file_icon_iv = itemView.findViewById(R.id.file_icon_iv);
            file_name_tv = itemView.findViewById(R.id.file_name_tv);
            file_size_tv = itemView.findViewById(R.id.file_size_tv);
            file_source_tv = itemView.findViewById(R.id.file_source_tv);
            file_time_tv = itemView.findViewById(R.id.file_time_tv);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Lowercases the suffix and maps it to a type icon. Unlisted suffixes, including an empty one,
     * keep the generic icon.
     */
    private int getFileIcon(String suffix) {
        int icon = R.mipmap.file_icon_other;
        switch (suffix.toLowerCase()) {
            case "doc":
            case "docx":
                icon = R.mipmap.file_icon_word;
                break;

            case "ppt":
            case "pptx":
                icon = R.mipmap.file_icon_ppt;
                break;

            case "xls":
            case "xlsx":
                icon = R.mipmap.file_icon_excel;
                break;

            case "txt":
                icon = R.mipmap.file_icon_txt;
                break;

            case "avi":
            case "rm":
            case "rmvb":
            case "mp4":
            case "wmv":
            case "mpeg":
            case "3gp":
                icon = R.mipmap.file_icon_video;
                break;

            case "pdf":
                icon = R.mipmap.file_icon_pdf;
                break;

            case "jpg":
            case "png":
            case "gif":
            case "jpeg":
                icon = R.mipmap.file_icon_image;
                break;

            case "wav":
            case "wma":
            case "mp3":
            case "pcm":
                icon = R.mipmap.file_icon_audio;
                break;
        }
        return icon;
    }

    public void setOnFileAdapterListener(OnFileAdapterListener onFileAdapterListener) {
        this.onFileAdapterListener = onFileAdapterListener;
    }

}
