/*
 * Wraps the GalleryPick image chooser behind a lazily created shared instance. The constructor
 * first builds the selection callback, then a GalleryConfig that holds that callback and the
 * shared path list. showImagePicView adjusts that config for one pick and opens the gallery only
 * when write-storage permission is already held. Picked paths come back through onSuccess, which
 * refills the shared list and sends it as a local broadcast. Screens therefore get results by
 * registering for that action, not from a return value.
 */
package com.jalterio.shop.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import gallerypick.GlideImageLoader;
import gallerypick.adapter.PhotoAdapter;
import gallerypick.config.GalleryConfig;
import gallerypick.config.GalleryPick;
import gallerypick.inter.IHandlerCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static ImagePicker instance;
    private final String TAG = "---Eleven---";
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Request code passed to requestPermissions for the storage request; the Activity's
     * permission-result callback receives this value.
     */
    private final int PERMISSIONS_REQUEST_READ_CONTACTS = 8;
    private GalleryConfig galleryConfig;
    /**
     * The same list object is handed to the config as its path list, and onSuccess overwrites it
     * before broadcasting.
     */
    private List<String> path = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private Activity mContext;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker() {
        // Must run before the builder below, because iHandlerCallBack is read when the builder is
        // called; if the two calls were swapped, the config would be built with a null callback.
        initGallery();
        // multiSelect and crop are each called twice; the two-argument forms also carry a limit of
        // 9 images and a 1:1 crop at 500 by 500, and showImagePicView changes both flags again on
        // each call.
        galleryConfig = new GalleryConfig.Builder()
                //设置ImageLoader   用户自定义imageloader 需要实现ImageLoader接口
                .imageLoader(new GlideImageLoader())
                // 选择回调接口
                .iHandlerCallBack(iHandlerCallBack)
                //已选照片集合
                .pathList(path)
                //是否是多选
                .multiSelect(true)
                //配置是否多选的同时 配置多选数量
                .multiSelect(true, 9)
                //配置最大选择数
                .maxSize(9)
                //配置是否裁剪功能
                .crop(false)
                //配置是否裁剪功能的同时  配置裁剪功能参数
                .crop(false, 1, 1, 500, 500)
                //是否现实拍照按钮
                .isShowCamera(true)
                //拍照路径
                .filePath("/Gallery/Pictures")
                .build();
    }

    /**
     * @param mContext    上下文
     * @param ismultiMode 是否多选
     * @param isCrop      是否裁剪
     */
    public void showImagePicView(Activity mContext, boolean ismultiMode, boolean isCrop) {
        // Rebuilds the existing config from its own builder so this call's multi-select and crop
        // choices apply, and calls resetPathList before building.
        if (galleryConfig != null) {
            galleryConfig.getBuilder()
                    .multiSelect(ismultiMode)
                    .crop(isCrop)
                    .resetPathList()
                    .build();
        }
        // The gallery opens inside the permission check, so when permission still has to be
        // requested, it does not open on this call.
        initPermissions(mContext);

    }

    /**
     * 申请权限
     */
    private void initPermissions(Activity mContext) {
        // Three outcomes: if permission is held, the gallery opens at once; if a rationale should
        // be shown, only a toast pointing to the app settings appears; otherwise a system request
        // is made with code 8 and nothing else happens here.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "需要授权 ");
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.i(TAG, "拒绝过了");
                Toast.makeText(mContext, "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();

            } else {
                Log.i(TAG, "进行授权");
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_READ_CONTACTS);
            }

        } else {
            Log.i(TAG, "不需要授权 ");
            //表示已经授权
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mContext);
        }

    }

    /**
     * 初始化图库相关信息
     */
    private void initGallery() {
        // Every callback only logs, except onSuccess, which delivers the results, and onError,
        // which also shows a short toast.
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.i(TAG, "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.i(TAG, "onSuccess: 返回数据");
                // The list is cleared first so the broadcast carries only this pick, e.g. a
                // two-image pick followed by a one-image pick yields a one-element list.
                path.clear();
                for (String s : photoList) {
                    Log.i(TAG, s);
                    path.add(s);
                }
                // 用本地广播分发消息
                Intent intent = new Intent();
                // ArrayList is Serializable, so the cast holds; receivers must listen for the
                // action set next and read the list under this extra key.
                intent.putExtra("data_pics_for_select_view", (Serializable) path);
                intent.setAction("action_select_pic");
                // Sent through LocalBroadcastManager, so only receivers registered inside this app
                // process get it.
                LocalBroadcasts.sendLocalBroadcast(intent);

            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel: 取消");
            }

            @Override
            public void onFinish() {
                Log.i(TAG, "onFinish: 结束");
            }

            @Override
            public void onError() {
                Log.i(TAG, "onError: 出错");
                GlobalUtil.shortToast("出错啦~");
            }

        };
    }

    public void showPickView(){

    }

}
