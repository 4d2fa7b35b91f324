/*
 * Gives fragments a shared way to send HTTP requests through OkGo and to run Android
 * runtime-permission requests, with outcomes delivered to abstract hooks. Each send method hands
 * OkGo a callback object holding this fragment and a caller-chosen request code, and that callback
 * later calls onHttpResult. A permission flow runs in a fixed order: a show...PermissionDialog
 * prompt, canRequestPermission to screen out permanent denials, onPermissionToggled, clearing the
 * stored SettingsStore flag, then a request method that shows a rationale and asks the system
 * under codes 1024 to 1028. The answer returns through onRequestPermissionsResult or
 * onActivityResult, which dismiss the rationale, set the matching MainApp flag on a grant and call
 * onPermissionResult.
 */
package com.oblafen.horsebrowser.fragment;

import app.browserutil.SettingsStore;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.oblafen.horsebrowser.MainApp;
import com.elnoren.icondialog.IconIds;
import com.elnoren.icondialog.IconNoteDialog;
import com.elnoren.loadingdialog.LoadingDialog;
import com.elnoren.permissiondialog.PermissionDialog;

import app.model2.PermissionResult;
import app.model2.PermissionType;

import java.util.Map;

import callback.IconDialogCallback;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the most recent loading dialog; each showLoading call replaces it, and dismissLoading
     * and updateLoading act only on this latest one, doing nothing while it is still null.
     */
    public LoadingDialog loadingDialog;
    /**
     * Holds the rationale dialog for the pending permission request; both result handlers dismiss
     * it when the system answers, and each new rationale replaces the reference.
     */
    public PermissionDialog permissionDialog;

    /**
     * Receives every HTTP outcome from the callback classes: status 0 with the response body on
     * success, or status -1 with a null body on error. requestCode is whatever the caller passed
     * to the send method, so it is the only way to tell concurrent requests apart.
     */
    public abstract void onHttpResult(int requestCode, int status, String response);
    /**
     * Called from the permission dialogs: true when the user confirms and a request is about to be
     * made, false when the user cancels.
     */
    public abstract void onPermissionToggled(boolean state, PermissionType type);
    /**
     * Receives the final OK or FAIL outcome for storage, contacts, location, mic or camera once
     * the system has answered.
     */
    public abstract void onPermissionResult(PermissionResult result);

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Delegates to the subclass, so each fragment only implements createView and its view is
        // returned here unchanged.
        return createView(inflater, container, savedInstanceState);
    }

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @CallSuper
    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, final int resultCode, @Nullable final Intent intent) {
        // Only the all-files-access settings screen started by requestStoragePermission returns
        // here, under code 1024. The result code is not used, because whether access was granted
        // is read back from Environment.isExternalStorageManager.
        super.onActivityResult(requestCode, resultCode, intent);
        //destroy permission dialog after user selection
        if (permissionDialog != null) permissionDialog.dismiss();

        //STORAGE PERMISSION
        if (requestCode == 1024) {
            // Below API 30, code 1024 is answered through onRequestPermissionsResult instead, so
            // nothing is reported here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    //permission has been granted
                    Log.e("storage permissions", "ok");
                    MainApp.permission_file = true;
                    onPermissionResult(PermissionResult.STORAGE_RESULT_OK);
                } else {
                    //permission denied
                    onPermissionResult(PermissionResult.STORAGE_RESULT_FAIL);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionsResult", String.valueOf(requestCode));
        //destroy permission dialog after user selection
        if (permissionDialog != null) permissionDialog.dismiss();

        // Codes mirror the request methods: 1024 storage, 1025 contacts, 1026 location, 1027 mic,
        // 1028 camera. Any other code only dismisses the dialog. The grant is read back from the
        // system rather than from grantResults, so an interrupted request, which Android reports
        // with empty arrays, still yields an OK or FAIL answer.
        switch (requestCode) {
            //STORAGE PERMISSION
            case 1024:
                // Storage asked for both read and write, but only the write grant decides the
                // outcome.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //permission has been granted
                    Log.e("storage permissions", "ok");
                    // Each granted case sets its MainApp flag, which the matching
                    // show...PermissionDialog checks, so confirming that dialog later makes no new
                    // request while the process runs.
                    MainApp.permission_file = true;
                    onPermissionResult(PermissionResult.STORAGE_RESULT_OK);
                } else {
                    //permission denied
                    onPermissionResult(PermissionResult.STORAGE_RESULT_FAIL);
                }
                break;
            //CONTACT PERMISSION
            case 1025:
                // Contacts asked for both read and write, but only the write grant decides the
                // outcome.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    //permission has been granted
                    Log.e("contact permissions", "ok");
                    MainApp.permission_contact = true;
                    onPermissionResult(PermissionResult.CONTACT_RESULT_OK);
                } else {
                    //permission denied
                    onPermissionResult(PermissionResult.CONTACT_RESULT_FAIL);
                }
                break;
            //LOCATION PERMISSION
            case 1026:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    //permission has been granted
                    Log.e("location permissions", "ok");
                    MainApp.permission_location = true;
                    onPermissionResult(PermissionResult.LOCATION_RESULT_OK);
                } else {
                    //permission denied
                    onPermissionResult(PermissionResult.LOCATION_RESULT_FAIL);
                }
                break;
            //MIC PERMISSION
            case 1027: {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    //permission has been granted
                    Log.e("mic permissions", "ok");
                    MainApp.permission_record = true;
                    onPermissionResult(PermissionResult.MIC_RESULT_OK);
                } else {
                    //permission denied
                    onPermissionResult(PermissionResult.MIC_RESULT_FAIL);
                }
            }
            break;
            //CAMERA
            case 1028: {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //permission has been granted
                    Log.e("mic permissions", "ok");
                    MainApp.permission_camera = true;
                    onPermissionResult(PermissionResult.CAMERA_RESULT_OK);
                } else {
                    //permission denied
                    onPermissionResult(PermissionResult.CAMERA_RESULT_FAIL);
                }
            }
            break;
        }
    }

    //GET REQUEST
    public final void sendGetRequest(String url, final int requestCode) {
        // Returns at once; OkGo runs the request, and GetCallback later reports to onHttpResult
        // under the given requestCode.
        OkGo.<String>get(url)
            .execute(new GetCallback(this, requestCode));
    }

    //GET REQUEST WITH HEADERS
    public final void sendGetRequestWithHeaders(String url, HttpHeaders headers, Map<String, String> params, final int requestCode) {
        // Applies both the given headers and params before executing; GetHeadersCallback reports
        // the same way as the other callbacks, so only requestCode identifies which request
        // answered.
        OkGo.<String>get(url).headers(headers).params(params)
                .execute(new GetHeadersCallback(this, requestCode));
    }

    //GET REQUEST WITH PARAMS
    public final void sendGetRequestWithParams(String url, Map<String, String> params, final int requestCode) {
        OkGo.<String>get(url).params(params)
                .execute(new GetParamsCallback(this, requestCode));
    }

    //GET REQUEST WITH HEADER REFERER
    public final void sendGetRequestWithReferer(String url, String referer, final int requestCode) {
        // Sets only the Referer header, to the caller's value.
        OkGo.<String>get(url).headers("Referer",referer)
                .execute(new HeaderRefererCallback(this, requestCode));
    }

    //POST REQUEST WITH DATA
    public final void sendPostRequest(String url, Map<String, String> params, final int requestCode) {
        // Sends the params with the POST; PostCallback reports through the same onHttpResult path.
        OkGo.<String>post(url)
                .params(params)
                .execute(new PostCallback(this, requestCode));
    }

    //POST REQUEST WITH JSON DATA
    public final void sendPostJson(String url, String json, final int requestCode) {
        // Uploads the string as a JSON body without checking it; the response arrives through
        // JsonResponseRunnable.
        OkGo.<String>post(url).upJson(json)
                .execute(new PostJsonCallback(this, requestCode));
    }

    //LOADING
    public void showLoading(String title, String content, int countdown) {
        // When the fragment is detached nothing is shown, and loadingDialog keeps its previous
        // value.
        if (getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity(), title, com.elnoren.loadingdialog.R.drawable.ic_areo_loading, true);
            // A countdown of zero or less skips configure, so the content text reaches the dialog
            // only with a positive countdown.
            if (countdown > 0) loadingDialog.configure(countdown, content, null);
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void updateLoading(boolean state, int delay, String text) {
        // Forwards state, delay and text to showResult on the current loading dialog.
        if (loadingDialog != null) loadingDialog.showResult(state, delay, text);
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    //PERMISSIONS
    public final void showPermissionRationale(String title, String content) {
        // Each call replaces permissionDialog, so only the newest rationale can be dismissed by
        // the result handlers.
        permissionDialog = new PermissionDialog(getActivity());
        permissionDialog.setTitle(title).setHint(content).show();
    }

    //CONTACT READ/WRITE PERMISSION
    public final void requestContactsPermission() {
        showPermissionRationale("通讯录权限使用说明", "用于读取和写入传输的联系人信息");

        String[] TABLE_PERMISSIONS = new String[] {
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS
        };
        // The whole array is requested as soon as any one entry is missing, and the break sends
        // that request only once. If every entry is already granted, no request is made and
        // onPermissionResult is not called.
        for (String perm : TABLE_PERMISSIONS) {
            //detect permission
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                //request permission
                requestPermissions(TABLE_PERMISSIONS, 1025);
                break;
            }
        }
    }

    //STORAGE READ/WRITE PERMISSION
    public final void requestStoragePermission() {
        showPermissionRationale("存储权限使用说明", "用于读取和写入媒体文件");

        //for API 29 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            //STORAGE
            String[] TABLE_PERMISSIONS = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Same rule as for contacts: one request for both storage permissions under code 1024,
            // made only if either is missing.
            for (String perm : TABLE_PERMISSIONS) {
                //detect permission
                if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                    //request permission
                    requestPermissions(TABLE_PERMISSIONS, 1024);
                    break;
                }
            }
        }
        //for API 30 and above
        else {
            // From API 30 storage goes through the all-files-access settings page instead. The
            // package: URI opens it for this app, and the return lands in onActivityResult under
            // the same code 1024.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, 1024);
        }
    }

    //LOCATION PERMISSION REQUEST
    public final void requestLocationPermission() {
        showPermissionRationale("位置权限使用说明", "用于初始化地图并获取地图当前位置信息功能");

        String[] TABLE_PERMISSIONS = new String[] {
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Only fine location is requested, under code 1026.
        for (String perm : TABLE_PERMISSIONS) {
            //detect permission
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                //request permission
                requestPermissions(TABLE_PERMISSIONS, 1026);
                break;
            }
        }
    }

    //MIC PERMISSION
    public final void requestMicPermission() {
        showPermissionRationale("录音权限使用说明", "用于视频录制音频");

        //detect permission
        String[] TABLE_PERMISSIONS = new String[] {
                Manifest.permission.RECORD_AUDIO
        };
        // Requests audio recording under code 1027 only when it is not yet granted.
        for (String perm : TABLE_PERMISSIONS) {
            //detect permission
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                //request permission
                requestPermissions(TABLE_PERMISSIONS, 1027);
                break;
            }
        }
    }

    //CAMERA PERMISSION
    private void requestCameraPermission() {
        // Private, so the camera flow can only be started through showCameraPermissionDialog.
        showPermissionRationale("相机权限使用说明", "用于调用手机摄像头拍照");

        //detect permission
        String[] TABLE_PERMISSIONS = new String[] {
                Manifest.permission.CAMERA
        };
        for (String perm : TABLE_PERMISSIONS) {
            //detect permission
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED) {
                //request permission
                requestPermissions(TABLE_PERMISSIONS, 1028);
                break;
            }
        }
    }

    //CHECK FOR PERMISSION
    /**
     * Type codes: 0 storage, 1 contacts, 2 location, 3 mic, 4 camera. Returns false only when the
     * stored enabled flag is off and the system will not show a rationale, which is treated as a
     * permanent deny and shown as a toast. Otherwise returns true, including for unknown type
     * codes.
     */
    public final boolean canRequestPermission(int type) {
        boolean state = true;
        switch (type) {
            case 0:
                //check permanent deny for API 29 and below
                if(!SettingsStore.isStorageEnabled(getActivity())) {
                    // For storage the permanent-deny check applies only up to API 29; above that,
                    // case 0 leaves state true whatever the flag says.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        // shouldShowRequestPermissionRationale is also false before any request
                        // has been made, so the outcome depends on the stored flag as well. The
                        // dialogs clear that flag just before each request.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            state = false;
                            Toast.makeText(getActivity(), "您已永久拒绝文件读写权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case 1:
                if(!SettingsStore.isContactEnabled(getActivity())) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_CONTACTS)) {
                        state = false;
                        Toast.makeText(getActivity(), "您已永久拒绝通讯录读写权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                if(!SettingsStore.isLocationEnabled(getActivity())) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        state = false;
                        Toast.makeText(getActivity(), "您已永久拒绝位置权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                if(!SettingsStore.isRecordEnabled(getActivity())) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                        state = false;
                        Toast.makeText(getActivity(), "您已永久拒绝录音权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 4:
                if(!SettingsStore.isCameraEnabled(getActivity())) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        state = false;
                        Toast.makeText(getActivity(), "您已永久拒绝相机权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

        return state;
    }

    //PERMISSION SELECT DIALOG
    public void showStoragePermissionDialog() {
        IconNoteDialog dialog = new IconNoteDialog(getActivity());
        dialog.setIcon(IconIds.ICON_STORAGE).setNote("\u5e94\u7528\u4f7f\u7528\u8be5\u529f\u80fd\u9700\u8981\u83b7\u53d6\u5b58\u50a8\u6743\u9650\n\u5b58\u50a8\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a\n\n\u8be5\u529f\u80fd\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u5b58\u50a8\u6743\u9650\uff0c\u5141\u8bb8\u540e\u53ef\u8bfb\u53d6\u3001\u4fdd\u5b58\u6587\u4ef6\u3002\u7528\u4e8e\u5b58\u50a8\u7528\u6237\u4e0b\u8f7d\u7684\u6587\u4ef6\u3002\n\n\u662f\u5426\u6388\u4e88\u5b58\u50a8\u6743\u9650?\n")
                .setNoteGravity(Gravity.CENTER)
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onConfirm() {
                        // On confirm nothing happens if the process flag already records a grant
                        // or canRequestPermission reports a permanent deny. Otherwise the hook is
                        // told, the stored flag is cleared and the system request is made, in that
                        // order, so the next check can rely on the rationale state.
                        if(!MainApp.permission_file) {
                            if (canRequestPermission(0)) {
                                //permission callback
                                onPermissionToggled(true, PermissionType.TYPE_STORAGE);

                                //uncheck
                                SettingsStore.setStorageEnabled(getActivity(), false);

                                //request permission
                                requestStoragePermission();
                            }
                        }
                    }

                    // Cancel only reports false: no request is made and the stored flag is left as
                    // it is.
                    @Override
                    public void onCancel() {
                        //permission callback
                        onPermissionToggled(false, PermissionType.TYPE_STORAGE);
                    }
                }).show();
    }

    public void showCameraPermissionDialog() {
        IconNoteDialog dialog = new IconNoteDialog(getActivity());
        dialog.setIcon(IconIds.ICON_CAMERA).setNote("\u5e94\u7528\u4f7f\u7528\u8be5\u529f\u80fd\u9700\u8981\u83b7\u53d6\u76f8\u673a\u6743\u9650\n\n\u76f8\u673a\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a \n\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u76f8\u673a\u6743\u9650\uff0c\u5141\u8bb8\u540e\u53ef\u6b63\u5e38\u8fdb\u884c\u62cd\u6444\u5de5\u4f5c\n\n\u662f\u5426\u6388\u4e88\u5e94\u7528\u76f8\u673a\u9650?")
                .setNoteGravity(Gravity.CENTER)
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (!MainApp.permission_camera) {
                            // Type code 4 selects the camera check in canRequestPermission; the
                            // rest mirrors the storage dialog's confirm path.
                            if (canRequestPermission(4)) {
                                //permission callback
                                onPermissionToggled(true, PermissionType.TYPE_CAMERA);

                                //uncheck
                                SettingsStore.setCameraEnabled(getActivity(), false);

                                //request permission
                                requestCameraPermission();

                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        //permission callback
                        onPermissionToggled(false, PermissionType.TYPE_CAMERA);
                    }
                }).show();
    }

    public void showMicPermissionDialog() {
        IconNoteDialog dialog = new IconNoteDialog(getActivity());
        dialog.setIcon(IconIds.ICON_MIC).setNote("\u5e94\u7528\u4f7f\u7528\u8be5\u529f\u80fd\u9700\u8981\u83b7\u53d6\u9ea6\u514b\u98ce\u6743\u9650\uff0c\u7528\u4e8e\u540c\u6b65\u5f55\u5236\u97f3\u9891\u3002\u5982\u60a8\u9009\u62e9\u4e0d\u6388\u6743\u89c6\u9891\u5c06\u4ee5\u9759\u97f3\u65b9\u5f0f\u8fdb\u884c\u5f55\u5236\n\n\u662f\u5426\u6388\u4e88\u5e94\u7528\u9ea6\u514b\u98ce\u6743\u9650?")
                .setNoteGravity(Gravity.CENTER)
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (!MainApp.permission_record) {
                            // Type code 3 selects the mic check; the steps mirror the storage
                            // dialog.
                            if (canRequestPermission(3)) {
                                //permission callback
                                onPermissionToggled(true, PermissionType.TYPE_MIC);

                                //uncheck
                                SettingsStore.setRecordEnabled(getActivity(), false);

                                //request permission
                                requestMicPermission();

                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        //permission callback
                        onPermissionToggled(false, PermissionType.TYPE_MIC);
                    }
                }).show();
    }


    public void showContactsPermissionDialog() {
        IconNoteDialog dialog = new IconNoteDialog(getActivity());
        // No note gravity is set here, so the dialog's own default alignment applies.
        dialog.setIcon(IconIds.ICON_CONTACT).setNote("\u5e94\u7528\u4f7f\u7528\u8be5\u529f\u80fd\u9700\u8981\u83b7\u53d6\u901a\u8baf\u5f55\u6743\u9650\n\n\u901a\u8baf\u5f55\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a\n\u7528\u4e8e\u8bfb\u53d6\u548c\u4fdd\u5b58\u63a5\u6536\u5230\u7684\u901a\u8baf\u5f55\u4fe1\u606f\n\n\u662f\u5426\u6388\u4e88\u901a\u8baf\u5f55\u6743\u9650?")
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (!MainApp.permission_contact) {
                            // Type code 1 selects the contacts check.
                            if (canRequestPermission(1)) {
                                //permission callback
                                onPermissionToggled(true, PermissionType.TYPE_CONTACT);

                                //uncheck
                                SettingsStore.setContactEnabled(getActivity(), false);

                                //request permission
                                requestContactsPermission();

                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        //permission callback
                        onPermissionToggled(false, PermissionType.TYPE_CONTACT);
                    }
                }).show();
    }


    public void showLocationPermissionDialog() {
        IconNoteDialog dialog = new IconNoteDialog(getActivity());
        dialog.setIcon(IconIds.ICON_LOCATION).setNote("\u5e94\u7528\u4f7f\u7528\u8be5\u529f\u80fd\u9700\u8981\u83b7\u53d6\u4f4d\u7f6e\u6743\u9650\n\n\u4f4d\u7f6e\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a\n\u7528\u4e8e\u521d\u59cb\u5316\u5730\u56fe\u5e76\u83b7\u53d6\u5730\u56fe\u5f53\u524d\u4f4d\u7f6e\u4fe1\u606f\u529f\u80fd\n\n\u662f\u5426\u6388\u4e88\u4f4d\u7f6e\u6743\u9650?")
                .setNoteGravity(Gravity.CENTER)
                .setCallback(new IconDialogCallback() {
                    @Override
                    public void onConfirm() {
                        if (!MainApp.permission_location) {
                            // Type code 2 selects the location check.
                            if (canRequestPermission(2)) {
                                //permission callback
                                onPermissionToggled(true, PermissionType.TYPE_LOCATION);

                                 //uncheck
                                SettingsStore.setLocationEnabled(getActivity(), false);

                                //request permission
                                requestLocationPermission();

                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        //permission callback
                        onPermissionToggled(false, PermissionType.TYPE_LOCATION);
                    }
                }).show();
    }
}
