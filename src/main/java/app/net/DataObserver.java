/*
 * Base RxJava observer: a non-null item goes to onSuccess, and a null item goes to showError with
 * code 1. Errors are first mapped by ExceptionHandle to a code and message, then passed to
 * showError.
 */
package app.net;

import com.hb.common.net.exception.ExceptionHandle;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class DataObserver<T> implements Observer<T> {




    /**
     * 操作失败
     */
    public abstract void  showError(int code, String msgErr);

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is kept so the owner can dispose it and stop further callbacks.
        this.disposable = d;
    }

    @Override
    public void onNext(@NonNull T baseResponse) {
        if (baseResponse != null) {
            onSuccess(baseResponse);
        } else {
            showError(1, "无效的返回");
        }
    }

    @Override
    public void onError(Throwable e) {
        //这里可以提供一个全局的错误弹窗提示
        e.printStackTrace();
        try {
            ExceptionHandle.ResponseThrowable responseThrowable = ExceptionHandle.handleException(e);
            //code
            int code = responseThrowable.code;
            //错误信息
            String msgErr = responseThrowable.message;
            showError(code, msgErr);

        } catch (Throwable throwable) {
            // If the mapping or showError itself throws, both the original error and the new one
            // go to the global RxJava error handler, so neither is silently lost.
            RxJavaPlugins.onError(new CompositeException(e, throwable));
        }

    }

    @Override
    public void onComplete() {
    }


    /**
     * 操作成功
     */
    public abstract void onSuccess(T t);

    public Disposable disposable;

}
