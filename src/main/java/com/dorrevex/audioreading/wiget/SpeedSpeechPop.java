/*
 * A bottom popup for choosing a speech speed from a vertical list of SpeedSpeechBean rows. Tapping
 * a row clears every choice flag, marks only that row as chosen, and redraws the list. It then
 * passes that row's getSpeed() string to the registered SpeedSpeechInterface and dismisses itself.
 * The constructor keeps the caller's own list object, so the choice flags stay on the caller's
 * beans after the popup closes.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.activity.SpeedSpeechBean;
import com.dorrevex.audioreading.adapter.SpeedSpeechAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpeedSpeechPop extends BottomPopupView {
    private RecyclerView recyclerView;
    /**
     * The empty list is replaced by the constructor's argument before onCreate ever reads it.
     */
    private List<SpeedSpeechBean> mDate = new ArrayList<>();
    private SpeedSpeechAdapter speedSpeechAdapter;
    /**
     * Stays null unless setSpeedSpeech is called; the click handler reads it at tap time.
     */
    SpeedSpeechInterface speechInterface;

    public SpeedSpeechPop(Context context, List<SpeedSpeechBean> data) {
        super(context);
        mDate = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        speedSpeechAdapter = new SpeedSpeechAdapter(mDate);
        recyclerView.setAdapter(speedSpeechAdapter);
        speedSpeechAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every flag first keeps exactly one row chosen. For example, tapping
                // position 2 of four rows leaves only index 2 true.
                for (int i = 0; i < mDate.size(); i++) {
                    mDate.get(i).setChoose(false);
                }
                mDate.get(position).setChoose(true);
                speedSpeechAdapter.setNewInstance(mDate);
                speedSpeechAdapter.notifyDataSetChanged();
                // The null check lets the popup still update the choice and close when no listener
                // was registered.
                if (speechInterface != null) {
                    speechInterface.getSpeedSpeech(mDate.get(position).getSpeed());
                }
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_speed_speech;
    }

    /**
     * This may be called before or after the popup is shown, because the field is read only when a
     * row is tapped.
     */
    public void setSpeedSpeech(SpeedSpeechInterface speedSpeech) {
        speechInterface = speedSpeech;
    }

    public interface SpeedSpeechInterface {
        void getSpeedSpeech(String speed);
    }
}
