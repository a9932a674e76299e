/*
 * Handler for retryWhen. It pairs each upstream error with its attempt number, then either waits a
 * growing delay before resubscribing or ends the stream with that error. Only connection failures,
 * socket and general timeouts, and HTTP error responses are retried, at most maxRetries times.
 */
package app.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.HttpException;

/**
 * 添加retrywhen的【重试】功能.
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    public int maxRetries = 3; //最大重试次数
    public long retryDelayMillis = 3000; //重试等待时间
    /**
     * Added once per earlier attempt: with the defaults, retries wait 3000, 6000 and 9000 ms.
     */
    public long increaseDelay = 3000; //叠加延迟时间

    public RetryWithDelay() {
    }

    /**
     * This constructor leaves increaseDelay at its 3000 ms default.
     */
    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    public RetryWithDelay(int maxRetries, long retryDelayMillis, long increaseDelay) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.increaseDelay = increaseDelay;
    }
    @Override
    public Observable<?> apply(@NonNull Observable<? extends Throwable> observable) throws Exception {
        // The range yields maxRetries + 1 indexes, so the last paired error always gets an index
        // that handleAttempt rejects, and the stream ends with that error rather than completing
        // silently.
        return observable.zipWith(
                Observable.range(1, maxRetries + 1),
                this::toAttempt
            ).flatMap(this::handleAttempt);
    }

    public final RetryAttempt toAttempt(Throwable throwable, Integer integer) throws Throwable {
        return new RetryAttempt(throwable, integer);
    }

    public final ObservableSource handleAttempt(RetryAttempt attempt) throws Throwable {
        // The index must be at most maxRetries. With 3, errors 1 to 3 are retried and the 4th is
        // emitted. Any other exception, such as a JSON parse error, fails on its first occurrence.
        if ((attempt.getThrowable() instanceof ConnectException
                || attempt.getThrowable() instanceof SocketTimeoutException
                || attempt.getThrowable() instanceof TimeoutException||
                attempt.getThrowable() instanceof HttpException)
                && attempt.getIndex() < maxRetries + 1) {
            //delay duration 叠加延迟，每重试一次延迟时间叠加
            return Observable.timer(retryDelayMillis + (attempt.getIndex() - 1) * increaseDelay, TimeUnit.MILLISECONDS);
        }
        return Observable.error(attempt.getThrowable());
    }

    public class RetryAttempt {
        public int index;
        public Throwable throwable;

        public RetryAttempt(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }

        public int getIndex() {
            return index;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
