/*
 * Lets the user mark up a batch of picked photos before passing them on: each photo gets one
 * EditImageFragment page in a ViewPager, mirrored by a horizontal strip of thumbnails, and the
 * bottom bar switches pages between brush and crop modes, undoes, rotates and pages left or right.
 * The photo list, the fragment list and the page index mPos are shared by the thumbnail adapter,
 * the pager listener and the click handler, so a delete or a new pick changes the photo and
 * fragment lists in step. Pressing next calls compelete on every fragment, and the resulting paths
 * arrive here as EventBus events. Once the expected number of paths has arrived, they are handed
 * to EditDistinguishImgActivity. Events are only received between onStart and onStop.
 */
package com.dorrevex.audioreading.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.garribex.common.utils.GlideEngine
import com.garribex.common.utils.LoadingDialogUtils
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.EditImageAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutEditImageBinding
import com.dorrevex.audioreading.event.EditFileApplyEvent
import com.dorrevex.audioreading.event.EditFileEvent
import com.dorrevex.audioreading.fragment.EditImageFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

class EditImageActivity : BaseActivity<LayoutEditImageBinding>(), View.OnClickListener {
    /**
     * Index of the page shown in the pager; it is changed only by onPageSelected, so it stays 0
     * until the first page change, and undo, rotate, brush and crop use it to pick the current
     * fragment.
     */
    private var mPos: Int = 0
    private var myToolbar: Toolbar? = null

    /**
     * Starts empty and is replaced from the intent in initData before editImageAdapter is first
     * read, so the lazy adapter captures the intent's list; later picks clear and refill this same
     * list instead of reassigning it.
     */
    var selectedPhotoList: ArrayList<Photo> = ArrayList()
    private val editImageAdapter: EditImageAdapter by lazy {
        val editImageAdapter = EditImageAdapter(selectedPhotoList)
        editImageAdapter.addChildClickViewIds(R.id.img_delete)
        // Deleting a thumbnail removes the photo and its fragment at the same index, so the two
        // lists keep matching lengths.
        editImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            fragmentList.remove(fragmentList.get(position))
            editImagePageAdapter.notifyDataSetChanged()
            selectedPhotoList.remove(selectedPhotoList.get(position))
            editImageAdapter.notifyItemRemoved(position)
            // With the list emptied, the counter reads mPos over zero, e.g. "0/0" when the first
            // page was shown; otherwise it is the 1-based page over the new count, e.g. page index
            // 1 with 3 photos left shows "2/3".
            if (selectedPhotoList.size == 0){
                binding.tvCount.text = mPos.toString() + "/" +  selectedPhotoList.size.toString()
            }else{
                binding.tvCount.text = (mPos + 1).toString() + "/" +  selectedPhotoList.size.toString()
            }
            // Chooses the thumbnail to highlight and the count text for the current fragment from
            // the deleted position and the adapter's pos. Example: deleting position 2 while pos
            // is not 0 highlights position 1 and, with 3 photos left, sets "2/3".
            if (position == 0){
                if (position == editImageAdapter.pos){
                    if (editImageAdapter.pos == 0){
                        editImageAdapter.checkedPos = editImageAdapter.pos
                    }else{
                        editImageAdapter.checkedPos = editImageAdapter.pos -1
                    }
                }else{
                    editImageAdapter.checkedPos = position
                    fragmentList[mPos].setPhotoCount(position.toString() + "/" + selectedPhotoList.size.toString())
                }
                editImageAdapter.notifyDataSetChanged()

                // When photos remain, this replaces any count written above with "1/n", so
                // deleting position 0 ends with the first page number shown; e.g. 4 photos minus
                // one gives "1/3".
                if (selectedPhotoList.size != 0){
                    fragmentList[mPos].setPhotoCount("1" + "/" + selectedPhotoList.size.toString())
                }
            }else{
                if (editImageAdapter.pos == 0){
                    editImageAdapter.checkedPos = 0
                    fragmentList[mPos].setPhotoCount("1" + "/" + selectedPhotoList.size.toString())
                }else{
                    editImageAdapter.checkedPos = position - 1
                    // Deleting position 1 highlights position 0 and reports "1/n".
                    if(position == 1){
                        fragmentList[mPos].setPhotoCount("1" + "/" + selectedPhotoList.size.toString())
                    }else{
                        fragmentList[mPos].setPhotoCount(position.toString() + "/" + selectedPhotoList.size.toString())
                    }
                }

                editImageAdapter.notifyDataSetChanged()
            }
        }

        //点击缩略图时选中该项并切换到对应页面
        editImageAdapter.setOnItemClickListener { adapter, view, position ->
            editImageAdapter.checkedPos = position
            editImageAdapter.notifyDataSetChanged()
            binding.vp.setCurrentItem(position, true)
        }
        editImageAdapter
    }

    private var editImageFragment: EditImageFragment? = null
    private val fragmentList: MutableList<EditImageFragment> = ArrayList()

    /**
     * The page adapter holds the same fragmentList object, so clearing and refilling that list,
     * followed by notifyDataSetChanged, is how the pages are rebuilt.
     */
    private val editImagePageAdapter: EditImagePageAdapter by lazy {
        return@lazy EditImagePageAdapter(
            supportFragmentManager, fragmentList
        )
    }
    /**
     * Paths delivered by EditFileEvent; cleared each time next is pressed.
     */
    var listFile: ArrayList<String> = ArrayList()
    /**
     * Paths delivered by EditFileApplyEvent; the number awaited is apply.
     */
    var listApplyFile: ArrayList<String> = ArrayList()

    override fun initView() {
        myToolbar = findViewById(R.id.my_toolbar);
        //沉浸式栏的设置
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .titleBar(myToolbar) //解决状态栏和布局重叠问题
            .init()

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        binding.returnBack.setOnClickListener { finish() }
        binding.barRight.setOnClickListener(this)
        binding.tvUndo.setOnClickListener(this)
        binding.layoutDistinguish.setOnClickListener(this)
        binding.layoutCrop.setOnClickListener(this)
        binding.imgAdd.setOnClickListener(this)
        binding.layoutRotate.setOnClickListener(this)
        binding.leftImg.setOnClickListener(this)
        binding.rightImg.setOnClickListener(this)

        // mutate gives this view its own copy of the background drawable, so the alpha of 140 out
        // of 255 does not spill over to other views sharing it.
        binding.layoutSeekbar.background.mutate().alpha = 140

        // Brush size runs from 0 to 150 and starts at the middle value, 75.
        binding.seekbar.max = 150
        binding.seekbar.progress = 75
    }
    /**
     * Holds the same fragmentList reference, so every fragment present when the bar moves,
     * including ones rebuilt after a new pick, gets the new brush size.
     */
    private class OnSizeChangeListener constructor(var fragmentList: List<EditImageFragment>) :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            for (i in fragmentList.indices) {
                fragmentList[i].setBrushSize(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    override fun initData() {
        // Throws if the intent carries no "data" list; this must happen before the adapter is
        // first read below, because the lazy adapter captures whatever list selectedPhotoList
        // holds at that moment.
        selectedPhotoList = intent.getParcelableArrayListExtra("data")!!

        binding.recyclerView.adapter = editImageAdapter
        // Every fragment is created with this starting counter, e.g. "1/3" for three photos, and
        // the third argument labels it by index as "第0", "第1" and so on.
        binding.tvCount.text = "1" + "/" +  selectedPhotoList.size.toString()


        for (i in 0 until selectedPhotoList.size){
            fragmentList.add(EditImageFragment.newInstance(selectedPhotoList[i], binding.tvCount.text.toString(), "第" + i))
        }

        binding.vp.adapter = editImagePageAdapter
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the counter, the highlighted thumbnail and the current fragment's count text
            // aligned with the page; e.g. moving to index 2 of 5 shows "3/5".
            override fun onPageSelected(position: Int) {
                mPos = position
                binding.tvCount.text = (mPos + 1).toString() + "/" +  selectedPhotoList.size.toString()
                editImageFragment = fragmentList[position]
                editImageAdapter.checkedPos = position
                editImageAdapter.notifyDataSetChanged()
                fragmentList[mPos].setPhotoCount(binding.tvCount.text.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.seekbar.setOnSeekBarChangeListener(OnSizeChangeListener(fragmentList))
        // Keeps every page retained, so loops that call into all fragments reach each of them
        // (set again when the pictures are picked anew).
        binding.vp.offscreenPageLimit = fragmentList.size
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_edit_image
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.bar_right->{//点击进入下一步
                // apply counts the pages whose paths list is non-empty; e.g. three pages with
                // marks on one gives 1. It is reset and the path lists are cleared before
                // compelete is called, so the event handlers compare against this round only.
                apply = 0
                for (i in 0 until fragmentList.size){
                    if (fragmentList[i].paths.size != 0){
                        apply += 1
                    }
                }
                // The loading dialog stays up until one of the event handlers below reaches its
                // target and dismisses it.
                LoadingDialogUtils.showProgress(this)
                listFile.clear()
                listApplyFile.clear()
                for (i in 0 until fragmentList.size){
                    fragmentList[i].compelete()
                }
            }
            R.id.tv_undo->{//点击画笔撤销
                fragmentList[mPos].undo()
            }
            R.id.img_add->{//添加图片
                // Only when opened with "from" equal to "home" does add reopen the album;
                // otherwise it closes this screen.
                if (intent.getStringExtra("from") == "home"){
                    showCamera.launch()
                }else{
                    finish()
                }
            }
            R.id.layout_rotate->{//旋转
                fragmentList[mPos].rotate()
            }
            R.id.right_img->{
                // The bounds keep the pager index within 0 to size - 1, so the arrows do nothing
                // at either end.
                if (mPos < fragmentList.size - 1) {
                    binding.vp.setCurrentItem(mPos + 1, true)
                }
            }
            R.id.left_img->{
                if (mPos > 0) {
                    binding.vp.setCurrentItem(mPos - 1, true)
                }
            }
            R.id.layout_distinguish->{//画笔
                binding.layoutSeekbar.visibility = View.VISIBLE
                binding.layoutSize.visibility = View.VISIBLE
                binding.tvUndo.visibility = View.VISIBLE

                // The orange colour and icons mark brush as the active tool, while crop reverts to
                // white.
                binding.tvApply.setTextColor(Color.parseColor("#F86F4D"))
                binding.imgApply.setImageResource(R.drawable.apply_ic)

                binding.tvCrop.setTextColor(Color.parseColor("#ffffff"))
                binding.imgCrop.setImageResource(R.drawable.crop_ic)

                // Every page switches to brush display, but only the current one gets confirm and
                // the brush option type.
                for (i in 0 until fragmentList.size){
                    fragmentList[i].brushShow()
                }
                fragmentList[mPos].confirm()
                fragmentList[mPos].setOptionType("brush")
            }
            R.id.layout_crop->{//裁剪
                binding.layoutSeekbar.visibility = View.GONE
                binding.layoutSize.visibility = View.GONE
                binding.tvUndo.visibility = View.GONE

                binding.tvCrop.setTextColor(Color.parseColor("#F86F4D"))
                binding.imgCrop.setImageResource(R.drawable.crop_choose_ic)

                binding.tvApply.setTextColor(Color.parseColor("#ffffff"))
                binding.imgApply.setImageResource(R.drawable.apply_unchoose_ic)

                // As with brush, only the current page gets the option type; the others just
                // switch display.
                for (i in 0 until fragmentList.size){
                    fragmentList[i].cropShow()
                }

                fragmentList[mPos].setOptionType("crop")
            }
        }
    }

    /**
     * Same bounded step as the left arrow click, callable from outside the click handler.
     */
    fun leftImg(){
        if (mPos > 0) {
            binding.vp.setCurrentItem(mPos - 1, true)
        }
    }

    fun rightImg(){
        if (mPos < fragmentList.size - 1) {
            binding.vp.setCurrentItem(mPos + 1, true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Because registration lasts only from onStart to onStop, events posted while another
        // screen covers this one are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Number of EditFileApplyEvent paths awaited after next; set in onClick.
     */
    public var apply = 0
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditFileEvent(event: EditFileEvent?) {
        //通过拿到的文件路径去跳转不同的页面
        if (event != null) {
            listFile.add(event.path)
        }

        // With no marked pages, the next screen opens once one path per fragment has arrived; e.g.
        // 3 fragments need 3 events. When apply is above 0, this handler only collects paths. A
        // result code of 2000 from the next screen closes this one as well.
        if (listFile.size == fragmentList.size && apply == 0){
            val bundle = Bundle()
            bundle.putString("novelFunctionUId", intent.getStringExtra("novelFunctionUId"))
            bundle.putStringArrayList("data", listFile)
            val intent = Intent(this@EditImageActivity, EditDistinguishImgActivity::class.java)
            intent.putExtras(bundle)
            LoadingDialogUtils.dismiss()
            startActivityForResult(intent, object : OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    Log.i("onActivityResult", resultCode.toString() + "")
                    if (resultCode == 2000) {
                        finish()
                    }
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditFileEvent2(event: EditFileApplyEvent?) {
        //通过拿到的文件路径去跳转不同的页面
        if (event != null) {
            listApplyFile.add(event.path)
        }

        // Opens the next screen once apply paths have arrived, passing whatever listFile holds at
        // that moment alongside them; e.g. apply 2 waits for the second EditFileApplyEvent.
        if (listApplyFile.size == apply) {
            LoadingDialogUtils.dismiss()
            val bundle = Bundle()
            bundle.putString("novelFunctionUId", intent.getStringExtra("novelFunctionUId"))
            bundle.putStringArrayList("data", listFile)
            bundle.putStringArrayList("dataApply", listApplyFile)
            val intent = Intent(this@EditImageActivity, EditDistinguishImgActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, object : OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    Log.i("onActivityResult", resultCode.toString() + "")
                    if (resultCode == 2000) {
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Built once on first use; launch asks for storage and camera permissions and, once they are
     * granted, opens the album.
     */
    private val showCamera by lazy {
        constructPermissionsRequest(
            *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE ,Manifest.permission.CAMERA),
            onShowRationale = this@EditImageActivity::onCameraShowRationale,
            onPermissionDenied = this@EditImageActivity::onCameraDenied,
            onNeverAskAgain = this@EditImageActivity::onCameraNeverAskAgain
        ) {
            val builder = EasyPhotos.createAlbum(
                this@EditImageActivity,
                true,
                false,
                GlideEngine.getInstance()
            )
            // Allows up to 9 photos with the current selection pre-ticked; request code 101 is the
            // one onActivityResult checks.
            builder.setFileProviderAuthority(application?.getPackageName() + ".fileprovider")
                .setCount(9)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setOriginalMenu(true, true, null)
                .setSelectedPhotos(selectedPhotoList).start(101)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                val resultPhotos: ArrayList<Photo> = data!!.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS)!!
                val selectedOriginal: Boolean = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false)
                // The list is refilled in place so the adapter holding it sees the new photos; the
                // fragments are then rebuilt one per photo, each with the counter "1/n".
                selectedPhotoList.clear()
                selectedPhotoList.addAll(resultPhotos)
                editImageAdapter.setNewInstance(selectedPhotoList)
                editImageAdapter.notifyDataSetChanged()
                fragmentList.clear()
                binding.tvCount.text = "1" + "/" +  selectedPhotoList.size.toString()
                for (i in 0 until selectedPhotoList.size){
                    fragmentList.add(EditImageFragment.newInstance(selectedPhotoList.get(i), binding.tvCount.text.toString(), "第" + i))
                }
                editImagePageAdapter.notifyDataSetChanged()
                binding.vp.offscreenPageLimit = fragmentList.size
                fragmentList[mPos].setPhotoCount(binding.tvCount.text.toString())
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancel from any request shows a short toast; other result codes are ignored.
            Toast.makeText(this, "取消", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The rationale step proceeds straight to the system prompt; denial and never-ask-again are
     * handled by doing nothing.
     */
    fun onCameraShowRationale(request: PermissionRequest) {
        request.proceed()
    }

    fun onCameraDenied(){}

    fun onCameraNeverAskAgain(){}
}
