/*
 * Lists files found on storage and lets the user filter them by source and type, reorder them and
 * search them. On creation it reads every stored row from the file database and shows them. If the
 * table is empty or unreadable it asks for storage permission, and on success it drops the table
 * and starts a scan. Scan and database callbacks post numbered messages to a handler that updates
 * the views on the looper of the thread that built the fragment. fileList is the one list shared
 * by the database load, the scan callbacks and the adapter.
 */
package com.leon.filemanagerlibrary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.adapter.FileAdapter;
import com.leon.filemanagerlibrary.adapter.FileGridAdapter;
import com.leon.filemanagerlibrary.adapter.FileSourceAdapter;
import com.leon.filemanagerlibrary.adapter.FileTypeAdapter;
import com.leon.filemanagerlibrary.entity.FileEntity;
import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.entity.FileSourceEntity;
import com.leon.filemanagerlibrary.entity.FileTypeEntity;
import com.leon.filemanagerlibrary.listener.OnFileAdapterListener;
import com.leon.filemanagerlibrary.listener.OnFileDbListener;
import com.leon.filemanagerlibrary.listener.OnFileListener;
import com.leon.filemanagerlibrary.listener.OnFileOrderListener;
import com.leon.filemanagerlibrary.listener.OnFileSourceListener;
import com.leon.filemanagerlibrary.listener.OnFileTypeListener;
import com.leon.filemanagerlibrary.listener.OnFragmentFileSelectListener;
import com.leon.filemanagerlibrary.popupwindow.FileOrderMenu;
import com.leon.filemanagerlibrary.toast.MyToast;
import com.leon.filemanagerlibrary.utils.FileDbUtils;
import com.leon.filemanagerlibrary.utils.FileUtils;
import com.leon.filemanagerlibrary.utils.LogUtils;
import com.leon.filemanagerlibrary.utils.PermissionUtils;
import com.leon.filemanagerlibrary.utils.SPUtils;
import com.leon.filemanagerlibrary.utils.SoftInputUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements all these listeners itself, so the scanner, permission helper, filter
 * adapters, order menu, refresh layout and database helper all call back into this one object.
 */
public class FileFragment extends Fragment implements OnFileListener, PermissionUtils.OnPermissionListener,
        OnFileSourceListener, OnFileTypeListener, OnFileOrderListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        OnFileDbListener, OnFileAdapterListener {

    private RecyclerView recyclerView, sourceRecyclerView, typeRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView file_count_tv;
    private FileAdapter fileAdapter;
    private FileGridAdapter fileGridAdapter;
    private FileSourceAdapter fileSourceAdapter;
    private FileTypeAdapter fileTypeAdapter;
    private FileOrderMenu fileOrderMenu;
    private View view;
    private TextView order_tv, search_btn_tv;
    private EditText search_et;
    private LinearLayout order_layout;
    private ImageView order_iv;
    /**
     * This is the same list object each time it is handed to fileAdapter; the database load and
     * the scan append to it, and a refresh clears it.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private List<FileTypeEntity> fileTypeEntityList = new ArrayList<>();
    private List<FileSourceEntity> fileSourceEntityList = new ArrayList<>();
    /**
     * The no-argument Handler constructor binds to the looper of the thread that runs this field
     * initializer, normally the main thread, so message handling touches views there.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Both fields are null until onPermissionSuccess or a chip callback sets them; after that they
     * hold either "all" or the chosen chip name and are passed unchanged to the database query.
     */
    private String fileSource, fileType;
    /**
     * The order defaults to 0 and ascending until the order menu reports a choice.
     */
    private int fileOrder;
    private boolean isOrderDesc;
    private OnFragmentFileSelectListener onFragmentFileSelectListener;
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss:SS");

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_file, container, false);
        // The fragment registers before the database load, so a scan that the load starts reports
        // to this fragment; onDestroyView removes it again.
        FileUtils.getInstance().setOnFileListener(this);
        // If the preference flag is still false, which means no permission grant has set it yet,
        // any stored table is dropped, so the load below finds it empty and triggers a scan.
        if (!SPUtils.getInstance(getContext()).getFileDb()) {
            FileDbUtils.getInstance(getActivity().getApplication()).dropFileTable();
        }
        // initData must run before initViews, because initViews hands the filter lists to their
        // adapters.
        initData();
        initViews();
        FileDbUtils.getInstance(getActivity().getApplication()).allFile(new OnFileDbListener() {
            @Override
            public void onFileList(List<FileManager> fileManagerList) {
                // A scan starts only if the table is empty or cannot be read. A non-empty table
                // starts no scan: its rows are listed instead.
                if (fileManagerList == null || fileManagerList.size() <= 0) {
                    scanFiles();
                } else {
                    // Each row is copied field by field into a new FileEntity and appended to
                    // fileList.
                    for (FileManager fileManager : fileManagerList) {
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setName(fileManager.getName());
                        fileEntity.setPath(fileManager.getPath());
                        fileEntity.setSize(fileManager.getSize());
                        fileEntity.setTime(fileManager.getTime());
                        fileEntity.setSource(fileManager.getSource());
                        fileEntity.setSuffix(fileManager.getSuffix());
                        fileEntity.setType(fileManager.getType());
                        fileEntity.setFile_size(fileManager.getFile_size());
                        fileEntity.setDateTime(fileManager.getDateTime());
                        fileList.add(fileEntity);
                    }
                    // A single message is posted after all rows are copied, so the count and list
                    // are redrawn once rather than once per row.
                    myHandler.obtainMessage(1).sendToTarget();
                }
            }

            @Override
            public void onError() {
                scanFiles();
            }
        });
        return view;
    }

    /**
     * 文件扫描
     */
    private void scanFiles() {
        // The scan starts only if permission is granted, through the onPermissionSuccess callback.
        PermissionUtils.getInstance().permissionStorage(getActivity(), this);
    }

    /**
     * The lists are cleared before refilling, so repeated calls from onRefresh always end with 5
     * source chips and 9 type chips, each marked selected.
     */
    private void initData() {
        if (fileSourceEntityList.size() > 0) {
            fileSourceEntityList.clear();
        }
        fileSourceEntityList.add(new FileSourceEntity("全部", true));
        fileSourceEntityList.add(new FileSourceEntity("微信", true));
        fileSourceEntityList.add(new FileSourceEntity("QQ", true));
        fileSourceEntityList.add(new FileSourceEntity("系统", true));
        fileSourceEntityList.add(new FileSourceEntity("其他", true));
        if (fileTypeEntityList.size() > 0) {
            fileTypeEntityList.clear();
        }
        fileTypeEntityList.add(new FileTypeEntity("全部", true));
        fileTypeEntityList.add(new FileTypeEntity("WORD", true));
        fileTypeEntityList.add(new FileTypeEntity("EXCEL", true));
        fileTypeEntityList.add(new FileTypeEntity("PDF", true));
        fileTypeEntityList.add(new FileTypeEntity("TXT", true));
        fileTypeEntityList.add(new FileTypeEntity("PPT", true));
        fileTypeEntityList.add(new FileTypeEntity("图片", true));
        fileTypeEntityList.add(new FileTypeEntity("视频", true));
        fileTypeEntityList.add(new FileTypeEntity("音频", true));
    }

    private void initViews() {
        search_et = view.findViewById(R.id.search_et);
        search_btn_tv = view.findViewById(R.id.search_btn_tv);
        search_btn_tv.setOnClickListener(this);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search. Returning false leaves the
                // event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fileSearch();
                }
                return false;
            }
        });
        order_layout = view.findViewById(R.id.order_layout);
        order_layout.setOnClickListener(this);
        order_tv = view.findViewById(R.id.order_tv);
        order_iv = view.findViewById(R.id.order_iv);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        recyclerView = view.findViewById(R.id.recyclerView);
        file_count_tv = view.findViewById(R.id.file_count_tv);
        typeRecyclerView = view.findViewById(R.id.typeRecyclerView);
        sourceRecyclerView = view.findViewById(R.id.sourceRecyclerView);
        LinearLayoutManager sourceLinearLayoutManager = new LinearLayoutManager(getContext());
        sourceLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileSourceAdapter = new FileSourceAdapter(getContext());
        fileSourceAdapter.setOnFileSourceListener(this);
        sourceRecyclerView.setLayoutManager(sourceLinearLayoutManager);
        sourceRecyclerView.setAdapter(fileSourceAdapter);
        fileSourceAdapter.setList(fileSourceEntityList);
        LinearLayoutManager typeLinearLayoutManager = new LinearLayoutManager(getContext());
        typeLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fileTypeAdapter = new FileTypeAdapter(getContext());
        fileTypeAdapter.setOnFileTypeListener(this);
        typeRecyclerView.setLayoutManager(typeLinearLayoutManager);
        typeRecyclerView.setAdapter(fileTypeAdapter);
        fileTypeAdapter.setList(fileTypeEntityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        fileAdapter = new FileAdapter(getContext());
        fileAdapter.setOnFileAdapterListener(this);
        fileGridAdapter = new FileGridAdapter(getContext());
        recyclerView.setAdapter(fileAdapter);
        fileOrderMenu = new FileOrderMenu(getContext(), this);
        // The arrow is reset on any dismissal, including an outside tap, so the icon stays in step
        // with whether the menu is showing.
        fileOrderMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_down));
            }
        });
    }

    @Override
    public void onFileClick(FileEntity fileEntity) {
        if (onFragmentFileSelectListener != null) {
            onFragmentFileSelectListener.onFileSelected(fileEntity);
        }
    }

    @Override
    public void onFileList(List<FileManager> fileManagerList) {

    }

    @Override
    public void onFileStart() {
        // Scan callbacks never touch views directly; each posts a code that MyHandler handles on
        // its looper.
        myHandler.obtainMessage(0).sendToTarget();
    }

    @Override
    public void onFileEnd() {
        myHandler.obtainMessage(3).sendToTarget();
    }

    @Override
    public void onFile(FileEntity fileEntity) {
        // Each found file is appended and triggers its own message 1, so the count and list
        // refresh as the scan runs; for example, 200 files cause 200 setList calls.
        fileList.add(fileEntity);
        myHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onFileCurrentPath(String path) {

    }

    @Override
    public void onError() {
        // This one method also serves as the OnFileDbListener error callback, for example when
        // fileSearch passes this fragment, so any failure posts message 4.
        myHandler.obtainMessage(4).sendToTarget();
    }

    public void setOnFragmentFileSelectListener(OnFragmentFileSelectListener onFragmentFileSelectListener) {
        this.onFragmentFileSelectListener = onFragmentFileSelectListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener stops later scan callbacks from reaching a fragment whose views
        // are gone.
        FileUtils.getInstance().setOnFileListener(null);
    }

    /**
     * The extra Activity parameter means the framework never calls this method; the host activity
     * must forward its results here, and they are passed on to both FileUtils and PermissionUtils.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, Activity activity) {
        super.onActivityResult(requestCode, resultCode, data);
        FileUtils.getInstance().onActivityResult(requestCode, resultCode, data, activity);
        PermissionUtils.getInstance().onActivityResult(getContext(), requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are passed to PermissionUtils with this fragment as the listener, so a grant
        // leads back to onPermissionSuccess.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionSuccess() {
        // The filters reset to "all" and every chip is marked selected, so the state matches a
        // full, unfiltered scan.
        fileSource = "all";
        fileType = "all";
        if (fileSourceEntityList != null && fileSourceEntityList.size() > 0) {
            for (FileSourceEntity fileSourceEntity : fileSourceEntityList) {
                fileSourceEntity.setSelected(true);
            }
        }
        if (fileTypeEntityList != null && fileTypeEntityList.size() > 0) {
            for (FileTypeEntity fileTypeEntity : fileTypeEntityList) {
                fileTypeEntity.setSelected(true);
            }
        }
        // The flag is set before the scan finishes, so later creations keep the table instead of
        // dropping it. The table is then dropped before scanning, so rows from an earlier scan are
        // not mixed with the new ones.
        SPUtils.getInstance(getContext()).setFileDb(true);
        FileDbUtils.getInstance(getActivity().getApplication()).dropFileTable();
        FileUtils.getInstance().scanSdTargetFiles(getActivity());
    }

    @Override
    public void onFileSourceAll() {
        fileSource = "all";
        LogUtils.log("来源全部");
        // Each filter callback stores its value first, so the query in fileDBList reads the newest
        // source, type and order.
        fileDBList();
    }

    @Override
    public void onFileSource(String source) {
        fileSource = source;
        LogUtils.log("来源 " + source);
        fileDBList();
    }

    @Override
    public void onFileTypeAll() {
        fileType = "all";
        LogUtils.log("种类全部");
        fileDBList();
    }

    @Override
    public void onFileType(String type) {
        fileType = type;
        LogUtils.log("种类 " + type);
        fileDBList();
    }

    @Override
    public void onFileOrder(int order, String orderStr, boolean desc) {
        order_tv.setText(orderStr);
        fileOrder = order;
        isOrderDesc = desc;
        fileDBList();
    }

    private void fileDBList() {
        // The query combines the current source, type, order code and direction. A failure posts
        // message 4, which stops the refresh spinner and shows a failure toast.
        FileDbUtils.getInstance(getActivity().getApplication()).fileList(null, fileSource
                , fileType, fileOrder, isOrderDesc, new OnFileDbListener() {
                    @Override
                    public void onFileList(List<FileManager> fileManagerList) {
                        if (fileList != null && fileList.size() > 0) {
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onError() {
                        myHandler.obtainMessage(4).sendToTarget();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh rebuilds the chips with every chip selected, empties the shown list
        // and asks for permission again. On success this drops the table and rescans, and message
        // 3 or 4 later stops the spinner.
        initData();
        fileSourceAdapter.setList(fileSourceEntityList);
        fileTypeAdapter.setList(fileTypeEntityList);
        if (fileList != null && fileList.size() > 0) {
            fileList.clear();
        }
        PermissionUtils.getInstance().permissionStorage(getActivity(), this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.order_layout) {
            if (!fileOrderMenu.isShowing()) {
                // The menu opens under the order row, 10 px lower, and the arrow flips to point up
                // while it shows.
                fileOrderMenu.showAsDropDown(order_layout, 0, 10);
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_up));
            } else {
                fileOrderMenu.dismiss();
                order_iv.setImageDrawable(getResources().getDrawable(R.mipmap.file_order_down));
            }
        }
        if (view.getId() == R.id.search_btn_tv) {
            fileSearch();
        }
    }

    private void fileSearch() {
        // The keyboard is hidden first. The query is trimmed, so "  report " searches for
        // "report", and a blank or whitespace-only query does nothing.
        SoftInputUtils.hideSoftKeyBoard(getActivity().getWindow());
        String fileName = search_et.getText().toString().trim();
        if (!TextUtils.isEmpty(fileName)) {
            FileDbUtils.getInstance(getActivity().getApplication()).fileSearch(fileName, this);
        }
    }

    /**
     * The class is static and holds the fragment only weakly, so messages still queued do not keep
     * a destroyed fragment alive.
     */
    private static class MyHandler extends Handler {
        WeakReference<FileFragment> weakReference;

        public MyHandler(FileFragment fileFragment) {
            weakReference = new WeakReference<>(fileFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            FileFragment fileFragment = weakReference.get();
            // Message codes: 0 means the scan started, 1 means the list changed, 2 does nothing, 3
            // means the scan ended and 4 means something failed.
            switch (msg.what) {
                case 0:
                    MyToast.show(fileFragment.getContext(), "开始文件扫描");
                    break;
                case 1:
                    // The count shown is the size of fileList at the moment the message is
                    // handled, not when it was posted.
                    fileFragment.file_count_tv.setText(String.valueOf(fileFragment.fileList.size()));
                    fileFragment.fileAdapter.setList(fileFragment.fileList);
                    break;
                case 2:
                    break;
                case 3:
                    // Both the end message and the failure message stop the refresh spinner, so a
                    // refresh cannot stay spinning after either outcome.
                    fileFragment.swipeRefreshLayout.setRefreshing(false);
                    MyToast.show(fileFragment.getContext(), "文件刷新完成");
                    break;
                case 4:
                    fileFragment.swipeRefreshLayout.setRefreshing(false);
                    MyToast.show(fileFragment.getContext(), "操作失败");
                    break;
            }
        }
    }
}
