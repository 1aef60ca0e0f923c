package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.view.View;

/**
 * The delete confirmation: TitleIosPop with a cancel and a confirm button, both reported to the
 * listener (R.id.tv_cancel, R.id.tv_sure).
 */
public class IosPop extends TitleIosPop {

    public IosPop(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener, "提示", "确定删除吗？", "取消", "确定");
    }
}
