/*
 * Observer for responses that carry a status code. It reads the code by serializing the item with
 * Gson and re-parsing it as NormalResults, then calls onSuccess unless the code is 401. A null
 * item goes to showError with code 1. Errors are mapped through ExceptionHandle to a code and
 * message for showError.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hb.common.net.NormalResults;
import com.hb.common.net.exception.ExceptionHandle;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import log.Logger;

public abstract class LoginAwareObserver<T> implements Observer<T> {


    /**
     * 操作失败
     */
    public abstract void  showError(int code, String msgErr);

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(@NonNull T baseResponse) {
        if (baseResponse != null) {
            // The parsed copy is used only to read the code; onSuccess receives the original
            // object, not the copy.
            String data = new Gson().toJson(baseResponse);
            NormalResults<T> normalResults = new Gson().fromJson(data, new TypeToken<NormalResults<T>>() {
                    }.getType());
            Logger.log("-main--normal-","result===>" + normalResults.getCode());
            //返回码为401时不回调成功
            if (normalResults.getCode() != 401){
                onSuccess(baseResponse);
            }

        } else {
            showError(1, "无效的返回");
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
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

    @Override
    public void onComplete() {
    }


    /**
     * 操作成功
     */
    public abstract void onSuccess(T t);

    public Disposable disposable;

}
