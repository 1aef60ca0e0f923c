/*
 * Scans device storage for files and lists each one as it is found, while a timer shows the
 * elapsed scan time, then lets the user filter and order the results through source chips, type
 * chips and an order menu. A swipe runs onRefresh, which clears the list and asks for storage
 * permission. onPermissionSuccess starts the scan, which reports back through onFileStart, onFile
 * and onFileEnd. Those callbacks and the Timer thread post numbered messages to MyHandler, so
 * every view change happens on the main thread. Chip and menu choices store fileSource, fileType
 * and fileOrder, then re-run the database query in fileDBList.
 */
package com.leon.filemanagerlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.adapter.FileAdapter;
import com.leon.filemanagerlibrary.adapter.FileGridAdapter;
import com.leon.filemanagerlibrary.adapter.FileSourceAdapter;
import com.leon.filemanagerlibrary.adapter.FileTypeAdapter;
import com.leon.filemanagerlibrary.entity.FileEntity;
import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.entity.FileSourceEntity;
import com.leon.filemanagerlibrary.entity.FileTypeEntity;
import com.leon.filemanagerlibrary.listener.OnFileDbListener;
import com.leon.filemanagerlibrary.listener.OnFileListener;
import com.leon.filemanagerlibrary.listener.OnFileOrderListener;
import com.leon.filemanagerlibrary.listener.OnFileSourceListener;
import com.leon.filemanagerlibrary.listener.OnFileTypeListener;
import com.leon.filemanagerlibrary.popupwindow.FileOrderMenu;
import com.leon.filemanagerlibrary.toast.MyToast;
import com.leon.filemanagerlibrary.utils.FileDbUtils;
import com.leon.filemanagerlibrary.utils.FileManagerUtils;
import com.leon.filemanagerlibrary.utils.FileUtils;
import com.leon.filemanagerlibrary.utils.LogUtils;
import com.leon.filemanagerlibrary.utils.PermissionUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own listener for the scanner, the permission helper, both chip rows, the
 * order menu, clicks and swipes. Each callback leads either into the scan path or into the
 * database query path.
 */
public class FileManagerActivity extends AppCompatActivity implements OnFileListener, PermissionUtils.OnPermissionListener, OnFileSourceListener ,
        OnFileTypeListener, OnFileOrderListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private List<FileEntity> fileList = new ArrayList<>();//文件集合
    private List<FileTypeEntity> fileTypeEntityList = new ArrayList<>();//文件类型集合
    private List<FileSourceEntity> fileSourceEntityList = new ArrayList<>();//文件来源集合
    private RecyclerView recyclerView,typeRecyclerView,sourceRecyclerView;
    private FileAdapter fileAdapter;
    private FileGridAdapter fileGridAdapter;
    private FileTypeAdapter fileTypeAdapter;
    private FileSourceAdapter fileSourceAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout time_layout,order_layout;
    private TextView file_count_tv, time_tv;
    private FileOrderMenu fileOrderMenu;
    private ImageView order_iv;

    /**
     * The handler is created in a field initializer, so it is bound to the looper of the thread
     * that constructs the activity. Timer ticks and scan callbacks post to it instead of touching
     * views themselves.
     */
    private MyHandler myHandler = new MyHandler(this);//消息处理
    private Timer timer;//时间器
    private TimerTask task;//时间任务
    /**
     * onFileStart sets this, and each timer tick subtracts it from the current time.
     */
    private long startTime = 0;//记录时间
    /**
     * The elapsed millisecond count is formatted as if it were a timestamp, so only the minute,
     * second and millisecond fields appear and the display wraps after 60 minutes; 65,250 ms shows
     * as 01:05:250.
     */
    private SimpleDateFormat sdf= new SimpleDateFormat("mm:ss:SS");//显示的格式
    /**
     * Both are null until a chip is picked. "all" stands for the whole-category chip, and any
     * other value is the chip's label; either is passed unchanged to the query.
     */
    private String fileSource,fileType;
    /**
     * Stays 0 until the order menu reports a choice.
     */
    private int fileOrder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);
        //文件监听
        FileUtils.getInstance().setOnFileListener(this);
        //清空数据库
        FileDbUtils.getInstance(getApplication()).dropFileTable();

        // Must run before initViews, because initViews hands these lists to the chip adapters.
        initData();
        initViews();
    }

    private void initData(){
        //文件来源数据源
        fileSourceEntityList.add(new FileSourceEntity("全部",true));
        fileSourceEntityList.add(new FileSourceEntity("微信",true));
        fileSourceEntityList.add(new FileSourceEntity("QQ",true));
        fileSourceEntityList.add(new FileSourceEntity("系统",true));
        fileSourceEntityList.add(new FileSourceEntity("其他",true));

        //文件类型数据源
        fileTypeEntityList.add(new FileTypeEntity("全部",true));
        fileTypeEntityList.add(new FileTypeEntity("WORD",true));
        fileTypeEntityList.add(new FileTypeEntity("EXCEL",true));
        fileTypeEntityList.add(new FileTypeEntity("PDF",true));
        fileTypeEntityList.add(new FileTypeEntity("TXT",true));
        fileTypeEntityList.add(new FileTypeEntity("PPT",true));
        fileTypeEntityList.add(new FileTypeEntity("图片",true));
        fileTypeEntityList.add(new FileTypeEntity("视频",true));
        fileTypeEntityList.add(new FileTypeEntity("音频",true));
    }

    private void initViews() {
        time_layout = findViewById(R.id.time_layout);
        order_layout = findViewById(R.id.order_layout);
        order_layout.setOnClickListener(this);
        order_iv = findViewById(R.id.order_iv);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A swipe runs this activity's onRefresh, which resets the list and asks for storage permission.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        file_count_tv = findViewById(R.id.file_count_tv);
        time_tv = findViewById(R.id.time_tv);

        typeRecyclerView = findViewById(R.id.typeRecyclerView);
        sourceRecyclerView = findViewById(R.id.sourceRecyclerView);

        //设置文件来源RecyclerView样式
        LinearLayoutManager sourceManager = new LinearLayoutManager(this);
        sourceManager.setOrientation(RecyclerView.HORIZONTAL);
        fileSourceAdapter = new FileSourceAdapter(this);
        fileSourceAdapter.setOnFileSourceListener(this);
        sourceRecyclerView.setLayoutManager(sourceManager);
        sourceRecyclerView.setAdapter(fileSourceAdapter);
        fileSourceAdapter.setList(fileSourceEntityList);

        //设置文件种类RecyclerView样式
        LinearLayoutManager typeManager = new LinearLayoutManager(this);
        typeManager.setOrientation(RecyclerView.HORIZONTAL);
        fileTypeAdapter = new FileTypeAdapter(this);
        fileTypeAdapter.setOnFileTypeListener(this);
        typeRecyclerView.setLayoutManager(typeManager);
        typeRecyclerView.setAdapter(fileTypeAdapter);
        fileTypeAdapter.setList(fileTypeEntityList);

        //设置RecyclerView样式
        LinearLayoutManager listManager = new LinearLayoutManager(this);
        listManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager gridManager = new GridLayoutManager(this,3);
        // The vertical list layout and FileAdapter are the ones attached; message 1 in MyHandler
        // refreshes fileAdapter with each scanned file.
        recyclerView.setLayoutManager(listManager);
        fileAdapter = new FileAdapter(this);
        fileGridAdapter = new FileGridAdapter(this);
        recyclerView.setAdapter(fileAdapter);

        // The activity is passed as the order listener, so a menu pick arrives in onFileOrder.
        fileOrderMenu = new FileOrderMenu(this, this);
        // Resets the arrow to "down" however the menu is closed, not only through onClick.
        fileOrderMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_down));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded to both helpers, with this activity as file listener and as
        // permission listener, so either helper can call back into this class.
        FileUtils.getInstance().onActivityResult(requestCode, resultCode, data, this);
        PermissionUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that PermissionUtils can decide whether to call onPermissionSuccess.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionSuccess() {
        //权限通过
        FileUtils.getInstance().scanSdTargetFiles(this);
    }

    @Override
    public void onFileSourceAll() {
        //文件来源全部
        fileSource = "all";
        LogUtils.log("来源全部");
        fileDBList();
    }

    @Override
    public void onFileSource(String sourceName) {
        //文件来源名称
        fileSource = sourceName;
        LogUtils.log("来源 " + sourceName);
        fileDBList();
    }

    @Override
    public void onFileTypeAll() {
        //文件种类全部
        fileType = "all";
        LogUtils.log("种类全部");
        fileDBList();
    }

    @Override
    public void onFileType(String typeName) {
        //文件种类名称
        fileType = typeName;
        LogUtils.log("种类 " + typeName);
        fileDBList();
    }

    @Override
    public void onFileOrder(int orderCode,String orderName, boolean isDesc) {
        //排序
        fileOrder = orderCode;
        fileDBList();
    }

    @Override
    public void onFileStart() {
        //开始扫描
        initTask();
        // Message 0 shows the "refreshing" toast.
        myHandler.obtainMessage(0).sendToTarget();
        // Set after initTask but before scheduling, so the first tick, which runs with zero delay,
        // measures from this scan and not from an earlier value.
        startTime = new Date().getTime();
        // Ticks every 200 ms on the Timer's own thread; each tick reaches the view only through
        // message 2.
        timer.schedule(task, 0, 200);
    }

    @Override
    public void onFileCurrentPath(String path) {
        //扫描当前路径
    }

    @Override
    public void onFile(FileEntity fileEntity) {
        //当前扫描文件（返回实体类）
        fileList.add(fileEntity);
        // Each file triggers a count update, a full setList and a scroll to the newest entry.
        myHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onFileEnd() {
        //扫描完成
        myHandler.obtainMessage(3).sendToTarget();
        if (task !=null){
            task.cancel();
            // Nulling both makes the later checks in initTask and onDestroy skip the
            // already-cancelled objects.
            task = null;
        }
        if (timer !=null){
            timer.cancel();
            timer = null;
        }
    }
    /**
     * A cancelled Timer cannot schedule again, and a TimerTask cannot be scheduled twice, so each
     * scan needs a fresh pair.
     */
    private void initTask(){
        if (timer !=null){
            timer.cancel();
            timer = null;
        }
        if (task !=null){
            task.cancel();
            task = null;
        }
        // Both were just set to null above, so these checks always pass and a new pair is created.
        if (timer == null){
            timer = new Timer();
        }
        if (task == null){
            task = new TimerTask() {
                @Override
                public void run() {
                    // Milliseconds since onFileStart recorded startTime.
                    long time = new Date().getTime() - startTime;
                    Message message = myHandler.obtainMessage(2);
                    // Formatting happens on the timer thread, and only the finished string crosses
                    // to the main thread in message.obj.
                    message.obj = sdf.format(time);
                    message.sendToTarget();
                }
            };
        }
    }
    /**
     * Static with a weak reference, so messages still in the queue do not keep a destroyed
     * activity alive; once the activity is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<FileManagerActivity> weakReference;

        public MyHandler(FileManagerActivity activity) {
            this.weakReference = new WeakReference<FileManagerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FileManagerActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // Message codes: 0 is scan start, 1 is a new file, 2 is an elapsed-time tick, 3 is
            // scan end, 4 is a failed query.
            switch (msg.what) {
                case 0:
                    //正在刷新
                    MyToast.show(activity,"数据刷新中，请稍后");
                    break;
                case 1:
                    //添加文件
                    activity.file_count_tv.setText(String.valueOf(activity.fileList.size()));
                    activity.fileAdapter.setList(activity.fileList);
                    // Keeps the most recently added file in view.
                    activity.recyclerView.scrollToPosition(activity.fileList.size()-1);
                    break;
                case 2:
                    //记录时间
                    String time = (String) msg.obj;
                    activity.time_tv.setText(time);
                    break;
                case 3:
                    //扫描结束
                    if (activity.time_layout.getVisibility() == View.VISIBLE){
                        activity.time_layout.setVisibility(View.GONE);
                    }
                    if (activity.order_layout.getVisibility() == View.GONE){
                        activity.order_layout.setVisibility(View.VISIBLE);
                    }
                    // Stops the spinner that the swipe gesture started.
                    activity.swipeRefreshLayout.setRefreshing(false);
                    MyToast.show(activity,"数据加载完成");
                    break;
                case 4:
                    //操作失败
                    MyToast.show(activity,"操作失败");
                    break;
            }
        }
    }

    private void fileDBList() {
        //数据库查询文件
        FileDbUtils.getInstance(getApplication()).fileList(null, fileSource, fileType, fileOrder, true, new OnFileDbListener() {
            @Override
            public void onFileList(List<FileManager> fileEntityList) {

            }

            @Override
            public void onError() {
                myHandler.obtainMessage(4).sendToTarget();
            }
        });
    }

    @Override
    public void onRefresh() {
        //刷新
        if (fileList !=null && fileList.size() >0){
            //清空所有集合
            fileList.clear();
        }
        // While a scan runs, the timer row is shown and the order row is hidden; message 3 undoes
        // both.
        if (time_layout.getVisibility() == View.GONE){
            time_layout.setVisibility(View.VISIBLE);
        }
        if (order_layout.getVisibility() == View.VISIBLE){
            order_layout.setVisibility(View.GONE);
        }
        // Once permission is granted, onPermissionSuccess starts the scan.
        PermissionUtils.getInstance().permissionStorage(this, this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so it does not keep posting time messages after the activity is
        // gone.
        if (task !=null){
            task.cancel();
            task = null;
        }
        if (timer !=null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_layout) {
            if (!fileOrderMenu.isShowing()){
                // Opens the menu 10 pixels below order_layout and flips the arrow up; a second
                // click closes it and flips the arrow back.
                fileOrderMenu.showAsDropDown(order_layout,0,10);
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_up));
            }else {
                fileOrderMenu.dismiss();
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_down));
            }
        }
    }
}
