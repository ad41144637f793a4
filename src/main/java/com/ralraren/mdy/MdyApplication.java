/*
 * Application subclass that keeps the application Context in a static field for the singletons,
 * then starts networking and location when the process starts.
 */
package com.ralraren.mdy;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context，供网络、偏好设置、会话和定位等单例使用
 */
public class MdyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the init calls because LocationService's constructor reads it.
        context = getApplicationContext();
        // 安装Cookie处理，使所有请求（包括图片）共用同一个会话；定位服务随应用建立
        NetworkManager.init();
        LocationService.init();
    }
}
