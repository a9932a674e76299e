/*
 * Wraps one listed File with a row kind and a selection flag. FileExplorer builds these, sets the
 * flag for files already in SelectedFileManager, and flips it when the row is tapped.
 */
package com.hb.select_file.adapter;

import java.io.File;

/**
 * One row of a FileExplorer: a file or directory, or one of the two navigation rows (back to the
 * root directory, up one level), which are never selectable.
 */
public class FileEntity {

    public static final int ROW_FILE = 0;
    public static final int ROW_HOME = 1;
    public static final int ROW_UP = 2;

    private final File file;
    private final int rowType;
    /**
     * Set by FileExplorer only for plain files; directory, home and up rows keep false.
     */
    private boolean select;

    public FileEntity(File file) {
        this(file, ROW_FILE);
    }

    public FileEntity(File file, int rowType) {
        this.file = file;
        this.rowType = rowType;
    }

    public File getFile() {
        return file;
    }

    public int getRowType() {
        return rowType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
