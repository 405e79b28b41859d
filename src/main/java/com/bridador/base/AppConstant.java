/*
 * Holds shared constants: one preference key and the permission arrays that pages hand to
 * requestPermission, which then asks only for the entries not yet granted.
 */
package com.bridador.base;

import android.Manifest;

/**
 * @Description 公共常量：偏好键与各功能的权限组
 */
public class AppConstant {
    /** 首页需要刷新（偏好键） */
    public static final String HOME_FRESH = "HOME_FRESH";

    public static final String[] CALL_REQUEST_PERMISSIONS = {Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG};

    /**
     * GD_MAP refers to this same array object, so a write into either one shows in both.
     */
    public static final String[] LOCATION_REQUEST_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** 高德地图定位 */
    public static final String[] GD_MAP = LOCATION_REQUEST_PERMISSIONS;

    public static final String[] CAMERA_REQUEST_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] PHOTO_REQUEST_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};
}
