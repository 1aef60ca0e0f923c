/*
 * Hosts a two-page picker, files on page 0 and folders on page 1, switched by swiping or by the
 * header tabs, with the tab styling kept in step by changeTitle. Either fragment reports a choice
 * back through its listener interface; the path is held and a confirm dialog is shown, and on
 * confirm the path goes back to the caller in the result intent under FILE_SELECT_EXTRA before the
 * activity finishes. Activity results and permission results are forwarded to both fragments.
 */
package com.leon.filemanagerlibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.leon.filemanagerlibrary.R;
import com.leon.filemanagerlibrary.adapter.ViewPagerAdapter;
import com.leon.filemanagerlibrary.dialog.FileSelectedDialog;
import com.leon.filemanagerlibrary.entity.FileManager;
import com.leon.filemanagerlibrary.fragment.FileFragment;
import com.leon.filemanagerlibrary.fragment.FolderFragment;
import com.leon.filemanagerlibrary.listener.OnFileSelectedDialogListener;
import com.leon.filemanagerlibrary.listener.OnFragmentFileSelectListener;
import com.leon.filemanagerlibrary.listener.OnFragmentFolderSelectListener;
import com.leon.filemanagerlibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FileActivity extends AppCompatActivity implements View.OnClickListener,OnFragmentFileSelectListener,OnFragmentFolderSelectListener {

    /**
     * Passed to setResult as the result code rather than used as a request code, so callers
     * compare the result code against it.
     */
    public static final int FILE_SELECT_CODE = 1147;
    public static final String FILE_SELECT_EXTRA = "file_selected_path";

    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private FileFragment fileFragment;
    private FolderFragment folderFragment;
    private TextView header_file_tv,header_folder_tv;
    private ImageView header_back_iv;
    private String selectedFilePath;//返回选择的文件路径
    private boolean isShowStatusView;
    private View statusView;
    private FileSelectedDialog fileSelectedDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        // The status bar spacer is sized only when the string resource show_status_view equals the
        // literal show_status_view, so any other value in that resource turns it off.
        isShowStatusView = this.getResources().getString(R.string.show_status_view).equals("show_status_view");
        // The dialog is built before initViews hands this activity to the fragments as their
        // listener, so it exists whenever onFolderSelected can run.
        initDialog();
        initViews();
    }

    private void initViews() {
        header_back_iv = findViewById(R.id.header_back_iv);
        header_back_iv.setOnClickListener(this);
        header_file_tv = findViewById(R.id.header_file_tv);
        header_file_tv.setOnClickListener(this);
        header_folder_tv = findViewById(R.id.header_folder_tv);
        header_folder_tv.setOnClickListener(this);
        if (isShowStatusView) {
            statusView = findViewById(R.id.statusView);
            // The spacer takes the full screen width and the status bar's height, so the header
            // starts below the status bar area.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getInstance(FileActivity.this).getScreenWidth(),ScreenUtils.getInstance(FileActivity.this).getStatusBarHeight());
            statusView.setLayoutParams(params);
        }
        viewPager = findViewById(R.id.viewPager);
        fileFragment = new FileFragment();
        folderFragment = new FolderFragment();
        // Order in fragmentList sets the page indices: file fragment at 0, folder fragment at 1,
        // matching the indices used in onClick and changeTitle.
        fragmentList.add(fileFragment);
        fileFragment.setOnFragmentFileSelectListener(this);
        fragmentList.add(folderFragment);
        folderFragment.setOnFragmentFolderSelectListener(this);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDialog() {
        fileSelectedDialog = new FileSelectedDialog(FileActivity.this, R.style.dialog, new OnFileSelectedDialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent();//准备好返回的数据
                intent.putExtra(FILE_SELECT_EXTRA,selectedFilePath);
                // selectedFilePath holds the value last set by onFolderSelected, which sets it
                // just before showing this dialog.
                setResult(FILE_SELECT_CODE,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Separate ifs rather than else-if; the three ids are distinct, so at most one branch runs
        // for a click.
        if(view.getId() == R.id.header_back_iv){
            finish();
        }
        if(view.getId() == R.id.header_file_tv){
            viewPager.setCurrentItem(0);
        }
        if(view.getId() == R.id.header_folder_tv){
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * 切换标题样式
     * @param page
     */
    private void changeTitle(int page){
        // Both tabs are reset to the unselected look first, then only the current page's tab is
        // highlighted; a page other than 0 or 1 leaves both plain.
        header_file_tv.setBackground(null);
        header_file_tv.setTextColor(getResources().getColor(R.color.theme_color));
        header_folder_tv.setBackground(null);
        header_folder_tv.setTextColor(getResources().getColor(R.color.theme_color));
        switch (page){
            case 0:
                header_file_tv.setBackground(getResources().getDrawable(R.drawable.shape_header_title_selected));
                header_file_tv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                header_folder_tv.setBackground(getResources().getDrawable(R.drawable.shape_header_title_selected));
                header_folder_tv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked here, so every result and permission callback reaches
        // both fragments and telling them apart is left to each fragment.
        fileFragment.onActivityResult(requestCode,resultCode,data,FileActivity.this);
        folderFragment.onActivityResult(requestCode,resultCode,data,FileActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fileFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
        folderFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onFileSelected(FileManager fileManager) {
        // A picked file goes down the same path as a folder, using its path string, so both end at
        // the same confirm dialog.
        onFolderSelected(fileManager.getPath());
    }

    @Override
    public void onFolderSelected(String folderPath) {
        // The chosen file waits for the dialog's confirm, which returns it to the caller.
        selectedFilePath = folderPath;
        fileSelectedDialog.show();
    }
}
