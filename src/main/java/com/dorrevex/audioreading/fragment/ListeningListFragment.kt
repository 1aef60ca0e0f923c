/*
 * Shows the listening history as a list of DBBookBean rows read from DbController.searchBookByTime
 * and controls playback through a bound BookReadService. initData starts and binds the service,
 * and the connection callback stores the binder and flag that the row play buttons check, so play
 * taps before the connection do nothing. The adapter, the select-all box and the delete dialog all
 * work on the shared dbBookBeanList. onResume and pull-to-refresh replace that list, and each
 * replacement is handed to the adapter with setNewInstance.
 */
package com.dorrevex.audioreading.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garribex.common.base.BaseFragment
import com.garribex.common.utils.Constans
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.ListeningAdapter
import com.dorrevex.audioreading.databinding.LayoutListeningListFrgBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.service.BookReadService
import com.dorrevex.audioreading.wiget.IosPop

class ListeningListFragment : BaseFragment<LayoutListeningListFrgBinding>() {
    private var iosPop: IosPop? = null
    private var intentStart: Intent? = null
    private var mBookBind: BookReadService.BookBind? = null
    /**
     * Set true only in onServiceConnected and false on disconnect or in onDestroy; it gates play
     * taps and whether initData binds.
     */
    private var IsBindService = false
    /**
     * Reassigned on resume and refresh, so every reassignment must be followed by setNewInstance
     * or the adapter keeps showing the old list.
     */
    var dbBookBeanList: MutableList<DBBookBean> = ArrayList()
    private var mTitle: String? = null

    private var dbController: DbController? = null

    //region get()
    fun getDbController(): DbController? {
        return dbController
    }

    fun setDbController(dbController: DbController?) {
        this.dbController = dbController
    }

    companion object {
        /**
         * The title is kept in mTitle, not in the arguments Bundle, which stays empty.
         */
        fun getInstance(title: String): ListeningListFragment {
            val sf = ListeningListFragment()
            sf.arguments = Bundle()
            sf.mTitle = title
            return sf
        }
    }

    //endregion
    private val listeningAdapter: ListeningAdapter by lazy {
        // Built on first access with the list instance current at that moment; later lists reach
        // it only through setNewInstance.
        ListeningAdapter(dbBookBeanList).apply {
            addChildClickViewIds(R.id.img_state, R.id.img_choose_state)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.img_state -> {
                        if (IsBindService) {
                            // Tapping the playing row pauses it. Tapping any other row clears
                            // every flag, marks only that row and passes the whole list plus its
                            // UId to the service, so at most one row shows as playing. Example:
                            // row 0 is playing and row 2 is tapped, so row 0 becomes false, row 2
                            // true, and setBook gets row 2's UId.
                            if (data[position].isPlaying) {
                                data[position].isPlaying = false
                                mBookBind?.service?.bookPlayerHelper?.pause()
                            } else {
                                for (i in 0..data.size - 1) {
                                    data[i].isPlaying = false
                                }
                                data[position].isPlaying = true
                                mBookBind?.setBook(
                                    dbBookBeanList, dbBookBeanList[position].novelBookshelfCatalogueUId
                                )
                                mBookBind?.PlayBook(true)
                            }
                            setNewInstance(data)
                            notifyDataSetChanged()
                        }
                    }
                    R.id.img_choose_state -> {
                        data[position].choose = !data[position].choose
                        // Rebinds only this row with a payload rather than the whole list.
                        notifyItemChanged(
                            position,
                            ITEM_0_PAYLOAD
                        )
                        // The box is checked only if every row is chosen. With 3 rows and 2 chosen
                        // it ends false, and with an empty list it stays true.
                        var isall = true
                        for (i: Int in 0..dbBookBeanList.size - 1) {
                            if (!dbBookBeanList[i].choose) {
                                isall = false
                            }
                        }
                        binding!!.cbDel.isChecked = isall
                    }
                }
            }
        }
    }

    /**
     * Shows the choose box on every row and reveals the delete bar. With an empty list only the
     * bar appears.
     */
    fun showChooseDelete() {
        for (i: Int in 0..dbBookBeanList.size - 1) {
            dbBookBeanList[i].showChoose = true
            listeningAdapter.setNewInstance(dbBookBeanList)
            listeningAdapter.notifyDataSetChanged()
        }
        binding!!.layout.visibility = View.VISIBLE
    }

    /**
     * Hides every row's choose box and the delete bar; the choose flags themselves are left as
     * they were.
     */
    fun closeChooseDelete() {
        for (i: Int in 0..dbBookBeanList.size - 1) {
            dbBookBeanList[i].showChoose = false
            listeningAdapter.setNewInstance(dbBookBeanList)
            listeningAdapter.notifyDataSetChanged()
        }
        binding!!.layout.visibility = View.GONE
    }

    var conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            IsBindService = true
            // The cast assumes the service's onBind returns a BookReadService.BookBind.
            mBookBind = service as BookReadService.BookBind
            Log.i("ServiceConnection", "onServiceConnected")

        }

        override fun onServiceDisconnected(name: ComponentName) {
            mBookBind = null
            IsBindService = false
            Log.i("ServiceConnection", "onServiceDisconnected")
        }
    }

    override fun initView(view: View?) {
        // onResume uses !! on this controller's query, so this must run before the first resume.
        dbController = DbController.getInstance(lifecycleActivity)
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.adapter = listeningAdapter
        binding!!.mRefreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                // The reload waits Constans.delayMillis, then replaces the list and ends the
                // refresh animation.
                it.layout.postDelayed({
                    val historyBooks: MutableList<DBBookBean> = ArrayList()
                    dbBookBeanList = dbController?.searchBookByTime()!!
                    listeningAdapter.setNewInstance(dbBookBeanList)
                    listeningAdapter.notifyDataSetChanged()
                    it.finishRefresh()
                    it.resetNoMoreData()
                }, Constans.delayMillis)
            }
        }
        binding!!.cbDel.setOnClickListener {
            // Copies the select-all box state onto every row's choose flag.
            for (i: Int in 0..dbBookBeanList.size - 1) {
                dbBookBeanList[i].choose = binding!!.cbDel.isChecked
            }
            listeningAdapter.setNewInstance(dbBookBeanList)
            listeningAdapter.notifyDataSetChanged()
        }
        binding!!.tvSureDel.setOnClickListener {
            // The dialog's buttons are handled by onClickListener below.
            iosPop = lifecycleActivity?.let { it1 -> IosPop(it1, onClickListener) }
            XPopup.Builder(lifecycleActivity)
                .asCustom(iosPop)
                .show()
        }
    }

    /**
     * Reloads on every resume so deletions and new listening history made elsewhere appear.
     */
    public override fun onResume() {
        super.onResume()
        dbBookBeanList = dbController?.searchBookByTime()!!
        listeningAdapter.setNewInstance(dbBookBeanList)
        listeningAdapter.notifyDataSetChanged()
        if (IsBindService) {
            if (mBookBind?.service?.bookPlayerHelper?.isPlaying!!) {
                for (i: Int in 0..dbBookBeanList.size - 1) {
                    if (mBookBind?.service?.bookPlayerHelper?.bookBean?.id == dbBookBeanList[i].id) {

                    }
                }
            }
        }
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_cancel -> {
                iosPop?.dismiss()
            }
            R.id.tv_sure -> {
                // Removing through the iterator avoids a ConcurrentModificationException. Example:
                // with rows A, B and C and only B chosen, B is deleted by UId from the database
                // and removed from the list, leaving A and C.
                val iterator = dbBookBeanList.iterator()
                while (iterator.hasNext()) {
                    val book = iterator.next()
                    if (book.choose) {
                        dbController?.deleteBook(book.novelBookshelfCatalogueUId)
                        iterator.remove()
                    }
                }
                listeningAdapter.setNewInstance(dbBookBeanList)
                listeningAdapter.notifyDataSetChanged()
                iosPop?.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.layout_listening_list_frg

    override fun initData() {
        if (!IsBindService) {
            // The Intent is created once and the service started, so it keeps running after
            // unbinding; later calls only bind again.
            if (intentStart == null) {
                intentStart = Intent(lifecycleActivity, BookReadService::class.java)
                requireActivity().startService(intentStart)
            }
            // Binding completes later, in conn.onServiceConnected, which is what sets
            // IsBindService.
            requireActivity().bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onDestroy() {
        // A non-null intentStart means initData ran bindService, so there is a binding to release.
        if (intentStart != null) {
            requireActivity().unbindService(conn)
            IsBindService = false
            mBookBind = null
        }
        super.onDestroy()
    }
}
