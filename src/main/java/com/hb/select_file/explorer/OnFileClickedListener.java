/*
 * Callback FileExplorer invokes with the tapped File and its row, whose isSelect already holds the
 * new state.
 */
package com.hb.select_file.explorer;

import androidx.annotation.NonNull;

import com.hb.select_file.adapter.FileEntity;

import java.io.File;

/**
 * Told when a file (not a directory) is tapped in a FileExplorer, after its selection has been
 * toggled.
 */
public interface OnFileClickedListener {

    void onFileClicked(@NonNull File clickedFile, FileEntity selectedItem);
}
