/*
 * A bottom popup for picking a timed-off option from a vertical list of SpeedSpeechBean rows.
 * Tapping a row marks it as the only chosen one, refreshes the adapter, and sends the row's
 * getSpeed() string to the registered TimedOffInterface. The popup then dismisses itself. A
 * separate cancel view closes the popup without changing any flag or calling the listener. The
 * caller's list object is kept, so choice flags persist on the caller's beans.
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
import com.dorrevex.audioreading.adapter.TimeOffAdapter;

import java.util.ArrayList;
import java.util.List;

public class TimedOffPop extends BottomPopupView {
    private RecyclerView recyclerView;
    /**
     * Replaced by the constructor argument, so the adapter and the click handler work on the
     * caller's list.
     */
    private List<SpeedSpeechBean> mDate = new ArrayList<>();
    private TimeOffAdapter timeOffAdapter;
    TimedOffInterface timedOffInterface;

    public TimedOffPop(Context context, List<SpeedSpeechBean> data) {
        super(context);
        mDate = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        timeOffAdapter = new TimeOffAdapter(mDate);
        recyclerView.setAdapter(timeOffAdapter);
        timeOffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every flag is reset before one is set, so a single row stays chosen. Tapping
                // index 0 of three rows leaves only index 0 true.
                for (int i = 0; i < mDate.size(); i++) {
                    mDate.get(i).setChoose(false);
                }
                mDate.get(position).setChoose(true);
                timeOffAdapter.setNewInstance(mDate);
                timeOffAdapter.notifyDataSetChanged();
                // With no listener, the selection still updates and the popup closes.
                if (timedOffInterface != null) {
                    timedOffInterface.getTimedOff(mDate.get(position).getSpeed());
                }
                dismiss();
            }
        });
        // Cancel only dismisses: the flags and the listener are left untouched.
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_time_off;
    }

    /**
     * The listener is read at click time, so setting it after show still takes effect.
     */
    public void setTimedOff(TimedOffInterface timedOff) {
        timedOffInterface = timedOff;
    }

    public interface TimedOffInterface {
        void getTimedOff(String minutes);
    }
}
