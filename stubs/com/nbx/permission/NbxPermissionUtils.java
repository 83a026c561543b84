// Working replacement for the permission helper.
// Asks for the permissions of an assets file [{"name", "desc"}] that the app lacks; the callback runs after.
package com.nbx.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NbxPermissionUtils {
    private static final NbxPermissionUtils instance = new NbxPermissionUtils();

    public static NbxPermissionUtils getInstance() {
        return instance;
    }

    public interface RequestPermissionCallback {
        void onRequestPermissionCallback();
    }

    public void requestPermission(final Activity activity, String fileName, boolean option, NbxStyle style,
            final RequestPermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        StringBuilder descriptions = new StringBuilder();
        try (InputStream in = activity.getAssets().open(fileName)) {
            JSONArray permissions = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
            for (int i = 0; i < permissions.length(); i++) {
                JSONObject permission = permissions.getJSONObject(i);
                String name = permission.getString("name");
                if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(name);
                    descriptions.append(permission.optString("desc")).append('\n');
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(fileName, e);
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionCallback();
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    callback.onRequestPermissionCallback();
                    return;
                }
                RequestFragment request = new RequestFragment();
                request.callback = callback;
                activity.getFragmentManager().beginTransaction().add(request, null).commitNow();
                request.requestPermissions(missing.toArray(new String[0]), 1);
            }
        };
        new AlertDialog.Builder(activity).setMessage(descriptions).setCancelable(false)
                .setPositiveButton(android.R.string.ok, answer).setNegativeButton(android.R.string.cancel, answer).show();
    }

    /** Gets the system's answer, as Android gives it. */
    public static class RequestFragment extends Fragment {
        RequestPermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commit();
            callback.onRequestPermissionCallback();
        }
    }
}
