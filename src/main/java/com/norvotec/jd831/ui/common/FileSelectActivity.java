/*
 * Shows a five-tab picker of device files found through MediaStore and hands the chosen file's
 * absolute path back to the caller as the "path" extra. Picking a tab empties the shared list and
 * gives the adapter the tab index. It then shows a loading dialog and starts a worker thread that
 * runs that tab's query and builds a FileBean per row. The worker passes its rows and tab index to
 * deliver, which posts them to the main-thread handler. The handler fills the list only when that
 * tab is still selected. Tapping a row finishes the activity with RESULT_OK.
 */
package com.norvotec.jd831.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.adapter.FileSelectAdapter;
import com.norvotec.jd831.bean.FileBean;
import com.norvotec.jd831.databinding.ActivityFileAllListBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists device files found through MediaStore under five tabs and returns the picked file's path
 * to the caller. Each query collects its rows on a worker thread, and the shared list and the
 * adapter are updated only from the handler below.
 */
public class FileSelectActivity extends XBaseActivity<ActivityFileAllListBinding> {
    /**
     * Holds only the most recently opened loading dialog, since each tab query overwrites it. The
     * handler cancels whichever dialog this field holds when any result arrives.
     */
    private Dialog progressDialog;//加载进度条
    private FileSelectAdapter adapter;
    /**
     * Shared with the adapter as its backing list. It is cleared and refilled only on the main
     * thread, from the tab listener and the handler, and chooseItem indexes into it.
     */
    private List<FileBean> list = new ArrayList<>();
    private Handler handler;

    public FileSelectActivity() {
        // Created in the constructor with no Looper argument, so the handler binds to the thread
        // building the activity, the main thread. Its callback is where the dialog is closed and
        // the list filled and the adapter notified once a worker has collected its rows.
        handler = new Handler(message -> {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
            // Drops results that arrive for a tab the user has already left. For example, pick
            // Video (1) and then quickly Pictures (2): the video rows come back with arg1 = 1
            // while the selected tab is 2, so they are discarded.
            if (message.arg1 == binding.tabLayout.getSelectedTabPosition()) {
                list.clear();
                list.addAll((List<FileBean>) message.obj);
            }
            // Runs even when the rows were discarded, so the list that was emptied at tab
            // selection is redrawn as empty until the matching result arrives.
            adapter.notifyDataSetChanged();
            // Returning false lets the message go on to Handler.handleMessage, which does nothing
            // for a plain Handler.
            return false;
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public ActivityFileAllListBinding getViewBinding() {
        return ActivityFileAllListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        //设置Tab
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("文档"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("视频"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("图片"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("音频"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("其他"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Empties the list at once so a tap cannot pick a row from the previous tab. The
                // adapter is only told of the change when the handler receives the new rows.
                list.clear();
                // Tab positions 0 to 4 follow the order the tabs are added above. They must match
                // the tab numbers each loader passes to deliver, or the handler's tab check will
                // drop every result.
                adapter.setType(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        getFiles();
                        break;
                    case 1:
                        getVideo();
                        break;
                    case 2:
                        getPictures();
                        break;
                    case 3:
                        getAudios();
                        break;
                    case 4:
                        getOthers();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Made after the listener is registered but before any tab change can fire it, so
        // onTabSelected always finds a non-null adapter.
        adapter = new FileSelectAdapter(list);
        adapter.setOnItemClickListener(position -> {
            chooseItem(position);
        });
        binding.fileSelectContent.setLayoutManager(new LinearLayoutManager(this));
        binding.fileSelectContent.setAdapter(adapter);

        // TabLayout selects the first tab as it is added, before the listener exists, so no
        // callback runs for it. The document query for tab 0 is therefore started here directly.
        getFiles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that may still be open when the activity goes away mid-query.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Clearing the field makes a worker that finishes after destruction find null in
            // deliver and drop its rows, so no rows reach the destroyed views.
            handler = null;
        }
    }

    /**
     * Called from worker threads. It copies the field once so the null check and the send use the
     * same reference, even if onDestroy clears the field in between.
     */
    private void deliver(List<FileBean> found, int tab) {
        Handler h = handler;
        if (h != null) {
            // The message puts the tab index in arg1 and the row list in obj, which is the layout
            // the handler callback reads back.
            h.sendMessage(h.obtainMessage(0, tab, 0, found));
        }
    }

    /**
     * Static entry point that does the same as tapping a row.
     */
    public static void onFileItemClick(FileSelectActivity activity, int position) {
        activity.chooseItem(position);
    }

    /**
     * The position must be within the current list. The extra carries the row's absolute path, and
     * finish closes the picker right after the result is set.
     */
    private void chooseItem(int position) {
        Intent intent = new Intent();
        intent.putExtra("path", list.get(position).getPath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Each get method follows the same pattern: it shows the dialog on the calling (UI) thread,
     * then runs the matching load method on a new thread so the MediaStore query stays off the
     * main thread.
     */
    @SuppressLint("Range")
    private void getFiles() {
        progressDialog = DialogUtils.showLoadDialog(FileSelectActivity.this, "");
        new Thread(() -> loadFiles()).start();
    }

    @SuppressLint("Range")
    private void getPictures() {
        progressDialog = DialogUtils.showLoadDialog(FileSelectActivity.this, "");
        new Thread(() -> loadPictures()).start();
    }

    @SuppressLint("Range")
    private void getVideo() {
        progressDialog = DialogUtils.showLoadDialog(FileSelectActivity.this, "");
        new Thread(() -> loadVideos()).start();
    }

    @SuppressLint("Range")
    private void getAudios() {
        progressDialog = DialogUtils.showLoadDialog(FileSelectActivity.this, "");
        new Thread(() -> loadAudios()).start();
    }

    @SuppressLint("Range")
    private void getOthers() {
        progressDialog = DialogUtils.showLoadDialog(FileSelectActivity.this, "");
        new Thread(() -> loadOthers()).start();
    }

    /**
     * Runs the query on the caller's own thread rather than a new one. The rows still reach the
     * list only through the handler.
     */
    public static void loadFiles(FileSelectActivity activity) {
        activity.loadFiles();
    }

    //全部文档
    private void loadFiles() {
        ContentResolver contentResolver = getContentResolver();
        // DATE_MODIFIED is requested but never read. The date shown comes from File.lastModified
        // instead.
        String[] FILE_PROJECTION = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
        // Nine MIME types fill the nine placeholders in the selection one by one, so adding a type
        // means adding another "or mime_type = ?" clause.
        String[] FILE_PROJECTION_PARAMS = new String[]{"text/plain", "application/msword", "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "application/vnd.ms-works", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        // Searches the external Files table and sorts newest first by modification date.
        Cursor query = contentResolver.query(MediaStore.Files.getContentUri("external"), FILE_PROJECTION,
                "mime_type= ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?" + "  or mime_type = ?  or mime_type = ?  or mime_type = ? ", FILE_PROJECTION_PARAMS, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        List<FileBean> found = new ArrayList<>();
        if (query != null) {
            while (query.moveToNext()) {
                // DATA holds the absolute file path that chooseItem later returns.
                String path = query.getString(query.getColumnIndex(FILE_PROJECTION[0]));
                String size = query.getString(query.getColumnIndex(FILE_PROJECTION[1]));
                File file = new File(path);
                String name = file.getName();
                // File.lastModified gives milliseconds, or 0 when the file no longer exists at
                // that path. The value is turned into a string for StrUtils.getDay2.
                String time = file.lastModified() + "";
                FileBean fileBean = new FileBean(path, name, size, StrUtils.getDay2(time));
                found.add(fileBean);
            }
            query.close();
        }
        // Sends an empty list when the query returned no cursor, which still closes the dialog and
        // empties the view.
        deliver(found, 0);
    }

    public static void loadVideos(FileSelectActivity activity) {
        activity.loadVideos();
    }

    private void loadVideos() {
        ContentResolver contentResolver = getContentResolver();
        String[] VIDEO_PROJECTION = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED};
        // Eight values fill the eight placeholders in the selection below, in order.
        String[] VIDEO_PROJECTION_PARAMS = new String[]{"video/quicktime", "video/mp4", "application/vnd.rn-realmedia", "aapplication/vnd.rn-realmedia", "video/x-ms-wmv", "video/x-msvideo", "video/3gpp", "video/x-matroska"};
        // Sorts by the shared date_modified column, here named through the Audio constant. It is
        // the same column name as the Video one.
        Cursor query = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                "mime_type= ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?  or mime_type = ?" + "  or mime_type = ?  or mime_type = ? ", VIDEO_PROJECTION_PARAMS, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
        List<FileBean> found = new ArrayList<>();
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(query.getColumnIndex(VIDEO_PROJECTION[0]));
                String size = query.getString(query.getColumnIndex(VIDEO_PROJECTION[1]));
                File file = new File(path);
                String name = file.getName();
                String time = file.lastModified() + "";
                FileBean fileBean = new FileBean(path, name, size, StrUtils.getDay2(time));
                found.add(fileBean);
            }
            query.close();
        }
        deliver(found, 1);
    }

    public static void loadPictures(FileSelectActivity activity) {
        activity.loadPictures();
    }

    //图片
    private void loadPictures() {
        ContentResolver contentResolver = getContentResolver();
        String[] VIDEO_PROJECTION = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED};
        // With no selection, every row in the external image table is listed, whatever its MIME
        // type.
        Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
        List<FileBean> found = new ArrayList<>();
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(query.getColumnIndex(VIDEO_PROJECTION[0]));
                String size = query.getString(query.getColumnIndex(VIDEO_PROJECTION[1]));
                File file = new File(path);
                String name = file.getName();
                String time = file.lastModified() + "";
                FileBean fileBean = new FileBean(path, name, size, StrUtils.getDay2(time));
                found.add(fileBean);
            }
            query.close();
        }
        deliver(found, 2);
    }

    public static void loadAudios(FileSelectActivity activity) {
        activity.loadAudios();
    }

    private void loadAudios() {
        ContentResolver contentResolver = getContentResolver();
        // The date column is named through the Images constant. It resolves to the same
        // date_modified column.
        String[] AUDIO_PROJECTION = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED};
        // Four values fill the four placeholders, in order.
        String[] AUDIO_PROJECTION_PARAMS = new String[]{"audio/mpeg", "audio/x-ms-wma", "audio/x-wav", "audio/midi"};
        Cursor query = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION,
                "mime_type= ?  or mime_type = ?  or mime_type = ?  or mime_type = ? ", AUDIO_PROJECTION_PARAMS, MediaStore.Audio.Media.DATE_MODIFIED + " desc");
        List<FileBean> found = new ArrayList<>();
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(query.getColumnIndex(AUDIO_PROJECTION[0]));
                String size = query.getString(query.getColumnIndex(AUDIO_PROJECTION[1]));
                File file = new File(path);
                String name = file.getName();
                String time = file.lastModified() + "";
                FileBean fileBean = new FileBean(path, name, size, StrUtils.getDay2(time));
                found.add(fileBean);
            }
            query.close();
        }
        deliver(found, 3);
    }

    public static void loadOthers(FileSelectActivity activity) {
        activity.loadOthers();
    }

    private void loadOthers() {
        ContentResolver contentResolver = getContentResolver();
        String[] AUDIO_PROJECTION = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
        // Three values for the three placeholders. They select the archive and package types
        // listed for the last tab.
        String[] AUDIO_PROJECTION_PARAMS = new String[]{"application/zip", "application/vnd.android.package-archive", "application/x-rar-compressed"};
        Cursor query = contentResolver.query(MediaStore.Files.getContentUri("external"), AUDIO_PROJECTION,
                "mime_type= ? or mime_type= ? or mime_type= ? ", AUDIO_PROJECTION_PARAMS, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        List<FileBean> found = new ArrayList<>();
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(query.getColumnIndex(AUDIO_PROJECTION[0]));
                String size = query.getString(query.getColumnIndex(AUDIO_PROJECTION[1]));
                File file = new File(path);
                String name = file.getName();
                String time = file.lastModified() + "";
                FileBean fileBean = new FileBean(path, name, size, StrUtils.getDay2(time));
                found.add(fileBean);
            }
            query.close();
        }
        // Tab 4 matches the position of the last tab added in initView.
        deliver(found, 4);
    }

}
