// Stand-in for the Umeng analytics SDK (com.umeng.analytics), which no registry here serves:
// only the members this app calls. It sends nothing; page events are dropped.
package com.umeng.analytics;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onPageStart(String pageName) {
    }
}
