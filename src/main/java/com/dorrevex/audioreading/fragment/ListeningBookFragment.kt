/*
 * A fragment that shows a chapter's synthesized speech as a list of timed sentences, plays it
 * through a bound BookReadService and a BookPlayerHelper, and keeps the highlighted sentence in
 * step with playback. initView works out the bookshelf and chapter ids, either from the launching
 * intent's extras or from the most recent book in DbController. initData then loads the chapter
 * catalogue and any cached speech, and starts and binds the service. When a chapter has no cached
 * speech, the presenter asks the server for it, and the success callbacks store the result locally
 * and give the service a fresh play list. EventBus events, received only between onStart and
 * onStop, bring playback positions, chapter switches and anchor changes. Fields such as mDate,
 * mPosition, novelBookshelfCatalogueUId and bookBean are shared by all of these paths, so each
 * loading path rewrites them together.
 */
package com.dorrevex.audioreading.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garribex.common.base.BaseMvpFragment
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CatalogueListBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelAnchorListBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.bean.NovelMuzakBean
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.ListeningBookContract
import com.garribex.network.presenter.ListeningBookPresenter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.ReadH5Activity
import com.dorrevex.audioreading.activity.SpeedSpeechBean
import com.dorrevex.audioreading.adapter.ListeningBookAdapter
import com.dorrevex.audioreading.databinding.LayoutListeningBookFrgBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DBListeningListBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.event.AnchorEvent
import com.dorrevex.audioreading.event.BookPlayContentEvent
import com.dorrevex.audioreading.event.BookPlayEvent
import com.dorrevex.audioreading.event.MyFontSize
import com.dorrevex.audioreading.event.NotificationToActivityEvent
import com.dorrevex.audioreading.service.BookReadService
import com.dorrevex.audioreading.utils.BookPlayerHelper
import com.dorrevex.audioreading.wiget.BgMusicPop
import com.dorrevex.audioreading.wiget.BookListPop
import com.dorrevex.audioreading.wiget.ChooseAnchorPop
import com.dorrevex.audioreading.wiget.SpeedSpeechPop
import com.dorrevex.audioreading.wiget.TimedOffPop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view callbacks and the callback interfaces of four popups, so each
 * popup reports the user's choice straight back to this fragment.
 */
class ListeningBookFragment : BaseMvpFragment<LayoutListeningBookFrgBinding, ListeningBookPresenter>(),
    ListeningBookContract.View, View.OnClickListener, SpeedSpeechPop.SpeedSpeechInterface,
    BookListPop.BookListInterface, TimedOffPop.TimedOffInterface, BgMusicPop.BgMusicInterface {

    /**
     * Set only by getInstance.
     */
    private var mTitle: String? = null
    private var helper: BookPlayerHelper? = null
    /**
     * Becomes true as soon as bindService is requested and false again in onServiceDisconnected or
     * onDestroy; initData and the play button check it so the service is not bound twice.
     */
    private var IsBindService = false
    /**
     * Together with novelBookshelfUId this identifies what is on screen; an empty string means no
     * chapter is chosen yet. Both ids are sent in request bodies and used as DbController keys.
     */
    var novelBookshelfCatalogueUId: String = ""
    var novelBookshelfUId: String = ""
    /**
     * Sent in speechJson; getInsertFunctionJson and getOnClickJson send a fixed literal instead of
     * this field.
     */
    var channelName: String = "oppo" //渠道
    /**
     * Default voice, used whenever the UserModel anchor is empty and saved as the anchor after a
     * successful synthesis.
     */
    var voice: String = "siyue"//主播

    /**
     * Created on first use over the mDate list that exists at that moment. Loading code later
     * replaces mDate with a new list, so it also calls setNewInstance to point the adapter at the
     * new list.
     */
    private val listeningBookAdapter: ListeningBookAdapter by lazy {
        val listeningBookAdapter= ListeningBookAdapter(mDate)
        listeningBookAdapter.setOnItemClickListener { adapter, view, position ->
            Log.i("name---=>",mDate[position].text)
               // begin_time is stored as text and parsed here; getHighlight compares the same
               // field against BookPlayEvent positions, so tapping a sentence seeks to the start
               // of that sentence.
               helper?.setProgress(mDate[position].begin_time.toInt())
        }
        listeningBookAdapter
    }



    /**
     * Audio address and name of the loaded chapter, rewritten by every loading path.
     */
    var bookPath: String = ""
    var bookName: String = ""
    /**
     * Filled only by onSuccess.
     */
    var bookVo: JsonObject = JsonObject()
    /**
     * Sentences of the current chapter, each with begin_time, end_time, text and an isChoose
     * highlight flag.
     */
    var mDate: MutableList<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> =
        ArrayList<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean>()
    /**
     * Chapter catalogue parsed from the bookshelf record; mPosition is an index into this list.
     */
    var mDatePlayList: List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> =
        ArrayList<NovelBookShelfBean.NovelBookshelfCatalogueListBean>()
    /**
     * Local DBBookBean rows for the current shelf, reloaded by getPlayList and handed to the
     * service. The type-shelf requests also index it with mPosition.
     */
    private var playList: List<DBBookBean> = ArrayList<DBBookBean>()
    var dbController: DbController? = null

    /**
     * Set to true whenever a chapter loads, so the next PlayBook call starts that chapter. The
     * first press of the play button clears it, and later presses pass false.
     */
    var isRestPlayer: Boolean = true
    var dbBookShelfBean: DBBookShelfBean = DBBookShelfBean()

    private var mBookBind: BookReadService.BookBind? = null
    private var intentStart: Intent? = null
    /**
     * Read from the launching intent and sent only in the json body.
     */
    var upOrDown: Boolean = false
    /**
     * Starts with one entry built from "-1" ahead of the server's list. onMuzakSuccess appends
     * only while the size is still 1, so the server's list is added once per fragment instance.
     */
    private var bgMusicList: MutableList<NovelMuzakBean> = mutableListOf(NovelMuzakBean("-1"))
    private var mPosition: Int = 0
    /**
     * Paging values for bgMusicJson.
     */
    var pageNum: Int = 1
    var pageSize: Int = 10
    /**
     * Set when a notification event switches the chapter. onSpeechSuccess then starts playback no
     * matter whether audio was playing, and clears the flag.
     */
    private var sequentialPlay: Boolean = false//顺序播放
    /**
     * Row of the chapter on screen. initData compares its shelf id with the helper's book, and the
     * original-text button reads it.
     */
    private var bookBean: DBBookBean = DBBookBean()
    /**
     * Options for SpeedSpeechPop, with "1" marked as selected; getSpeedSpeech parses the chosen
     * value to a float.
     */
    var speedDate: List<SpeedSpeechBean> = mutableListOf(
        SpeedSpeechBean("0.5",false),
        SpeedSpeechBean("0.75",false),
        SpeedSpeechBean("1",true),
        SpeedSpeechBean("1.25",false),
        SpeedSpeechBean("1.5",false),
        SpeedSpeechBean("2.0",false)
    )
    /**
     * Minute options for TimedOffPop; getTimedOff turns "0" into 0 ms, which only cancels the
     * timer.
     */
    var timeOffDate: List<SpeedSpeechBean> = mutableListOf(
        SpeedSpeechBean("0",false),
        SpeedSpeechBean("1",false),
        SpeedSpeechBean("5",false),
        SpeedSpeechBean("10",false),
        SpeedSpeechBean("20",false),
        SpeedSpeechBean("30",false)
    )

    override fun getLayoutId(): Int {
        return R.layout.layout_listening_book_frg
    }

    /**
     * dbController and the helper must exist before the fallback book lookup and the isPlaying
     * check below, so they are set first.
     */
    override fun initView(view: View?) {
        dbController = DbController.getInstance(lifecycleActivity)
        initPlayHelper()
        // The presenter is created and attached here, so its callbacks arrive at this fragment.
        mPresenter = ListeningBookPresenter().apply { attachView(this@ListeningBookFragment) }
        val anchorName = UserModel.getInstance().anchorName
        // If no anchor name is saved, the header image and name keep their layout defaults.
        if (anchorName.length > 0) {
            Glide.with(requireActivity()).load(UserModel.getInstance().anchorHeader).into(binding.imgHeader)
            binding.tvName.text = UserModel.getInstance().anchorName + "在读"

        }
        // A launch intent with no action carries the ids as extras. Any other launch falls back to
        // the first book returned by searchBookByTime.
        if (requireActivity().intent.action == null) {
            // If an extra is missing, getStringExtra returns null and toString turns it into the
            // four-character text "null", not an empty string.
            novelBookshelfCatalogueUId = requireActivity().intent.getStringExtra("novelBookshelfCatalogueUId").toString()
            novelBookshelfUId = requireActivity().intent.getStringExtra("novelBookshelfUId").toString()
            // When the "switch" extra is present, synthesis is requested at once for the catalogue
            // id just read.
            if (requireActivity().intent.getStringExtra("switch") != null) {
                Log.i("switch--->", requireActivity().intent.getStringExtra("switch").toString())
                mPresenter?.novelSyntheticSpeech(speechJson)
            }
            upOrDown = requireActivity().intent.getBooleanExtra("upOrDown", false)
        } else {
            val arrayList: List<DBBookShelfBean> = ArrayList<DBBookShelfBean>()
            val searchBookByTime: MutableList<DBBookBean> = dbController?.searchBookByTime()!!

            // With no local books both ids stay empty, so initData skips the shelf lookup.
            if (searchBookByTime.size != 0) {
                novelBookshelfCatalogueUId =
                    searchBookByTime[0]!!.novelBookshelfCatalogueUId
                novelBookshelfUId = searchBookByTime[0]!!.novelBookshelfUId
            }
        }
        // The same icon mapping is used throughout this class: play_ic is shown while audio is
        // playing and pause_ic while it is not.
        if (helper!!.isPlaying) {
            binding.imgPlay.setImageResource(R.drawable.play_ic)

        } else {
            binding.imgPlay.setImageResource(R.drawable.pause_ic)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            lifecycleActivity, LinearLayoutManager.VERTICAL, false
        )


        // All controls share the single onClick handler below.
        binding.imgPlay.setOnClickListener(this)
        binding.tvSpeed.setOnClickListener(this)
        binding.tvPlayList.setOnClickListener(this)
        binding.imgPrevious.setOnClickListener(this)
        binding.imgNext.setOnClickListener(this)
        binding.tvTimeOff.setOnClickListener(this)
        binding.tvBgMusic.setOnClickListener(this)
        binding.tvAnchor.setOnClickListener(this)
        binding.tvLook.setOnClickListener(this)
        binding.tvFont.setOnClickListener(this)
        binding.layoutJoin.setOnClickListener(this)


    }

    /**
     * Order matters here. The catalogue is parsed before speechContent so getChapterPosition can
     * find the chapter, and playList is loaded before bindService because onServiceConnected hands
     * it to the service.
     */
    override fun initData() {
        Log.i("novelBookshelfUId>>", novelBookshelfUId + "---" + novelBookshelfCatalogueUId)
        if (novelBookshelfUId.length > 0) {
            // The !! throws if no shelf record exists for this id.
            dbBookShelfBean = dbController?.searchBookShelfByWhere(novelBookshelfUId)!!

            //初始化目录播放列表
            mDatePlayList = JSONArray.parseArray(
                dbBookShelfBean.novelBookshelfCatalogueList,
                NovelBookShelfBean.NovelBookshelfCatalogueListBean::class.java
            )
        }
        // Reading this property runs its getter, which loads the first cached chapter of the shelf
        // or requests synthesis.
        speechContent
        getPlayList()
        // On the first run the service is started with startService as well as bound, so on
        // Android it keeps running after this fragment unbinds.
        if (!IsBindService) {
            if (intentStart == null) {
                intentStart = Intent(lifecycleActivity, BookReadService::class.java)
                requireActivity().startService(intentStart)
            } else {
                if (mBookBind != null) {
                    mBookBind!!.PlayBook(isRestPlayer)
                }
            }
            IsBindService = true
            requireActivity().bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
        }
        // If the helper holds a book from a different shelf than the one just loaded, playback is
        // paused, so the screen and the audio do not show different books.
        if (helper!!.bookBean != null){
            if (bookBean.novelBookshelfUId!= helper!!.bookBean.novelBookshelfUId){
                helper!!.pause()
                binding.imgPlay.setImageResource(R.drawable.pause_ic)
            }

        }
        // Brings the join button in line with the listening list for the current chapter.
        setListenListState()

    }

    /**
     * Connects the helper to this fragment's seek bar and its time label; tvBookName shows the
     * elapsed time, for example "00:00".
     */
    private fun initPlayHelper() {
        val helper = BookPlayerHelper.getInstance(lifecycleActivity)
        helper.setSeekBar(binding.seekbar, binding.tvBookName)
        this.helper = helper
    }


    /**
     * Works as a toggle. When the chapter is not being switched and audio is already playing, it
     * pauses; otherwise it starts the chapter through playBySongModel. An empty audio address only
     * shows a toast.
     */
    private fun play(songModel: DBBookBean, isRestPlayer: Boolean) {
        if (!TextUtils.isEmpty(songModel.novelBookshelfCatalogueAudioAddress)) {
            Log.e(
                "play",
                String.format("当前状态：%s  是否切换小说：%s", helper!!.isPlaying, isRestPlayer)
            )
            if (!isRestPlayer) {
                if (helper!!.isPlaying) {
                    binding.imgPlay.setImageResource(R.drawable.pause_ic)
                    pause()
                    return
                }
            }
            helper!!.playBySongModel(songModel, isRestPlayer)
            binding.imgPlay.setImageResource(R.drawable.play_ic)
        } else {
            ToastUtil.showMsg(lifecycleActivity,"当前的播放地址无效")
        }
    }

    /**
     * 播放下一首
     */
    private fun next() {
        // Wraps around: with 3 chapters, moving on from index 2 goes back to index 0.
        mPosition++
        if (mPosition >= mDatePlayList.size) {
            mPosition = 0
        }


        // Skips the update for an empty catalogue, which has no index 0. querySpeechContent loads
        // the chapter and the service is told the new index.
        if (mDatePlayList.size != 0) {
            novelBookshelfCatalogueUId = mDatePlayList[mPosition].novelBookshelfCatalogueUId
            querySpeechContent
            if (mBookBind != null) {
                mBookBind!!.setPlayPosition(mPosition)
            }

        }
    }

    /**
     * 播放上一首
     */
    private fun previous() {
        // Stops at the start instead of wrapping, so pressing previous at index 0 reloads the
        // first chapter.
        mPosition--
        if (mPosition <= 0) {
            mPosition = 0
        }

        if (mDatePlayList.size != 0) {
            novelBookshelfCatalogueUId = mDatePlayList[mPosition].novelBookshelfCatalogueUId
            querySpeechContent
            if (mBookBind != null) {
                mBookBind!!.setPlayPosition(mPosition)
            }
        }


    }

    private fun pause() {
        helper!!.pause()
    }

    private fun stop() {
        helper!!.stop()
        playList[mPosition].setIsPlaying(false)
    }

    /**
     * Each of these body properties builds a new JSON body every time it is read, so it always
     * carries the current field values.
     */
    private val json: RequestBody
        get() {
            val paramsJson = JsonObject()
            paramsJson.addProperty("novelBookshelfCatalogueUId", novelBookshelfCatalogueUId)
            paramsJson.addProperty("novelBookshelfUId", novelBookshelfUId)
            paramsJson.addProperty("upOrDown", upOrDown)


            return RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                paramsJson.toString()
            )
        }
    /**
     * Uses the saved anchor as the voice, or the default voice when none is saved.
     */
    private val speechJson:RequestBody
        get() {
            val paramsJson = JsonObject()
            paramsJson.addProperty("novelBookshelfCatalogueUId", novelBookshelfCatalogueUId)
            paramsJson.addProperty("channelName", channelName)
            var anchor = UserModel.getInstance().anchor
            paramsJson.addProperty("voice", if (anchor.length == 0) voice else anchor)//主播

            return RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                paramsJson.toString()
            )
        }

    private val bgMusicJson: RequestBody
        get() {
            val paramsJson = JsonObject()
            paramsJson.addProperty("pageNum", pageNum)
            paramsJson.addProperty("pageSize", pageSize)


            return RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                paramsJson.toString()
            )
        }

    /**
     * Each case handles one control that initView wired to this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_play -> {
                // When the service is not bound yet, the play button starts and binds it.
                // bindService connects asynchronously, and mBookBind is set only in
                // onServiceConnected.
                if (!IsBindService) {
                    if (intentStart == null) {
                        intentStart = Intent(lifecycleActivity, BookReadService::class.java)
                        requireActivity().startService(intentStart)
                    } else {
                        if (mBookBind != null) {
                            mBookBind!!.PlayBook(isRestPlayer)
                        }
                    }
                    IsBindService = true
                    requireActivity().bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
                    binding.imgPlay.setImageResource(R.drawable.play_ic)
                } else {
                    // When bound, a press pauses through the service's helper or resumes with
                    // PlayBook. isRestPlayer is then cleared, so later presses resume instead of
                    // restarting the chapter, and the service is given the new value.
                    if (helper!!.isPlaying) {
                        binding.imgPlay.setImageResource(R.drawable.pause_ic)
                        mBookBind?.service?.bookPlayerHelper?.pause()
                    } else {
                        binding.imgPlay.setImageResource(R.drawable.play_ic)
                        if (mBookBind != null) {
                            mBookBind!!.PlayBook(isRestPlayer)
                        }
                    }
                    if (isRestPlayer) {
                        isRestPlayer = false
                    }
                    mBookBind?.service?.setRestPlayer(isRestPlayer)


                }
                // Runs after the branch above on every press where the binder is already
                // connected.
                if (mBookBind != null) {
                    mBookBind!!.StopOrPlayBook()
                }

            }

            R.id.img_previous -> {
                previous()
            }
            R.id.img_next -> {
                next()

            }
            // Each popup is built with the current option list and receives this fragment as its
            // callback.
            R.id.tv_speed -> {
                var spPop:SpeedSpeechPop? = lifecycleActivity?.let { SpeedSpeechPop(it,speedDate) }
                spPop?.setSpeedSpeech(this)
                XPopup.Builder(lifecycleActivity).asCustom(spPop).show()
            }
            R.id.tv_play_list -> {
                // BookListPop receives the catalogue and the current catalogue id; the user's
                // choice comes back through getNovelBookshelfCatalogueUId.
                var bookListPop:BookListPop? = lifecycleActivity?.let { BookListPop(it,mDatePlayList,novelBookshelfCatalogueUId) }
                bookListPop?.setBookListInterface(this)
                XPopup.Builder(lifecycleActivity).asCustom(bookListPop).show()
            }
            R.id.tv_time_off -> {
                var timeOff:TimedOffPop? = lifecycleActivity?.let { TimedOffPop(it,timeOffDate) }
                timeOff?.setTimedOff(this)
                XPopup.Builder(lifecycleActivity).asCustom(timeOff).show()
            }
            R.id.tv_bg_music -> {
                // The music list is requested first; the popup opens in onMuzakSuccess.
                mPresenter!!.novelMuzak(bgMusicJson)
            }
            R.id.tv_anchor -> {
                // The anchor popup opens in onNovelAnchorListSuccess.
                mPresenter?.novelAnchorList()
            }
            R.id.tv_look -> {
                // Only the "type3" shelf opens ReadH5Activity, with the chapter name passed as
                // "url". Other shelves show a toast, and a null shelf id does nothing.
                if (bookBean.novelBookshelfUId != null)
                if (bookBean.novelBookshelfUId.equals("type3")){
                    val bundle = Bundle()
                    bundle.putString("url",bookBean.novelBookshelfCatalogueName)
                    bundle.putString("novelBookshelfCatalogueUId",bookBean.novelBookshelfCatalogueUId)
                    bundle.putString("novelBookshelfUId","type3")
                    ActivityAnimationUtils.inActivity(lifecycleActivity,ReadH5Activity::class.java,bundle)
                } else{
                    ToastUtil.showMsg(lifecycleActivity,"原文仅支持网页阅读")
                }
            }
            R.id.tv_font -> {
                // Font size goes round 1 to 2 to 3 and back to 1. An empty value becomes 2, and
                // any other value stays as it is. The list then redraws and MyFontSize is posted.
                if (UserModel.getInstance().fontSize.equals("")){
                    UserModel.getInstance().savaFontSize("2")
                }else{
                    if (UserModel.getInstance().fontSize!=null){
                        if (UserModel.getInstance().fontSize.equals("1")){
                            UserModel.getInstance().savaFontSize("2")
                        }else if (UserModel.getInstance().fontSize.equals("2")){
                            UserModel.getInstance().savaFontSize("3")
                        }else if (UserModel.getInstance().fontSize.equals("3")){
                            UserModel.getInstance().savaFontSize("1")
                        }
                    }
                }
                listeningBookAdapter.notifyDataSetChanged()
                EventBus.getDefault().post(MyFontSize())


            }
            R.id.layout_join -> {
               // A missing row means the chapter is not in the listening list. The button then
               // adds a row keyed by the catalogue id, or deletes that row, and sets the same look
               // that setListenListState would give.
               if (dbController?.searchDBListeningListBeanByWhere(novelBookshelfCatalogueUId) == null){
                   binding.tvJoin.setTextColor(Color.parseColor("#f86f4d"))
                   binding.imgJoin.setImageResource(R.drawable.listening_list_checked_ic)
                   val dbListeningListBean = DBListeningListBean()
                   dbListeningListBean.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId

                   dbController?.insertOrReplaceListeningList(dbListeningListBean)
                   binding.tvJoin.text = "已加入听单"
               }else{
                   binding.tvJoin.setTextColor(Color.parseColor("#666666"))
                   binding.imgJoin.setImageResource(R.drawable.listening_list_unchecked_ic)
                   dbController?.deleteListeningList(novelBookshelfCatalogueUId)
                   binding.tvJoin.text = "加入听单"
               }
            }


        }
    }

    /**
     * On connection the service receives the play list and chapter id, then the shelf record and
     * catalogue, all of which initData loaded before it called bindService.
     */
    var conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mBookBind = service as BookReadService.BookBind
            if (mBookBind != null) {
                mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
            }
            if (mBookBind != null) {
                mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)
            }
            Log.i("ServiceConnection", "onServiceConnected")
        }

        // Clearing both the binder and the flag makes the next play press start and bind the
        // service again.
        override fun onServiceDisconnected(name: ComponentName) {
            mBookBind = null
            IsBindService = false
            Log.i("ServiceConnection", "onServiceDisconnected")
        }
    }

    /**
     * Cache of the highlighted sentence; "0" for both times means nothing has been highlighted
     * yet.
     */
    var currentPosition: Int = 0
    var beginTime: String = "0"
    var endTime: String = "0"

    /**
     * Scans in order for the first sentence whose begin_time to end_time range, ends included,
     * contains the position. For sentences 0–1500 and 1500–3200, position 1500 picks the first.
     * The match becomes the only chosen sentence, and the list redraws and scrolls to it. With no
     * match nothing changes.
     */
    private fun getHighlight(event: BookPlayEvent?) {
        for (i in 0..mDate.size - 1) {
            if (mDate[i].begin_time.toInt().compareTo(event!!.position) <= 0 && event.position <= mDate[i].end_time.toInt()) {
                Log.i("name--->",mDate[i].text)
                beginTime = mDate[i].begin_time
                endTime = mDate[i].end_time
                currentPosition = i
                for (j in 0..mDate.size - 1) {
                    mDate[j].isChoose = false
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
     * Uses the same matching as getHighlight, but with the saved playbackProgress, so a chapter
     * reopened from the database is highlighted where it was left.
     */
    private fun getDefaultHighlight(book: DBBookBean?) {
        for (i in 0..mDate.size - 1) {
            if (mDate[i].begin_time.toInt().compareTo(book!!.playbackProgress) <= 0 && book.playbackProgress <= mDate[i].end_time.toInt()) {
                Log.i("name--->",mDate[i].text)
                beginTime = mDate[i].begin_time
                endTime = mDate[i].end_time
                currentPosition = i
                for (j in 0..mDate.size - 1) {
                    mDate[j].isChoose = false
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
     * Passes the chosen music address to the service; without a binder the choice is dropped.
     */
    override fun getBgMusicInterface(url: String?) {
        if (mBookBind != null) {
            mBookBind!!.setBgMusic(url)
        }
    }

    /**
     * Passes the volume to the service only when it is bound.
     */
    override fun getMusicVolume(value: Int) {
        if (mBookBind != null) {
            //背景音乐音量
            mBookBind!!.setBgMusicVolume(value)
        }
    }

    /**
     * Called by BookListPop when a chapter is picked: stores the id and index, loads the chapter
     * and tells the service the new index.
     */
    override fun getNovelBookshelfCatalogueUId(novelBookshelfCatalogueUId: String, position: Int) {
        this.novelBookshelfCatalogueUId = novelBookshelfCatalogueUId
        mPosition = position
        querySpeechContent
        if (mBookBind != null) {
            mBookBind!!.setPlayPosition(position)
        }
    }

    /**
     * The label changes even when speed is null. The value is parsed as a float, so "1.25" becomes
     * 1.25f; text that is not a number makes toFloat throw.
     */
    override fun getSpeedSpeech(speed: String?) {
        binding.tvSpeed.text = "语速X"+speed
        if (speed!=null){
            if (helper!=null){
                helper?.setPlaySpeed(speed?.toFloat()!!)
            }
        }

    }

    /**
     * For "10" minutes: 10 * 60 * 1000 = 600000 ms. Any running timer is cancelled first, and a
     * new one starts only when the time is above 0, so "0" just cancels.
     */
    override fun getTimedOff(minutes: String?) {
        ToastUtil.showMsg(lifecycleActivity,minutes+"分钟后")
        val millisInFuture = (minutes!!.toInt() * 60 * 1000).toLong()
        BookReadService.timing(requireActivity().applicationContext, false, 0);
        BookReadService.timing(requireActivity().applicationContext, millisInFuture > 0, millisInFuture);
    }

    //查询音频内容
    private val speechContent: Unit
        get() {
            var dbBookBean = DBBookBean()
            // Looks up by shelf id and takes the first row returned, unlike querySpeechContent,
            // which looks up by catalogue id. With no rows it requests synthesis, but only once a
            // catalogue id is known.
            var searchBookListByWhere:MutableList<DBBookBean> = dbController?.searchBookListByWhere(novelBookshelfUId)!!
            if (searchBookListByWhere!!.size != 0) {
              var  dbBookBean = searchBookListByWhere!![0]

                Log.i("dbBookBean-->",dbBookBean.timestampContentArray +"=="+dbBookBean.novelBookshelfCatalogueAudioAddress)
                // timestampContentArray is stored as JSON text, written by Gson in the success
                // callbacks, and parsed back into sentence objects here.
                mDate = JSONArray.parseArray(
                    dbBookBean.timestampContentArray,
                    NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean::class.java
                )
                // The first sentence is marked before getDefaultHighlight moves the mark to the
                // saved progress; if no sentence contains that progress, the first one stays
                // marked.
                mDate[0].isChoose =true
                binding.recyclerView.setAdapter(listeningBookAdapter)
                listeningBookAdapter.setNewInstance(mDate)
                Log.i("playbackProgress--",""+dbBookBean.playbackProgress)
                getDefaultHighlight(dbBookBean)
                bookPath = dbBookBean.novelBookshelfCatalogueAudioAddress
                novelBookshelfCatalogueUId = dbBookBean.novelBookshelfCatalogueUId
                bookName = dbBookBean.novelBookshelfCatalogueName
                isRestPlayer = true
                getChapterPosition(dbBookBean)
                bookBean = dbBookBean
                // Sends the sentence JSON to other EventBus subscribers.
                EventBus.getDefault().post(BookPlayContentEvent(dbBookBean.timestampContentArray))

                setListenListState()
            } else {
                if (novelBookshelfCatalogueUId.length > 0) {
                    mPresenter?.novelSyntheticSpeech(speechJson)
                }
            }
        }

    /**
     * Scans the whole catalogue, so the last match wins; if nothing matches, mPosition keeps its
     * old value.
     */
    private fun getChapterPosition(dbBookBean: DBBookBean){
        for (i in 0..mDatePlayList.size-1){
            if (mDatePlayList[i].novelBookshelfCatalogueUId == dbBookBean.novelBookshelfCatalogueUId){
                mPosition = i
            }
        }
        Log.i("mPosition-->",mPosition.toString())
    }

    private val querySpeechContent: Unit
        get() {
            //查询音频内容
            val dbBookBean = DBBookBean()
            // The row for this catalogue id is loaded from the local database, so cached speech is
            // reused without a request.
            if (dbController?.searchByWhere(novelBookshelfCatalogueUId) != null) {
                var searchByWhere = dbController?.searchByWhere(novelBookshelfCatalogueUId)


                Log.i("db_anchor---",searchByWhere!!.anchor)
                mDate = JSONArray.parseArray(
                    searchByWhere!!.timestampContentArray,
                    NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean::class.java
                )
                mDate[0].isChoose =true
                binding.recyclerView.setAdapter(listeningBookAdapter)
                listeningBookAdapter.setNewInstance(mDate)
                bookPath = searchByWhere.novelBookshelfCatalogueAudioAddress
                bookName = searchByWhere.novelBookshelfCatalogueName
                isRestPlayer = true
                // The service gets a freshly loaded play list, because a new chapter row may have
                // been stored since the last one.
                if (mBookBind != null) {
                    mBookBind!!.setBook(getPlayList(), novelBookshelfCatalogueUId)
                }
                // The new chapter starts at once only if audio was already playing; otherwise it
                // waits for the play button.
                if (helper?.isPlaying!!) {
                    if (mBookBind != null) {
                        mBookBind!!.PlayBook(isRestPlayer)
                    }
                }
                getChapterPosition(searchByWhere)
                bookBean = searchByWhere
                EventBus.getDefault().post(BookPlayContentEvent(searchByWhere.timestampContentArray))
                setListenListState()
            } else {
                //当前的id在空闲播放表内 那就要调用场景朗读接口
                if (novelBookshelfUId.equals("type1") || novelBookshelfUId.equals("type2") || novelBookshelfUId.equals(
                        "type3"
                    ) || novelBookshelfUId.equals("type4") || novelBookshelfUId.equals("type5")
                ) {
                    // The shelf ids type1 to type5 first log a function entry;
                    // onInsertFunctionSuccess then asks for one-click reading. All other shelves
                    // request synthesis with speechJson.
                    mPresenter?.insertFunctionLog(getInsertFunctionJson())
                } else {
                    mPresenter?.novelSyntheticSpeech(speechJson)
                }
            }

        }

    //查询本地音频内容
    private fun getPlayList(): List<DBBookBean> {
        // Reloads the shelf's rows into playList and returns them; the !! throws if the lookup
        // returns null.
        playList = dbController?.searchBookListByWhere(novelBookshelfUId)!!
        return playList
    }

    override fun onStart() {
        super.onStart()
        // Registration matches the visible lifetime, so events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Unbinds only if bound. Because the service was also started with startService, it keeps
        // running after the unbind.
        if (IsBindService) {
            activity?.unbindService(conn)
            IsBindService = false
            mBookBind = null
        }
        super.onDestroy()
    }

    //更新听书的高亮
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BookPlayEvent?) {
        // Saves a full scan and redraw on every position update while the position stays inside
        // the current sentence. A rescan happens when nothing is highlighted yet, when the cached
        // index is past the end of a newly loaded list, or when its highlight flag was cleared.
        // For example, with the current sentence at 1500–3200 and position 2000, nothing changes.
        if ((beginTime.equals("0") && endTime.equals("0")) || currentPosition >= mDate.size || !mDate[currentPosition].isChoose) {
            getHighlight(event)
        } else {
            if (mDate[currentPosition].begin_time.toInt()
                    .compareTo(event!!.position) <= 0 && event!!.position <= mDate[currentPosition].end_time.toInt()
            ) {
                //仍在当前句的时间范围内，无需更新
            } else {
                getHighlight(event)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControlUIEvent(notificationToActivityEvent: NotificationToActivityEvent) {
        // A non-null state only updates the icon: "false" shows pause_ic and any other value shows
        // play_ic. A null state means a chapter switch, and the ids come from the event.
        if (notificationToActivityEvent.state != null) {

            if (notificationToActivityEvent.state.equals("false")) {
                binding.imgPlay.setImageResource(R.drawable.pause_ic)
            } else {
                binding.imgPlay.setImageResource(R.drawable.play_ic)
            }
        } else {
            novelBookshelfCatalogueUId = notificationToActivityEvent.novelBookshelfCatalogueUId
            novelBookshelfUId = notificationToActivityEvent.novelBookshelfUId
            Log.i("switch--->onControlUI", "$novelBookshelfCatalogueUId===>$novelBookshelfUId")
            querySpeechContent
            // Only onSpeechSuccess reads and clears this flag, so it stays set when the chapter
            // was found locally.
            sequentialPlay = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorEvent(anchorEvent: AnchorEvent) {
        Log.i("switch--->onAnchorEvent", anchorEvent.anchor)
        // The anchor's id, header and name are saved to UserModel, so later request bodies use
        // this anchor as the voice. The current chapter, if any, is then loaded again.
        UserModel.getInstance().savaAnchor(anchorEvent.anchor)
        UserModel.getInstance().savaAnchorHeader(anchorEvent.header)
        UserModel.getInstance().savaAnchorName(anchorEvent.name)
        Glide.with(requireActivity()).load(anchorEvent.header).into(binding.imgHeader)
        binding.tvName.text = anchorEvent.name + "在读"
        if (novelBookshelfCatalogueUId!="") {
            querySpeechContent
        }
    }

    override fun onError(errMessage: String) {

    }

    /**
     * Uses a single shared loading dialog; hideLoading dismisses it.
     */
    override fun showLoading() {
        LoadingDialogUtils.showProgress(lifecycleActivity)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onSuccess(bean: BaseArrayBean<CatalogueListBean>) {
        // Reads only the first item of the response; the !! throws on null or missing data.
        bookVo.addProperty("content", bean.data?.get(0)!!.bookVo.content)
        bookVo.addProperty("id", bean.data?.get(0)!!.bookVo.id)
    }

    override fun onSpeechSuccess(bean: BaseObjectBean<NovelSyntheticSpeechBean>) {
        // With code 200, the result is stored as a local row, the screen is filled and the service
        // gets the new play list; any other code shows the server message.
        if (bean.code == 200){
           var dbBookBean =  DBBookBean()
            // The first sentence is marked so a row is highlighted before any position event
            // arrives.
            mDate = bean.data!!?.bookVo!!.timestampContentArray!!
            mDate[0].isChoose =true
            binding.recyclerView.setAdapter(listeningBookAdapter)
            listeningBookAdapter.setNewInstance(mDate)
            listeningBookAdapter.notifyDataSetChanged()
            dbBookBean.novelBookshelfUId =bean.data!!.novelBookshelfUId
            dbBookBean.novelBookshelfCatalogueUId =bean.data!!.novelBookshelfCatalogueUId
            dbBookBean.novelBookshelfCatalogueName =bean.data!!.novelBookshelfCatalogueName
            dbBookBean.novelBookshelfCatalogueIndex =bean.data!!.novelBookshelfCatalogueIndex
            dbBookBean.novelBookshelfCatalogueAudioAddress = bean.data!!.novelBookshelfCatalogueAudioAddress
            var anchor = UserModel.getInstance().anchor
            // If no anchor is saved, the default voice is saved, so the stored row and later
            // requests use the same anchor.
            if (anchor.length==0) UserModel.getInstance().savaAnchor(voice)
            dbBookBean.anchor = UserModel.getInstance().anchor
            // The sentences are stored as JSON text so the database lookups can parse them back
            // with JSONArray.parseArray.
            dbBookBean.timestampContentArray = Gson().toJson(bean.data!!.bookVo.timestampContentArray)
            dbController?.insertOrReplace(dbBookBean)

            bookPath = bean.data!!.novelBookshelfCatalogueAudioAddress
            bookName = bean.data!!.novelBookshelfCatalogueName
            novelBookshelfCatalogueUId = bean.data!!.novelBookshelfCatalogueUId
            isRestPlayer = true
            if (mBookBind != null) {
                mBookBind!!.setBook(getPlayList(), bean.data!!.novelBookshelfCatalogueUId)
            }
            // PlayBook runs at most once here: when audio is playing and no notification switch is
            // pending, or whenever a switch is pending. When paused with no pending switch, the
            // chapter waits for the play button.
            if (helper?.isPlaying!! && !sequentialPlay) {
                if (mBookBind != null) {
                    mBookBind!!.PlayBook(isRestPlayer)
                }
            }
            if (sequentialPlay) {
                if (mBookBind != null) {
                    mBookBind!!.PlayBook(isRestPlayer)
                }
                sequentialPlay = false
            }
            getChapterPosition(dbBookBean)
            // A new chapter starts at position 0, and the time label is reset to match.
            helper?.setProgress(0)
            binding.tvBookName.text ="00:00"
            bookBean = dbBookBean
            EventBus.getDefault().post(BookPlayContentEvent(dbBookBean.timestampContentArray))
            setListenListState()
        }else{
            ToastUtil.showMsg(lifecycleActivity,bean.msg)
        }


    }

    override fun onMuzakSuccess(bean: BaseArrayBean<NovelMuzakBean>) {
        if (bean.code == 200){
            // The music list from the server is appended only the first time; later presses reuse
            // the stored list.
            if (bgMusicList.size == 1) {
                bgMusicList.addAll(bean.data!!)
            }
            var bgMusicPop:BgMusicPop? = lifecycleActivity?.let { BgMusicPop(it,bgMusicList) }
            bgMusicPop?.setBgMusic(this)
            XPopup.Builder(lifecycleActivity).asCustom(bgMusicPop).show()
        }else{
            ToastUtil.showMsg(lifecycleActivity,bean.msg)
        }

    }

    override fun onNovelAnchorListSuccess(bean: BaseArrayBean<NovelAnchorListBean>) {
        // The popup is shown in view mode with whatever anchor list the server returned.
        var chooseAnchorPop:ChooseAnchorPop? = null
        val data = bean.data
        if (data != null){
            chooseAnchorPop = lifecycleActivity?.let { ChooseAnchorPop(it,data) }
        }

        XPopup.Builder(lifecycleActivity).isViewMode(true).asCustom(chooseAnchorPop).show()
    }

    override fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>) {
        if (bean.code == 200){
           // The novelFunctionLogUId from this response is the key for the one-click reading
           // request that follows.
           mPresenter?.oneClickReading(getOnClickJson(bean.data?.novelFunctionLogUId!!))
        }else{
            ToastUtil.showMsg(lifecycleActivity,bean.msg)
        }

    }

    override fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>) {
        if (bean.code == 200){
            var dbBookBean =  DBBookBean()
            dbBookBean.novelBookshelfUId = novelBookshelfUId
            // The stored row uses the function log id as its catalogue id, so a later
            // querySpeechContent lookup with that id finds it. The name comes from playList at
            // mPosition, and the index is fixed at 1.
            dbBookBean.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId
            dbBookBean.novelBookshelfCatalogueName = playList[mPosition].novelBookshelfCatalogueName
            dbBookBean.novelBookshelfCatalogueIndex = 1
            dbBookBean.novelFunctionUId = bean.data?.novelFunctionUId
            dbBookBean.novelBookshelfCatalogueAudioAddress = bean.data?.novelFunctionLogAddress
            var anchor = UserModel.getInstance().anchor
            if (anchor.length==0) UserModel.getInstance().savaAnchor(voice)
            dbBookBean.anchor = UserModel.getInstance().anchor
            var gson = Gson()
            // The sentences are stored as Gson JSON, the same text format that the database
            // lookups parse back.
            var listString: String = gson.toJson(bean.data?.novelFunctionLogHandleContextArray)
            dbBookBean.timestampContentArray = listString
            dbController?.insertOrReplace(dbBookBean)

            bookPath = bean.data!!.novelFunctionLogAddress
            bookName = playList[mPosition].novelBookshelfCatalogueName
            novelBookshelfCatalogueUId = bean.data!!.novelFunctionLogUId
            isRestPlayer = true
            if (mBookBind != null) {
                mBookBind!!.setBook(getPlayList(), novelBookshelfCatalogueUId)
            }
            // As in querySpeechContent, the new audio starts at once only if audio was already
            // playing.
            if (helper?.isPlaying!!) {
                if (mBookBind != null) {
                    mBookBind!!.PlayBook(isRestPlayer)
                }
            }
            getChapterPosition(dbBookBean)
            helper?.setProgress(0)
            binding.tvBookName.text ="00:00"
            bookBean = dbBookBean
            EventBus.getDefault().post(BookPlayContentEvent(dbBookBean.timestampContentArray))
            setListenListState()

        }else{
            ToastUtil.showMsg(lifecycleActivity,bean.msg)
        }

    }
    /**
     * The "type1" shelf sends the chapter name as source context, and the other type shelves send
     * it as source file. Both read playList[mPosition], so mPosition must be a valid index into
     * playList.
     */
    private fun getInsertFunctionJson(): RequestBody {
        val paramsJson = JsonObject()
        paramsJson.addProperty("novelFunctionUId", playList[mPosition].novelFunctionUId)
        if (novelBookshelfUId == "type1"){
            paramsJson.addProperty("novelFunctionLogSourceFile", "")
            paramsJson.addProperty("novelFunctionLogSourceContext", playList[mPosition].novelBookshelfCatalogueName)
        }else{
            paramsJson.addProperty("novelFunctionLogSourceFile", playList[mPosition].novelBookshelfCatalogueName)
            paramsJson.addProperty("novelFunctionLogSourceContext", "")
        }
        paramsJson.addProperty("channelName", "oppo")

        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            paramsJson.toString()
        )
    }
    /**
     * Uses the same voice fallback as speechJson: the saved anchor, or the default voice when none
     * is saved.
     */
    private fun getOnClickJson(novelFunctionLogUId:String): RequestBody {
        val paramsJson = JsonObject()
        paramsJson.addProperty("novelFunctionLogUId", novelFunctionLogUId)
        var anchor = UserModel.getInstance().anchor
        paramsJson.addProperty("voice", if (anchor.length==0) voice else anchor)//主播

        paramsJson.addProperty("channelName", "oppo")

        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            paramsJson.toString()
        )
    }


    companion object {
        /**
         * Gives the new fragment an empty arguments bundle and keeps the title in a field.
         */
        fun getInstance(title: String): ListeningBookFragment {
            val fragment = ListeningBookFragment()
            fragment.arguments = Bundle()
            fragment.mTitle = title
            return fragment
        }
    }
    private fun setListenListState(){
        // A missing listening list row gives the grey "not joined" look; an existing row gives the
        // highlighted "joined" look. The join button in onClick switches between the same two
        // looks.
        if (dbController?.searchDBListeningListBeanByWhere(novelBookshelfCatalogueUId) == null){
            binding.tvJoin.setTextColor(Color.parseColor("#666666"))
            binding.imgJoin.setImageResource(R.drawable.listening_list_unchecked_ic)
            binding.tvJoin.text = "加入听单"
        }else{
            binding.tvJoin.setTextColor(Color.parseColor("#f86f4d"))
            binding.imgJoin.setImageResource(R.drawable.listening_list_checked_ic)
            binding.tvJoin.text = "已加入听单"
        }
    }

}
