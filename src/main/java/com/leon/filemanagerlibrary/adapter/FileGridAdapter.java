/*
 * Shows FileEntity items as a grid of square images. Image and video suffixes get a loaded
 * thumbnail; other suffixes get the entity's stored icon. The constructor computes the cell size
 * once from the screen width, and the same layout params are applied to every bound image. There
 * is no click handling; setList replaces the data and redraws.
 */
package com.leon.filemanagerlibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.entity.FileEntity;
import com.leon.filemanagerlibrary.utils.ScreenUtils;

import java.util.List;

public class FileGridAdapter extends RecyclerView.Adapter<FileGridAdapter.ViewHolder> {

    private List<FileEntity> list;
    private Context context;
    private LinearLayout.LayoutParams layoutParams;

    public void setList(List<FileEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public FileGridAdapter(Context context) {
        this.context = context;
        // Worked example: with a screen 1080 px wide and a spacing of 15 px, size is (1080 - 120)
        // / 3 = 320 px.
        int width = ScreenUtils.getInstance(context).getScreenWidth(), distance = (int) context.getResources().getDimension(R.dimen.dp_5);
        // square cells, three per row
        int size = Math.round((width - distance * 8) / 3);
        // One params object is shared by every cell, each with the spacing as its margin on all
        // four sides, so changing it would resize every bound image at once.
        layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.leftMargin = distance;
        layoutParams.rightMargin = distance;
        layoutParams.topMargin = distance;
        layoutParams.bottomMargin = distance;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_grid_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.file_image_iv.setLayoutParams(layoutParams);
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
                // The thumbnail source is the path when it is non-empty, otherwise the uri. A gray
                // image shows while loading and if loading fails.
                Glide.with(context).load(TextUtils.isEmpty(list.get(position).getPath()) ? (Object) list.get(position).getUri() : (Object) list.get(position).getPath()).error(R.drawable.img_gray).placeholder(R.drawable.img_gray).into(holder.file_image_iv);
                break;
            default:
                // This adapter never derives an icon from the suffix, so the entity must already
                // hold a valid drawable id.
                holder.file_image_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView file_image_iv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            file_image_iv = itemView.findViewById(R.id.file_image_iv);
        }
    }

}
