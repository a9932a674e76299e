/*
 * Describes a file target by URL, final file, temporary file, version and optional tag, and
 * compares two targets using those values.
 */
package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public abstract class FileTarget {

    /**
     * 用于判断空参数
     */
    public static final String EMPTY_STRING = "";
    /**
     * File.equals compares abstract path names, so any File built from an empty path equals this
     * one and counts as no file in isSameTarget.
     */
    public static final File EMPTY_FILE = new File("");

    @NonNull
    public abstract File getFile();

    @NonNull
    public abstract String getUrl();

    @NonNull
    public abstract File getTempFile();

    public abstract int getVersion();

    @Nullable
    public abstract String getTag();

    /**
     * 判断目标是否相同。
     * URL必须相同且不为空，文件不能为空文件；
     * 在此基础上，临时文件相同，或者文件相同且tag都不为空并相同，即为相同目标。
     *
     * @param target 要比较的目标
     * @return 是否是相同的目标
     */
    public boolean isSameTarget(FileTarget target) {
        if (!getUrl().equals(target.getUrl())) {
            return false;
        }
        if (getUrl().equals(EMPTY_STRING) || getFile().equals(EMPTY_FILE)) {
            return false;
        }
        // A matching temp file settles the result before the final files or tags are read, so tags
        // matter only when the temp files differ.
        if (getTempFile().equals(target.getTempFile())) {
            return true;
        }
        if (!getFile().equals(target.getFile())) {
            return false;
        }
        final String tag = getTag();
        final String tag2 = target.getTag();
        return tag2 != null && tag != null && tag2.equals(tag);
    }
}
