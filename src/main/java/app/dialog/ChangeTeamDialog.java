/*
 * Shows a centered dialog for entering a team name and hands the trimmed text to a
 * TeamNameListener. The listener comes from the constructor and can be replaced through
 * setTeamNameListener, because the confirm handler reads the field at click time. onCreate sizes
 * the window to 90% of screen width, inflates the layout and wires close, cancel and confirm, but
 * only when getWindow returns non-null. Blank input shows a toast and leaves the dialog open.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class ChangeTeamDialog extends Dialog {

    public Context context;
    public TeamNameListener teamNameListener;

    public ChangeTeamDialog(@NonNull Context context, TeamNameListener teamNameListener) {
        super(context);
        this.context = context;
        this.teamNameListener = teamNameListener;
    }

    /**
     * Takes effect even after onCreate, because the confirm click reads teamNameListener on each
     * tap rather than capturing it.
     */
    public void setTeamNameListener(TeamNameListener teamNameListener) {
        this.teamNameListener = teamNameListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if(window != null) {

            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 90% of the screen width, truncated; a 720-pixel screen gives 648.
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(layoutParams);

            setCancelable(true);
            setContentView(R.layout.dialog_change_team);

            ImageView iv_close = findViewById(R.id.iv_close);
            TextView tv_cancel = findViewById(R.id.tv_cancel);
            TextView tv_confirm = findViewById(R.id.tv_confirm);
            // Typed as TextView, which is enough here because only getText is called on it.
            TextView et_name = findViewById(R.id.et_name);

            iv_close.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tv_cancel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            tv_confirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A name of only spaces trims to empty and is rejected; "  Team A " is passed
                    // on as "Team A".
                    String name = et_name.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        Toaster.show(context.getResources().getString(R.string.please_enter_team_name));
                        return;
                    }

                    if (teamNameListener != null) {
                        teamNameListener.onTeamNameChanged(name);
                    }
                    dismiss();
                }
            }));
        }
    }

    public interface TeamNameListener {
        void onTeamNameChanged(String name);
    }
}
