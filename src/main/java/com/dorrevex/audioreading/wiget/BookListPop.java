/*
 * Bottom sheet that lists the catalogue entries of a shelf book, marks the entry whose id matches
 * the one passed in, and reports a new pick with its id and position before closing. It also shows
 * the entry count and a play-order toggle between two modes, which it reads from and writes to
 * UserModel as "1" or "2". The entry list is the caller's object, and its choose flags are changed
 * in place both when the sheet opens and on each pick.
 */
package com.dorrevex.audioreading.wiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garribex.common.bean.NovelBookShelfBean;
import com.garribex.common.model.UserModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.dorrevex.audioreading.R;
import com.dorrevex.audioreading.adapter.BookListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookListPop extends BottomPopupView {
    private BookListAdapter adapter;
    private List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> mDate = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView tvCount, tvOrder;
    private LinearLayout layoutOrder;
    private ImageView imgOrder;
    /**
     * Index of the chosen entry. It stays 0 when no id matches, so the list then scrolls to the
     * top.
     */
    private int mPosition = 0;
    private String novelBookshelfCatalogueUId;

    public BookListPop(@NonNull Context context, List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> mDates, String novelBookshelfCatalogueUId) {
        super(context);
        this.mDate = mDates;
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Resets every flag and marks the matches. If several entries share the id, each one is
        // marked and mPosition ends on the last. The comparison calls equals on each entry's own
        // id, so every entry needs a non-null id.
        for (int i = 0; i < mDate.size(); i++) {
            mDate.get(i).setChoose(false);
            if (mDate.get(i).getNovelBookshelfCatalogueUId().equals(novelBookshelfCatalogueUId)) {
                mDate.get(i).setChoose(true);
                mPosition = i;
            }
        }
        adapter = new BookListAdapter(mDate);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same single-choice reset as on open. mPosition follows the tap, so the callback
                // receives the index along with the id.
                for (int i = 0; i < mDate.size(); i++) {
                    mDate.get(i).setChoose(false);
                }
                mDate.get(position).setChoose(true);
                BookListPop.this.adapter.setNewInstance(mDate);
                BookListPop.this.adapter.notifyDataSetChanged();
                mPosition = position;
                if (bookListInterface != null) {
                    bookListInterface.getNovelBookshelfCatalogueUId(mDate.get(position).getNovelBookshelfCatalogueUId(),mPosition);
                }
                dismiss();
            }
        });
        // Brings the current entry into view once the adapter is attached.
        recyclerView.scrollToPosition(mPosition);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        tvCount = findViewById(R.id.tv_count);
        // The count is the list size followed by "篇"; 12 entries show "12篇".
        tvCount.setText((mDate.size()+"篇"));
        layoutOrder = findViewById(R.id.layout_order);
        tvOrder = findViewById(R.id.tv_order);
        imgOrder = findViewById(R.id.img_order);
        // A saved order of "2" shows the "单曲循环" label and icon. Null or any other value, including
        // "1", shows "列表循环".
        if (UserModel.getInstance().getPlayOrder()==null){
            tvOrder.setText("列表循环");
            imgOrder.setImageResource(R.drawable.list_order_ic);
        }else if (UserModel.getInstance().getPlayOrder().equals("2")){
            tvOrder.setText("单曲循环");
            imgOrder.setImageResource(R.drawable.single_ic);
        }else {
            tvOrder.setText("列表循环");
            imgOrder.setImageResource(R.drawable.list_order_ic);
        }
        layoutOrder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle decides from the current label rather than from UserModel, so the
                // label and the saved value switch together. Showing "单曲循环" saves "1" and switches
                // to "列表循环"; otherwise it saves "2" and switches to "单曲循环".
                if (tvOrder.getText().toString().equals("单曲循环")){
                    UserModel.getInstance().savaPlayOrder("1");
                    tvOrder.setText("列表循环");
                    imgOrder.setImageResource(R.drawable.list_order_ic);
                }else {
                    UserModel.getInstance().savaPlayOrder("2");
                    tvOrder.setText("单曲循环");
                    imgOrder.setImageResource(R.drawable.single_ic);
                }
            }
        });
    }



    BookListInterface bookListInterface;

    public void setBookListInterface(BookListInterface bookListInterface) {
        this.bookListInterface = bookListInterface;
    }

    public interface BookListInterface {
        void getNovelBookshelfCatalogueUId(String novelBookshelfCatalogueUId,int position);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_book_list;
    }
}
