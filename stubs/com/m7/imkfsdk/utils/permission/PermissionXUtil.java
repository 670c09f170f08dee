/*
 * Stand-in for the 7moor kefu SDK's permission helper PermissionXUtil
 * (com.m7.imkfsdk.utils.permission). check runs the callback when the app holds all the given
 * permissions. When some are missing it asks for them through a fragment without a view added to
 * the activity, and runs the callback only if the user grants them all.
 *
 * Under Robolectric a test grants permissions up front with
 * shadowOf(application).grantPermissions(...), and check then runs the callback at once.
 */
package com.m7.imkfsdk.utils.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionXUtil {

    /** Run once all the permissions are granted. */
    public interface OnGranted {
        void onGranted();
    }

    private static final String FRAGMENT_TAG = "PermissionXUtil.request";
    private static final int REQUEST_CODE = 0x7301;

    private PermissionXUtil() {
    }

    public static void check(FragmentActivity activity, OnGranted callback, String... permissions) {
        if (activity == null || callback == null) {
            return;
        }
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (activity.isFinishing() || fm.isDestroyed()) {
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = missing.toArray(new String[0]);
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.ask();
    }

    private static List<String> missing(FragmentActivity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
        }
        return missing;
    }

    /** Asks for the missing permissions and removes itself when the answer comes. */
    public static final class RequestFragment extends Fragment {

        OnGranted callback;
        String[] permissions;

        @SuppressWarnings("deprecation")
        void ask() {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // Checked again rather than read from the arrays, which are empty when the request
            // was cancelled.
            FragmentActivity activity = getActivity();
            boolean allGranted = activity != null && permissions != null
                    && missing(activity, permissions).isEmpty();
            OnGranted cb = callback;
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (allGranted && cb != null) {
                cb.onGranted();
            }
        }
    }
}
