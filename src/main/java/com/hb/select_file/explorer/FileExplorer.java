/*
 * Shows one directory at a time as FileEntity rows and turns taps into navigation or file
 * selection. load stores the config and opens its root. open records the target in currentDir,
 * then lists it on a worker thread or inline, and hands the rows to show, which applies them only
 * if currentDir still matches. listEntities adds navigation rows, then filters, sorts and
 * pre-marks the children. load must run before any tap, because every path reads config.
 */
package com.hb.select_file.explorer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.select_file.ExplorerConfig;
import com.hb.select_file.adapter.FileAdapter;
import com.hb.select_file.adapter.FileEntity;

import app.selectfile.SelectedFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * List of the files under ExplorerConfig's root directory. Tapping a directory opens it; tapping
 * a file toggles it in SelectedFileManager (both its path list and its file map) and then calls
 * the config's OnFileClickedListener. The view never goes above the root directory.
 */
public class FileExplorer extends RecyclerView {

    private final FileAdapter fileAdapter = new FileAdapter();
    private ExplorerConfig config;
    /**
     * The directory asked for last; open sets it before listing starts, and show compares against
     * it to drop stale results.
     */
    private File currentDir;

    public FileExplorer(@NonNull Context context) {
        this(context, null);
    }

    public FileExplorer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileExplorer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(this::onItemClick);
    }

    public FileAdapter getFileAdapter() {
        return fileAdapter;
    }

    /**
     * Lists the root directory of config.
     */
    public void load(ExplorerConfig config) {
        this.config = config;
        open(config.getRootDir());
    }

    /**
     * A null dir, such as an unset root, leaves the current list unchanged.
     */
    private void open(File dir) {
        if (dir == null) {
            return;
        }
        currentDir = dir;
        if (config.isLoadAsync()) {
            // Listing and sorting touch the disk, so in async mode they run on a new thread. post
            // then moves the result back to the UI thread, where the adapter may be changed.
            new Thread(() -> {
                List<FileEntity> entities = listEntities(dir);
                post(() -> show(dir, entities));
            }, "FileExplorer").start();
        } else {
            show(dir, listEntities(dir));
        }
    }

    private void show(File dir, List<FileEntity> entities) {
        // A listing that finishes after the user has moved on to another directory is dropped.
        if (dir.equals(currentDir)) {
            fileAdapter.setList(entities);
            scrollToPosition(0);
        }
    }

    private List<FileEntity> listEntities(File dir) {
        List<FileEntity> entities = new ArrayList<>();
        File root = config.getRootDir();
        // Navigation rows appear only below the root: home first, then up, each behind its own
        // config flag. At the root itself the list starts straight with the children.
        if (!dir.equals(root)) {
            if (config.isShowHomeDir()) {
                entities.add(new FileEntity(root, FileEntity.ROW_HOME));
            }
            File parent = dir.getParentFile();
            // getParentFile is null for a filesystem root; in that case no up row is added even
            // when the flag is on.
            if (config.isShowUpDir() && parent != null) {
                entities.add(new FileEntity(parent, FileEntity.ROW_UP));
            }
        }

        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a readable directory; the navigation rows are
        // still returned so the user can leave.
        if (files == null) {
            return entities;
        }
        // Directories first, then by name ignoring case.
        Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory())
                .thenComparing(f -> f.getName().toLowerCase(Locale.ROOT)));
        // Fetched once for the loop. Each file is looked up by its path, with -1 meaning "not
        // selected", so a file picked earlier shows checked again when its directory is revisited.
        SelectedFileManager selectedFileManager = SelectedFileManager.getInstance();
        for (File file : files) {
            if (!isListed(file)) {
                continue;
            }
            FileEntity entity = new FileEntity(file);
            if (file.isFile()) {
                // Only plain files get a selection state; directories keep false.
                entity.setSelect(selectedFileManager.indexOfSelected(file.getPath()) != -1);
            }
            entities.add(entity);
        }
        return entities;
    }

    private boolean isListed(File file) {
        // Names starting with a dot are hidden unless showHideDir is on, for files and directories
        // alike.
        if (!config.isShowHideDir() && file.getName().startsWith(".")) {
            return false;
        }
        // Directories skip the mode and extension checks below, so they can always be entered.
        if (file.isDirectory()) {
            return true;
        }
        // Outside MODE_FILE no plain file is listed, which leaves only directories.
        if (config.getExplorerMode() != ExplorerConfig.MODE_FILE) {
            return false;
        }
        String[] notAllowExtensions = config.getNotAllowExtensions();
        if (notAllowExtensions != null) {
            // Both sides are lower-cased with Locale.ROOT, so the match ignores case and the
            // device locale; e.g. ".APK" rejects report.apk. An entry without a dot, like "pk",
            // rejects any name ending in those letters.
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : notAllowExtensions) {
                if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                    return false;
                }
            }
        }
        return true;
    }

    private void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FileEntity entity = fileAdapter.getItem(position);
        File file = entity.getFile();
        // Home rows, up rows and directories navigate; only a plain file reaches the selection
        // code below.
        if (entity.getRowType() != FileEntity.ROW_FILE || file.isDirectory()) {
            open(file);
            return;
        }

        // The manager is updated first, then the row's flag, then that one row is redrawn. This
        // way the list and the manager agree before the listener runs.
        boolean select = !entity.isSelect();
        SelectedFileManager.getInstance().setSelected(getContext(), file.getPath(), select);
        entity.setSelect(select);
        fileAdapter.notifyItemChanged(position);

        // The listener is optional and is read from config on every tap.
        OnFileClickedListener listener = config.getOnFileClickedListener();
        if (listener != null) {
            listener.onFileClicked(file, entity);
        }
    }
}
