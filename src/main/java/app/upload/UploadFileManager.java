/*
 * Coordinates chunked file uploads from a single shared instance. Picked files become records
 * holding an MD5, a suffix and a name; these are saved as a JSON list in an app-private file and
 * then read back as the queue. The run starts on an IO thread. In mode 1 each file is first
 * checked by preUpload, whose callback sends its chunks, skips it as failed, or reports it as
 * already present. Chunks go out one at a time over the shared client, while the shared fileIndex
 * picks the current file. moveToNextFile advances the index until the last file clears the list,
 * resets the index and posts upload_all_file_success on EventBus.
 */
package app.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hb.common.application.CommonApplication;
import com.hb.common.net.NormalResults;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.PreUploadResult;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UpLoadFileResult;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;

import app.event.EventMessage;
import app.selectfile.SelectedFileManager;
import app.util.UserInfoManager;
import app.util.ValueCallback;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import app.net.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import tools.PreferenceUtils;

import io.reactivex.rxjava3.functions.Consumer;

import com.google.gson.reflect.TypeToken;

public class UploadFileManager {

    /**
     * Log tag for most messages here; a few calls log under their own literal tags instead.
     */
    public String TAG = "UploadFileManager";

    /**
     * Name of the JSON record file inside the app's private files directory, read and written
     * through Context.openFileInput and openFileOutput.
     */
    public String CACHE_FILE_NAME = "upload_data.txt";
    /**
     * Index into the current queue of the file being handled. It is shared by uploadNext,
     * uploadFile, uploadChunks and moveToNextFile, and reset to 0 when the last file ends the run.
     */
    public int fileIndex = 0;
    /**
     * Serves as both the read buffer size and the divisor for part numbers and chunk counts, so
     * each request carries at most 5242880 bytes of file data.
     */
    public int chunkSize = 5 * 1024 * 1024; // 5 MB
    /**
     * Client for chunk requests, built lazily by doUpload and reused across runs; cancelUploads
     * cancels its calls and drops it so the next run builds a new one.
     */
    public OkHttpClient client;
    public PendingEvent<UploadFileBean> pendingEvent;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile UploadFileManager instance;

    public static UploadFileManager getInstance() {
        if (instance == null) {
            synchronized (UploadFileManager.class) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each creating an instance.
                if (instance == null) {
                    instance = new UploadFileManager();
                }
            }
        }
        return instance;
    }

    public void initialize() {
    }

    /**
     * Removes the selected_file preference as well as the JSON record file, so readUploadRecords
     * returns null until new records are saved.
     */
    public void deleteCacheFile(Context context) {
        PreferenceUtils.remove("selected_file");
        File filesDir = new File(context.getFilesDir(), CACHE_FILE_NAME);
        if (filesDir.exists()) {
            boolean isDelete = filesDir.delete();
            Log.e("selectData444", "删除存储中要上传数据的文件===" + isDelete);
        }
    }

    /**
     * Called by the progress screen when it closes. The picks it shows were handed to the upload
     * (which keeps its own list), so the picker's selection and the upload records are cleared and
     * the next pick starts empty.
     */
    public void detach(Object host) {
        // Clears the picker's selection first, then the preference and the record file through
        // deleteCacheFile.
        SelectedFileManager.getInstance().clearSelected(CommonApplication.instance);
        deleteCacheFile(CommonApplication.instance);
    }

    /**
     * Removes the same preference and record file as detach, but does not clear the picker's
     * selection.
     */
    public void clearSelectedFiles(){
        PreferenceUtils.remove("selected_file");
        deleteCacheFile(CommonApplication.instance);
    }

    /**
     * 从路径中获取文件名
     */
    public String getFileNameFromPath(String filePath) {
        File file = new File(filePath);
        // Only the last path segment is returned; a path without separators comes back unchanged.
        return file.getName();
    }

    /**
     * 获取后缀
     */
    public String getFileSuffix(String url) {
        // Falls back to .txt when there is no dot; otherwise keeps everything after the last dot,
        // e.g. /a/b.tar.gz gives .gz.
        if(url == null || url.lastIndexOf(".") == -1) return ".txt";
        return "." + url.substring(url.lastIndexOf(".")+1);
    }

    /**
     * 计算文件的MD5值
     */
    public String computeMd5(String mPath) {
        String md5Str = "";
        //创建java.io.File类的实例
        File f = new File(mPath);

        //创建java.security.MessageDigest类的实例,初始化为MD5的摘要算法对象
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //创建FileInputStream ,读取指定的文件
            FileInputStream in = new FileInputStream(f);
            // The file is streamed in 8192-byte reads into the digest, so memory use does not grow
            // with file size.
            byte[] buffer = new byte[8192];
            int len;

            //循环通过输入流读取文件数据,每次读取一个输入流的数据,放入到digester分析器中运行函数,传递参数为数据缓冲区
            //digest.update( buffer,0,len );将从文件中读取的数据传入分析器运行,其中0和len表示在buffer中心的有效数据
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer,0,len);
            }

            //关闭输入流
            in.close();
            //调用分析器的digest函数完成哈希值计算,并返回一个字节数据,即文件的哈希值
            byte[] data = digest.digest();
            //将byte[]类型的数据转化成字符串
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte b : data) {
                // Each byte is masked to 0..255 and printed as two lowercase hex digits, giving a
                // 32-character string for the 16-byte MD5.
                md5StrBuff.append(String.format("%02x", b & 0xFF));
            }
            md5Str = md5StrBuff.toString();
        } catch (Exception e) {
            // Any failure, such as a missing file or a read error, yields null rather than the
            // empty initial value.
            return null;
        }
        return md5Str;
    }

    /**
     * 获取存储中要上传的文件等信息
     */
    public List<UploadFileBean> readUploadRecords(Context context) {
        try {
            FileInputStream inputStream = context.openFileInput(CACHE_FILE_NAME);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder data = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators, which is enough for the single-line JSON
                // the save methods write.
                data.append(line);
            }
            String json = data.toString();
            if (!TextUtils.isEmpty(json)) {
                // The whole content is parsed as a JSON array of records.
                List<UploadFileBean> recordsList = new Gson().fromJson(json, new TypeToken<List<UploadFileBean>>() {
                }.getType());
                if(recordsList != null) {
                    return recordsList;
                }

            }
        } catch (Exception e) {
        }
        // A missing file, empty content or a parse error all end here with null, which callers
        // have to check.
        return null;
    }

    /**
     * 暂停上传
     */
    public void pause() {
    }

    /**
     * 恢复上传
     */
    public void resume() {
    }

    /**
     * 准备上传文件
     */
    public void prepareUploadList(List<AddFileBean> selectedFiles) {

        // A null or empty selection saves nothing, so the queue read afterwards holds only records
        // already stored, if any.
        if (selectedFiles != null && selectedFiles.size() > 0) {
            List<UploadFileBean> selectUploadList = new ArrayList<>();
            for (int i = 0; i < selectedFiles.size(); i++) {
                AddFileBean addFileBean = selectedFiles.get(i);
                // The picker's name wins; a blank one falls back to the last path segment.
                String fileName = (TextUtils.isEmpty(addFileBean.getName()) ? getFileNameFromPath(addFileBean.getPath()) : addFileBean.getName());
                // The MD5 is null when the file cannot be read; it later matches records in
                // updateProgress and is sent to the server.
                String md5 = computeMd5(addFileBean.getPath());
                UploadFileBean uploadFileBean = new UploadFileBean(addFileBean.getPath(), md5, getFileSuffix(addFileBean.getPath()), fileName, addFileBean.getType(), 0, true);
                selectUploadList.add(uploadFileBean);
            }
            // The new records go through saveUploadRecords, which writes them alone or merges them
            // into the stored list depending on its existence check.
            saveUploadRecords(selectUploadList);
        }
    }

    /**
     * 修改本地记录中对应文件的进度
     */
    public void updateProgress(UploadFileBean uploadFileBean) {
        // Reads the stored list, copies the progress onto every record whose MD5 matches, so
        // duplicates all change, then writes the list back.
        List<UploadFileBean> tempList = readUploadRecords(CommonApplication.instance);
        if (tempList != null) {
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getMd5().equals(uploadFileBean.getMd5())) {
                    tempList.get(i).setProgress(uploadFileBean.getProgress());
                }
            }
        }
        saveUploadRecords(tempList);
    }

    /**
     * 将上传的文件路径等信息存储到本地
     */
    public final void saveUploadRecords(List<UploadFileBean> uploadFileBeans) {

        if (!new File(CACHE_FILE_NAME).exists()) {
            try {
                // MODE_PRIVATE replaces any existing content, so this branch stores only the given
                // list.
                FileOutputStream fileOutputStream = CommonApplication.instance.openFileOutput(CACHE_FILE_NAME, Context.MODE_PRIVATE);
                fileOutputStream.write(new Gson().toJson(uploadFileBeans).getBytes());
                fileOutputStream.close();
            } catch (Exception e) {
                // Write errors are logged and swallowed; callers get no signal.
                Log.e(TAG, "内容写入失败" + e.getMessage());
            }
        } else {
            appendUploadRecords(CommonApplication.instance,uploadFileBeans);
        }
    }

    /**
     * 将上传的文件路径等信息追加到本地文件
     */
    public final void appendUploadRecords(Context context, List<UploadFileBean> uploadFileBeans) {

        try {
            // The current content is read first because the openFileOutput call below, with
            // MODE_PRIVATE, truncates the file.
            FileInputStream inputStream = context.openFileInput(CACHE_FILE_NAME);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder data = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                data.append(line);
            }

            // From here the file is empty, so every path below has to write the full list back.
            FileOutputStream fileOutputStream = context.openFileOutput(CACHE_FILE_NAME, Context.MODE_PRIVATE);
            String json = data.toString();
            // Empty stored content means there is nothing to merge, so only the new list is
            // written.
            if (TextUtils.isEmpty(json)) {
                fileOutputStream.write(new Gson().toJson(uploadFileBeans).getBytes());
                fileOutputStream.close();
                return;
            }

            List<UploadFileBean> recordsList = new Gson().fromJson(json, new TypeToken<List<UploadFileBean>>() {
            }.getType());
            // A JSON null in the file parses to null, so an empty list stands in before merging.
            if(recordsList == null) {
                recordsList = new ArrayList<>();
            }
            // Records are added without a duplicate check, so the same file saved twice appears
            // twice.
            recordsList.addAll(uploadFileBeans);
            fileOutputStream.write(new Gson().toJson(recordsList).getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            // 读取失败时直接覆盖写入本次的列表
            try {
                FileOutputStream fileOutputStream = context.openFileOutput(CACHE_FILE_NAME, Context.MODE_PRIVATE);
                fileOutputStream.write(new Gson().toJson(uploadFileBeans).getBytes());
                fileOutputStream.close();
            } catch (Exception ex) {
                Log.e(TAG, "内容写入失败" + ex.getMessage());
            }
        }
    }

    /**
     * 开始上传
     *
     * @param mode 上传模式，1 表示预上传，其余直接分块上传
     */
    public void startUpload(List<AddFileBean> selectedFilesList, int mode, ValueCallback<Integer> callback) {

        //开启子线程上传
        Observable.create(emitter -> doUpload(selectedFilesList, mode, callback, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // Emitted items are ignored; results reach callers through callback and
                    // EventBus.
                    @Override
                    public void accept(Object o) throws Throwable {

                    }
                });

    }

    /**
     * The number of chunks a file is sent in, rounded up, e.g. a 12 MB file:
     * (12582912 + 5242879) / 5242880 = 3, and a 10 MB file gives 2.
     */
    private long totalChunks(File file) {
        // An empty file gives (0 + 5242879) / 5242880 = 0 chunks.
        return (file.length() + chunkSize - 1) / chunkSize;
    }

    /**
     * 预上传文件，根据 md5、文件名、文件大小、文件后缀等判断是否需要上传
     */
    public final void preUpload(UploadFileBean uploadFileBean,File file, ValueCallback<PreUploadResult> valueCallback) {
        // A fresh client with 120-second connect and read timeouts is built for each check,
        // separate from the shared chunk client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(120000, TimeUnit.MILLISECONDS)
                .readTimeout(120000, TimeUnit.MILLISECONDS)
                .build();
        String mUrl = ApiClient.resolveBaseUrl("") + "app-api/file/upload/preUpload";

        Map<String, Object> mParma = new HashMap<>();
        mParma.put("md5", uploadFileBean.getMd5());
        mParma.put("fileName", uploadFileBean.getFileName());
        // It goes into the map as a string, while totalSize is a long.
        mParma.put("totalChunks", totalChunks(file) +"");
        mParma.put("fileSuffix", uploadFileBean.getFileSuffix());
        mParma.put("totalSize", file.length());
        Log.e("preUpload", "" + new Gson().toJson(mParma));
        // Authenticated with the user token in X-Token plus a fixed tenant header;
        // ApiClient.mapToRequestBody turns the map into the body.
        Request request = new Request.Builder()
                .url(mUrl)
                .header("X-Token", UserInfoManager.getInstance().getToken())
                .addHeader("tenant", "ROOT")
                .post(ApiClient.mapToRequestBody(mParma))
                .build();

        // A network failure, a non-200 status or a non-zero code marks the file not normal and
        // passes null, so uploadNext skips it as failed and moves on.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Runs on an OkHttp callback thread, and the valueCallback continues the queue on
                // that same thread.
                Log.e("preUpload", "onFailure:" + e.getMessage());
                uploadFileBean.setNormal(false);
                valueCallback.onResult(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.code() == 200) {
                    String responseBody = response.body().string();
                    NormalResults<PreUploadResult> uploadResult = new Gson().fromJson(responseBody, new TypeToken<NormalResults<PreUploadResult>>() {
                    }.getType());

                    if (uploadResult.getCode() == 0) {
                        PreUploadResult preUploadResult = uploadResult.getData();
                        // Status 0 means the server still needs the file, so its upload URL and
                        // token drive uploadFile. Any other status passes null while the file
                        // stays normal, which uploadNext reports as done without sending it.
                        if (preUploadResult.getStatus() == 0) {
                            valueCallback.onResult(preUploadResult);
                        } else {
                            valueCallback.onResult(null);
                        }
                    } else {
                        // Error codes go through onFailure, so marking the file not normal is the
                        // only failure signal.
                        onFailure(call, new IOException(uploadResult.getMsg()));
                    }
                } else {
                    onFailure(call, new IOException("HTTP " + response.code()));
                }
                // The response is closed once either branch has finished.
                response.close();
            }
        });

    }

    /**
     * 开始上传
     */
    public final void doUpload(List<AddFileBean> selectedFilesList, int mode, ValueCallback<Integer> callback, ObservableEmitter<Object> emitter) throws Throwable {
        //准备上传的文件列表列表
        prepareUploadList(selectedFilesList);

        // The queue is the stored list read back, not only the files passed in, so records saved
        // by earlier runs may be uploaded too.
        List<UploadFileBean> uploadFileBeans = readUploadRecords(CommonApplication.instance);

        //开始上传
        Log.e(TAG, "上传的文件：" + new File(uploadFileBeans.get(0).getPath()).getName());

        // The shared client is kept until cancelUploads clears it.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(120000, TimeUnit.MILLISECONDS)
                    .readTimeout(120000, TimeUnit.MILLISECONDS)
                    .build();
        }


        // Mode 1 runs a preUpload check per file. Modes 2 and 3 post chunks straight to the
        // attachment endpoint, and any other mode posts to the bare base URL.
        if (mode == 1) {
            Log.e(TAG, "上传云盘文件，先预上传判断");
            uploadNext(uploadFileBeans, mode);
        } else {
            Log.e(TAG, "非上传云盘文件，直接分块上传");
            //不进行预上传操作，可直接对相应接口进行分块上传
            String url = "";
            switch (mode){
                case 2 :
                    url = "app-api/file/uploadAttachment";
                    break;
                case 3 :
                    url = "app-api/file/uploadAttachment";
                    break;
                default:
                    break;
            }
            // No token is passed on the direct path, so uploadChunks builds its form without a
            // token part.
            uploadFile(uploadFileBeans, mode, ApiClient.resolveBaseUrl("") + url, null);
        }

        Log.e("startUploadFile", "startUploadFile");
        // Reports 1 as soon as the first file has been handed off to an async call; completion
        // arrives later through EventBus.
        callback.onResult(1);
    }

    public void cancelUploads(){
        if(client != null){
            // Cancels queued and in-flight calls on the shared client; fileIndex and the stored
            // records are left as they are.
            client.dispatcher().cancelAll();
            client = null;
        }
    }

    /**
     * 上传下一个文件
     *
     * @param uploadFileBeans 上传的文件列表
     * @param mode            上传模式
     */
    public void uploadNext(List<UploadFileBean> uploadFileBeans, int mode) {

        // An index past the end, e.g. after the list was cleared, returns without posting any
        // event.
        if (fileIndex >= uploadFileBeans.size()) {
            Log.e(TAG, "fileIndex值有问题，数组越界");
            return;
        }
        UploadFileBean uploadFileBean = uploadFileBeans.get(fileIndex);
        File fileData = new File(uploadFileBean.getPath());
        // Everything after the check runs inside the preUpload callback, so the next file starts
        // only after this file's check has finished.
        preUpload(uploadFileBean,fileData, (preUploadResult) -> {

            if (preUploadResult != null) {
                Log.e(TAG, "startPreUpload-没有上传过，进行分块上传");

                // A fresh check result carries the URL and token that the mode 1 chunk form needs.
                uploadFile(uploadFileBeans, mode, preUploadResult.getUploadUrl(), preUploadResult.getToken());
            } else if (!uploadFileBean.isNormal()) {
                // preUpload failed: the file is skipped as failed, not reported as uploaded.
                skipFailedFile(uploadFileBean, uploadFileBeans, mode, null);
            } else {
                Log.e(TAG, "startPreUpload-上传过，不进行上传，下一位:" + fileIndex);
                // The file is treated as already on the server: progress is set to 100, both
                // events are posted, then the next file starts or the run ends.
                uploadFileBean.setProgress(100);

                EventBus.getDefault().post(new EventMessage("upload_file_success", uploadFileBean));
                EventBus.getDefault().post(new EventMessage("refresh_upload_progress", uploadFileBean));
                // Same advance rule as moveToNextFile, e.g. with 3 files and fileIndex 2, 3 <= 2
                // fails and the run ends.
                if (fileIndex + 1 <= uploadFileBeans.size() - 1) {
                    fileIndex++;

                    uploadNext(uploadFileBeans, mode);
                } else {
                    Log.e(TAG, "startPreUpload-全部上传完成");

                    // Only the in-memory queue is dropped; the stored record file remains.
                    uploadFileBeans.clear();
                    fileIndex = 0;
                    EventBus.getDefault().post(new EventMessage("upload_all_file_success", Boolean.TRUE));
                }
            }
        });
    }

    /**
     * 文件上传，在子线程中进行分块上传，可以设置进度
     *
     * @param uploadFileBeans 本地存储的需要上传的文件列表
     * @param mode            上传模式，1 表示预上传，其余直接分块上传
     * @param uploadUrl       上传地址
     * @param fileToken       预上传返回的token，非预上传模式为null
     */
    @SuppressLint("CheckResult")
    public void uploadFile(List<UploadFileBean> uploadFileBeans, int mode, String uploadUrl, String fileToken) {

        // The file at the shared fileIndex is the one sent, so callers set the index before
        // calling.
        UploadFileBean uploadFileBean = uploadFileBeans.get(fileIndex);

        //开始分片
        File file = new File(uploadFileBean.getPath());

        // uploadUrl is passed twice: once as the target for this file's chunks and once as the
        // interface URL that moveToNextFile reuses for the next file outside mode 1.
        Observable.create(emit -> uploadChunks(file, mode, uploadFileBean, fileToken, uploadUrl, uploadFileBeans, uploadUrl, emit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {

                    }
                });
    }

    /**
     * 文件分块上传
     *
     * @param file     文件
     * @param mode     上传模式，1 表示预上传，其余直接分块上传
     * @param uploadFileBean   本次上传文件的信息
     * @param fileToken 预上传模式必须的token
     * @param uploadUrl 上传地址
     * @param uploadFileBeans 上传的文件列表
     * @param uploadInterfaceUrl 上传接口地址
     * @param emit 事件发射器
     */
    public final void uploadChunks(File file, int mode, UploadFileBean uploadFileBean, String fileToken, String uploadUrl, List<UploadFileBean> uploadFileBeans, String uploadInterfaceUrl, ObservableEmitter<Object> emit) throws Throwable {
        // try-with-resources closes the file on every exit, including the early returns.
        try (FileInputStream fis = new FileInputStream(file)) {
            // One buffer is reused for every chunk, and only its first bytesRead bytes go into
            // each request body.
            byte[] buffer = new byte[chunkSize];
            int bytesRead;
            // Byte offset of the chunk being sent; position / chunkSize gives its zero-based part
            // number, e.g. the third 5 MB chunk starts at 10485760 and is part 2.
            int position = 0;
            while ((bytesRead = fis.read(buffer)) != -1) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), buffer, 0, bytesRead);
                RequestBody fileBodyRequest = null;
                Log.e(TAG, "上传的信息：当前分片:" + (position / chunkSize) + "--总分片:" + totalChunks(file) + "---起始位置：" + position + "--结束位置：" + (position + bytesRead - 1) + "--文件长度：" + file.length());

                // Mode 1 adds the token from preUpload; otherwise the form is the same.
                if (mode == 1) {
                    fileBodyRequest = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("md5", uploadFileBean.getMd5())
                            .addFormDataPart("file", uploadFileBean.getFileName(), requestBody)
                            .addFormDataPart("partNumber", position / chunkSize + "")
                            .addFormDataPart("totalChunks", totalChunks(file) + "")
                            .addFormDataPart("fileSuffix", uploadFileBean.getFileSuffix())
                            .addFormDataPart("totalSize", file.length() + "")
                            .addFormDataPart("fileName", uploadFileBean.getFileName())
                            .addFormDataPart("token", fileToken)
                            .build();
                } else {
                    fileBodyRequest = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("md5", uploadFileBean.getMd5())
                            .addFormDataPart("file", uploadFileBean.getFileName(), requestBody)
                            .addFormDataPart("partNumber", position / chunkSize + "")
                            .addFormDataPart("totalChunks", totalChunks(file) + "")
                            .addFormDataPart("fileSuffix", uploadFileBean.getFileSuffix())
                            .addFormDataPart("totalSize", file.length() + "")
                            .addFormDataPart("fileName", uploadFileBean.getFileName())
                            .build();
                }

                Request request = new Request.Builder()
                        .url(uploadUrl)
                        .post(requestBody)
                        .header("X-Token", UserInfoManager.getInstance().getToken())
                        .addHeader("tenant", "ROOT")
                        .post(fileBodyRequest)
                        .build();

                // execute blocks this IO thread until the response arrives, so chunks are sent
                // strictly one after another.
                try (Response response = client.newCall(request).execute()) {

                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.e(TAG, "分块文件上传访问接口成功:" + result);

                        // UploadResultType supplies the generic wrapper type Gson needs to parse
                        // the reply.
                        NormalResults<UpLoadFileResult> data = new Gson().fromJson(result, new UploadResultType(this).getType());
                        if (data.getCode() == 0) {
                            UpLoadFileResult fileData = data.getData();
                            Log.e(TAG, "分块文件上传成功");

                            Log.e(TAG, uploadFileBean.getFileName() + "上传进度：" + uploadFileBean.getProgress() + "%");

                            // Completion is judged differently by mode: in mode 1 by status 1 from
                            // the server, elsewhere by a non-empty URL in the reply.
                            if (mode == 1 ? (fileData.getStatus() == 1) : !TextUtils.isEmpty(fileData.getUrl())) {
                                Log.e(TAG, uploadFileBean.getFileName() + "文件上传完成--是否继续上传文件:" + (fileIndex + 1 <= uploadFileBeans.size() - 1));

                                String url = fileData.getUrl();
                                uploadFileBean.setUrl(url);
                                EventBus.getDefault().post(new EventMessage("upload_file_success", uploadFileBean));
                                uploadFileBean.setProgress(100);
                                // The next file is started from inside this loop and its chunks
                                // are sent from a new IO subscription.
                                moveToNextFile(uploadFileBeans, mode, uploadInterfaceUrl);


                            } else {
                                // Progress is the share sent before this chunk, e.g. on the second
                                // of three chunks of a 12 MB file, 5242880 / 12582912 gives 41.
                                double sentShare = (double) position / file.length();
                                uploadFileBean.setProgress((int) (sentShare * 100));
                                Log.e(TAG, uploadFileBean.getFileName() + "文件分块完成，未完全上传完成，继续分块上传");
                            }
                            // Posted after every accepted chunk, including the final one.
                            EventBus.getDefault().post(new EventMessage("refresh_upload_progress", uploadFileBean));
                        } else {//接口返回的code不为0
                            Log.e(TAG, "访问成功,上传下一个文件，但分块文件上传失败:" + data.getCode() + "--" + data.getMsg());

                            uploadFileBean.setNormal(false);
                            EventBus.getDefault().post(new EventMessage("refresh_upload_progress", uploadFileBean));

                            Log.e(TAG, "判断是否上传下一个文件");


                            // Same advance rule as moveToNextFile, e.g. with 2 files and fileIndex
                            // 0, 1 <= 1 holds and file 1 starts.
                            if (fileIndex + 1 <= uploadFileBeans.size() - 1) {
                                fileIndex++;

                                if (mode == 1) {
                                    uploadNext(uploadFileBeans, mode);
                                } else {
                                    uploadFile(uploadFileBeans, mode, uploadInterfaceUrl, null);
                                }
                                EventBus.getDefault().post(new EventMessage("upload_file_success", uploadFileBean));
                            } else {
                                Log.e(TAG, "全部上传完成");
                                uploadFileBeans.clear();
                                fileIndex = 0;
                                EventBus.getDefault().post(new EventMessage("upload_all_file_success", Boolean.TRUE));
                            }
                            // Returning ends this file's chunk loop, so the rest of a file with a
                            // rejected chunk is not sent.
                            return;
                        }
                    } else {//文件上传请求的状态码不为200
                        Log.e(TAG, "访问文件上传失败:" + response.code() + "--" + response.message());

                        // A non-200 status skips the rest of this file and moves the queue on.
                        skipFailedFile(uploadFileBean, uploadFileBeans, mode, uploadInterfaceUrl);
                        return;
                    }
                } catch (Exception e) {
                    // A failed request for one chunk is passed on to the outer catch, which moves
                    // the queue on.
                    Log.e(TAG,"文件上传失败,访问接口出现异常:" + e.getMessage());
                    throw e;
                }

                // Advanced only after a chunk was accepted, so part numbers follow the bytes the
                // server has taken.
                position += bytesRead;
            }
        } catch (Exception e) {
            // Open, read or send failures mark the file not normal and move the queue on.
            Log.e(TAG,"文件上传失败，文件读取出现异常:" + e.getMessage());
            skipFailedFile(uploadFileBean, uploadFileBeans, mode, uploadInterfaceUrl);
        }
    }

    /**
     * Marks a file that could not be uploaded as not normal, then starts the next file, or ends
     * the run when it was the last.
     */
    private void skipFailedFile(UploadFileBean uploadFileBean, List<UploadFileBean> uploadFileBeans, int mode, String uploadInterfaceUrl) {
        uploadFileBean.setNormal(false);
        EventBus.getDefault().post(new EventMessage("refresh_upload_progress", uploadFileBean));
        Log.e(TAG, "判断是否上传下一个文件");
        moveToNextFile(uploadFileBeans, mode, uploadInterfaceUrl);
    }

    /** Starts the file after fileIndex, or ends the run when fileIndex was the last. */
    private void moveToNextFile(List<UploadFileBean> uploadFileBeans, int mode, String uploadInterfaceUrl) {
        // The check is the same as fileIndex + 1 < size, e.g. with 2 files, index 0 moves on to 1
        // and index 1 ends the run.
        if (fileIndex + 1 <= uploadFileBeans.size() - 1) {
            fileIndex++;

            if (mode == 1) {
                // Mode 1 goes back through uploadNext, so the next file gets its own preUpload
                // check and upload URL.
                uploadNext(uploadFileBeans, mode);
            } else {
                // Other modes reuse the interface URL chosen in doUpload.
                uploadFile(uploadFileBeans, mode, uploadInterfaceUrl, null);
            }
        } else {
            Log.e(TAG, "全部上传完成");
            // Clearing the list and resetting fileIndex readies the manager for the next run; the
            // stored record file is left untouched.
            uploadFileBeans.clear();
            fileIndex = 0;
            EventBus.getDefault().post(new EventMessage("upload_all_file_success", Boolean.TRUE));
        }
    }

}
