/*
 * Shows reading history as at most two checkable category rows. "网页" appears when any book row has
 * shelf id "type3", and "小说" when any row's shelf id is all digits. Tapping the delete icon
 * reveals the delete bar. Item taps toggle one row and keep the select-all box cbDel in step,
 * while tapping cbDel pushes its state to every row. Confirming opens an IosPop dialog whose
 * buttons call onClickListener. That listener deletes the database rows behind each checked
 * category and drops the category from mDateList, the list the adapter shows.
 */
package com.dorrevex.audioreading.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.ReadHistoryAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutReadingHistoryBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.wiget.IosPop

class ReadingHistoryActivity : BaseActivity<LayoutReadingHistoryBinding>(), View.OnClickListener {
    private var myToolbar: Toolbar? = null

    // 会话的数据库接口用来操作数据表
    var dbController: DbController? = null
    /**
     * The list handed to the adapter; the click handlers change its entries in place and then
     * notify the adapter.
     */
    private val mDateList: MutableList<ReadingHistoryBean> = ArrayList()
    private val readHistoryAdapter: ReadHistoryAdapter by lazy {
        ReadHistoryAdapter(mDateList).apply {
            setOnItemClickListener { adapter, view, position ->
                data[position].isChecked = !data[position].isChecked
                // The payload notify rebinds only the toggled row rather than the whole list.
                notifyItemChanged(position,ITEM_0_PAYLOAD)
                // Recomputes select-all: cbDel ends up checked only if no row is unchecked. For
                // example, rows [checked, unchecked] set it to false.
                var isCheckAll = true
                var i = 0
                val size: Int = mDateList.size - 1
                if (i <= size) {
                    do {
                        if (!mDateList[i++].isChecked) {
                            isCheckAll = false
                        }
                    } while (i <= size)
                }
                binding.cbDel.isChecked = isCheckAll
            }
        }
    }
    private var iosPop: IosPop? = null


    override fun getLayoutId(): Int {
        return R.layout.layout_reading_history
    }

    override fun initView() {
        dbController = DbController.getInstance(this)
        setTitle("阅读历史")
        setRightImg(R.drawable.history_del_ic)
        myToolbar = findViewById(R.id.my_toolbar)
        ImmersionBar.with(this).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
            .statusBarDarkFont(true).titleBar(myToolbar).init()


        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


        binding.imgDelete.setOnClickListener(this)
        binding.tvCancelDel.setOnClickListener(this)
        binding.cbDel.setOnClickListener(this)
        binding.tvSureDel.setOnClickListener(this)
    }

    /**
     * 判断是否为纯数字
     * @param str 传入的字符串
     * @return 如果是纯数字返回true,否则返回false
     */
    private fun isNumeric(str:String):Boolean{
        // An empty string has no characters to reject, so it counts as numeric and its rows fall
        // under "小说".
        for (c in str) {
            if (!Character.isDigit(c)){
                return false
            }
        }
        return true
    }

    override fun initData() {
        binding.recyclerView.adapter = readHistoryAdapter
        if (dbController?.searchBookListByNovelBookshelfUId("type3")!!.size != 0) {
            // "网页" is added first when at least one "type3" row exists.
            mDateList.add(ReadingHistoryBean("网页", false))
        }
        val list: List<DBBookBean?> = dbController?.searchAll()!!
        var i = 0
        val size: Int = list.size - 1
        if (i <= size) {
            do {
                // A null shelf id yields null, which fails the == true test. The loop breaks at
                // the first numeric id, so "小说" is added only once.
                if (list[i++]!!.novelBookshelfUId?.let { isNumeric(it) } == true) {
                    mDateList.add(ReadingHistoryBean("小说", false))
                    break
                }
            } while (i <= size)
        }

        readHistoryAdapter.setNewInstance(mDateList)
        readHistoryAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_delete -> {
                // Enters delete mode by showing the delete bar and the cancel text and hiding the
                // trash icon. tv_cancel_del reverses this without touching the check states.
                binding.layout.visibility = View.VISIBLE
                binding.tvCancelDel.visibility = View.VISIBLE
                binding.imgDelete.visibility = View.GONE
            }
            R.id.tv_cancel_del -> {
                binding.layout.visibility = View.GONE
                binding.tvCancelDel.visibility = View.GONE
                binding.imgDelete.visibility = View.VISIBLE
            }
            R.id.cb_del -> {
                var i = 0
                val size: Int = mDateList.size - 1
                if (i <= size) {
                    do {
                        // The checkbox has already toggled by the time the click arrives, so its
                        // new state is copied into every row.
                        mDateList[i++].isChecked = binding.cbDel.isChecked
                    } while (i <= size)
                }
                readHistoryAdapter.setNewInstance(mDateList)
                readHistoryAdapter.notifyDataSetChanged()
            }
            R.id.tv_sure_del -> {
                // A new popup is built for each confirmation and wired to the shared listener
                // below.
                iosPop = IosPop(this, onClickListener)
                XPopup.Builder(this)
                        .asCustom(iosPop)
                        .show()
            }
        }
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tv_cancel -> iosPop?.dismiss()
            R.id.tv_sure -> {
                // The iterator's remove avoids a ConcurrentModificationException while deleting
                // during traversal. The category's rows go from book.db too: "网页" the "type3"
                // rows, "小说" the rows of numeric shelf ids, as initData lists them.
                val iterator: MutableIterator<ReadingHistoryBean> = mDateList.iterator()
                while (iterator.hasNext()) {
                    val bean = iterator.next()
                    if (bean.isChecked) {
                        // Rows are read again from the database for each checked category and
                        // deleted by their catalogue id, not their shelf id.
                        dbController?.searchAll()?.filter { if (bean.txt == "网页") it.novelBookshelfUId == "type3" else it.novelBookshelfUId?.let { uid -> isNumeric(uid) } == true }
                            ?.forEach { dbController?.deleteBook(it.novelBookshelfCatalogueUId) }
                        iterator.remove()
                    }
                }
                // The list may now be empty; the adapter is pointed at it again and fully redrawn
                // before the dialog closes.
                readHistoryAdapter.setNewInstance(mDateList)
                readHistoryAdapter.notifyDataSetChanged()
                iosPop?.dismiss()
            }
        }
    }
}
