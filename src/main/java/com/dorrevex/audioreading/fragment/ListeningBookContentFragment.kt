/*
 * Shows a book's timestamped text lines in a list and highlights the line whose time range
 * contains the current playback position. initData picks the book: the most recent database entry
 * if the launching intent has an action, otherwise the ids passed as extras. getSpeechContent then
 * parses that book's stored JSON into mDate, broadcasts the JSON as a BookPlayContentEvent and
 * highlights the line matching the saved playbackProgress. After that, EventBus callbacks drive
 * the list: BookPlayEvent moves the highlight, BookPlayContentEvent replaces the lines, and
 * MyFontSize redraws them. These callbacks are live only between onCreate and onDestroy.
 */
package com.dorrevex.audioreading.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garribex.common.base.BaseFragment
import com.garribex.common.bean.NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.ListeningBookAdapter
import com.dorrevex.audioreading.databinding.LayoutListeningBookContentFrgBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.event.BookPlayContentEvent
import com.dorrevex.audioreading.event.BookPlayEvent
import com.dorrevex.audioreading.event.MyFontSize
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListeningBookContentFragment : BaseFragment<LayoutListeningBookContentFrgBinding>() {
    private var mTitle: String? = null

    /**
     * Timed lines being displayed. The whole list is replaced by getSpeechContent and
     * onShowDateEvent, so each replacement is handed to the adapter again with setNewInstance.
     */
    var mDate: MutableList<TimestampContentBean> = ArrayList()
    /**
     * The adapter is built on first use around the current mDate. Its click listener only logs the
     * tapped line's text.
     */
    private val listeningBookAdapter: ListeningBookAdapter by lazy {
        val listeningBookAdapter = ListeningBookAdapter(mDate)
        listeningBookAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Log.i("name---=>",mDate[position].text)
            }
        })

        listeningBookAdapter
    }

    var dbController: DbController? = null
    /**
     * Index of the highlighted line, used by onMessageEvent to skip the full scan while playback
     * stays inside that line.
     */
    private var currentPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.layout_listening_book_content_frg
    }

    override fun initView(view: View?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        dbController = DbController.getInstance(lifecycleActivity)
    }

    override fun initData() {
        binding.recyclerView.adapter = listeningBookAdapter

        // Any intent action selects the newest database entry. If the list is empty, both ids stay
        // "". Without an action, a missing extra becomes the text "null" through toString().
        if (requireActivity().intent.action!=null){
            var dbList: MutableList<DBBookBean> = ArrayList()
            dbList = dbController?.searchBookByTime()!!
            if (dbList.size!=0){
                novelBookshelfCatalogueUId = dbList[0].novelBookshelfCatalogueUId
                novelBookshelfUId = dbList[0].novelBookshelfUId
            }
        }else{
            novelBookshelfCatalogueUId = requireActivity().intent.getStringExtra("novelBookshelfCatalogueUId").toString()
            novelBookshelfUId = requireActivity().intent.getStringExtra("novelBookshelfUId").toString()
        }
        getSpeechContent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookPlayEvent?) {

        Log.i("info--->","onMessageEvent<<${mDate.size}===$currentPosition===${event?.position}")
        // Guards the index after the list has been replaced by a shorter one.
        if (mDate.size <= currentPosition) {
            currentPosition = 0
        }

        // Both values being "0" means nothing has been highlighted yet, so a full scan is needed.
        // Otherwise, with the current line at 1000–2500, position 1800 changes nothing, while 2600
        // rescans.
        if (beginTime == "0" && endTime == "0") {
            getHighlight(event)
        } else {
            // Throws if the event or its position is null, or if a time string is not an integer.
            if ((mDate[currentPosition].begin_time.toInt() <= event?.position!!) && (event.position!! <= mDate[currentPosition].end_time.toInt())) {
                // still inside the highlighted line's time range
            } else {
                getHighlight(event)
            }
        }
    }


    private var beginTime = "0"
    private var endTime = "0"

    /**
     * Linear scan for the first line whose inclusive range holds the position, so a boundary
     * shared by two lines picks the earlier one. If no line matches, the previous highlight and
     * times are kept. On a match, every isChoose flag is cleared, only the found line is set, the
     * list is redrawn and scrolled to it.
     */
    private fun getHighlight(event: BookPlayEvent?) {
        for (i in 0 until mDate.size) {
            if ((mDate[i].begin_time.toInt() <= event?.position!!) && (event.position!! <= mDate[i].end_time.toInt())) {
                Log.i("name--->",mDate[i].text)
                beginTime = mDate[i].begin_time
                endTime = mDate[i].end_time
                currentPosition = i

                var lastIndex = mDate.size - 1

                if (lastIndex >= 0) {
                    for (chooseIndex in 0..lastIndex) {
                        mDate[chooseIndex].isChoose = false
                    }
                }

                mDate[i].isChoose = true

                listeningBookAdapter.setNewInstance(mDate)
                listeningBookAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(i)
                break
            }
        }
    }

    /**
     * Same scan as getHighlight, but it matches the book's saved playbackProgress and throws if
     * the book or that value is null.
     */
    private fun getDefaultHighlight(book: DBBookBean?) {
        for (i in 0 until mDate.size) {
            if ((mDate[i].begin_time.toInt() <= book?.playbackProgress!!) && (book.playbackProgress!! <= mDate[i].end_time.toInt())) {
                Log.i("name--->",mDate[i].text)
                beginTime = mDate[i].begin_time
                endTime = mDate[i].end_time
                currentPosition = i

                var lastIndex = mDate.size - 1

                if (lastIndex >= 0) {
                    for (chooseIndex in 0..lastIndex) {
                        mDate[chooseIndex].isChoose = false
                    }
                }

                mDate[i].isChoose = true

                listeningBookAdapter.setNewInstance(mDate)
                listeningBookAdapter!!.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(i)
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are delivered from creation until onDestroy.
        EventBus.getDefault().register(this)
    }


    override fun onStart() {
        super.onStart()
    }

    /**
     * Pairs with the register call in onCreate so no events reach a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }


    /**
     * Replaces the lines with freshly parsed objects. currentPosition and the stored times are not
     * reset, which is why onMessageEvent checks the index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowDateEvent(event: BookPlayContentEvent?) {
        Log.i("onShowDateEvent", "---onShowDateEvent");
        if (event?.content != null) {
            mDate = JSONArray.parseArray(
                event.content,
                TimestampContentBean::class.java
            )
            listeningBookAdapter.setNewInstance(mDate)
            listeningBookAdapter.notifyDataSetChanged()
        }
    }

    var novelBookshelfCatalogueUId = ""
    var novelBookshelfUId =""

    /**
     * Looks the book up only by novelBookshelfUId. If nothing is found it returns early, leaving
     * the list as it was.
     */
    private fun getSpeechContent() {
        var dbList :MutableList<DBBookBean> = ArrayList()
        var dbBookBean = DBBookBean()
        dbList = dbController?.searchBookListByWhere(novelBookshelfUId)!!
        if (dbList.size!=0){
           dbBookBean = dbList[0]
            Log.i("dbBookBean-->",dbBookBean.timestampContentArray+"=="+dbBookBean.novelBookshelfCatalogueAudioAddress)
        }else{
            return
        }

        var  simpleTimeStampContentBeanList = dbList[0].timestampContentArray
        mDate = JSONArray.parseArray(
            simpleTimeStampContentBeanList,
            TimestampContentBean::class.java
        )
        // Marks the first line before the saved progress is known. An empty JSON array makes this
        // index throw.
        mDate[0].isChoose=true
        binding.recyclerView.adapter = listeningBookAdapter

        listeningBookAdapter.setNewInstance(mDate)

        // This fragment is itself a subscriber to this event, so it also receives it and reparses
        // the same JSON into mDate.
        EventBus.getDefault().post(BookPlayContentEvent(simpleTimeStampContentBeanList))

        Log.i("playbackProgress--","这里啊==="+dbBookBean.playbackProgress)
        getDefaultHighlight(dbBookBean)
    }


    /**
     * Redraws every row so the list reflects the new font size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFontSize(event: MyFontSize?) {
        listeningBookAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The title is kept only in mTitle, and the arguments bundle stays empty.
         */
        fun getInstance(title: String): ListeningBookContentFragment {
            val fragment = ListeningBookContentFragment()
            val bundle = Bundle()
            fragment.setArguments(bundle)
            fragment.mTitle = title
            return fragment
        }
    }
}
