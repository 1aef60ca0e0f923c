/*
 * Turns a list of FileManager entries into RecyclerView rows that show a thumbnail or type icon,
 * the name with its suffix, a formatted size, the source and a timestamp, and lets the user select
 * at most one row. setList supplies the shared list. onBindViewHolder fills each row from that
 * list and sets a click handler. The handler clears every selection, toggles the tapped entry,
 * redraws all rows and, only when the entry ends up selected, passes it to the listener registered
 * through setOnFileManagerAdapterListener.
 */
package com.dorrevex.audioreading.filemanager;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.listener.OnFileManagerAdapterListener;
import com.leon.filemanagerlibrary.utils.FileManagerUtils;
import com.leon.filemanagerlibrary.utils.LogUtils;
import com.dorrevex.audioreading.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class FileSelectAdapter extends RecyclerView.Adapter<FileSelectAdapter.ViewHolder> {

    private List<FileManager> list;
    private Context context;
    private OnFileManagerAdapterListener onFileAdapterListener;
    /**
     * The pattern gives year/month/day and 24-hour time; one instance is reused for every row
     * bound.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


    public FileSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so changes the caller makes to it later show only after
     * another notify; a null list yields zero rows through getItemCount.
     */
    public void setList(List<FileManager> fileEntityList) {
        this.list = fileEntityList;
        notifyDataSetChanged();
    }

    @Override
    public FileSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileSelectAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_select_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final FileSelectAdapter.ViewHolder holder, final int position) {

        // A null entry is logged and its row made unclickable; the recycled holder still shows
        // whatever it last displayed.
        if (list.get(position) == null) {
            LogUtils.log(position + " is null.");
            holder.item_layout.setOnClickListener(null);
            return;
        }
        // An icon of 0 means none was chosen yet; the suffix-based resource is stored back on the
        // entry so later binds of this entry skip the lookup.
        if (list.get(position).getIcon() == 0) {
            list.get(position).setIcon(getFileIcon(list.get(position).getSuffix()));
        }


        // Image and video suffixes load a thumbnail from the file path, showing the generic icon
        // if loading fails. This match is case-sensitive, so "JPG" falls to the default branch,
        // while getFileIcon lowercases its input first.
        switch (list.get(position).getSuffix()) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "mp4":
            case "avi":
            case "rmvb":
            case "mpeg":
            case "wmv":
            case "rm":
            case "3gp":
                Glide.with(context)
                        .load(list.get(position).getPath())
                        .error(R.mipmap.file_icon_other)
                        .into(holder.file_icon_iv);
                break;
            default:
                // Clearing cancels any pending Glide load into this recycled view, so a late
                // thumbnail cannot overwrite the static icon set next.
                Glide.with(context).clear(holder.file_icon_iv);
                holder.file_icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon()));
                break;

        }


        // INVISIBLE rather than GONE keeps the check mark's space, so row layout does not shift
        // when selection changes.
        holder.selected_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);


        if (list.get(position).isSelected()) {
            holder.item_layout.setBackgroundColor(Color.parseColor("#FFF7F5"));
        } else {
            holder.item_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.file_name_tv.setText(list.get(position).getName() + "." + list.get(position).getSuffix());
        long file_size = list.get(position).getFile_size();

        String tmp = FileManagerUtils.getInstance().getSize(file_size);

        holder.file_size_tv.setText(tmp);
        holder.file_source_tv.setText(list.get(position).getSource());
        holder.file_time_tv.setText(sdf.format(list.get(position).getDateTime()));
        // The handler captures the bound position; notifyDataSetChanged below rebinds every row,
        // which replaces each handler with a fresh one.
        holder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击事件，更新选中状态
                boolean selected = list.get(position).isSelected();
                // Clearing all entries first, skipping nulls, keeps selection single-choice:
                // tapping the selected row leaves nothing selected, while tapping another moves
                // the selection there.
                for (FileManager f : list) {
                    if (f != null) {
                        f.setSelected(false);
                    }
                }
                list.get(position).setSelected(!selected);
                notifyDataSetChanged();
                // The listener is told only about a selection, never a deselection.
                if (onFileAdapterListener != null && list.get(position).isSelected()) {
                    onFileAdapterListener.onFileClick(list.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the view binds no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Maps a suffix to an icon resource, ignoring case; for example "PDF" becomes "pdf" and
     * returns the pdf icon, and any unlisted suffix returns the generic icon.
     */
    private int getFileIcon(String type) {
        switch (type.toLowerCase()) {
            case "ppt":
            case "pptx":
                return R.mipmap.file_icon_ppt;

            case "txt":
                return R.mipmap.file_icon_txt;

            case "xls":
            case "xlsx":
                return R.mipmap.file_icon_excel;

            case "doc":
            case "docx":
                return R.mipmap.file_icon_word;

            case "mp3":
            case "wma":
            case "wav":
            case "pcm":
                return R.mipmap.file_icon_audio;

            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                return R.mipmap.file_icon_image;

            case "mp4":
            case "avi":
            case "rmvb":
            case "mpeg":
            case "wmv":
            case "rm":
            case "3gp":
                return R.mipmap.file_icon_video;

            case "pdf":
                return R.mipmap.file_icon_pdf;
        }
        return R.mipmap.file_icon_other;
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView selected_iv, file_icon_iv;
        TextView file_name_tv, file_size_tv, file_source_tv, file_time_tv;
        LinearLayout item_layout;

        public ViewHolder(View itemView) {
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
     * A null listener turns click callbacks off; the field is read at click time, so it can be set
     * before or after setList.
     */
    public void setOnFileManagerAdapterListener(OnFileManagerAdapterListener onFileManagerAdapterListener) {
        this.onFileAdapterListener = onFileManagerAdapterListener;
    }
}
