package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.ApiClient;
import log.Logger;

/**
 * 网络检测工具类
 */
public class NetworkChecker {

    /**
     * Time allowed for the TCP handshake in checkReachable.
     */
    public static final int CONNECT_TIMEOUT_MS = 3000;

    /**
     * Checks run one at a time on this thread, off the main thread.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 是否有可用网络: the active network exists and has the INTERNET capability. It does not
     * prove that any server answers; checkReachable does that.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities capabilities = getActiveCapabilities(context);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * 是否连接了 Wi-Fi、移动数据、以太网或 VPN.
     */
    public static boolean hasActiveNetworkTransport(Context context) {
        NetworkCapabilities capabilities = getActiveCapabilities(context);
        return capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
    }

    /**
     * 检测服务器是否可达. Opens a TCP connection to the host and port of the app's API base URL
     * (ApiClient.resolveBaseUrl), the server every cloud-phone connection starts from, on a
     * background thread. The result is delivered on the main thread. A base URL without a host
     * counts as unreachable.
     */
    public static void checkReachable(Context context, ConnectivityCallback callback) {
        final String baseUrl = ApiClient.resolveBaseUrl("");
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final boolean reachable = canConnect(baseUrl);
                UiHandler.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(reachable);
                    }
                });
            }
        });
    }

    /**
     * Same check as checkReachable.
     */
    public static void checkInternetAsync(Context context, ConnectivityCallback callback) {
        checkReachable(context, callback);
    }

    /**
     * Blocking; call only off the main thread.
     */
    public static boolean canConnect(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        int port = uri.getPort();
        if (port <= 0) {
            port = "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            Logger.debug("NetworkChecker", "unreachable " + host + ":" + port + " " + e);
            return false;
        }
    }

    private static NetworkCapabilities getActiveCapabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /**
     * 网络检测结果回调, called on the main thread.
     */
    public interface ConnectivityCallback {
        void onResult(boolean connected);
    }
}
