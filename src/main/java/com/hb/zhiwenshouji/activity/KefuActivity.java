/*
 * Hosts a customer-service chat window inside a portrait-only screen. onCreate fits the root
 * layout to system windows on API 34 and later, or colours the status bar on older versions. It
 * then attaches ContactOpener to this activity with that layout as container and shows a wait
 * dialog. When ContactOpener reports the window open, startChatSession starts a session for the
 * logged-in user and dismisses the dialog. When it reports the window closed, the activity
 * finishes.
 */
package com.hb.zhiwenshouji.activity;

import callback.WindowCloseListener;
import callback.WindowOpenListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.util.UserInfoManager;

import java.util.List;

import log.Logger;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import chat.ContactOpener;

@Route(path = "/activity/KefuActivity")
public class KefuActivity extends AppCompatActivity {
    
    private void requestStoragePermission() {
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                Toaster.show(getResources().getString(R.string.please_grant_the_necessary_permissions));
                
            }
            
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the data are passed on; the result code is not forwarded.
        ContactOpener.handleActivityResult(requestCode, data);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_kefu);
        
        RelativeLayout storageLayout = findViewById(R.id.parent);
        // On API 34 and later, the root layout takes the system bar insets as padding instead of
        // getting a coloured status bar.
        if (isAndroid15OrLater()) {
            Logger.debug("cccccc", "版本------------->");
            setupFitsSystemWindowsForAndroid15(storageLayout);
        } else {
            // 低版本设置状态栏颜色
            Window window = getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
            // the flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_primary));
        }
        
        // The container is a view from the layout set above, so these calls must come after
        // setContentView.
        ContactOpener.attach(this);
        ContactOpener.setContainer(storageLayout);
        ContactOpener.setOnOpenListener(new WindowOpenListener() {
            @Override
            public void onOpen() {
                Logger.debug("cccccc", "打开了窗口------------->");
                // 打开窗口后启动chat session
                startChatSession();
            }
        });
        
        ContactOpener.setOnCloseListener(new WindowCloseListener() {
            @Override
            public void onClose() {
                Logger.debug("cccccc", "关闭了窗口------------->");
                // Closing the chat window ends this screen as well.
                finish();
            }
        });
        
        // The dialog stays up until startChatSession dismisses it after the window opens.
        WaitDialog.show("");
    }
    
    /**
     * 在 API 34 及以上版本为目标控件启用 fitsSystemWindows，低版本不做处理
     *
     * @param targetView 目标控件
     */
    public void setupFitsSystemWindowsForAndroid15(View targetView) {
        if (isAndroid15OrLater()) {
            // This repeats the caller's version check, so a direct call on an older version leaves
            // the view untouched.
            applyFitsSystemWindows(targetView, true);
        }
    }
    
    /**
     * 判断当前系统版本是否为 API 34 及以上
     *
     * @return true如果版本>=API 34，否则false
     */
    public boolean isAndroid15OrLater() {
        // UPSIDE_DOWN_CAKE is API level 34.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }
    
    /**
     * 应用fitsSystemWindows设置
     *
     * @param targetView     目标控件
     * @param fitsSystemWindows 是否fitsSystemWindows
     */
    public final void applyFitsSystemWindows(View targetView, boolean fitsSystemWindows) {
        targetView.setFitsSystemWindows(fitsSystemWindows);
        // requestLayout asks for a fresh layout pass so the view is measured again with the
        // changed setting.
        targetView.requestLayout();
    }
    
    /**
     * 启动聊天会话
     */
    public final void startChatSession() {
        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise. The session start and the dialog dismissal therefore happen on the main
        // thread, whichever thread raises onOpen.
        runOnUiThread(() -> {
            // 获取当前登录用户信息
            UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
            // With no logged-in user no session starts, but the wait dialog is still dismissed
            // below.
            if (userInfoBean != null) {
                String[] tags = {"test"};// 接入客户的标识信息
                
                // 启动客服会话
                ContactOpener.startSession(userInfoBean.getUserId(), userInfoBean.getUserId(), "cn", "", "", "客服咨询",tags);
            }
            WaitDialog.dismiss();
        });
    }
    
}
