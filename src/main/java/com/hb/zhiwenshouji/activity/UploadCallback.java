/*
 * Implements ValueCallback<Integer> for uploads started from SelectFileActivity and keeps a
 * reference to that activity.
 */
package com.hb.zhiwenshouji.activity;

import app.util.ValueCallback;

public class UploadCallback implements ValueCallback<Integer> {

    private final SelectFileActivity activity;

    public UploadCallback(SelectFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Integer code) {
        
    }
}
