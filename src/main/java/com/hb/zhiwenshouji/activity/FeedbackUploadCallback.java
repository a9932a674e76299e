/*
 * Upload callback handed to UploadFileManager by FeedbackActivity.uploadFiles, keeping a reference
 * to that activity.
 */
package com.hb.zhiwenshouji.activity;

import app.util.ValueCallback;

public class FeedbackUploadCallback implements ValueCallback<Integer> {
    public final FeedbackActivity activity;

    public FeedbackUploadCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Integer result) {

    }
}
