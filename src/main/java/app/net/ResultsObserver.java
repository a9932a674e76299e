/*
 * Observer for Results envelopes. Code 200 or 0 unwraps the data to onSuccess. Any other code goes
 * to showError with the server's message. Codes 455, 401 and 490 additionally post a "login_out"
 * EventBus event. A null envelope and any stream error also end in showError, the latter after
 * mapping through ExceptionHandle.
 */
package app.net;

import com.hb.common.net.Results;
import com.hb.common.net.exception.ExceptionHandle;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

import app.event.EventMessage;

public abstract class ResultsObserver<T> implements Observer<Results<T>> {


    /**
     * 操作失败
     */
    public abstract void  showError(int code, String msgErr);

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Results<T> response) {
        if (response != null) {
            Logger.log("-main-","result===>" + response.getCode());
            // Only the code decides success: code 0 with no data still calls onSuccess, with null.
            if (response.getCode() == 200 || response.getCode() == 0) {
                onSuccess(response.getData());
            } else {
                showError(response.getCode(), response.getMsg());
                //登录状态失效，跳转到登录界面
                if ((response.getCode() == 455)||(response.getCode() == 401)||((response.getCode() == 490))) {
                    EventBus.getDefault().post(new EventMessage("login_out"));
                }
            }
        } else {
            showError(1, "无效的返回");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        //这里可以提供一个全局的错误弹窗提示
        Logger.log("-main-","onError请求网络异常");
        e.printStackTrace();
        try {
            ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(e);
            //code
            int code = responseThrowable.code;
            //错误信息
            String msgErr = responseThrowable.message;
            showError(code, msgErr);

        } catch (Throwable throwable) {
            // If the mapping or showError throws, both the original and the new error go to the
            // global RxJava error handler.
            RxJavaPlugins.onError(new CompositeException(e, throwable));
        }
    }


    /**
     * 操作成功
     */
    public abstract void onSuccess(T t);

    public Disposable disposable;

}
