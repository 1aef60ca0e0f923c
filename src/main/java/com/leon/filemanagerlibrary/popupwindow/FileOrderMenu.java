/*
 * A popup menu with three sort options: time, size and name. Tapping an option flips that option's
 * own direction flag, shows only its arrow (down when descending, up otherwise) and reports order
 * code, label and direction to the listener given at construction. The window is sized in dp
 * converted to pixels and can be dismissed by touching outside it.
 */
package com.leon.filemanagerlibrary.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.listener.OnFileOrderListener;

public class FileOrderMenu extends PopupWindow implements View.OnClickListener {

    private View view;
    private Context mContext;
    private OnFileOrderListener onFileOrderListener;
    /**
     * 1 time, 2 size, 3 name; orderClick sets it before each callback.
     */
    private int orderCode;
    private String orderName;
    private TextView order_time_tv;
    private TextView order_size_tv;
    private TextView order_name_tv;

    private ImageView order_time_iv;
    private ImageView order_size_iv;
    private ImageView order_name_iv;

    /**
     * Time starts descending, so the first tap on time flips it and reports ascending; size and
     * name start false, so their first tap reports descending.
     */
    private boolean isTimeDesc = true;
    private boolean isSizeDesc = false;
    private boolean isNameDesc = false;

    /**
     * Direction of the most recently tapped option, sent with the callback.
     */
    private boolean isDesc = false;

    public FileOrderMenu(Context context, OnFileOrderListener onFileOrderListener) {
        super(context);
        this.onFileOrderListener = onFileOrderListener;

        mContext = context;
        init();
        setPopupWindow();
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_file_order, null);
        order_time_tv = view.findViewById(R.id.order_time_tv);
        order_time_tv.setOnClickListener(this);

        order_size_tv = view.findViewById(R.id.order_size_tv);
        order_size_tv.setOnClickListener(this);

        order_name_tv = view.findViewById(R.id.order_name_tv);
        order_name_tv.setOnClickListener(this);

        order_time_iv = view.findViewById(R.id.order_time_iv);
        order_size_iv = view.findViewById(R.id.order_size_iv);
        order_name_iv = view.findViewById(R.id.order_name_iv);

    }

    private void setPopupWindow() {
        this.setContentView(view);
        this.setWidth(dip2px(98));
        this.setHeight(dip2px(94));
        this.setOutsideTouchable(true);
        // Focusable so the window takes key events while it is shown.
        this.setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Consume touches on the content so they don't fall through
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Separate checks rather than else-if; the three ids differ, so at most one matches.
        if (view.getId() == R.id.order_time_tv) {

            orderClick(1);
        }
        if (view.getId() == R.id.order_size_tv) {
            orderClick(2);
        }
        if (view.getId() == R.id.order_name_tv) {
            orderClick(3);
        }


    }

    private void orderClick(int type) {

        // All arrows are hidden first, so only the tapped option shows one afterwards.
        order_time_iv.setVisibility(View.INVISIBLE);
        order_size_iv.setVisibility(View.INVISIBLE);
        order_name_iv.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                orderCode = 1;
                orderName = "按时间排列";
                order_time_iv.setVisibility(View.VISIBLE);
                // Each option keeps its own flag, so switching to another option and back resumes
                // that option's last direction rather than resetting it.
                isTimeDesc = !isTimeDesc;
                isDesc = isTimeDesc;
                order_time_iv.setImageDrawable(mContext.getResources().getDrawable(isTimeDesc ? R.mipmap.order_down_arrow : R.mipmap.order_up_arrow_));
                break;
            case 2:
                orderCode = 2;
                orderName = "按大小排列";
                order_size_iv.setVisibility(View.VISIBLE);
                isSizeDesc = !isSizeDesc;
                isDesc = isSizeDesc;
                order_size_iv.setImageDrawable(mContext.getResources().getDrawable(isSizeDesc ? R.mipmap.order_down_arrow : R.mipmap.order_up_arrow_));
                break;
            case 3:
                orderCode = 3;
                orderName = "按名称排列";
                order_name_iv.setVisibility(View.VISIBLE);
                isNameDesc = !isNameDesc;
                isDesc = isNameDesc;
                order_name_iv.setImageDrawable(mContext.getResources().getDrawable(isNameDesc ? R.mipmap.order_down_arrow : R.mipmap.order_up_arrow_));
                break;

        }


        // Without a listener the arrows and flags still update, but no order is reported.
        if (onFileOrderListener != null) {
            onFileOrderListener.onFileOrder(orderCode, orderName, isDesc);
        }

    }


    @Override
    public void dismiss() {
        super.dismiss();


    }


    /**
     * Converts dp to pixels, rounding to nearest; 94 dp at density 2.75 gives 258.5 + 0.5 = 259.
     */
    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
