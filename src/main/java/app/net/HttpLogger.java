package app.net;

import okhttp3.logging.HttpLoggingInterceptor;

import log.Logger;

/**
 * Sends OkHttp's request and response log lines to the app's Logger.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Logger.log("-http-", message);
    }
}
