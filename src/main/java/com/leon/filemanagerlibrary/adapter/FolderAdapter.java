/*
 * Lists a folder's contents, mixing folder rows and file rows in one RecyclerView. getItemViewType
 * picks the row kind from each entity's isFolder flag, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it by checking the holder's class. Folder rows show a name
 * and an arrow when the entity has children. File rows show an icon or thumbnail, name, size,
 * date, and a selection mark with a tinted background. Both kinds report taps through
 * onFolderClick: folders on every tap, files only when they become selected.
 */
package com.leon.filemanagerlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.leon.filemanagerlibrary.entity.FolderEntity;
import com.leon.filemanagerlibrary.listener.OnFolderAdapterListener;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps this list by reference; file selection flags and lazily resolved icons are
     * written back onto these entities.
     */
    private List<FolderEntity> list;
    private OnFolderAdapterListener onFolderAdapterListener;
    private Context context;
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int FOLDER = 1, FILE = 2;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FolderEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only FOLDER or FILE.
        if (viewType == FOLDER)
            return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_dir, parent, false));
        else if (viewType == FILE)
            return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_file, parent, false));
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Folder rows have no selection state, so every tap forwards the entity to the listener.
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder dir = (FolderViewHolder) holder;
            dir.folder_dir_name_tv.setText(list.get(position).getName());
            // INVISIBLE keeps the arrow's space, so folder rows line up whether or not they have
            // children.
            dir.arrow_iv.setVisibility(list.get(position).isHasChild() ? View.VISIBLE : View.INVISIBLE);
            dir.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFolderAdapterListener != null)
                        onFolderAdapterListener.onFolderClick(list.get(position));
                }
            });
        }
        if (holder instanceof FileViewHolder) {
            FileViewHolder file = (FileViewHolder) holder;
            // This is a case-sensitive match on the raw suffix. The listed media suffixes get a
            // Glide thumbnail; all others get a type icon.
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
                    // The uri is used whenever it is non-null, otherwise the path. Unlike
                    // FileAdapter, no error image is set here.
                    Glide.with(context).load(list.get(position).getUri() != null ? (Object) list.get(position).getUri() : (Object) list.get(position).getPath()).into(file.file_type_icon_iv);
                    break;
                default:
                    // An icon of 0 means it has not been resolved yet. The lookup result is stored
                    // on the entity, so later binds skip the lookup.
                    if (list.get(position).getIcon() == 0) {
                        int icon = getFileIcon(list.get(position).getSuffix());
                        list.get(position).setIcon(icon);
                    }
                    file.file_type_icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon()));
                    break;
            }
            file.file_name_tv.setText(list.get(position).getName());
            file.file_size_tv.setText(list.get(position).getSize());
            file.file_date_tv.setText(list.get(position).getDate());
            file.selected_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);
            // A selected file row gets a tinted background as well as the check mark.
            file.item_layout.setBackgroundColor(Color.parseColor(list.get(position).isSelected() ? "#FFF7F5" : "#FFFFFF"));
            file.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every entity first, folders included, keeps at most one entry
                    // selected. Tapping the selected file again leaves nothing selected and calls
                    // no callback.
                    boolean isSelected = list.get(position).isSelected();
                    for (FolderEntity folder : list) folder.setSelected(false);
                    list.get(position).setSelected(!isSelected);
                    notifyDataSetChanged();
                    if (onFolderAdapterListener != null && list.get(position).isSelected())
                        onFolderAdapterListener.onFolderClick(list.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this before onCreateViewHolder for each position, so the list must
        // hold an entity at every position counted by getItemCount.
        return list.get(position).isFolder() ? FOLDER : FILE;
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView folder_dir_name_tv;
        ImageView arrow_iv;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            folder_dir_name_tv = itemView.findViewById(R.id.folder_dir_name_tv);
            arrow_iv = itemView.findViewById(R.id.arrow_iv);
        }
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView file_type_icon_iv, selected_iv;
        TextView file_name_tv, file_size_tv, file_date_tv;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            file_type_icon_iv = itemView.findViewById(R.id.file_type_icon_iv);
            file_name_tv = itemView.findViewById(R.id.file_name_tv);
            file_size_tv = itemView.findViewById(R.id.file_size_tv);
            file_date_tv = itemView.findViewById(R.id.file_date_tv);
            selected_iv = itemView.findViewById(R.id.selected_iv);
        }
    }

    public void setOnFolderAdapterListener(OnFolderAdapterListener onFolderAdapterListener) {
        this.onFolderAdapterListener = onFolderAdapterListener;
    }

    /**
     * Lowercases the suffix before matching, so "PDF" and "pdf" get the same icon. Compared with
     * FileAdapter's table, this one adds archives, log, apk and db. Anything else, including an
     * empty suffix, falls back to the generic icon.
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

            case "zip":
            case "rar":
            case "arj":
            case "z":
                icon = R.mipmap.file_icon_zip;
                break;

            case "log":
                icon = R.mipmap.file_icon_log;
                break;

            case "apk":
                icon = R.mipmap.file_icon_apk;
                break;

            case "db":
                icon = R.mipmap.file_icon_db;
                break;
        }
        return icon;
    }

}
