/*
 * Lists the contents of one directory as two row kinds, folders and files, chosen per position by
 * the entity's isFolder flag through getItemViewType. Folder rows show a name, plus an arrow when
 * the folder has children, and a click goes straight to the OnFolderAdapterListener. File rows
 * show a thumbnail or type icon plus name, size and date. A click on a file toggles a single
 * selection across the whole list before reporting the chosen file. setList replaces the whole
 * list and redraws everything.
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
import com.leon.filemanagerlibrary.entity.FolderEntity;
import com.leon.filemanagerlibrary.listener.OnFolderAdapterListener;
import com.dorrevex.audioreading.R;

import java.util.List;

public class FolderSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FolderEntity> list;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder;
     * getItemViewType produces only these two values.
     */
    private final int FOLDER = 1;
    private final int FILE = 2;
    private OnFolderAdapterListener onFolderAdapterListener;

    public FolderSelectAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<FolderEntity> folderEntityList) {
        this.list = folderEntityList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        if (type == FOLDER) {
            return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_select_dir, viewGroup, false));
        } else if (type == FILE) {
            return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_select_file, viewGroup, false));
        }
        // Reached only for a type other than FOLDER or FILE, which getItemViewType does not
        // return.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            viewHolder.folder_dir_name_tv.setText(list.get(position).getName());
            // INVISIBLE rather than GONE keeps the arrow's space, so names stay aligned whether or
            // not the folder has children.
            viewHolder.arrow_iv.setVisibility(list.get(position).isHasChild() ? View.VISIBLE : View.INVISIBLE);

            viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFolderAdapterListener != null) {
                        // Folder clicks change no selection state; opening the folder is left to
                        // the listener.
                        onFolderAdapterListener.onFolderClick(list.get(position));
                    }
                }
            });
        }

        if (holder instanceof FileViewHolder) {
            FileViewHolder viewHolder = (FileViewHolder) holder;

            // Images and videos get a thumbnail, other files a type icon
            switch (list.get(position).getSuffix()) {
                case "png":
                case "jpg":
                case "jpeg":
                case "gif":
                case "mp4":
                case "avi":
                case "rmvb":
                case "rm":
                case "mpeg":
                case "3gp":
                case "wmv":
                    // Glide loads the entity's Uri when present and falls back to its file path;
                    // the Object casts let one ternary carry either type. This suffix match is
                    // case-sensitive, so "PNG" falls through to the icon branch below.
                    Glide.with(context).load(list.get(position).getUri() != null ? (Object) list.get(position).getUri() : (Object) list.get(position).getPath()).into(viewHolder.file_type_icon_iv);
                    break;
                default:
                    // An icon of 0 means none has been looked up yet. The result of getFileIcon is
                    // stored on the entity so later binds of the same row skip the lookup.
                    if (list.get(position).getIcon() == 0) {
                        int icon = getFileIcon(list.get(position).getSuffix());
                        list.get(position).setIcon(icon);
                    }
                    viewHolder.file_type_icon_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon()));
                    break;
            }

            viewHolder.file_name_tv.setText(list.get(position).getName());
            viewHolder.file_size_tv.setText(list.get(position).getSize());
            viewHolder.file_date_tv.setText(list.get(position).getDate());
            viewHolder.selected_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);
            viewHolder.item_layout.setBackgroundColor(Color.parseColor(list.get(position).isFolder() ? "#FFF7F5" : "#FFFFFF"));

            viewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The prior state is read before all flags are cleared. Clicking a selected
                    // file therefore deselects it, and clicking an unselected one makes it the
                    // only selection.
                    boolean isSelect = list.get(position).isSelected();

                    for (FolderEntity folderEntity:list) {
                        folderEntity.setSelected(false);
                    }
                    list.get(position).setSelected(!isSelect);

                    notifyDataSetChanged();

                    // Only a click that leaves the file selected is reported; a deselecting click
                    // just redraws.
                    if (onFolderAdapterListener != null && list.get(position).isSelected()) {
                        // A file backed by a DocumentFile goes to onFloderClick with that object;
                        // otherwise the entity itself goes to onFolderClick.
                        if (list.get(position).getDocumentFile() != null) {
                            onFolderAdapterListener.onFloderClick(list.get(position).getDocumentFile());
                        } else {
                            onFolderAdapterListener.onFolderClick(list.get(position));
                        }
                    }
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
        // Called only for positions below getItemCount, which is 0 while the list is null, so the
        // list is set whenever this runs.
        return list.get(position).isFolder() ? FOLDER : FILE;
    }

    public void setOnFolderAdapterListener(OnFolderAdapterListener onFolderAdapterListener) {
        this.onFolderAdapterListener = onFolderAdapterListener;
    }

    /**
     * Maps a suffix, lowercased first, to a type icon resource, and unknown suffixes get the
     * generic icon. For example, "PDF" becomes "pdf" and gets the pdf icon. "PNG" skips the
     * thumbnail branch because of its case and lands on the image icon here.
     */
    private int getFileIcon(String suffix) {
        int icon;

        switch (suffix.toLowerCase()) {
            case "z":
            case "zip":
            case "arj":
            case "rar":
                icon = R.mipmap.file_icon_zip;
                break;
            case "mp3":
            case "wma":
            case "wav":
            case "pcm":
                icon = R.mipmap.file_icon_audio;
                break;
            case "jpg":
            case "png":
            case "jpeg":
            case "gif":
                icon = R.mipmap.file_icon_image;
                break;
            case "doc":
            case "docx":
                icon = R.mipmap.file_icon_word;
                break;
            case "xls":
            case "xlsx":
                icon = R.mipmap.file_icon_excel;
                break;
            case "ppt":
            case "pptx":
                icon = R.mipmap.file_icon_ppt;
                break;
            case "3gp":
            case "avi":
            case "mp4":
            case "rmvb":
            case "rm":
            case "mpeg":
            case "wmv":
                icon = R.mipmap.file_icon_video;
                break;
            case "db":
                icon = R.mipmap.file_icon_db;
                break;
            case "log":
                icon = R.mipmap.file_icon_log;
                break;
            case "txt":
                icon = R.mipmap.file_icon_txt;
                break;
            case "pdf":
                icon = R.mipmap.file_icon_pdf;
                break;
            case "apk":
                icon = R.mipmap.file_icon_apk;
                break;
            default:
                icon = R.mipmap.file_icon_other;
                break;
        }

        return icon;
    }

    /**
     * Caches a file row's child views once per inflated layout, so binding avoids repeated
     * findViewById calls.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        ImageView file_type_icon_iv;
        TextView file_name_tv;
        TextView file_size_tv;
        TextView file_date_tv;
        ImageView selected_iv;

        public FileViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            file_type_icon_iv = itemView.findViewById(R.id.file_type_icon_iv);
            file_name_tv = itemView.findViewById(R.id.file_name_tv);
            file_size_tv = itemView.findViewById(R.id.file_size_tv);
            file_date_tv = itemView.findViewById(R.id.file_date_tv);
            selected_iv = itemView.findViewById(R.id.selected_iv);
        }
    }

    /**
     * Folder row holder; item_layout is the click target that hands the folder to the listener.
     */
    class FolderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_layout;
        TextView folder_dir_name_tv;
        ImageView arrow_iv;

        public FolderViewHolder(View itemView) {
            super(itemView);
            item_layout = itemView.findViewById(R.id.item_layout);
            folder_dir_name_tv = itemView.findViewById(R.id.folder_dir_name_tv);
            arrow_iv = itemView.findViewById(R.id.arrow_iv);
        }
    }
}
