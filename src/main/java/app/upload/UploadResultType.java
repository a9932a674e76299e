package app.upload;

import com.hb.common.net.NormalResults;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UpLoadFileResult;

import reflect.GenericTypeToken;

/**
 * Type token that lets Gson parse a chunk response into NormalResults<UpLoadFileResult>.
 */
public class UploadResultType extends GenericTypeToken<NormalResults<UpLoadFileResult>> {

    final public UploadFileManager uploadFileManager;
    public UploadResultType(UploadFileManager x){
        uploadFileManager = x;
    }
}
