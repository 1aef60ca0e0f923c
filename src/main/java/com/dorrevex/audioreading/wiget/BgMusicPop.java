/*
 * Bottom sheet that lists background tracks above a volume slider. Picking a row marks it as the
 * only chosen entry, passes its music address to the BgMusicInterface and closes the sheet.
 * Releasing the slider reports the 0–100 progress and stores it in UserModel as a 0–1 fraction,
 * and the slider is seeded from that value on open. The list passed to the constructor is used and
 * changed in place, so the caller sees the new choose flags.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.common.bean.NovelMuzakBean;
import com.garribex.common.model.UserModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.adapter.BgMusicAdapter;

import java.util.ArrayList;
import java.util.List;

public class BgMusicPop extends BottomPopupView {
    private BgMusicAdapter adapter;
    RecyclerView recyclerView;
    SeekBar seekBar;
    /**
     * The constructor replaces this empty list with the caller's own list object.
     */
    private List<NovelMuzakBean> muzakBeanList = new ArrayList<>();
    public BgMusicPop(@NonNull Context context, List<NovelMuzakBean> mlist) {
        super(context);
        this.muzakBeanList = mlist;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        seekBar = findViewById(R.id.seekbar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new BgMusicAdapter(muzakBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Every flag is cleared before the tapped one is set, so at most one row is
                // chosen. The adapter is then handed the list again and redrawn in full.
                for (int i = 0; i < muzakBeanList.size(); i++) {
                    muzakBeanList.get(i).setChoose(false);
                }
                muzakBeanList.get(position).setChoose(true);
                BgMusicPop.this.adapter.setNewInstance(muzakBeanList);
                BgMusicPop.this.adapter.notifyDataSetChanged();
                // The listener is optional; without one, a pick only updates the flags and closes
                // the sheet.
                if (bgMusicInterface != null) {
                    bgMusicInterface.getBgMusicInterface(muzakBeanList.get(position).getNovelMuzakMusicAddress());
                }
                dismiss();
            }
        });
        // Null or -1 means no volume was saved, and the slider shows the midpoint 50. A saved
        // fraction is scaled by 100 and truncated: 0.3 gives 30, and 0.295 gives 29.
        if (UserModel.getInstance().getVolume() == null || UserModel.getInstance().getVolume() == -1) {
            seekBar.setProgress(50);
        } else {
            seekBar.setProgress((int) (UserModel.getInstance().getVolume() * 100));
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Reported only when the finger lifts, so one drag gives one callback and one save.
            // Example: progress 75 is passed as 75 and saved as 0.75.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (bgMusicInterface != null) {
                    bgMusicInterface.getMusicVolume(progress);
                }
                UserModel.getInstance().savaVolume(progress * 0.01f);
            }
        });
    }

    /**
     * Set through setBgMusic; it may stay null.
     */
    BgMusicInterface bgMusicInterface;

    public void setBgMusic(BgMusicInterface bgMusicInterface) {
        this.bgMusicInterface = bgMusicInterface;
    }

    public interface BgMusicInterface {
        void getBgMusicInterface(String novelMuzakMusicAddress);
        void getMusicVolume(int volume);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_background_music;
    }
}
