package com.hb.select_file;

import android.content.Context;

import com.hb.select_file.explorer.OnFileClickedListener;

import java.io.File;

/**
 * Settings for FileExplorer.load. The click listener is read when a file is tapped, so it may be
 * set after load.
 */
public class ExplorerConfig {

    /**
     * Only directories are listed.
     */
    public static final int MODE_DIRECTORY = 0;
    /**
     * Directories and files are listed, and files can be picked.
     */
    public static final int MODE_FILE = 1;

    private File rootDir;
    private boolean loadAsync;
    private int explorerMode = MODE_FILE;
    private boolean showHomeDir;
    private boolean showUpDir;
    private boolean showHideDir;
    private String[] notAllowExtensions;
    private OnFileClickedListener onFileClickedListener;

    public ExplorerConfig(Context context) {
    }

    public File getRootDir() {
        return rootDir;
    }

    public void setRootDir(File rootDir) {
        this.rootDir = rootDir;
    }

    public boolean isLoadAsync() {
        return loadAsync;
    }

    /**
     * When true, directories are listed on a background thread.
     */
    public void setLoadAsync(boolean loadAsync) {
        this.loadAsync = loadAsync;
    }

    public int getExplorerMode() {
        return explorerMode;
    }

    /**
     * MODE_FILE (1) or MODE_DIRECTORY (0).
     */
    public void setExplorerMode(int explorerMode) {
        this.explorerMode = explorerMode;
    }

    public boolean isShowHomeDir() {
        return showHomeDir;
    }

    /**
     * Below the root directory, adds a first row that goes back to it.
     */
    public void setShowHomeDir(boolean showHomeDir) {
        this.showHomeDir = showHomeDir;
    }

    public boolean isShowUpDir() {
        return showUpDir;
    }

    /**
     * Below the root directory, adds a ".." row that goes up one level.
     */
    public void setShowUpDir(boolean showUpDir) {
        this.showUpDir = showUpDir;
    }

    public boolean isShowHideDir() {
        return showHideDir;
    }

    /**
     * Whether names starting with a dot are listed.
     */
    public void setShowHideDir(boolean showHideDir) {
        this.showHideDir = showHideDir;
    }

    public String[] getNotAllowExtensions() {
        return notAllowExtensions;
    }

    /**
     * Files ending with one of these extensions (for example ".jpg", compared ignoring case) are
     * left out of the listing.
     */
    public void setNotAllowExtensions(String[] notAllowExtensions) {
        this.notAllowExtensions = notAllowExtensions;
    }

    public OnFileClickedListener getOnFileClickedListener() {
        return onFileClickedListener;
    }

    public void setOnFileClickedListener(OnFileClickedListener onFileClickedListener) {
        this.onFileClickedListener = onFileClickedListener;
    }
}
