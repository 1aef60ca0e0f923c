/*
 * Shows a filterable, sortable list of files. It reads them from a database through FileDbUtils
 * and falls back to a full device scan when that query returns nothing or fails. onCreateView
 * reads the requested type, builds the source and type chip lists, wires the views, then runs the
 * first query. A rescan goes through the storage permission request, drops the file table and
 * starts scanSdTargetFiles; its start, per-file and end callbacks feed fileList, and the end
 * callback queries the database again. Chip, order and search changes all re-query with the shared
 * filter state, and every result becomes a message for MyHandler, which updates the views.
 */
package com.dorrevex.audioreading.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.entity.FileSourceEntity;
import com.leon.filemanagerlibrary.entity.FileTypeEntity;
import com.leon.filemanagerlibrary.listener.OnFileDbListener;
import com.leon.filemanagerlibrary.listener.OnFileManagerAdapterListener;
import com.leon.filemanagerlibrary.listener.OnFileManagerListener;
import com.leon.filemanagerlibrary.listener.OnFileOrderListener;
import com.leon.filemanagerlibrary.listener.OnFileSourceListener;
import com.leon.filemanagerlibrary.listener.OnFileTypeListener;
import com.leon.filemanagerlibrary.listener.OnFragmentFileSelectListener;
import com.leon.filemanagerlibrary.popupwindow.FileOrderMenu;
import com.leon.filemanagerlibrary.toast.MyToast;
import com.leon.filemanagerlibrary.utils.FileDbUtils;
import com.leon.filemanagerlibrary.utils.FileManagerUtils;
import com.leon.filemanagerlibrary.utils.LogUtils;
import com.leon.filemanagerlibrary.utils.PermissionUtils;
import com.leon.filemanagerlibrary.utils.SPUtils;
import com.leon.filemanagerlibrary.utils.SoftInputUtils;
import com.dorrevex.audioreading.MyApplication;
import com.dorrevex.audioreading.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FileSelectFragment extends Fragment implements PermissionUtils.OnPermissionListener, OnFileSourceListener, OnFileTypeListener, OnFileOrderListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnFileDbListener, OnFileManagerAdapterListener,OnFileManagerListener {
    /**
     * Request code checked in onActivityResult to pick out the image-selection result.
     */
    private static final int RESULT_IMAGE = 100;
    private static final int MAX_COUNT = 9;//最大选择图片数
    private View view;
    /**
     * Rows currently shown by fileAdapter. Each database result replaces the whole list, while
     * scan callbacks append to it under the fragment's lock.
     */
    private List<FileManager> fileList = new ArrayList<>();
    private List<FileTypeEntity> fileTypeEntityList = new ArrayList<>();
    private List<FileSourceEntity> fileSourceEntityList = new ArrayList<>();
    private LinearLayout order_layout;
    private ImageView order_iv;
    private TextView order_tv;
    private RecyclerView recyclerView;
    private EditText search_et;
    private TextView search_btn_tv;
    private RecyclerView typeRecyclerView;//文件分类
    private RecyclerView sourceRecyclerView;//文件来源
    private SwipeRefreshLayout swipeRefreshLayout;
    private FileOrderMenu fileOrderMenu;
    private FileSelectAdapter fileAdapter;
    private FileSelectTypeAdapter fileTypeAdapter;
    private FileSelectSourceAdapter fileSourceAdapter;
    private TextView file_count_tv;
    /**
     * Built with the fragment's no-argument Handler constructor, so messages run on the looper of
     * the thread that constructs the fragment. Background callbacks post here instead of touching
     * views themselves.
     */
    private MyHandler myHandler = new MyHandler(this);
    private List<String> imageUrlList = new ArrayList<>();
    private ArrayList<String> pathList;
    /**
     * Filter values passed to every query, where "all" means no restriction; fileType is
     * overwritten from the arguments in onCreateView.
     */
    private String fileSource = "all";
    private String fileType = "all";
    private OnFragmentFileSelectListener onFragmentFileSelectListener;
    private OnImageSelectListener onImageSelectListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_file_select, container, false);
        // Must be read before initData, which marks the type chips from this value; getArguments
        // must be non-null here. A missing key gives null, which initData treats as no
        // preselection.
        fileType = getArguments().getString("fileType");
        // Registers this fragment for the scan callbacks onFileManagerStart, onFileManager and
        // onFileManagerEnd.
        FileManagerUtils.getInstance().setOnFileManagerListener(this);
        // The chip lists must exist before initViews hands them to the adapters, and the views
        // must exist before any query result reaches MyHandler.
        initData();
        initViews();
        initFileData();
        return view;
    }

    private void initFileData() {
        // Resets sorting to code 1, descending, on every call. onFileManagerEnd also calls here,
        // so the query after a finished scan uses this order again.
        fileOrder = 1;
        isOrderDesc = true;
        // searchContent is still null on the first call and holds the last searched text on later
        // calls.
        FileDbUtils.getInstance(MyApplication.Companion.instance()).fileList(searchContent, fileSource, fileType, fileOrder, isOrderDesc,  new OnFileDbListener() {
            @Override
            public void onFileList(List<FileManager> list) {
                // A non-empty result replaces fileList and posts message 1 to refresh the count
                // and the adapter.
                if (list != null && list.size() > 0) {
                    fileList = list;
                    myHandler.obtainMessage(1).sendToTarget();
                } else {
                    // An empty table is treated like a missing one and triggers a full rescan
                    // (once, see scanFiles).
                    scanFiles();
                }
            }

            @Override
            public void onError() {
                // A failed query is handled the same way as an empty one.
                scanFiles();
            }
        });
    }

    /**
     * Set by the first scanFiles call and never reset, so scanFiles starts at most one scan per
     * fragment instance; onRefresh asks for permission directly and is not limited by it.
     */
    private boolean scanned;

    /**
     * 扫描整部手机文件
     */
    private void scanFiles() {
        // Once per screen: a scan that found nothing is not started again by its own end.
        if (scanned) return;
        scanned = true;
        // The scan itself begins in onPermissionSuccess once storage permission is granted.
        PermissionUtils.getInstance().permissionStorage(getActivity(), this);
    }

    /**
     * Rebuilds both chip lists from scratch; onRefresh also calls it, which is why each list is
     * cleared first.
     */
    private void initData() {
        if (fileSourceEntityList.size() > 0)
            fileSourceEntityList.clear();
        fileSourceEntityList.add(new FileSourceEntity("全部", true));
        fileSourceEntityList.add(new FileSourceEntity("微信", true));
        fileSourceEntityList.add(new FileSourceEntity("QQ", true));
        fileSourceEntityList.add(new FileSourceEntity("系统", true));
        fileSourceEntityList.add(new FileSourceEntity("其他", true));

          if (fileTypeEntityList.size() > 0)
            fileTypeEntityList.clear();
        // The third constructor argument is true only when the host intent carries the type extra
        // "type2"; a missing or different value gives false.
        if(getActivity().getIntent().getStringExtra("type")!=null){
            if(getActivity().getIntent().getStringExtra("type").equals("type2")) {
                fileTypeEntityList.add(new FileTypeEntity("全部", true,true));
                fileTypeEntityList.add(new FileTypeEntity("WORD", true,true));
                fileTypeEntityList.add(new FileTypeEntity("TXT", true,true));
            }else{
                fileTypeEntityList.add(new FileTypeEntity("全部", true,false));
                fileTypeEntityList.add(new FileTypeEntity("WORD", true,false));
                fileTypeEntityList.add(new FileTypeEntity("TXT", true,false));
            }
        }else{
            fileTypeEntityList.add(new FileTypeEntity("全部", true,false));
            fileTypeEntityList.add(new FileTypeEntity("WORD", true,false));
            fileTypeEntityList.add(new FileTypeEntity("TXT", true,false));
        }
        // Selects the chip whose name equals fileType and clears the rest, and "all" then selects
        // every chip. Example: fileType "TXT" leaves only the third chip selected. A null or empty
        // fileType keeps every chip selected as constructed.
        if (!TextUtils.isEmpty(fileType)) {
            for (FileTypeEntity entity : fileTypeEntityList) {
                if (entity.getName().equals(fileType))
                    entity.setSelected(true);
                else
                    entity.setSelected(false);
            }
            if(fileType.equals("all")){
                for (FileTypeEntity entity : fileTypeEntityList) {
                    entity.setSelected(true);
                }
            }
        }

    }


    private void initViews() {
        search_et = view.findViewById(R.id.search_et);
        search_btn_tv =  view.findViewById(R.id.search_btn_tv);
        search_btn_tv.setOnClickListener(this);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    fileSearch();
                }
                // Returning false lets the editor's default action handling continue after the
                // search.
                return false;
            }
        });
        order_layout = view.findViewById(R.id.order_layout);
        order_layout.setOnClickListener(this);
        order_tv =  view.findViewById(R.id.order_tv);
        order_iv =  view.findViewById(R.id.order_iv);
        swipeRefreshLayout =  view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        recyclerView =  view.findViewById(R.id.recyclerView);
        file_count_tv =  view.findViewById(R.id.file_count_tv);

        typeRecyclerView =  view.findViewById(R.id.typeRecyclerView);
        sourceRecyclerView =  view.findViewById(R.id.sourceRecyclerView);
        LinearLayoutManager sourceLayoutManager = new LinearLayoutManager(getContext());
        sourceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileSourceAdapter = new FileSelectSourceAdapter(getContext());
        fileSourceAdapter.setOnFileSourceListener(this);
        /**
         * 创建并设置文件来源适配器
         */
        sourceRecyclerView.setLayoutManager(sourceLayoutManager);
        sourceRecyclerView.setAdapter(fileSourceAdapter);
        // The adapter keeps this same list, so selection flags it changes on tap show up in
        // fileSourceEntityList.
        fileSourceAdapter.setList(fileSourceEntityList);

        LinearLayoutManager typeLayout = new LinearLayoutManager(getContext());
        typeLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileTypeAdapter = new FileSelectTypeAdapter(getContext());
        fileTypeAdapter.setOnFileTypeListener(this);
        /**
         * 创建并设置文件类型适配器
         */
        typeRecyclerView.setLayoutManager(typeLayout);
        typeRecyclerView.setAdapter(fileTypeAdapter);
        fileTypeAdapter.setList(fileTypeEntityList);

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        /**
         * 创建并文件列表设置适配器
         */
        recyclerView.setLayoutManager(layout);
        fileAdapter = new FileSelectAdapter(getContext());
        fileAdapter.setOnFileManagerAdapterListener(this);
        recyclerView.setAdapter(fileAdapter);

        /**
         * 创建文件列表最新展示方式排序下拉菜单
         */
        fileOrderMenu = new FileOrderMenu(getContext(), this);
        // However the menu closes, the arrow goes back to the down icon, matching the toggle in
        // onClick.
        fileOrderMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_down));
            }
        });
    }
    /**
     * 扫描到单个文件回调
     */
    @Override
    public void onFileManager(FileManager fileManager) {
        //多线程回调，加同步锁
        Log.i("fileManager-->=",fileType+">>>"+fileManager.getName()+"--"+fileManager.getSource());
        // Called from scanning threads. The lock serialises appends to fileList. Under "all" every
        // file is kept, otherwise only files whose type equals fileType; each posts a list refresh.
        synchronized (this){
            // A null fileType fails both tests, so no scanned file is added in that case.
            if("all".equals(fileType) || fileManager.getType().equals(fileType)){
                fileList.add(fileManager);
                myHandler.obtainMessage(1).sendToTarget();
            }
        }
    }

    @Override
    public void onFileManagerStart() {//收集文件开始
        // Message 0 shows the scan-started toast.
        myHandler.obtainMessage(0).sendToTarget();
    }

    @Override
    public void onFileManagerEnd() {//收集文件结束
        // Message 3 stops the spinner and toasts, then the database is queried again. If that
        // query is empty too, scanFiles returns at once when scanned is already set.
        myHandler.obtainMessage(3).sendToTarget();
        LogUtils.log("扫描结束，数据库查询，时间倒序");
        initFileData();
    }
    /**
     * 文件列表点击回调
     *
     * @param fileManager
     */
    @Override
    public void onFileClick(FileManager fileManager) {
        // Forwards the click only when PdfFileUtils.fileCompliance returns true for the path and
        // the current fileType; otherwise the click does nothing here.
        if(PdfFileUtils.getInstance().fileCompliance(fileManager.getPath(),fileType)){
            if (onFragmentFileSelectListener != null) {
                onFragmentFileSelectListener.onFileSelected(fileManager);
            }
        }
    }

    public void setOnFragmentFileSelectListener(OnFragmentFileSelectListener onFragmentFileSelectListener) {
        this.onFragmentFileSelectListener = onFragmentFileSelectListener;
    }

    /**
     * 接收上一个页面的返回数据回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, Activity activity) {
        // The extra Activity parameter means this does not override the framework's three-argument
        // callback, so it runs only when called directly.
        super.onActivityResult(requestCode, resultCode, data);
        FileManagerUtils.getInstance().onActivityResult(requestCode, resultCode, data, activity);
        // Results go to FileManagerUtils and PermissionUtils before the image request is checked;
        // PermissionUtils reports back through this fragment as listener.
        PermissionUtils.getInstance().onActivityResult(getContext(), requestCode, resultCode, data, this);
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_IMAGE) {
            if (imageUrlList != null && imageUrlList.size() > 0) {
                imageUrlList.clear();
            }
            if (pathList != null && pathList.size() > 0) {
                pathList.clear();
            }

            if (onImageSelectListener != null) {
                onImageSelectListener.onImageSelect(pathList);
            }
        } else if (resultCode != Activity.RESULT_OK && requestCode == RESULT_IMAGE) {
            // Any result other than OK for this request code closes the host activity.
            getActivity().finish();
        }
    }

    public void setOnImageSelectListener(OnImageSelectListener onImageSelectListener) {
        this.onImageSelectListener = onImageSelectListener;
    }

    /**
     * 动态权限申请回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils reports the outcome back through this fragment as its permission
        // listener.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 存储权限申请成功回调
     */
    @Override
    public void onPermissionSuccess() {
        // Only fileSource is reset to "all"; fileType keeps its current value for later queries,
        // although every chip is drawn selected.
        fileSource = "all";
        if (fileSourceEntityList != null && fileSourceEntityList.size() > 0) {
            for (FileSourceEntity entity : fileSourceEntityList) {
                entity.setSelected(true);
            }
        }
        if (fileTypeEntityList != null && fileTypeEntityList.size() > 0) {
            for (FileTypeEntity entity : fileTypeEntityList) {
                entity.setSelected(true);
            }
        }
        SPUtils.getInstance(getContext()).setFileDb(true);
        // The table is dropped before the scan starts. The scan's end callback then queries it
        // again through initFileData.
        FileDbUtils.getInstance(MyApplication.Companion.instance()).dropFileTable();
        // Progress arrives in onFileManagerStart, onFileManager and onFileManagerEnd.
        FileManagerUtils.getInstance().scanSdTargetFiles(getActivity());
    }

    /**
     * 文件来源全部选择回调
     */
    @Override
    public void onFileSourceAll() {
        // Every filter change re-queries through fileDBList, which also picks up the current
        // search text.
        fileSource = "all";
        fileDBList();
    }


    /**
     * 文件来源逐条选择回调
     *
     * @param source
     */
    @Override
    public void onFileSource(String source) {
        fileSource = source;
        LogUtils.log("来源 " + source);
        fileDBList();
    }

    /**
     * 文件分类全部选择回调
     */
    @Override
    public void onFileTypeAll() {
        fileType = "all";
        fileDBList();
    }


    /**
     * 文件分类逐条选择回调
     *
     * @param type
     */
    @Override
    public void onFileType(String type) {
        fileType = type;
        LogUtils.log("种类 " + type);
        fileDBList();
    }

    private int fileOrder;
    private boolean isOrderDesc;

    /**
     * 文件列表排序回调
     *
     * @param orderCode
     * @param orderName
     * @param isDesc
     */
    @Override
    public void onFileOrder(int orderCode, String orderName, boolean isDesc) {
        // The label changes at once; the new order shows once the query result arrives through
        // MyHandler.
        order_tv.setText(orderName);
        fileOrder = orderCode;
        isOrderDesc = isDesc;
        fileDBList();
    }

    private String searchContent;

    /**
     * 查询数据库列表回调
     */
    private void fileDBList() {
        // The search box is read on every query, so changing a chip or the order keeps the typed
        // filter.
        searchContent = search_et.getText().toString().trim();

        FileDbUtils.getInstance(MyApplication.Companion.instance()).fileList(searchContent, fileSource, fileType, fileOrder, isOrderDesc,  new OnFileDbListener() {
            @Override
            public void onFileList(List<FileManager> list) {
                // The result replaces fileList, and message 1 then pushes the list and its size to
                // the views.
                if (fileList != null && fileList.size() > 0) {
                    fileList.clear();
                }
                fileList = list;
                myHandler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError() {
                // Message 4 shows a failure toast and leaves the current list on screen.
                myHandler.obtainMessage(4).sendToTarget();
            }
        });
    }

    /**
     * 滑动刷新重新扫描回调
     */
    @Override
    public void onRefresh() {
        // Rebuilds and redisplays the chips, which initData still marks from the current fileType.
        // It then empties the visible list and the search. Finally it asks for permission
        // directly, bypassing the scanned guard, so every pull starts a rescan.
        initData();
        fileSourceAdapter.setList(fileSourceEntityList);
        fileTypeAdapter.setList(fileTypeEntityList);
        if (fileList != null && fileList.size() > 0) {
            fileList.clear();
            fileAdapter.setList(fileList);
        }
        // The count shows 0 until the rescan posts results.
        file_count_tv.setText("0");
        search_et.setText(null);
        searchContent = null;
        PermissionUtils.getInstance().permissionStorage(getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_layout) {
            if (!fileOrderMenu.isShowing()) {
                // Opens the menu just below the order row, offset 10 px down, with the arrow
                // flipped up while it is open.
                fileOrderMenu.showAsDropDown(order_layout, 0, 10);
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_up));
            } else {
                fileOrderMenu.dismiss();
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_down));
            }
        }
        if (v.getId() == R.id.search_btn_tv) {
            fileSearch();
        }
    }

    private void fileSearch() {
        // Hides the keyboard, then runs the same query and result handling as fileDBList.
        SoftInputUtils.hideSoftKeyBoard(getActivity().getWindow());
        searchContent = search_et.getText().toString().trim();
        FileDbUtils.getInstance(MyApplication.Companion.instance()).fileList(searchContent, fileSource, fileType, fileOrder, isOrderDesc,   new OnFileDbListener() {
            @Override
            public void onFileList(List<FileManager> list) {
                if (fileList != null && fileList.size() > 0)
                    fileList.clear();
                fileList = list;
                myHandler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError() {
                myHandler.obtainMessage(4).sendToTarget();
            }
        });
    }

    /**
     * Handled like the query callbacks: the list is replaced and message 1 refreshes the views.
     */
    @Override
    public void onFileList(List<FileManager> list) {
        fileList = list;
        myHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onError() {
        myHandler.obtainMessage(4).sendToTarget();
    }

    /**
     * 通知UI更新
     */
    private static class MyHandler extends Handler {
        //弱引用持有Fragment，避免内存泄漏
        WeakReference<FileSelectFragment> weakReference;

        public MyHandler(FileSelectFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each case first checks that the fragment is still referenced and that its activity
            // exists and is not destroyed, so messages arriving after teardown are dropped. The
            // codes handled are 0 (scan started), 1 (show fileList), 3 (scan finished) and 4
            // (failure); any other code is ignored.
            FileSelectFragment fragment = weakReference.get();
            switch (msg.what) {
                case 0://收集文件开始
                    if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
                        MyToast.show(fragment.getContext(), "开始文件扫描，请稍等");
                    }
                    break;
                case 1://更新
                    if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
                        // The count and the adapter are taken from the same fileList object, so
                        // they always match.
                        fragment.file_count_tv.setText(String.valueOf(fragment.fileList.size()));
                        fragment.fileAdapter.setList(fragment.fileList);
                        // Any list update also ends a pull-to-refresh spinner.
                        fragment.swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                case 3:// 收集文件结束
                    if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
                        fragment.swipeRefreshLayout.setRefreshing(false);
                        MyToast.show(fragment.getContext(), "文件刷新完成");
                    }
                    break;
                case 4:
                    if (fragment != null && fragment.getActivity() != null && !fragment.getActivity().isDestroyed()) {
                        MyToast.show(fragment.getContext(), "操作失败");
                    }
                    break;
            }
        }
    }
}
