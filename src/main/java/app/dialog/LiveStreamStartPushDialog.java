/*
 * Asks for confirmation before starting a live stream push of one video, with an optional list of
 * interfering videos. onCreate builds that list with LiveStreamStartPushInterferDialogAdapter and
 * lets the radio group toggle interferingEnabled along with the section's visibility. It also
 * routes the close, cancel and confirm buttons to the click handlers. Videos enter the list
 * through setSelectedVideo and leave it through the adapter's delete callback; openVideoSelector
 * only opens a selection screen by route. onConfirmClick hands the push video, the flag and the
 * first list entry to the PushConfirmListener given to setConfirmListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.LiveStreamStartPushInterferDialogAdapter;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hjq.toast.Toaster;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveStreamStartPushDialog extends Dialog {

    public Context context;

    public FilePageItem videoItem;

    /**
     * Starts as true before any radio change, so confirming without touching the group takes the
     * interference path.
     */
    public boolean interferingEnabled = true;

    /**
     * Null until onCreate runs, which is why setSelectedVideo and onConfirmClick check it before
     * use.
     */
    public LiveStreamStartPushInterferDialogAdapter adapter;

    /**
     * With no listener set, confirm does nothing and the dialog stays open.
     */
    public PushConfirmListener confirmListener;

    public interface PushConfirmListener {
        void onPushConfirmed(FilePageItem pushVideo, boolean interferingEnabled, FilePageItem interferingVideo);
    }

    /**
     * Only this constructor sets videoItem. With the other two it stays null: the title keeps its
     * layout text, and null is passed as the push video on confirm.
     */
    public LiveStreamStartPushDialog(@NonNull Context context, FilePageItem videoItem) {
        super(context);
        this.context = context;
        this.videoItem = videoItem;
    }

    public LiveStreamStartPushDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LiveStreamStartPushDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    public final void onCancelClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        // With interference on, the first video in the list is required
        if (confirmListener != null && interferingEnabled) {
            // If confirm is reached before onCreate has built the adapter, it silently does
            // nothing.
            if (adapter == null || adapter.getData() == null) {
                return;
            }
            if(adapter.getData().size()>0){
                // Only index 0 is passed, even when several videos were added. Neither branch of
                // this method dismisses the dialog.
                confirmListener.onPushConfirmed(videoItem, interferingEnabled, adapter.getData().get(0));
            }else{
                Toaster.show(context.getString(R.string.select_interfering_live_stream_please));
            }

        } else if (confirmListener != null) {
            confirmListener.onPushConfirmed(videoItem, interferingEnabled, null);
        }
    }

    /**
     * Static and ignores its view argument; it only navigates to the route, and nothing in this
     * class receives a result from it.
     */
    public static void openVideoSelector(View view) {
        ARouter.getInstance().build("/activity/SelectInterferingVideoActivity").navigation();
    }

    /**
     * Ignored if called before onCreate, because no adapter exists yet. Each call appends, so with
     * [A] already listed, adding B gives [A, B], and only A is passed on confirm.
     */
    public void setSelectedVideo(FilePageItem video) {
        if (adapter != null) {
            adapter.addData(video);
            adapter.notifyDataSetChanged();
        }
    }

    public void setConfirmListener(PushConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Centered, transparent background, 90% of the screen width
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        setCancelable(true);
        setContentView(R.layout.dialog_live_stream_start_push);

        RadioGroup rgDetection = findViewById(R.id.rgDetection);
        RadioButton rbYes = findViewById(R.id.rbYes);
        RadioButton rbNo = findViewById(R.id.rbNo);
        TextView tvPushVideoName = findViewById(R.id.tvPushVideoName);

        // Created here rather than in a constructor, so the list only exists once the dialog has
        // been created.
        adapter = new LiveStreamStartPushInterferDialogAdapter();

        RecyclerView interferingRecycler = findViewById(R.id.interferingRecycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        interferingRecycler.setLayoutManager(layoutManager);
        interferingRecycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.interfering_video_no_data);

        adapter.setOnDeleteListener(new LiveStreamStartPushInterferDialogAdapter.OnDeleteListener() {
            @Override
            public void delete(FilePageItem video, int pos) {
                // Removes the entry at the position the adapter reports, then refreshes the whole
                // list. For example, deleting position 0 of [A, B] leaves [B], which then becomes
                // the video passed on confirm.
                adapter.getData().remove(pos);
                adapter.notifyDataSetChanged();
            }
        });

        String streamTextPart = context.getString(R.string.are_you_sure_to_start_the_streaming_of);
        if (videoItem != null) {
            // The format string is filled with the video's name. Without a videoItem, the text
            // view keeps its layout text.
            String fullStreamText = String.format(streamTextPart, videoItem.getName());
            tvPushVideoName.setText(fullStreamText);
        }

        TextView tvInterferingTitle = findViewById(R.id.tvInterferingTitle);
        TextView tvInterferingTitleHint = findViewById(R.id.tvInterferingTitleHint);
        TextView tvToUploadVideo = findViewById(R.id.tvToUploadVideo);
        ConstraintLayout recyclerLayout = findViewById(R.id.recyclerLayout);

        tvToUploadVideo.setOnClickListener(new ThrottleClickListener(v -> openVideoSelector(v)));

        // Interference section is only shown when "yes" is checked
        rgDetection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // An id that matches neither button leaves the flag unchanged but still reapplies
                // visibility from it.
                if (checkedId == rbYes.getId()) {
                    interferingEnabled = true;
                } else if (checkedId == rbNo.getId()) {
                    interferingEnabled = false;
                }

                // Only visibility changes. Listed videos are kept while the section is hidden, but
                // confirm ignores them because interferingEnabled is then false.
                tvInterferingTitle.setVisibility(interferingEnabled ? View.VISIBLE : View.GONE);
                tvInterferingTitleHint.setVisibility(interferingEnabled ? View.VISIBLE : View.GONE);
                tvToUploadVideo.setVisibility(interferingEnabled ? View.VISIBLE : View.GONE);
                recyclerLayout.setVisibility(interferingEnabled ? View.VISIBLE : View.GONE);
            }
        });

        findViewById(R.id.ivClose).setOnClickListener(new ThrottleClickListener(v -> onCloseClick(v)));

        findViewById(R.id.tvCancel).setOnClickListener(new ThrottleClickListener(v -> onCancelClick(v)));

        findViewById(R.id.tvConfirm).setOnClickListener(new ThrottleClickListener(v -> onConfirmClick(v)));

    }
}
