/*
 * Builds the top settings screen from three groups: general settings, user and about entries, and
 * SDK disclosure entries. Each group is shown by its own SettingListAdapter, with this fragment as
 * the listener. Each SizedLabel carries a type number (0, 1 or 2) naming its group. onItemChosen
 * uses that type and the tapped index to route: type 0 opens SettingActivity, type 1 goes to
 * handleUserItemClick and type 2 opens InventoryActivity. createView must create the three lists
 * before populateItems fills them.
 */
package com.oblafen.horsebrowser.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblafen.horsebrowser.R;
import com.oblafen.horsebrowser.activity.InventoryActivity;
import com.oblafen.horsebrowser.activity.SettingActivity;
import com.oblafen.horsebrowser.adapter.SettingListAdapter;
import com.oblafen.horsebrowser.databinding.FragmentSettingBinding;
import com.oblafen.horsebrowser.privacyview.TermActivity;

import app.model2.PermissionResult;
import app.model2.PermissionType;
import app.model2.SizedLabel;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements SettingListAdapter.ItemChooseListener {
    public FragmentSettingBinding binding;
    public SettingListAdapter userAdapter;
    public List<SizedLabel> settingItems;
    public SettingListAdapter sdkAdapter;
    public SettingListAdapter settingAdapter;
    public List<SizedLabel> userItems;
    public List<SizedLabel> sdkItems;

    @Override
    public void onHttpResult(int requestId, int responseCode, String responseBody) {

    }

    @Override
    public void onPermissionResult(PermissionResult result) {

    }

    /**
     * Appends without clearing, so it must run only once per view; a second call would double
     * every list.
     */
    public final void populateItems() {
        // Setting items
        settingItems.add(new SizedLabel(R.drawable.ic_setting_search, 0, "搜索引擎"));
        settingItems.add(new SizedLabel(R.drawable.ic_setting_style, 0, "外观设置"));
        settingItems.add(new SizedLabel(R.drawable.ic_setting_page, 0, "网页设置"));
        settingItems.add(new SizedLabel(R.drawable.ic_setting_download, 0, "下载设置"));
        settingItems.add(new SizedLabel(R.drawable.ic_setting_privacy, 0, "隐私安全"));
        settingItems.add(new SizedLabel(R.drawable.ic_setting_storage, 0, "空间管理"));

        // User items
        userItems.add(new SizedLabel(R.drawable.ic_user_issues, 1, "问题反馈"));
        userItems.add(new SizedLabel(R.drawable.ic_user_privacy, 1, "隐私政策"));
        userItems.add(new SizedLabel(R.drawable.ic_user_pact, 1, "用户协议"));

        // SDK items
        sdkItems.add(new SizedLabel(R.drawable.ic_sdk_info, 2, "第三方SDK信息共享清单"));
        sdkItems.add(new SizedLabel(R.drawable.ic_sdk_info, 2, "个人信息搜集清单"));

        // Setup adapters
        settingAdapter = new SettingListAdapter(settingItems);
        settingAdapter.setListener(this);
        binding.fseSettingList.setAdapter(settingAdapter);

        userAdapter = new SettingListAdapter(userItems);
        userAdapter.setListener(this);
        binding.fseAboutList.setAdapter(userAdapter);

        sdkAdapter = new SettingListAdapter(sdkItems);
        sdkAdapter.setListener(this);
        binding.fseSdkList.setAdapter(sdkAdapter);
    }

    public final void openSettingPage(int index) {
        // The row position in settingItems travels as the index extra.
        startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("index", index));
    }

    public final void openInventory(int index) {
        startActivity(new Intent(getActivity(), InventoryActivity.class).putExtra("index", index));
    }

    /**
     * Position 0 shows a feedback dialog whose two buttons only dismiss it. Positions 1 and 2 open
     * TermActivity with a type extra of Privacy or Term, and any other position does nothing.
     */
    public final void handleUserItemClick(int position) {
        switch (position) {
            case 0:
                new AlertDialog.Builder(getActivity()).setTitle("问题反馈")
                        .setMessage("请发送邮件到 feedback@mail.example").setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
                break;
            case 1:
                startActivity(new Intent(getActivity(), TermActivity.class).putExtra("type", "Privacy"));
                break;
            case 2:
                startActivity(new Intent(getActivity(), TermActivity.class).putExtra("type", "Term"));
                break;
        }
    }

    @Override
    public void onPermissionToggled(boolean isGranted, PermissionType reason) {
    }

    @Override
    public void onItemChosen(int index, int type) {
        // type is the group number stored in the tapped SizedLabel, and an unmatched type is
        // ignored.
        switch (type) {
            case 0:
                openSettingPage(index);
                break;
            case 1:
                handleUserItemClick(index);
                break;
            case 2:
                openInventory(index);
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        binding.fseBtnBack.setOnClickListener(v -> getActivity().finish());
        // The lists are created here, before populateItems, which appends to them directly.
        settingItems = new ArrayList<>();
        userItems = new ArrayList<>();
        sdkItems = new ArrayList<>();
        populateItems();
        return binding.getRoot();
    }
}
