/*
 * Shows the live screen of one cloud phone container and lets the user control it. initData reads
 * the container from the launch intent, permission is requested, and the view model returns a
 * connect config whose observer calls startConnect. startConnect builds a CastSession and attaches
 * it to the cast container view, and session events then drive the UI on the main thread.
 * Failures, SSE errors and a 30-minute idle check all route through showConnectError, which shows
 * the last snapshot and a retry dialog. Restart-style actions register the container alias for
 * SSE, and a matching successful SSE event reconnects. Fields such as session, container,
 * connectConfig, needsReconnect and errorDialog are shared by many callbacks, and captured session
 * references keep stale callbacks from acting.
 */
package com.hb.zhiwenshouji.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.cscast.infrastructure.CommandCode;
import com.android.cscast.infrastructure.signal.branch.IdentityType;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.application.ZwsjApplication;
import com.hb.zhiwenshouji.bean.SseBean;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapParam;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapResultBean;
import com.hb.zhiwenshouji.databinding.ActivityScreenCastBinding;
import com.hb.zhiwenshouji.viewmodel.ConnectPhoneViewModel;
import com.hjq.toast.Toaster;
import com.yjz.pullstream.listener.FailCode;
import com.yjz.pullstream.listener.SocketStateType;
import com.yjz.pullstream.listener.WebRTCStateType;

import org.greenrobot.eventbus.EventBus;

import callback.ActionCallback;

import castconfig.CastBuilder;

import castlistener.CastEvent;
import castlistener.CastEventListener;
import castlistener.CastReport;
import castlistener.CastReportListener;

import castsession.CastSession;

import app.dialog.ApplyPermissionDialog;
import app.dialog.ConnectErrorDialog;
import app.dialog.ConnectPermissionDialog;
import app.dialog.ConnectPhoneDialog;
import app.dialog.CopyConfirmDialog;
import app.dialog.FloatViewSettingDialog;
import app.dialog.NavigationKeysDialog;

import app.event.EventMessage;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import tools.ApkNameHelper;
import log.Logger;
import tools.PreferenceUtils;

import app.util.NetworkChecker;
import app.util.NetworkMonitor;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registered with ARouter under this path. The caller must put a serializable ContainerBean under
 * the "connect_phone" extra, which initData reads before anything else runs.
 */
@Route(path = "/activity/ConnectPhoneActivity")
public class ConnectPhoneActivity extends BaseMVVMActivity<ActivityScreenCastBinding, ConnectPhoneViewModel> {
    /**
     * Created and registered in initView and unregistered in onDestroy; its onAvailable callback
     * retries the connection only while needsReconnect is true.
     */
    public NetworkMonitor networkMonitor;
    /**
     * Cache of every container returned by the view model. While it is null, opening the control
     * dialog triggers loadAllContainers; once it is filled, the cached list is handed to the
     * dialog directly.
     */
    public List<ContainerBean> containerList;
    /**
     * The container being shown. It is set from the intent and replaced when the user switches
     * phones through action 4. Most methods that touch the network or the screenshot return early
     * while it is null.
     */
    public ContainerBean container;
    /**
     * Loaded once, after the first video frame and only while still null, then passed to each new
     * control dialog.
     */
    public List<ModelBean> modelList;
    public CastBuilder connectBuilder;
    /**
     * The live session, or null. startConnect replaces it and disposeSession clears it, so
     * callbacks compare it with a captured reference to ignore events from a session that was
     * already replaced.
     */
    public CastSession session;
    /**
     * Rebuilt on every floating-button click, overwriting the previous instance. RTT updates and
     * container lists are pushed into whichever instance is current.
     */
    public ConnectPhoneDialog connectDialog;
    /**
     * A two-second countdown that restarts itself in onFinish, so it runs as a repeating loop
     * until onDestroy cancels it. A touch-down cancels it and starts it again.
     */
    public CountDownTimer hideFloatTimer;
    /**
     * Last clarity level reported by the session, starting at 1, and shown in the control dialog.
     */
    public int clarity = 1;
    /**
     * Signal server URL, TURN servers and token from the view model. startConnect does nothing
     * until this is set.
     */
    public ConnectConfigBean connectConfig;
    /**
     * Makes sure setPaused is sent only once for each pause and the matching resume.
     */
    public Boolean isPaused = Boolean.FALSE;
    /**
     * Round-trip time in milliseconds, taken from the rtt QoS report. For example, a reported
     * value of 0.085 is stored as 85.
     */
    public int latency;
    public Gson gson;
    /**
     * Counts presses of the home buttons. Touch-down resets it, and each press schedules a delayed
     * reset 10 s later. The fifth press within that window finishes the activity.
     */
    public int clickCount = 1;
    /**
     * Set when the current session reports a failure and cleared on the first video frame.
     * Network-available callbacks retry only while it is true.
     */
    public boolean needsReconnect;
    /**
     * Holds at most one error dialog, because showConnectError dismisses a showing one before it
     * creates the next.
     */
    public ConnectErrorDialog errorDialog;

    /**
     * Requests camera access. On a full grant it shows loading and asks for the connect config,
     * whose observer then calls startConnect. On denial, a dialog either asks again by calling
     * this method recursively or finishes the activity.
     */
    private void requestCameraPermission() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        Logger.debug("screens", "权限申请-onDenied-------------->" + never);
                        new ConnectPermissionDialog(ConnectPhoneActivity.this, new ConnectPermissionDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                requestCameraPermission();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }).show();
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        Logger.debug("screens", "权限申请-onGranted-------------->" + all);
                        // A partial grant only shows a toast and leaves the screen without any
                        // connection attempt.
                        if (!all) {
                            Toaster.show(getResources().getString(R.string.castscreen_please_manually_grant_permission));
                            Logger.debug("screens", "权限申请-未通过-------------->");
                        } else {
                            Logger.debug("screens", "权限申请-通过-------------->");
                            binding.loading.setVisibility(View.VISIBLE);
                            requestConnectConfig();
                        }
                    }
                });
    }

    /**
     * Removes the static snapshot and the loading overlay once live video is on screen.
     */
    public final void hideScreenAndLoading() {
        binding.ivScreen.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);
    }

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    /**
     * Shows the generic connect-failure tip. It is used for SSE errors and when the user cancels
     * the permission explanation dialog.
     */
    public final void onConnectFailed() {
        Logger.debug("screens", "connectFail------------>");
        String string = getResources().getString(R.string.castscreen_connect_fail_tip);
        showConnectError(string);
    }

    // 复制到剪贴板
    public void copyToClipboard(final String text) {
        // Called from the session event listener, so the dialog is shown through runOnUiThread.
        // The text reaches the system clipboard only after the user confirms.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CopyConfirmDialog(ConnectPhoneActivity.this, new CopyConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 获取剪贴板管理器
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建剪贴板数据
                        ClipData clip = ClipData.newPlainText("label", text);
                        // 将数据设置到剪贴板
                        clipboard.setPrimaryClip(clip);
                    }
                }).show();
            }
        });
    }

    @Override
    public ConnectPhoneViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(ConnectPhoneViewModel.class);
    }

    // 请求连接配置
    public final void requestConnectConfig() {
        // Only starts the load. The result arrives through viewModel.connectConfig, whose observer
        // stores it and calls startConnect; errors arrive through errorMessage.
        if (container != null) {
            viewModel.loadConnectConfig(container);
        }
    }

    // 请求截屏
    public final void requestScreenCap() {
        // Asks the container's screenshot service for one image, identified by dest and container
        // id and signed with the container's fp sign. The result reaches showScreenCap through the
        // screenCap or screenCapError observers.
        if (container != null) {
            List<ScreenCapParam> screenCapParams = new ArrayList<>();
            ScreenCapParam screenCapParam = new ScreenCapParam();
            screenCapParam.setDest(container.getDest());
            screenCapParam.setCtr_id(container.getCtrId());
            screenCapParams.add(screenCapParam);
            viewModel.loadScreenCap(container.getScreenshotServiceUrl(), container.getFpSign(), screenCapParams);
        }
    }

    @Override
    public ActivityScreenCastBinding createViewBinding() {
        return ActivityScreenCastBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage eventMessage) {
        super.handleMessage(eventMessage);
        // Reacts to SSE lifecycle and data events that are relayed over EventBus under these keys.
        switch (eventMessage.getKey()) {
            case "sse_on_event_received":
                final String value = eventMessage.getValue().toString();
                Logger.debug("screens", "sse-投屏页-数据传送------------>" + value);
                // Parsing waits 3 s. A reconnect happens only when the event's alias equals the
                // shown container's alias and the event reports success. For example, after a
                // restart registers alias X through saveSseTask, a successful event for X calls
                // startConnect, while events for other aliases are ignored.
                binding.llOne.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(value)) {
                            if (gson == null) {
                                gson = new Gson();
                            }
                            SseBean sseBean = gson.fromJson(value, SseBean.class);
                            if (sseBean != null && container != null && !TextUtils.isEmpty(container.getCtrAlias()) && container.getCtrAlias().equals(sseBean.getCtrAlias())) {
                                if (sseBean.isSuccess()) {
                                    Logger.debug("screens", "sse-投屏页-开始重新连接投屏------------>");
                                    startConnect();
                                }
                            }
                        }
                    }
                }, 3000);
                break;
            case "sse_on_open":
                Logger.debug("screens", "sse-投屏页-连接成功------------>");
                break;
            case "sse_on_closed":
                Logger.debug("screens", "sse-投屏页-连接关闭-------------->");
                break;
            case "sse_on_error":
                Logger.debug("screens", "sse-投屏页-连接失败------------>");
                // Posted to the main thread because showConnectError touches views and dialogs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onConnectFailed();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends the cloud phone's volume-down command; nothing is sent when there is no session.
     */
    public final void sendVoiceDown() {
        if (session != null) {
            session.sendCommand(CommandCode.VOICE_DOWN);
        }
    }

    /**
     * Sends the cloud phone's volume-up command; nothing is sent when there is no session.
     */
    public final void sendVoiceUp() {
        if (session != null) {
            session.sendCommand(CommandCode.VOICE_ADD);
        }
    }

    public final void onSocketStateChanged(SocketStateType socketStateType) {
        // No socket state changes behaviour yet; the event listener only logs them.
        switch (socketStateType) {
            default:
                break;
        }
    }

    public final void onWebRtcStateChanged(WebRTCStateType webRtcStateType) {
        switch (webRtcStateType) {
            case ENTER_ROOM:
                Logger.debug("screens", "成功进入房间回调-------------->");
                break;
            // The first decoded frame means the stream is live. The handler clears needsReconnect,
            // removes the snapshot and loading overlay, and fetches the model list the first time
            // only.
            case FIRST_FRAME:
                Logger.debug("screens", "第一帧-------------->");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("screens", "onNetworkAvailable-5------->");
                        needsReconnect = false;
                        hideScreenAndLoading();
                        if (modelList == null && container != null) {
                            viewModel.loadModels(container.getCtrId());
                        }
                    }
                });
                break;
            case CLOUD_NOT_AVAILABLE:
                Logger.debug("screens", "当前云机不可用-------------->");
                break;
            default:
                break;
        }
    }

    /**
     * Connects every view-model LiveData to this activity's lifecycle, so results are delivered on
     * the main thread while the activity is active.
     */
    @Override
    public void initData2() {
        viewModel.connectConfig.observe(this, new Observer<ConnectConfigBean>() {
            @Override
            public void onChanged(ConnectConfigBean connectConfigBean) {
                // Each new config value starts a fresh connection with a newly built session.
                connectConfig = connectConfigBean;
                startConnect();
            }
        });
        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // The message text is not used; any config error shows the generic failure dialog.
                String tip = getResources().getString(R.string.castscreen_connect_fail_tip);
                showConnectError(tip);
            }
        });
        viewModel.containerList.observe(this, new Observer<List<ContainerBean>>() {
            @Override
            public void onChanged(List<ContainerBean> list) {
                containerList = list;
                // The only loadAllContainers call in this activity runs right after connectDialog
                // is created, so the dialog exists when this list arrives.
                connectDialog.setContainers(list);
            }
        });
        viewModel.restartResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> list) {
                Logger.debug("screens", "投屏页-云机重启--------------->");
                // Only the first result element is checked. On success, the alias is registered
                // for SSE and the session is disposed, and reconnecting waits for the matching SSE
                // success event. Otherwise, a toast appears and both overlays are cleared.
                if (list != null && list.size() > 0) {
                    PhoneReStartBean bean = list.get(0);
                    if (bean != null && bean.isSuccess()) {
                        saveSseTask(bean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_restart", bean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_restart_fail));
                        binding.loading.setVisibility(View.GONE);
                        binding.ivScreen.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_restart_fail));
                    binding.loading.setVisibility(View.GONE);
                    binding.ivScreen.setVisibility(View.GONE);
                }
            }
        });
        viewModel.resetPhoneResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> list) {
                Logger.debug("screens", "投屏页-云机重置--------------->");
                // Follows the same flow as restart, but posts the "phone_reset" event and shows
                // the reset-failure tip.
                if (list != null && list.size() > 0) {
                    PhoneReStartBean bean = list.get(0);
                    if (bean != null && bean.isSuccess()) {
                        saveSseTask(bean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_reset", bean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_reset_fail));
                        binding.loading.setVisibility(View.GONE);
                        binding.ivScreen.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_reset_fail));
                    binding.loading.setVisibility(View.GONE);
                    binding.ivScreen.setVisibility(View.GONE);
                }
            }
        });
        viewModel.quickNewResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> list) {
                Logger.debug("screens", "投屏页-一键新机--------------->");
                if (list != null && list.size() > 0) {
                    PhoneReStartBean bean = list.get(0);
                    if (bean != null && bean.isSuccess()) {
                        // On success, one allowance is used up, free refreshes first and paid ones
                        // next. With refresh 1 and pay 2 the result is 0 and 2, then 0 and 1; with
                        // 0 and 0 nothing changes.
                        if (container.getRefreshCount() > 0) {
                            container.setRefreshCount(container.getRefreshCount() - 1);
                        } else if (container.getPayRefreshCount() > 0) {
                            container.setPayRefreshCount(container.getPayRefreshCount() - 1);
                        }
                        saveSseTask(bean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_quicknew", bean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_one_key_newphone_fail));
                        binding.loading.setVisibility(View.GONE);
                        binding.ivScreen.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_one_key_newphone_fail));
                    binding.loading.setVisibility(View.GONE);
                    binding.ivScreen.setVisibility(View.GONE);
                }
            }
        });
        viewModel.resetModelResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> list) {
                Logger.debug("screens", "更换机型--------------->");
                if (list != null && list.size() > 0) {
                    PhoneReStartBean bean = list.get(0);
                    if (bean != null && bean.isSuccess()) {
                        // Uses the same allowance bookkeeping as quick-new, then registers the
                        // alias and posts "phone_reset_model".
                        if (container.getRefreshCount() > 0) {
                            container.setRefreshCount(container.getRefreshCount() - 1);
                        } else if (container.getPayRefreshCount() > 0) {
                            container.setPayRefreshCount(container.getPayRefreshCount() - 1);
                        }
                        saveSseTask(bean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_reset_model", bean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_reset_model_Fail));
                        binding.loading.setVisibility(View.GONE);
                        binding.ivScreen.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_reset_model_Fail));
                    binding.loading.setVisibility(View.GONE);
                    binding.ivScreen.setVisibility(View.GONE);
                }
            }
        });
        viewModel.modelList.observe(this, new Observer<List<ModelBean>>() {
            @Override
            public void onChanged(List<ModelBean> list) {
                Logger.debug("screens", "getModelLiveData--------------->");
                modelList = list;
            }
        });
        viewModel.screenCap.observe(this, new Observer<ScreenCapBean>() {
            @Override
            public void onChanged(ScreenCapBean screenCapBean) {
                Logger.debug("screens", "getScreenCapLiveData--------------->");
                showScreenCap(screenCapBean);
            }
        });
        viewModel.screenCapError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                Logger.debug("screens", "getScreenCapLiveData--------------->");
                // A failed screenshot request falls back to the screen image already cached on the
                // container.
                showScreenCap(null);
            }
        });
    }

    // 显示截屏
    public final void showScreenCap(ScreenCapBean screenCapBean) {
        // Uses the first result whose ctr_id equals the current container id and has an image,
        // caches that image on the container and loads it with Glide. With no results it shows the
        // cached image. If results exist but none matches, the view is left as it was.
        if (screenCapBean != null && screenCapBean.getResult() != null && screenCapBean.getResult().size() > 0) {
            for (ScreenCapResultBean resultBean : screenCapBean.getResult()) {
                if (container != null && !TextUtils.isEmpty(container.getCtrId()) && container.getCtrId().equals(resultBean.getCtr_id())
                        && resultBean.getScreen() != null) {
                    container.setScreen(resultBean.getScreen());
                    binding.ivScreen.setVisibility(View.VISIBLE);
                    Glide.with(ConnectPhoneActivity.this).load(resultBean.getScreen()).into(binding.ivScreen);
                    break;
                }
            }
        } else {
            if (container != null && !TextUtils.isEmpty(container.getScreen())) {
                binding.ivScreen.setVisibility(View.VISIBLE);
                Glide.with(ConnectPhoneActivity.this).load(container.getScreen()).into(binding.ivScreen);
            }
        }
    }

    // 切换导航键
    public final void updateNavigationKeys(int type) {
        // Type 1 hides both key bars, 2 shows only llOne and 3 shows only llTwo; any other value
        // leaves them unchanged. The starting type comes from the navigation_keys_type preference,
        // which defaults to 2.
        if (type == 1) {
            binding.llOne.setVisibility(View.GONE);
            binding.llTwo.setVisibility(View.GONE);
        }
        if (type == 2) {
            binding.llOne.setVisibility(View.VISIBLE);
            binding.llTwo.setVisibility(View.GONE);
        }
        if (type == 3) {
            binding.llOne.setVisibility(View.GONE);
            binding.llTwo.setVisibility(View.VISIBLE);
        }
    }

    // 加载截屏
    public final void loadScreenFromContainer() {
        // Shows the last screenshot stored on the container as a placeholder while connecting or
        // after a failure.
        if (container != null && !TextUtils.isEmpty(container.getScreen())) {
            binding.ivScreen.setVisibility(View.VISIBLE);
            Glide.with(ConnectPhoneActivity.this).load(container.getScreen()).into(binding.ivScreen);
        }
    }

    // 显示错误弹窗
    public final void showConnectError(String tip) {
        // Does nothing without a container or while the activity is finishing or destroyed,
        // because a dialog cannot be shown then.
        if (container == null || isFinishing() || isDestroyed()) return;
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        // The cached image is shown at once, and a fresh screenshot is requested to replace it
        // when it arrives.
        loadScreenFromContainer();
        requestScreenCap();
        binding.loading.setVisibility(View.GONE);
        errorDialog = new ConnectErrorDialog(
                this,
                tip,
                new ConnectErrorDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // Resetting the idle timestamp keeps checkConnectTimeout from reopening
                        // this dialog right after the user retries.
                        PreferenceUtils.putLong("web_rtc_service_time", System.currentTimeMillis());
                        binding.loading.setVisibility(View.VISIBLE);
                        startIfNetworkReady();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }
        );
        errorDialog.show();
        // The failed session is disposed 2 s after the dialog appears, unless a retry has already
        // replaced it. Retrying from the dialog builds a new session through startConnect.
        final CastSession failed = session;
        binding.llOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (session == failed) {
                    disposeSession();
                }
            }
        }, 2000);
    }

    // 开始连接
    public final void startConnect() {
        // Requires both a container and a config; otherwise nothing happens and the loading
        // overlay stays as it was.
        if (container != null && connectConfig != null) {
            binding.loading.setVisibility(View.VISIBLE);
            // One builder is reused for every connect and released in onDestroy. The current
            // session is disposed, then a new one is built and assigned on each call.
            if (connectBuilder == null) {
                connectBuilder = new CastBuilder();
            }
            connectBuilder
                    .setContainerId(container.getCtrId())
                    .setSignalServerUrl(connectConfig.getSignalServerUrl())
                    .setHostTurn(connectConfig.getHostTurn())
                    .setSpareTurn(connectConfig.getSpareTurn())
                    .setToken(connectConfig.getToken())
                    .setIdentityType(IdentityType.Android);
            // The previous session is released before the new one is built and attached to the
            // same container view.
            disposeSession();
            session = connectBuilder.build(ConnectPhoneActivity.this);
            // Captured so the failure handler can tell whether it still belongs to the current
            // session.
            final CastSession built = session;
            // Dispatches events by type, and several types are only logged. Branches that touch
            // views or dialogs move to the main thread first.
            session.setEventListener(new CastEventListener() {
                @Override
                public void onEvent(@NonNull CastEvent event) {
                    if (event instanceof CastEvent.SocketStateChanged) {
                        CastEvent.SocketStateChanged socketStateChanged = (CastEvent.SocketStateChanged) event;
                        onSocketStateChanged(socketStateChanged.getState());
                        Logger.debug("screens", "OnSocketStateChanged--------->" + socketStateChanged.getState().getDescription());
                    }
                    if (event instanceof CastEvent.WebRTCStateChanged) {
                        CastEvent.WebRTCStateChanged webRTCStateChanged = (CastEvent.WebRTCStateChanged) event;
                        onWebRtcStateChanged(webRTCStateChanged.getState());
                        Logger.debug("screens", "OnWebRTCStateChanged--------->" + webRTCStateChanged.getState().getDescription());
                    }
                    if (event instanceof CastEvent.Failure) {
                        CastEvent.Failure failure = (CastEvent.Failure) event;
                        Logger.debug("screens", "Failure--------->" + failure.getCode() + "---" + failure.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("screens", "处理所有失败的回调------->" + failure.getCode());
                                // A failure that arrives after its session was replaced is not
                                // this screen's any more.
                                if (session != built) {
                                    return;
                                }
                                // Arms the retry that runs when the network becomes available
                                // again.
                                needsReconnect = true;
                                // A kick-out gets its own tip; every other failure code uses the
                                // generic connect-failure tip.
                                if (failure.getCode() == FailCode.KICK_OUT) {
                                    String tip = getResources().getString(R.string.castscreen_kickout_room_tip);
                                    showConnectError(tip);
                                } else {
                                    String tip = getResources().getString(R.string.castscreen_connect_fail_tip);
                                    showConnectError(tip);
                                }
                            }
                        });
                    }
                    if (event instanceof CastEvent.ReconnectStateChanged) {
                        Logger.debug("aaaaaa", "处理重连状态变化--------->" + ((CastEvent.ReconnectStateChanged) event));
                        // On any reconnect-state change, the snapshot is refreshed and, if the
                        // network is reachable, a new connection is started without showing an
                        // error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                requestScreenCap();
                                retryConnectIfNetworkReady();
                            }
                        });
                    }
                    if (event instanceof CastEvent.IceStateChanged) {
                        Logger.debug("screens", "OnIceStateChanged--------->" + ((CastEvent.IceStateChanged) event).getState());
                    }
                    if (event instanceof CastEvent.ConnectionChange) {
                        Logger.debug("screens", "OnConnectionChange--------->" + ((CastEvent.ConnectionChange) event).getState());
                    }
                    if (event instanceof CastEvent.ConnectSuccess) {
                        Logger.debug("screens", "ConnectSuccess--------->" + ((CastEvent.ConnectSuccess) event).getData());
                    }
                    if (event instanceof CastEvent.CurrentClarity) {
                        CastEvent.CurrentClarity currentClarity = (CastEvent.CurrentClarity) event;
                        Logger.debug("screens", "CurrentClarity--------->" + currentClarity.getClarity());
                        // Stored so the next control dialog shows the level the stream is actually
                        // using.
                        clarity = currentClarity.getClarity();
                    }
                    if (event instanceof CastEvent.CloudClipboard) {
                        CastEvent.CloudClipboard cloudClipboard = (CastEvent.CloudClipboard) event;
                        Logger.debug("screens", "云机剪切板内容回传--------->" + cloudClipboard.getText());
                        // Text copied on the cloud phone is offered to the user, who can copy it
                        // to the local clipboard.
                        copyToClipboard(cloudClipboard.getText());
                    }
                }
            });
            session.setReportListener(new CastReportListener() {
                @Override
                public void onReport(@NonNull CastReport report) {
                    if (report instanceof CastReport.CandidateTypeReport) {
                        Logger.debug("screens", "OnCandidateTypeReport--------->" + ((CastReport.CandidateTypeReport) report).getCandidateType().getDescription());
                    }
                    if (report instanceof CastReport.QosReport) {
                        CastReport.QosReport qosReport = (CastReport.QosReport) report;
                        switch (qosReport.getKey()) {
                            case "loss_rate":

                                break;
                            case "rtt":
                                // The rtt value arrives as text in seconds, is multiplied by 1000
                                // and truncated, so 0.1234 becomes 123 ms. The dialog is updated
                                // only while it is showing.
                                float value = Float.parseFloat(qosReport.getValue().toString());
                                latency = (int) (value * 1000);
                                if (connectDialog != null && connectDialog.isShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            connectDialog.setLatency(latency);
                                        }
                                    });
                                }
                                break;
                            case "jitter":

                                break;
                        }
                    }
                }
            });
            // The listeners are set before attach, so rendering into castContainer begins with
            // both of them in place.
            session.attach(binding.castContainer);
        }
    }

    /**
     * Adds the alias to the persisted "sse_task" set, so adding the same alias twice stores it
     * once. It then disposes the session and asks the application to restart SSE through initSse.
     */
    public final void saveSseTask(String ctrAlias) {
        // 1. 读取
        Set<String> taskSet = PreferenceUtils.getStringSet("sse_task", null);
        if (taskSet == null) {
            taskSet = new HashSet<>();
        }
        // 2. 去重修改
        taskSet.add(ctrAlias);
        // 3. 写回
        PreferenceUtils.putStringSet("sse_task", taskSet);
        // Streaming stops while the phone restarts; reconnecting is left to the SSE success branch
        // in handleMessage.
        disposeSession();
        ZwsjApplication.instance.initSse();
    }

    /**
     * Does nothing when there is no session. Setting the field to null makes repeated calls
     * harmless and lets the identity checks elsewhere notice the change.
     */
    public final void disposeSession() {
        // 释放投屏资源
        if (session != null) {
            session.dispose();
            session = null;
        }
    }

    @Override
    public void initData() {
        // The container must be read first, because the snapshot, the permission flow and the
        // config request all depend on it.
        container = (ContainerBean) getIntent().getSerializableExtra("connect_phone");
        loadScreenFromContainer();
        checkPermissionAndStart();
    }

    @Override
    public void initView() {
        setupSystemBars();
        // Starts the idle clock that checkConnectTimeout measures against.
        PreferenceUtils.putLong("web_rtc_service_time", System.currentTimeMillis());
        (networkMonitor = new NetworkMonitor(this)).setListener(new NetworkMonitor.Listener() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                Logger.debug("screens", "onNetworkCapabilitiesChanged-------->");
            }

            @Override
            public void onAvailable(Network network, String networkType) {
                Logger.debug("screens", "onNetworkAvailable-------->" + needsReconnect);
                // Waits 3 s after a network appears, then retries only if the last session failed.
                binding.llOne.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (needsReconnect) {
                            retryConnectIfNetworkReady();
                        }
                    }
                }, 3000);
            }

            @Override
            public void onLost(Network network) {
                Logger.debug("screens", "onNetworkLost-------->");
            }
        });
        if (networkMonitor != null) {
            networkMonitor.register();
        }
        // 拦截加载层的点击
        binding.loading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.ivBackOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session != null) {
                    session.sendCommand(CommandCode.BACK);
                }
            }
        });
        // With clickCount starting at 1, presses one and two only send HOME. Presses three and
        // four also show how many presses remain (2, then 1), and press five finishes the
        // activity. Each press that does not finish schedules a reset 10 s later.
        binding.ivHomeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCount >= 5) {
                    finish();
                } else {
                    if (session != null) {
                        session.sendCommand(CommandCode.HOME);
                    }
                    if (clickCount >= 3) {
                        Toaster.show(getResources().getString(R.string.exit_page, Integer.valueOf(5 - clickCount)));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickCount = 1;
                        }
                    }, 10000);
                }
                clickCount++;
            }
        });
        binding.ivTaskOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session != null) {
                    session.sendCommand(CommandCode.TASK);
                }
            }
        });
        binding.ivBackTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session != null) {
                    session.sendCommand(CommandCode.BACK);
                }
            }
        });
        // Mirrors the home button in the first key bar, including the five-press exit.
        binding.ivHomeTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCount >= 5) {
                    finish();
                } else {
                    if (session != null) {
                        session.sendCommand(CommandCode.HOME);
                    }
                    if (clickCount >= 3) {
                        Toaster.show(getResources().getString(R.string.exit_page, Integer.valueOf(5 - clickCount)));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickCount = 0;
                        }
                    }, 10000);
                }
                clickCount++;
            }
        });
        binding.ivTaskTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (session != null) {
                    session.sendCommand(CommandCode.TASK);
                }
            }
        });
        binding.touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only ACTION_DOWN has an effect beyond logging. Returning false lets the touch
                // continue to other handlers.
                int action = event.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            Logger.debug("screens", "ACTION_MOVE------>");
                        }
                    } else {
                        Logger.debug("screens", "ACTION_UP------>");
                    }
                } else {
                    Logger.debug("screens", "ACTION_DOWN------>");
                    clickCount = 0;
                    // Cancel followed by start restarts the two-second countdown. The floating
                    // button stays fully opaque until onFinish applies the saved alpha again.
                    hideFloatTimer.cancel();
                    hideFloatTimer.start();
                    binding.ivFloat.setVisibility(View.VISIBLE);
                    binding.ivFloat.setImageAlpha(255);
                    binding.ivFloat.setImageResource(R.drawable.ic_castscreen_floatview);
                    // Each touch counts as activity and pushes back the 30-minute idle prompt.
                    PreferenceUtils.putLong("web_rtc_service_time", System.currentTimeMillis());
                }
                return false;
            }
        });
        binding.ivFloat.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug("screens", "悬浮按钮点击--------------->" + clarity + "---" + latency);
                // The dialog gets the current container, latency, clarity and models, and reports
                // user choices as numbered actions through the callback.
                connectDialog = new ConnectPhoneDialog(ConnectPhoneActivity.this, container, latency, clarity, modelList, new ActionCallback() {
                    @Override
                    public void onAction(int type, String data) {
                        // Restart shows loading and a fresh snapshot at once, then calls
                        // restartPhone 2 s later; the result arrives in the restartResult
                        // observer.
                        if (type == 2) {
                            Logger.debug("screens", "云机重启--------------->");
                            binding.loading.setVisibility(View.VISIBLE);
                            requestScreenCap();
                            binding.llOne.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.restartPhone(container);
                                }
                            }, 2000);
                        }
                        if (type == 3) {
                            Logger.debug("screens", "云机重置--------------->");
                            binding.loading.setVisibility(View.VISIBLE);
                            requestScreenCap();
                            binding.llOne.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.resetPhone(container);
                                }
                            }, 2000);
                        }
                        if (type == 4) {
                            // Data is the chosen container as JSON. The same alias only shows a
                            // toast. A different alias replaces the container and fetches its
                            // config 2 s later, and that config's observer reconnects. The dialog
                            // is dismissed in both cases.
                            ContainerBean bean = new Gson().fromJson(data, ContainerBean.class);
                            if (!TextUtils.isEmpty(bean.getCtrAlias()) && container != null) {
                                if (bean.getCtrAlias().equals(container.getCtrAlias())) {
                                    Toaster.show(getResources().getString(R.string.castscreen_phone_connected));
                                } else {
                                    container = bean;
                                    binding.loading.setVisibility(View.VISIBLE);
                                    requestScreenCap();
                                    binding.llOne.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestConnectConfig();
                                        }
                                    }, 2000);
                                }
                            }
                            if (connectDialog != null) {
                                connectDialog.dismiss();
                            }
                        }
                        // Reconnects the current container with a freshly fetched config.
                        if (type == 5) {
                            binding.loading.setVisibility(View.VISIBLE);
                            requestScreenCap();
                            binding.llOne.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestConnectConfig();
                                }
                            }, 2000);
                        }
                        if (type == 6) {
                            finish();
                        }
                        if (type == 7) {
                            new NavigationKeysDialog(ConnectPhoneActivity.this, new ActionCallback() {
                                @Override
                                public void onAction(int navigationType, String navigationData) {
                                    updateNavigationKeys(navigationType);
                                }
                            }).show();
                        }
                        // Actions 8 to 11 map to clarity levels 1 to 4, so action 10 sets level 3.
                        // They are ignored when there is no session.
                        if (type == 8 && session != null) {
                            session.setClarity(1);
                        }
                        if (type == 9 && session != null) {
                            session.setClarity(2);
                        }
                        if (type == 10 && session != null) {
                            session.setClarity(3);
                        }
                        if (type == 11 && session != null) {
                            session.setClarity(4);
                        }
                        if (type == 12) {
                            new FloatViewSettingDialog(ConnectPhoneActivity.this).show();
                        }
                        if (type == 13 && session != null) {
                            // Sends the text from the dialog to the cloud phone's clipboard.
                            session.sendClipboard(data);
                            Toaster.show(getResources().getString(R.string.copy_tip));
                        }
                        // Changes the phone model, passing the dialog's data to resetPhoneModel 2
                        // s later; the result arrives in resetModelResult.
                        if (type == 14) {
                            binding.loading.setVisibility(View.VISIBLE);
                            requestScreenCap();
                            binding.llOne.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.resetPhoneModel(container, data);
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onQuickNew(int type, String data, boolean option) {
                        // Only type 1 is handled. Its data and option are passed to quickNewPhone
                        // 2 s later, and the result arrives in quickNewResult.
                        if (type == 1) {
                            Logger.debug("screens", "一键新机--------------->");
                            binding.loading.setVisibility(View.VISIBLE);
                            requestScreenCap();
                            binding.llOne.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.quickNewPhone(container, data, option);
                                }
                            }, 2000);
                        }
                    }
                });
                connectDialog.show();
                // The container list is fetched when the dialog is first opened; after that, the
                // observer's cached copy is reused.
                if (containerList == null) {
                    viewModel.loadAllContainers();
                } else {
                    connectDialog.setContainers(containerList);
                }
            }
        }));
        updateNavigationKeys(PreferenceUtils.getInt("navigation_keys_type", 2));
        // 每两秒刷新悬浮按钮并检查连接超时
        (hideFloatTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {
                // Starting again first makes this a repeating two-second loop.
                hideFloatTimer.start();
                int alpha = PreferenceUtils.getInt("float_view_alpha", 255);
                int hideType = PreferenceUtils.getInt("float_view_hide", 1);
                binding.ivFloat.setImageAlpha(alpha);
                // A float_view_hide value of 1 shows the default icon, 2 shows the left variant
                // and 3 hides the button; other values keep the current state.
                if (hideType == 1) {
                    binding.ivFloat.setVisibility(View.VISIBLE);
                    binding.ivFloat.setImageResource(R.drawable.ic_castscreen_floatview);
                }
                if (hideType == 2) {
                    binding.ivFloat.setVisibility(View.VISIBLE);
                    binding.ivFloat.setImageResource(R.drawable.ic_castscreen_floatview_left);
                }
                if (hideType == 3) {
                    binding.ivFloat.setVisibility(View.GONE);
                }
                checkConnectTimeout();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }).start();
    }

    // 重试连接
    public final void retryConnectIfNetworkReady() {
        // A silent retry: unlike startIfNetworkReady, an unreachable network shows nothing. When
        // the network is reachable, it dismisses the error dialog and connects with the stored
        // config, or fetches one if there is none.
        if (NetworkChecker.isNetworkAvailable(this)) {
            NetworkChecker.checkReachable(this, new NetworkChecker.ConnectivityCallback() {
                @Override
                public void onResult(final boolean reachable) {
                    // 在主线程更新 UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (reachable) {
                                if (errorDialog != null) {
                                    errorDialog.dismiss();
                                }
                                if (connectConfig != null) {
                                    startConnect();
                                } else {
                                    requestConnectConfig();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    // 检查连接超时时间
    public final void checkConnectTimeout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no time is stored, the default is now, so the difference is about 0. If the
                // last touch or retry was at time t, a check at t plus 31 minutes exceeds
                // 1,800,000 ms and shows the tip, unless an error dialog is already showing.
                long beforeTime = PreferenceUtils.getLong("web_rtc_service_time", System.currentTimeMillis());
                long currentTime = System.currentTimeMillis();
                if (currentTime - beforeTime > 30 * 60 * 1000) {
                    // 距上次记录时间超过30分钟时提示
                    if (errorDialog != null && errorDialog.isShowing()) {
                        return;
                    }
                    String tip = getResources().getString(R.string.castscreen_connect_error_tip_two);
                    showConnectError(tip);
                }
            }
        });
    }

    // 权限申请
    public final void checkPermissionAndStart() {
        // For one specific channel name, an explanation dialog comes before the camera request
        // unless the permission is already granted; every other channel requests it directly.
        String brand = ApkNameHelper.getChannelName(ConnectPhoneActivity.this);
        if (brand.equals("huawei")) {
            boolean hasMustPerm = XXPermissions.isGranted(this, "android.permission.CAMERA");
            // Already granted, so no explanation dialog is shown before the request.
            if (hasMustPerm) {
                // 权限都OK，马上处理业务
                requestCameraPermission();
            } else {
                String title = getResources().getString(R.string.camera_apply_permission);
                String content = getResources().getString(R.string.connect_phone_apply_permission_tip);
                new ApplyPermissionDialog(this, title, content, new ApplyPermissionDialog.PermissionTipListener() {
                    @Override
                    public void onPermissionConfirmed() {
                        requestCameraPermission();
                    }

                    @Override
                    public void cancel() {
                        onConnectFailed();
                    }
                }).show();
            }
        } else {
            requestCameraPermission();
        }

    }

    // 开始连接
    public final void startIfNetworkReady() {
        // A user-triggered retry. It needs the network to be available and reachable; otherwise
        // the network error tip is shown.
        if (NetworkChecker.isNetworkAvailable(this)) {
            NetworkChecker.checkReachable(this, new NetworkChecker.ConnectivityCallback() {
                @Override
                public void onResult(final boolean reachable) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 在主线程更新 UI
                            if (reachable) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (connectConfig != null) {
                                            startConnect();
                                        } else {
                                            requestConnectConfig();
                                        }
                                    }
                                });
                            } else {
                                String tip = getResources().getString(R.string.castscreen_connect_error_tip_one);
                                showConnectError(tip);
                            }
                        }
                    });

                }
            });
        } else {
            String tip = getResources().getString(R.string.castscreen_connect_error_tip_one);
            showConnectError(tip);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops the two-second loop from touching views after destroy. The
        // session is disposed last, after the builder is released and the dialogs are dismissed.
        super.onDestroy();
        if (networkMonitor != null) {
            networkMonitor.unregister();
        }
        if (connectBuilder != null) {
            connectBuilder.release();
        }
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (hideFloatTimer != null) {
            hideFloatTimer.cancel();
        }
        disposeSession();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Volume keys are forwarded to the cloud phone. Returning false reports the key as
            // unhandled instead of consuming it.
            case KeyEvent.KEYCODE_VOLUME_UP:
                //响应音量增大
                sendVoiceUp();
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //响应音量减小
                sendVoiceDown();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the stream when the activity leaves the foreground; the flag keeps a second
        // onPause from sending it again.
        if (!isPaused) {
            if (session != null) {
                session.setPaused(true);
            }
            isPaused = Boolean.TRUE;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a stream that this activity paused, then clears the flag.
        if (isPaused) {
            if (session != null) {
                session.setPaused(false);
            }
            isPaused = Boolean.FALSE;
        }
    }
}
