package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

/**
 * 网络状态监听. Follows the system's default network through
 * ConnectivityManager.registerDefaultNetworkCallback and reports to the Listener on the main
 * thread. Call register() once and unregister() when the owner is destroyed.
 */
public class NetworkMonitor {

    public static final String TYPE_WIFI = "WIFI";
    public static final String TYPE_CELLULAR = "CELLULAR";
    public static final String TYPE_ETHERNET = "ETHERNET";
    public static final String TYPE_VPN = "VPN";
    public static final String TYPE_UNKNOWN = "UNKNOWN";

    /**
     * Taken from the application context, so the monitor does not keep an Activity alive.
     */
    public final ConnectivityManager connectivityManager;
    public Listener listener;
    public boolean registered = false;

    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            final String type = getNetworkType(connectivityManager.getNetworkCapabilities(network));
            UiHandler.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAvailable(network, type);
                    }
                }
            });
        }

        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities capabilities) {
            UiHandler.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onCapabilitiesChanged(network, capabilities);
                    }
                }
            });
        }

        @Override
        public void onLost(@NonNull Network network) {
            UiHandler.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLost(network);
                    }
                }
            });
        }
    };

    public NetworkMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A second call while registered does nothing. The system calls onAvailable at once if a
     * default network already exists.
     */
    public void register() {
        if (registered || connectivityManager == null) {
            return;
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            registered = true;
        } catch (RuntimeException e) {
            // Thrown when the app has too many callbacks registered, or lacks
            // ACCESS_NETWORK_STATE.
            e.printStackTrace();
        }
    }

    /**
     * Stops the callbacks and drops the listener; reports already posted are not delivered.
     */
    public void unregister() {
        listener = null;
        if (!registered) {
            return;
        }
        registered = false;
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException ignored) {
            // Not registered any more.
        }
    }

    public static String getNetworkType(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return TYPE_UNKNOWN;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return TYPE_VPN;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return TYPE_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return TYPE_CELLULAR;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return TYPE_ETHERNET;
        }
        return TYPE_UNKNOWN;
    }

    /**
     * 网络变化回调, called on the main thread.
     */
    public interface Listener {
        void onAvailable(Network network, String networkType);

        void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities);

        void onLost(Network network);
    }
}
