/*
 * Hosts a directory browser that lets the user walk device storage and pick a file; the file is
 * copied and the copy's path is reported to an OnFragmentFolderSelectListener. Listing is
 * delegated to the FolderUtils singleton, which calls back onFolderList with the entries, the
 * listed path and its parent. Those results are stored in fields and pushed to the adapter through
 * MyHandler message 1. Views are built lazily, the first time setUserVisibleHint reports the
 * fragment visible, so onCreateView must already have supplied the root view. Picked files must
 * pass a type check against the fileType argument, and the copy's path returns through message 2.
 */
package com.dorrevex.audioreading.filemanager;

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
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.filemanagerlibrary.dialog.LoadingDialog;
import com.leon.filemanagerlibrary.entity.FolderEntity;
import com.leon.filemanagerlibrary.listener.OnFileCopyListener;
import com.leon.filemanagerlibrary.listener.OnFolderAdapterListener;
import com.leon.filemanagerlibrary.listener.OnFolderListener;
import com.leon.filemanagerlibrary.listener.OnFragmentFolderSelectListener;
import com.leon.filemanagerlibrary.listener.OnSdFileCopyListener;
import com.leon.filemanagerlibrary.utils.FileCopyUtils;
import com.leon.filemanagerlibrary.utils.FolderUtils;
import com.leon.filemanagerlibrary.utils.LogUtils;
import com.leon.filemanagerlibrary.utils.PathUtils;
import com.leon.filemanagerlibrary.utils.PermissionUtils;
import com.dorrevex.audioreading.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class FolderSelectFragment extends Fragment implements View.OnClickListener, OnFolderListener, OnFolderAdapterListener, PermissionUtils.OnPermissionListener {
    private View view;
    private RecyclerView recyclerView;
    private FolderSelectAdapter adapter;
    private TextView back_tv;
    private TextView path_tv;
    private List<FolderEntity> list;
    /**
     * currentPath is the directory shown, and parentPath is where back navigation goes. Both start
     * at the storage root, which is also where going back stops.
     */
    private String currentPath = "/storage/emulated/0";
    private String parentPath = "/storage/emulated/0";
    private LoadingDialog loadingDialog;
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the fragment. Listing
     * and copy callbacks post here instead of touching views directly.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * isFirst makes view setup run only once; isVisibleToUser also gates the back-key handler.
     */
    private boolean isFirst = true;
    private boolean isVisibleToUser;
    private String fileType;
    private OnFragmentFolderSelectListener onFragmentFolderSelectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_folder_select, container, false);

        // Requires arguments with a fileType entry; the value is passed to each compliance check
        // when a file is picked.
        fileType = getArguments().getString("fileType");

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        // Setup runs on the first visible call only, so later visibility changes do not
        // re-register the listener or reload the root.
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            initDialog();
            initViews();
        }
    }

    private void initViews() {
        back_tv = view.findViewById(R.id.back_tv);
        back_tv.setOnClickListener(this);
        path_tv = view.findViewById(R.id.path_tv);
        recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new FolderSelectAdapter(getContext());
        adapter.setOnFolderAdapterListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The listener is registered before the first listing request, so that result reaches
        // onFolderList.
        FolderUtils.getInstance().setOnFolderListener(this);
        FolderUtils.getInstance().folderFileList(getActivity(), "/storage/emulated/0");
        loadingDialog.showDialog();
    }

    private void initDialog() {
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                // With no known path nothing happens. Below the root, the stored parent is listed;
                // at the root, a toast is shown instead.
                if (TextUtils.isEmpty(currentPath)) {
                    return;
                }

                if (!currentPath.equals("/storage/emulated/0")) {
                    FolderUtils.getInstance().folderFileList(getActivity(), parentPath);
                } else {
                    com.leon.filemanagerlibrary.toast.MyToast.show(getContext(), "当前为手机根目录");
                }

                break;
        }
    }

    @Override
    public void onFolderList(List<FolderEntity> folderEntityList, String parentPath, String parentParentPath) {
        LogUtils.log("parentPath: " + parentPath + " , parentParentPath: " + parentParentPath);

        // Only fields are set here; the view update is posted as message 1 so it runs on the
        // handler's thread.
        list = folderEntityList;
        currentPath = parentPath;
        this.parentPath = parentParentPath;

        myHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onFolderClick(FolderEntity folderEntity) {
        // A folder without children is not opened, so clicking it leaves the current listing in
        // place.
        if (folderEntity.isFolder()) {
            if (folderEntity.isHasChild()) {
                loadingDialog.showDialog();
                FolderUtils.getInstance().folderFileList(getActivity(), folderEntity.getPath());
            }
        }

        if (!folderEntity.isFolder()) {
            String name = folderEntity.getPath();
            // The path is checked against fileType before copying, and a file that fails the check
            // is ignored. A finished copy posts its path as message 2.
            if (PdfFileUtils.getInstance().fileCompliance(folderEntity.getPath(), fileType)) {
                FileCopyUtils.getInstance().fileCopy(getContext(), name, new OnSdFileCopyListener() {
                    @Override
                    public void onSdFileCopy(String path) {
                        Message message = myHandler.obtainMessage(2);
                        message.obj = path;
                        message.sendToTarget();
                    }
                });
            }
        }
    }

    @Override
    public void onFloderClick(DocumentFile documentFile) {
        // For DocumentFile picks, the Uri is resolved to a path, which fileCopy takes along with
        // the DocumentFile.
        String path = PathUtils.getInstance().getPath(getContext(), documentFile.getUri());

        if (PdfFileUtils.getInstance().documentFileCompliance(documentFile, fileType)) {
            FileCopyUtils.getInstance().fileCopy(path, documentFile, getContext(), new OnFileCopyListener() {
                @Override
                public void onFileCopySuccess(String path) {
                    Message message = myHandler.obtainMessage(2);
                    message.obj = path;
                    message.sendToTarget();
                }

                // A failed copy posts nothing, so the select listener is not called.
                @Override
                public void onFileCopyError() {

                }
            });
        }
    }

    public void setOnFragmentFolderSelectListener(OnFragmentFolderSelectListener onFragmentFolderSelectListener) {
        this.onFragmentFolderSelectListener = onFragmentFolderSelectListener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The root view takes focus so its key listener receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // While the fragment is visible, the back key is consumed, even at the root
                    // where only a toast shows, so the host does not also act on it. When the
                    // fragment is hidden, the listener returns false.
                    if (keyCode == KeyEvent.KEYCODE_BACK && isVisibleToUser) {

                        if (TextUtils.isEmpty(currentPath)) {
                            return true;
                        }

                        if (!currentPath.equals("/storage/emulated/0")) {
                            loadingDialog.showDialog();
                            FolderUtils.getInstance().folderFileList(getActivity(), parentPath);
                        } else {
                            com.leon.filemanagerlibrary.toast.MyToast.show(getContext(), "当前为手机根目录");
                        }

                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * This four-argument method does not override Fragment.onActivityResult, so the host must call
     * it to forward results to FolderUtils.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        super.onActivityResult(requestCode, resultCode, data);
        FolderUtils.getInstance().onActivityResult(requestCode, resultCode, data, activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionSuccess() {
        // Once permission is granted the listing is requested again, for parentPath rather than
        // currentPath.
        FolderUtils.getInstance().folderFileList(getActivity(), parentPath);
    }

    /**
     * Holds the fragment through a WeakReference so queued messages do not keep it strongly
     * reachable.
     */
    private static class MyHandler extends Handler {
        WeakReference<FolderSelectFragment> weakReference;

        public MyHandler(FolderSelectFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FolderSelectFragment fragment = weakReference.get();

            switch (msg.what) {
                // Message 1 applies a finished listing: it sets the path label, then the adapter
                // rows, then hides the loading dialog.
                case 1:
                    fragment.path_tv.setText(fragment.currentPath);
                    fragment.adapter.setList(fragment.list);
                    fragment.loadingDialog.dismiss();
                    break;
                // Message 2 carries a copied file's path in obj and forwards it to the select
                // listener if one is set.
                case 2:
                    String path = (String) msg.obj;

                    if (fragment.onFragmentFolderSelectListener != null) {
                        fragment.onFragmentFolderSelectListener.onFolderSelected(path);
                    }
                    break;
            }
        }
    }
}
