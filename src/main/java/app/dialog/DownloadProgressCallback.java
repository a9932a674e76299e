/*
 * Turns download progress percentages into UI updates on an UpdateAppDialog. It moves the progress
 * bar and the percentage text, switches the dialog between its downloading and finished states,
 * and sets the dialog's downloaded flag accordingly. Reports that arrive while the dialog's
 * cancelled flag is true are ignored.
 */
package app.dialog;

import android.widget.TextView;

import app.util.DecimalFormatUtils;
import app.util.ValueCallback;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class DownloadProgressCallback implements ValueCallback<Double> {
    public final UpdateAppDialog dialog;
    public final ZzHorizontalProgressBar progressBar;
    public final TextView progressView;

    public DownloadProgressCallback(UpdateAppDialog dialog, ZzHorizontalProgressBar progressBar, TextView progressView) {
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.progressView = progressView;
    }

    @Override
    public void onResult(Double value) {
        if(!dialog.cancelled) {
            // 设置进度
            int floor = (int) Math.floor(value);
            progressBar.setProgress(floor);
            progressView.setText(DecimalFormatUtils.formatDecimal2(value) + "%");

            // 设置显示状态完成还是正在下载
            if (value < 100) {
                dialog.downloaded = false;
                dialog.showState(1);
            } else {
                dialog.showState(2);
                dialog.downloaded = true;
            }
        }
    }
}
