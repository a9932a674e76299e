/*
 * Runs a slider-puzzle captcha in a centered dialog that cannot be cancelled. onCreate puts a
 * placeholder in both layers of the DragImageView and calls loadCaptcha, which fetches a challenge
 * and stores its images, token and secretKey before it enables the slider and binds the drag
 * listener. A finished drag passes its x to verifyCaptcha, which sends the point, encrypted with
 * that secretKey, along with the token and failType. A failed check loads a new challenge; a
 * passed one shows success, then after 1.5 seconds dismisses and calls onVerified.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import api.CaptchaApi;
import log.Logger;
import app.net.ApiClient;
import app.net.ResultsObserver;
import app.net.SchedulerTransformers;
import app.util.AesUtils;
import app.util.MediaUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.CaptchaCheckItBean;
import com.hb.zhiwenshouji.bean.login.CaptchaGetItBean;
import com.hb.zhiwenshouji.bean.login.PointBean;
import com.hb.zhiwenshouji.weight.DragImageView;
import com.hjq.toast.Toaster;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BlockPuzzleDialog extends Dialog {

    public Context context;
    public TextView deleteView;
    public ImageView refreshView;
    public DragImageView dragView;
    public CaptchaVerifyListener listener;
    public String originalImageBase64;
    public String jigsawImageBase64;

    /**
     * token and secretKey come only from the latest successful loadCaptcha and are replaced by
     * each later one; verifyCaptcha always sends the current pair.
     */
    public String token;
    public String secretKey;
    public String failType;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the dialog; it runs the delayed dismiss after a passed check.
     */
    public Handler handler = new Handler();

    public BlockPuzzleDialog(@NonNull Context context, String failType, CaptchaVerifyListener listener) {
        super(context);
        this.context = context;
        this.failType = failType;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置window背景
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
            window.setAttributes(params);
            // Back presses and outside touches do not close it; only tv_delete or a passed check
            // dismisses it.
            setCancelable(false);
            setContentView(R.layout.dialog_block_puzzle);
            deleteView = (TextView) findViewById(R.id.tv_delete);
            refreshView = (ImageView) findViewById(R.id.tv_refresh);
            dragView = findViewById(R.id.dragView);
            deleteView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            refreshView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Refresh fetches a whole new challenge, which replaces token and secretKey.
                    loadCaptcha();
                }
            }));
            // The same placeholder bitmap fills both layers until the first challenge arrives;
            // setSBUnMove gets false here and true only once real images are set.
            Bitmap defaultBitmap = MediaUtils.loadUnscaledBitmap(getContext(), R.drawable.ic_common_default);
            dragView.setImages(defaultBitmap, defaultBitmap);
            dragView.setSBUnMove(false);
            loadCaptcha();
        }
    }

    /**
     * Called only from loadCaptcha's success path, so drags reach verifyCaptcha only after token
     * and secretKey have been set from a response.
     */
    public final void bindDragListener() {
        dragView.setDragListenner(new DragImageView.DragListener() {
            @Override
            public void onDrag(double x) {
                verifyCaptcha(x);
            }
        });
    }

    /**
     * The point goes through Gson to JSON and is encrypted with AesUtils under the current
     * secretKey, then sent as pointJson with captchaType, token and failType. The user's access
     * token is passed as a separate argument. y is always 5; only x comes from the drag.
     */
    public final void verifyCaptcha(double x) {
        PointBean pointJson = new PointBean();
        pointJson.setY(5);
        pointJson.setX(x);
        String pointStr = new Gson().toJson(pointJson);
        //校验是否发失败
        Map<String, Object> submitParams = new HashMap();
        submitParams.put("captchaType","blockPuzzle");
        submitParams.put("token", this.token);
        submitParams.put("failType", failType);
        submitParams.put("pointJson",AesUtils.encrypt(pointStr, this.secretKey));

        JSONObject jsonObject = new JSONObject(submitParams);
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), jsonObject.toString());
        String accessToken = UserInfoManager.getInstance().getToken();
        CaptchaApi captchaApi = ApiClient.createService(CaptchaApi.class);
        captchaApi.checkCaptcha(accessToken, requestBody)
                .compose(SchedulerTransformers.ioMainTransformer())
                .subscribe(new ResultsObserver<CaptchaCheckItBean>() {
                    @Override
                    public void showError(int errorCode, String errorMsg) {
                        Logger.log( "cccccc", "checkAsync-onFailError-------------->" + errorMsg);
                        // A failed check marks the slider as failed and at once requests a new
                        // challenge, so the next attempt uses a fresh token and secretKey.
                        dragView.showFail();
                        loadCaptcha();
                    }

                    @Override
                    public void onSuccess(CaptchaCheckItBean result) {
                        Logger.log( "cccccc", "checkAsync-onSuccessResult-------------->" + result);
                        dragView.showSuccess();
                        // The 1500 ms delay keeps the success state on screen before dismiss;
                        // onVerified runs after dismiss and only when a listener was given.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                if(listener != null) {
                                    listener.onVerified();
                                }
                            }
                        }, 1500);
                    }
                });
    }

    /**
     * The body carries only captchaType, and the user's access token is sent alongside it. On
     * failure the slider stays disabled and a toast asks the user to fetch again; no automatic
     * retry is made.
     */
    public final void loadCaptcha() {
        //获取初始化验证码
        Map<String, Object> submitParams = new HashMap();
        submitParams.put("captchaType","blockPuzzle");
        JSONObject jsonObject = new JSONObject(submitParams);
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), jsonObject.toString());
        String accessToken = UserInfoManager.getInstance().getToken();
        CaptchaApi captchaApi = ApiClient.createService(CaptchaApi.class);
        captchaApi.getCaptcha(accessToken, requestBody)
                .compose(SchedulerTransformers.ioMainTransformer())
                .subscribe(new ResultsObserver<CaptchaGetItBean>() {
                    @Override
                    public void showError(int errorCode, String errorMsg) {
                        Logger.log( "cccccc", "getAsync-onFailError-------------->" + errorMsg);
                        dragView.setSBUnMove(false);
                        Toaster.show(context.getResources().getString(com.hb.zhiwenshouji.R.string.login_please_get_captcha_again));
                    }

                    @Override
                    public void onSuccess(CaptchaGetItBean captchaGetItBean) {
                        Logger.log( "cccccc", "getAsync-onSuccessResult-------------->" + captchaGetItBean);
                        // A null body leaves the previous challenge's fields, images and slider
                        // state untouched.
                        if (captchaGetItBean != null) {
                            originalImageBase64 = captchaGetItBean.getOriginalImageBase64();
                            jigsawImageBase64 = captchaGetItBean.getJigsawImageBase64();
                            token = captchaGetItBean.getToken();
                            secretKey = captchaGetItBean.getSecretKey();
                            dragView.setImages(MediaUtils.decodeBase64Bitmap(originalImageBase64), MediaUtils.decodeBase64Bitmap(jigsawImageBase64));
                            dragView.setSBUnMove(true);
                            bindDragListener();
                        }
                    }
                });
    }

    public interface CaptchaVerifyListener {
        void onVerified(); // 验证通过后回调
    }
}
