/*
 * Shared string keys and int codes with no behavior. The keys name entries such as notification
 * and message ids, ad URLs, a package name, app name, version and storage size. The codes tell
 * kinds of notification and moves between pages apart.
 */
package com.jallaren.antivirus.util;

import java.io.Serializable;

public class BaiKeConstant implements Serializable {
    public static final String TAG = "BaiKeConstant";
    public static final String BAIKE_NOTIFICATION_ID = "baike_notification_id";
    public static final String BAIKE_MESSAGE_ID = "baike_message_id";
    public static final String BAIKE_AD_URL = "baike_ad_url";
    public static final String BAIKE_AD_PVURL = "baike_ad_pv_url";
    public static final String BAIKE_PKG_NAME = "baike_pkgname";
    public static final String BAIKE_INFO = "baike_info";
    public static final String BAIKE_CURRENT_CANGO_ANOTHER_PAGE_INDEX = "baike_current_cangoanother_page_index";

    public static final String BAIKE_INSTALLED_APPNAME = "installedAppName";

    public static final String BAIKE_CURRENT_VERSION = "currentVc";

    public static final String STORAGE_SIZE = "storage_size";
    /**
     * 点击notification 进入activity
     */
    public static final String NOTIFICATION_CLICK_KEY = "notification_click_key";
    /**
     * 普通新闻
     */
    public static final String NORMAL_NEWS_VALUE = "0";
    /**
     * 非普通新闻
     */
    public static final String ACCURATE_NEWS_VALUE = "1";
    /**
     * 是否是精准新闻
     */
    public static final String ACCURATE_NEWS_KEY = "accurate_news";
    /**
     * 精确新闻
     */
    public static final int NOTIFICATION_ACCURATE_NEWS = 1;
    /**
     * The notification codes run from 0 to 4, one for each kind, and NORMAL_NEWS_VALUE and
     * ACCURATE_NEWS_VALUE repeat 0 and 1 as strings. The IN_DETAIL_GO_NOTHING,
     * IN_DETAIL_GO_RELATED and IN_REALTED_GO_DETAIL codes reuse 0 to 2, so the two sets cannot be
     * told apart by value.
     */
    public static final int NOTIFICATION_NORMAL_NEWS = 0;
    /**
     * 版本更新，升级通知
     */
    public static final int NOTIFICATION_VER_UPDATE_NEWS = 2;
    /**
     * 标签新闻
     */
    public static final int NOTIFICATION_LABEL_NEWS = 3;
    /**
     * 存储空间清理
     */
    public static final int NOTIFICATION_STORAGE_NEWS = 4;
    /**
     * 百科点击原文按钮进入再看一条的页面
     */
    public static final int IN_DETAIL_GO_RELATED = 1;
    /**
     * 百科在看一条界面点击返回进入原文界面
     */
    public static final int IN_REALTED_GO_DETAIL = 2;
    /**
     * 百科原文界面点击返回按钮不进入再看一条界面
     */
    public static final int IN_DETAIL_GO_NOTHING = 0;
}
