package app.util;

import android.util.Base64;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tests an HTTP proxy the way the phone would use it: requests the given URL through the proxy at
 * host:port, sending the account and password as Basic proxy authorization, and reports whether an
 * answer came back (any status below 400; 407 means the proxy refused the credentials). The
 * request runs on its own thread, since Android forbids network access on the main thread; the
 * caller waits for it at most TIMEOUT_MS plus a little.
 */
public final class ProxyChecker {
    public static final int TIMEOUT_MS = 5000;

    private ProxyChecker() {
    }

    public static boolean checkProxyConnection(String host, int port, String account, String password, String testUrl) {
        if (host == null || host.trim().isEmpty() || port < 1 || port > 65535) {
            return false;
        }
        AtomicBoolean ok = new AtomicBoolean(false);
        Thread t = new Thread(() -> ok.set(request(host.trim(), port, account, password, testUrl)), "proxy-check");
        t.setDaemon(true);
        t.start();
        try {
            t.join(2L * TIMEOUT_MS + 500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return ok.get();
    }

    static boolean request(String host, int port, String account, String password, String testUrl) {
        HttpURLConnection conn = null;
        try {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
            conn = (HttpURLConnection) new URL(testUrl).openConnection(proxy);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setInstanceFollowRedirects(false);
            conn.setUseCaches(false);
            if (account != null && !account.isEmpty()) {
                String pair = account + ":" + (password == null ? "" : password);
                String basic = Base64.encodeToString(pair.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                conn.setRequestProperty("Proxy-Authorization", "Basic " + basic);
            }
            int code = conn.getResponseCode();
            return code > 0 && code < 400;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
