/*
 * Lets the user browse folder listings starting at /storage/emulated/0 and reports the path of a
 * tapped non-folder entry to an OnFragmentFolderSelectListener. One-time setup runs from
 * onCreateView or setUserVisibleHint, whichever first sees the fragment visible with its view
 * inflated; it registers with the FolderUtils singleton and requests the root listing. FolderUtils
 * answers through onFolderList, which stores the list and paths and posts message 1. MyHandler
 * then shows the path, fills the adapter and dismisses the loading dialog. Tapping a folder that
 * has children requests its listing, while the back text and the Back key request parentPath.
 */
package com.leon.filemanagerlibrary.fragment;

import android.annotation.SuppressLint;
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

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.adapter.FolderAdapter;
import com.leon.filemanagerlibrary.dialog.LoadingDialog;
import com.leon.filemanagerlibrary.entity.FolderEntity;
import com.leon.filemanagerlibrary.listener.OnFolderAdapterListener;
import com.leon.filemanagerlibrary.listener.OnFolderListener;
import com.leon.filemanagerlibrary.listener.OnFragmentFolderSelectListener;
import com.leon.filemanagerlibrary.toast.MyToast;
import com.leon.filemanagerlibrary.utils.FolderUtils;
import com.leon.filemanagerlibrary.utils.LogUtils;
import com.leon.filemanagerlibrary.utils.PermissionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class FolderFragment extends Fragment implements View.OnClickListener, OnFolderListener, OnFolderAdapterListener, PermissionUtils.OnPermissionListener {
    private RecyclerView recyclerView;
    private TextView back_tv;
    private TextView path_tv;
    private List<FolderEntity> list;
    private FolderAdapter adapter;
    private View view;
    private LoadingDialog loadingDialog;
    private OnFragmentFolderSelectListener onFragmentFolderSelectListener;

    /**
     * Holds the fragment only weakly, so a pending message does not keep the fragment reachable.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Shared guard for the one-time setup; both entry points clear it before initialising, so
     * whichever runs second does nothing.
     */
    private boolean isFirst = true;
    /**
     * Directory of the last listing; going up is refused while this equals the root string.
     */
    private String currentPath = "/storage/emulated/0";
    /**
     * Parent of currentPath as reported by FolderUtils; it is the root string until a listing
     * arrives.
     */
    private String parentPath = "/storage/emulated/0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_folder, container, false);
        // With the hint never set false, as for a fragment shown directly, setup happens here on
        // first inflation.
        if (getUserVisibleHint() && isFirst) {
            isFirst = false;
            // initDialog must run first, because initViews ends by showing loadingDialog.
            initDialog();
            initViews();
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initViews reads the view inflated in onCreateView, so this waits until onCreateView has
        // run. A hint set earlier is handled in onCreateView.
        if (isVisibleToUser && isFirst && view != null) {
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
        adapter = new FolderAdapter(getContext());
        adapter.setOnFolderAdapterListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The listener is registered before the first request so the listing callback has a
        // receiver.
        FolderUtils.getInstance().setOnFolderListener(this);
        FolderUtils.getInstance().folderFileList(getActivity(), "/storage/emulated/0");

        loadingDialog.showDialog();


    }

    private void initDialog() {
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_tv) {
            if (!TextUtils.isEmpty(currentPath)) {
                if (!currentPath.equals("/storage/emulated/0")) {
                    // Unlike the Back key, this path shows no loading dialog; the handler's
                    // dismiss still runs when the listing arrives.
                    FolderUtils.getInstance().folderFileList(getActivity(), parentPath);
                } else {
                    MyToast.show(getContext(), "当前为手机根目录");
                }
            }
        }
    }

    @Override
    public void onFolderList(List<FolderEntity> folderEntityList, String parentPath, String parentParentPath) {
        LogUtils.log("parentPath: " + parentPath + " , parentParentPath: " + parentParentPath);
        list = folderEntityList;
        // The interface calls these currentPath and parentPath; here parentPath is the listed
        // directory and parentParentPath is its parent.
        currentPath = parentPath;
        this.parentPath = parentParentPath;
        // The message carries no data; the handler reads list and currentPath from the fields when
        // it runs, so a newer callback before then replaces them.
        myHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void onFolderClick(FolderEntity folderEntity) {
        // A folder without children is ignored; a non-folder entry goes to the select listener
        // without the dialog.
        if (folderEntity.isFolder() && folderEntity.isHasChild()) {
            loadingDialog.showDialog();
            FolderUtils.getInstance().folderFileList(getActivity(), folderEntity.getPath());
        }
        if (!folderEntity.isFolder()) {
            if (onFragmentFolderSelectListener != null) {
                onFragmentFolderSelectListener.onFolderSelected(folderEntity.getPath());
            }
        }
    }

    public void setOnFragmentFolderSelectListener(OnFragmentFolderSelectListener fragmentFolderSelectListener) {
        onFragmentFolderSelectListener = fragmentFolderSelectListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and focused to receive key events; this is redone on every
        // resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled; the matching key-up falls through and
                // returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:

                            if (!TextUtils.isEmpty(currentPath)) {
                                if (!currentPath.equals("/storage/emulated/0")) {
                                    loadingDialog.showDialog();
                                    FolderUtils.getInstance().folderFileList(getActivity(), parentPath);
                                } else {
                                    MyToast.show(getContext(), "当前为手机根目录");
                                }
                            }

                            // Back is consumed even at the root, so it never reaches the host
                            // while this view has focus.
                            return true;


                    }
                }
                return false;
            }
        });
    }

    /**
     * Extra Activity parameter makes this an overload rather than an override, so the host must
     * call it explicitly to reach FolderUtils.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        super.onActivityResult(requestCode, resultCode, data);
        FolderUtils.getInstance().onActivityResult(requestCode, resultCode, data, activity);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this fragment as the permission listener, so a grant leads to
        // onPermissionSuccess.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionSuccess() {
        // Requests parentPath, which is the root string if no listing has arrived yet.
        FolderUtils.getInstance().folderFileList(getActivity(), parentPath);
    }

    @Override
    public void onFloderClick(DocumentFile documentFile) {

    }

    @SuppressLint("HandlerLeak")
    private static class MyHandler extends Handler {
        WeakReference<FolderFragment> weakReference;

        public MyHandler(FolderFragment fragment) {
            weakReference = new WeakReference<FolderFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FolderFragment fragment = weakReference.get();

            // Only what 1 is handled; the fragment is read through the weak reference.
            switch (msg.what) {
                case 1:

                    fragment.path_tv.setText(fragment.currentPath);
                    fragment.adapter.setList(fragment.list);
                    fragment.loadingDialog.dismiss();
                    break;

            }

        }
    }
}
