/*
 * Concrete Gson TypeToken for the chunk reply wrapper, created for each response in uploadChunks
 * and holding the manager passed in.
 */
package app.upload;

import com.hb.common.net.NormalResults;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UpLoadFileResult;

import com.google.gson.reflect.TypeToken;

public class UploadResultType extends TypeToken<NormalResults<UpLoadFileResult>> {

    final public UploadFileManager uploadFileManager;
    public UploadResultType(UploadFileManager x){
        uploadFileManager = x;
    }
}
