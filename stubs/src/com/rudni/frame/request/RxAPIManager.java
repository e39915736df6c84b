package com.rudni.frame.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/** Stand-in for the framework's RxAPIManager: each screen's calls, so they can be cancelled. */
public class RxAPIManager {

    private static final RxAPIManager MANAGER = new RxAPIManager();
    private final Map<Object, List<Call>> calls = new HashMap<>();

    public static RxAPIManager getManager() {
        return MANAGER;
    }

    public synchronized void add(Object activity, Call call) {
        calls.computeIfAbsent(activity, k -> new ArrayList<>()).add(call);
    }

    public synchronized void cancel(Object activity) {//取消该页面的请求
        List<Call> list = calls.remove(activity);
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).cancel();
        }
    }
}
