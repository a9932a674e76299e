/*
 * Persists a list of ContainerBean selections as a JSON array in an app-private file and answers
 * membership queries against it. saveSelectedList overwrites the whole file, loadSelectedList
 * reads and parses it, isSelected reloads it and matches by ctrId, and clearData deletes it. No
 * list is kept in memory, so every query costs a file read. The shared instance only carries the
 * file name and log tag.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hjq.toast.Toaster;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * 续费选中的桶缓存
 */
public class ExchangeSelectCache {
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ExchangeSelectCache instance;
    //存储保存续费加载的数据
    public String fileName = "exchange_select_renew.txt";
    public String logTag = "ExchangeSelectUtils";

    public static ExchangeSelectCache getInstance() {
        if (instance == null) {
            synchronized (ExchangeSelectCache.class) {
                if (instance == null) {
                    instance = new ExchangeSelectCache();
                }
            }
        }
        return instance;
    }

    // 清除缓存文件
    public void clearData(Context context) {
        // Resolves the same file that openFileInput and openFileOutput use, under getFilesDir; if
        // the file is missing, nothing happens.
        File fileAuthor = new File(context.getFilesDir(), fileName);
        if (fileAuthor.exists()) {
            boolean delete_author_selected_device = fileAuthor.delete();
            Log.e("clearData", "delete_author_selected_device:" + delete_author_selected_device);
        }
    }

    /**
     * 获取已选中的列表数据
     */
    public List<ContainerBean> loadSelectedList(Context context) {
        try {
            // A missing file throws FileNotFoundException, which is caught below, so having no
            // saved data yields null rather than an empty list.
            FileInputStream fis = context.openFileInput(fileName);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined without separators, which suits the single-line JSON that
            // saveSelectedList writes.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            String json = sb.toString();
            // An empty file returns null; a file holding the text null, which Gson writes when a
            // null list is saved, also parses to null.
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                List<ContainerBean> containerBeans = gson.fromJson(json, new TypeToken<List<ContainerBean>>() {
                }.getType());
                return containerBeans;
            }

        } catch (Exception e) {
            Log.e(logTag, "getSaveDataNum:" + e.getMessage());
        }
        return null;
    }


    /**
     * 查询指定的桶是否已经选中
     */
    public boolean isSelected(Context context, ContainerBean item) {
        // True when a saved container has the item's ctrId. A missing file or a parse error gives
        // false.
        List<ContainerBean> containerBeans = loadSelectedList(context);
        if (containerBeans != null) {
            for (ContainerBean bean : containerBeans) {
                if (TextUtils.equals(bean.getCtrId(), item.getCtrId())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 保存选中的桶
     */

    public void saveSelectedList(Context context, List<ContainerBean> saveDataList) {
        try {
            // MODE_PRIVATE replaces the previous contents, so the list passed in becomes the
            // complete saved selection.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = gson.toJson(saveDataList);
            fos.write(json.getBytes());
            fos.close();
        } catch (Exception e) {
            Toaster.show(context.getString(R.string.data_error));
            Log.e(logTag, "save:" + e.getMessage());
        }
    }
}
