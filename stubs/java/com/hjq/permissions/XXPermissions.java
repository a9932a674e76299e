// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// only the members this app calls. Runtime permissions are asked through a headless fragment;
// MANAGE_EXTERNAL_STORAGE (API 30+) and REQUEST_INSTALL_PACKAGES (API 26+) open their settings
// pages. Below API 30, MANAGE_EXTERNAL_STORAGE means READ and WRITE_EXTERNAL_STORAGE.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (name != null && !permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!isGrantedOne(context, name)) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        List<String> asked = new ArrayList<>(permissions);
        FragmentActivity activity = findActivity(context);
        // The library checks the manifest in debug builds and throws for a permission that is not
        // declared there. When the context is no live activity, it returns without calling back,
        // or throws in debug builds. This stub checks no manifest, and in that case it reports
        // each permission at once as granted or denied, with doNotAskAgain false.
        if (isGranted(context, asked.toArray(new String[0])) || activity == null
                || activity.isFinishing() || activity.getSupportFragmentManager().isDestroyed()) {
            report(context, asked, callback, Boolean.FALSE);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = asked;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName() + "@" + fragment.hashCode())
                .commitAllowingStateLoss();
    }

    /** Splits the asked permissions and calls the callback; neverAskAgain null means "work it out". */
    static void report(Context context, List<String> asked, OnPermissionCallback callback,
            @Nullable Boolean neverAskAgain) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : asked) {
            (isGrantedOne(context, name) ? granted : denied).add(name);
        }
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = neverAskAgain != null ? neverAskAgain : isNeverAskAgain(context, denied);
            callback.onDenied(denied, never);
        }
    }

    private static boolean isNeverAskAgain(Context context, List<String> denied) {
        FragmentActivity activity = findActivity(context);
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        for (String name : denied) {
            for (String runtime : runtimePermissions(name)) {
                if (ContextCompat.checkSelfPermission(context, runtime)
                        != PackageManager.PERMISSION_GRANTED
                        && !activity.shouldShowRequestPermissionRationale(runtime)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isGrantedOne(Context context, String name) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)
                && Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(name)) {
            return Build.VERSION.SDK_INT < 26
                    || context.getPackageManager().canRequestPackageInstalls();
        }
        for (String runtime : runtimePermissions(name)) {
            if (ContextCompat.checkSelfPermission(context, runtime)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The runtime permissions behind a name; empty for the ones granted in a settings page. */
    private static List<String> runtimePermissions(String name) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
            return Build.VERSION.SDK_INT >= 30 ? new ArrayList<>() : Arrays.asList(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(name)) {
            return new ArrayList<>();
        }
        return Arrays.asList(name);
    }

    @Nullable
    private static Intent settingsIntent(Context context, String name) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name)
                && Build.VERSION.SDK_INT >= 30) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(name)
                && Build.VERSION.SDK_INT >= 26) {
            return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        }
        return null;
    }

    @Nullable
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that asks for the runtime permissions, then opens each settings page. */
    public static final class RequestFragment extends Fragment {

        private static final int RUNTIME_CODE = 0x5e1;
        private static final int SETTINGS_CODE = 0x5e2;

        List<String> asked;
        OnPermissionCallback callback;
        private final List<String> pendingSettings = new ArrayList<>();
        private boolean started;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across configuration changes so the callback survives a rotation.
            setRetainInstance(true);
            if (asked == null) {
                // Recreated by the system after the request was lost; nothing to report to.
                finish();
                return;
            }
            if (started) {
                return;
            }
            started = true;
            Set<String> runtime = new LinkedHashSet<>();
            for (String name : asked) {
                if (isGrantedOne(requireContext(), name)) {
                    continue;
                }
                if (settingsIntent(requireContext(), name) != null) {
                    pendingSettings.add(name);
                }
                for (String permission : runtimePermissions(name)) {
                    if (ContextCompat.checkSelfPermission(requireContext(), permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        runtime.add(permission);
                    }
                }
            }
            if (runtime.isEmpty()) {
                nextSettingsPage();
            } else {
                requestPermissions(runtime.toArray(new String[0]), RUNTIME_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == RUNTIME_CODE) {
                nextSettingsPage();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == SETTINGS_CODE) {
                nextSettingsPage();
            }
        }

        private void nextSettingsPage() {
            while (!pendingSettings.isEmpty()) {
                Intent intent = settingsIntent(requireContext(), pendingSettings.remove(0));
                if (intent == null) {
                    continue;
                }
                try {
                    startActivityForResult(intent, SETTINGS_CODE);
                    return;
                } catch (RuntimeException e) {
                    // No settings page for this permission; it is reported as denied.
                }
            }
            Context context = requireContext();
            List<String> names = asked;
            OnPermissionCallback cb = callback;
            finish();
            report(context, names, cb, null);
        }

        private void finish() {
            FragmentManager manager = getParentFragmentManager();
            if (!manager.isDestroyed()) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
