/*
 * Classifies paths as image, video or plain file, and records which paths the user has selected.
 * Every mutating method reads the stored JSON, changes it and writes the whole thing back, then
 * toggle, add and remove post an EventMessage "refresh_select_file" through EventBus so listeners
 * can reload. No state is cached in memory, so each query reads storage again. One shared instance
 * is available through getInstance.
 */
package app.selectfile;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.hb.select_file.bean.AddFileBean;
import com.hb.select_file.bean.FileType;

import app.event.EventMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import tools.PreferenceUtils;

/**
 * Selection is kept in two separate stores. The preference key selectedKey holds a JSON list of
 * paths, used by toggleSelected, getSelectedPaths and indexOfSelected. The file selectedFileName
 * holds a JSON map from path to AddFileBean, used by addSelected, removeSelected, isSelected and
 * loadSelectedFiles. Only clearSelected and setSelected touch both.
 */
public class SelectedFileManager {

    public String tag = "SelectedFileManager";
    /**
     * Preference key for the JSON list of selected paths.
     */
    public String selectedKey = "selected_file";
    /**
     * Name of the file in getFilesDir that holds the JSON map from path to AddFileBean.
     */
    public String selectedFileName = "selected_file.txt";
    public String selectAllKey = "select_file_all";
    public String selectNoApkKey = "select_file_no_apk";

    /**
     * Suffixes checked case-sensitively by isNonMediaFile. This list differs from isImageFile's:
     * ".webp" is absent here and ".svg" and ".tiff" are present. As a result, a ".webp" path
     * counts both as an image and as a non-media file.
     */
    public String[] mediaExtensions = {
            ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".svg", ".tiff", ".tif", // 图片
            ".mp4", ".avi", ".mkv", ".mov", ".wmv", ".flv" // 视频
    };

    /**
     * Tests in a fixed order: an empty or null path is FILE, an image suffix comes next, then the
     * MIME-based video check. For example, "a.mp4" gives the extension "mp4", MimeTypeMap maps it
     * to a video type, and the result is VIDEO.
     */
    public int getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return FileType.FILE.getValue();
        } else if (isImageFile(path)) {
            return FileType.IMAGE.getValue();
        } else if (isVideoFile(path)) {
            return FileType.VIDEO.getValue();
        } else {
            return FileType.FILE.getValue();
        }
    }

    public final boolean isImageFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The suffix test is case-sensitive, so "IMG.JPG" is not treated as an image here.
        return url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".png") || url.endsWith(".gif") || url.endsWith(".bmp") || url.endsWith(".webp");
    }

    /**
     * Returns true for null or empty input and for any path not ending in one of mediaExtensions.
     * For example, "doc.pdf" gives true and "clip.mkv" gives false.
     */
    public boolean isNonMediaFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            for (int i = 0; i < mediaExtensions.length; i++) {
                if (filePath.endsWith(mediaExtensions[i])) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Takes the extension from URL-style text and looks up its MIME type. If no extension can be
     * extracted or no MIME type is known, mimeType is empty or null and the result is false.
     */
    public final boolean isVideoFile(String url) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {
            return true;
        }
        return false;
    }


    /**
     * Returns the map's bean values in HashMap iteration order, which is not selection order.
     * Returns null when the file is missing, empty or holds "null", or when reading or parsing
     * throws; that exception is swallowed without logging.
     */
    public List<AddFileBean> loadSelectedFiles(Context context) {
        File selectedFile = new File(context.getFilesDir(), selectedFileName);
        if (selectedFile.exists()) {
            try {
                FileInputStream fis = context.openFileInput(selectedFileName);
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(isr);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                String json = builder.toString();
                if (!TextUtils.isEmpty(json)) {
                    Map<String, AddFileBean> map = new Gson().fromJson(json, new TypeToken<HashMap<String, AddFileBean>>() {
                    }.getType());
                    if (map != null) {
                        List<AddFileBean> list = new ArrayList<>();
                        for (Map.Entry<String, AddFileBean> stringAddFileBeanEntry : map.entrySet()) {
                            String key = stringAddFileBeanEntry.getKey();
                            AddFileBean fileBean = stringAddFileBeanEntry.getValue();
                            list.add(fileBean);
                        }
                        return list;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Empties both stores by removing the preference entry and deleting the map file. Unlike add,
     * remove and toggle, it posts no refresh event.
     */
    public void clearSelected(Context context) {
        File selectedFile = new File(context.getFilesDir(), selectedFileName);
        PreferenceUtils.remove(selectedKey);
        //清除选中的文件
        if (selectedFile.exists()) {
            boolean delete = selectedFile.delete();
            Log.e("selectData444", "删除存储在本地选中上传文件路径数据的文件===" + delete);
        }
    }


    /**
     * 根据传入的fileType筛选
     */
    public List<String> getSelectedPaths(int fileType) {
        // Returns null when no list is stored. For fileType 4, it builds a new list holding only
        // non-media paths; any other value returns the stored list as parsed. For example,
        // ["a.jpg","b.pdf"] with 4 gives ["b.pdf"].
        String string = PreferenceUtils.getString(selectedKey, null);
        if (!TextUtils.isEmpty(string)) {
            List<String> selectedList = new Gson().fromJson(string, new TypeToken<List<String>>() {
            }.getType());
            if (fileType == 4) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    if (isNonMediaFile(selectedList.get(i))) {
                        list.add(selectedList.get(i));
                    }
                }
                return list;
            } else {
                return selectedList;
            }
        } else {
            return null;
        }
    }

    /**
     * Matches by substring, not by equality: the first stored path that contains the argument
     * wins. For example, "a.jpg" matches "/x/data.jpg". Returns -1 when nothing matches or nothing
     * is stored.
     */
    public int indexOfSelected(String path) {
        String string = PreferenceUtils.getString(selectedKey, null);
        if (!TextUtils.isEmpty(string)) {
            List<String> selectedList = new Gson().fromJson(string, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).contains(path)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Selects or deselects path in both stores, so they stay in step. */
    public void setSelected(Context context, String path, boolean select) {
        // toggleSelected flips membership rather than setting it, so the list is toggled only when
        // its current state differs from select. Afterwards the map file is always written:
        // addSelected replaces any existing bean for the path, and removeSelected leaves an absent
        // path as it was.
        List<String> selected = getSelectedPaths(0);
        // The left side is true only when a list exists and holds the path. It differs from select
        // exactly when a flip is needed; for example, a path that is already listed with select
        // set to true causes no toggle.
        if ((selected != null && selected.contains(path)) != select) {
            toggleSelected(path);
        }
        if (select) {
            addSelected(context, path);
        } else {
            removeSelected(context, path);
        }
    }

    /**
     * With nothing stored, creates the list ["path"]. Otherwise, contains and remove(Object)
     * compare by exact equals, and remove drops only the first matching entry. A refresh event is
     * posted on every call.
     */
    public void toggleSelected(String path) {
        String string = PreferenceUtils.getString(selectedKey, null);
        if (TextUtils.isEmpty(string)) {
            List<String> list = new ArrayList<>();
            list.add(path);
            PreferenceUtils.putString(selectedKey, new Gson().toJson(list));
        } else {
            List<String> selectedList = new Gson().fromJson(string, new TypeToken<List<String>>() {
            }.getType());
            if (selectedList.contains(path)) {
                selectedList.remove(path);
            } else {
                selectedList.add(path);
            }
            PreferenceUtils.putString(selectedKey, new Gson().toJson(selectedList));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("refresh_select_file"));
    }

    /**
     * Reads only the map file, never the preference list, so after a bare toggleSelected the two
     * can disagree. Lookup uses the exact key. Every failure path returns false, including a file
     * holding "null": map.get then throws and the catch handles it.
     */
    public boolean isSelected(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            Log.e(tag, "文件为空，是否选中--false");
            return false;
        } else {
            File selectedFile = new File(context.getFilesDir(), selectedFileName);
            if (selectedFile.exists()) {
                try {
                    FileInputStream fis = context.openFileInput(selectedFileName);
                    InputStreamReader isr = new InputStreamReader(fis);
                    BufferedReader bufferedReader = new BufferedReader(isr);
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        builder.append(line);
                    }
                    String json = builder.toString();
                    if (!TextUtils.isEmpty(json)) {
                        Map<String, AddFileBean> map = new Gson().fromJson(json, new TypeToken<HashMap<String, AddFileBean>>() {
                        }.getType());
                        Object object = map.get(path);
                        return object != null;
                    } else {
                        Log.e(tag, "isSelected1--false");
                        return false;
                    }
                } catch (Exception e) {
                    Log.e(tag, "异常了，是否选中--false");
                    e.printStackTrace();
                    return false;
                }
            } else {
                Log.e(tag, "文件为空，是否选中--false");
                return false;
            }
        }
    }

    /**
     * Builds a bean flagged true, with the type from getFileType. It merges the bean into an
     * existing map through appendSelected, or otherwise creates the file with a one-entry map. The
     * refresh event is posted even if the write failed.
     */
    public void addSelected(Context context, String path) {
        File selectedFile = new File(context.getFilesDir(), selectedFileName);
        AddFileBean fileBean = new AddFileBean(path, true, getFileType(path));
        if (selectedFile.exists()) {
            appendSelected(context, fileBean);
        } else {
            try {
                //private 指定该文件的访问模式为私有模式， 这种模式文件只有创建该文件的程序能够读写文件，如果此文件已经存在，新写入内容会覆盖文件
                FileOutputStream outputStreamWriter = context.openFileOutput(selectedFileName, Context.MODE_PRIVATE);
                Map<String, AddFileBean> stringAddFileBeanMap = new HashMap<>();
                stringAddFileBeanMap.put(path, fileBean);
                String data = new Gson().toJson(stringAddFileBeanMap);
                outputStreamWriter.write(data.getBytes());
                outputStreamWriter.close();
            } catch (Exception e) {
                Log.e(tag, "内容写入失败" + e.getMessage());
            }
        }
        Log.e(tag, "增加选中文件，通知刷新");
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("refresh_select_file"));
    }

    public void removeSelected(Context context, String path) {
        File selectedFile = new File(context.getFilesDir(), selectedFileName);
        if (selectedFile.exists()) {
            try {
                FileInputStream fis = context.openFileInput(selectedFileName);
                InputStreamReader isr = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(isr);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                String json = builder.toString();
                // MODE_PRIVATE truncates the file as soon as it is opened, so this call must
                // follow the read loop. If the read text is empty, nothing is written back. An
                // exception after this point, such as a parse failure, leaves the file empty.
                FileOutputStream outputStreamWriter = context.openFileOutput(selectedFileName, Context.MODE_PRIVATE);
                if (!TextUtils.isEmpty(json)) {
                    Map<String, AddFileBean> map = new Gson().fromJson(json, new TypeToken<HashMap<String, AddFileBean>>() {
                    }.getType());
                    AddFileBean fileBean = map.get(path);
                    if (fileBean != null) {
                        map.remove(path);
                    }
                    String data = new Gson().toJson(map);
                    outputStreamWriter.write(data.getBytes());
                    outputStreamWriter.close();
                }
            } catch (Exception e) {
                Log.e(tag, "数据错误");
            }
        }
        Log.e(tag, "移除选中文件，通知刷新");
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("refresh_select_file"));
    }

    /**
     * Merges addFileBean into the stored map under its path and overwrites any existing entry for
     * that path. On any failure, including a missing file or unparsable JSON, it falls back to
     * rewriting the file with a map holding only this bean, so earlier entries are discarded.
     */
    public final void appendSelected(Context context, AddFileBean addFileBean) {
        try {
            FileInputStream fis = context.openFileInput(selectedFileName);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            String json = builder.toString();
            // Truncates the file. The whole content is read into json above before this point.
            FileOutputStream outputStreamWriter = context.openFileOutput(selectedFileName, Context.MODE_PRIVATE);
            if (TextUtils.isEmpty(json)) {
                Map<String, AddFileBean> stringAddFileBeanMap = new HashMap<>();
                stringAddFileBeanMap.put(addFileBean.getPath(), addFileBean);
                String data = new Gson().toJson(stringAddFileBeanMap);
                outputStreamWriter.write(data.getBytes());
                outputStreamWriter.close();
            } else {
                Map<String, AddFileBean> map = new Gson().fromJson(json, new TypeToken<HashMap<String, AddFileBean>>() {
                }.getType());
                map.put(addFileBean.getPath(), addFileBean);
                String data = new Gson().toJson(map);
                outputStreamWriter.write(data.getBytes());
                outputStreamWriter.close();
            }
        } catch (Exception e) {
            try {
                FileOutputStream outputStreamWriter = context.openFileOutput(selectedFileName, Context.MODE_PRIVATE);
                Map<String, AddFileBean> stringAddFileBeanMap = new HashMap<>();
                stringAddFileBeanMap.put(addFileBean.getPath(), addFileBean);
                String data = new Gson().toJson(stringAddFileBeanMap);
                outputStreamWriter.write(data.getBytes());
                outputStreamWriter.close();
            } catch (Exception ee) {
                // Logs the message of the first exception e, not of ee from the fallback write.
                Log.e("selectData", "内容写入失败" + e.getMessage());
            }
        }
    }

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed manager.
     */
    public static volatile SelectedFileManager instance = null;

    public SelectedFileManager() {

    }

    /**
     * The second null check, made while holding the class lock, stops two threads that both saw
     * null from each creating a manager.
     */
    public static SelectedFileManager getInstance() {
        if (instance == null) {
            synchronized (SelectedFileManager.class) {
                if (instance == null) {
                    instance = new SelectedFileManager();
                }
            }
        }
        return instance;
    }
}
