/*
 * Turns a submitted feedback into a statistics record under the event name feedback. It sends the
 * record through Statistics.upload, which adds the channel and posts it asynchronously.
 */
package com.solsara.app.zzqstrategy.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ReportUtil {

    /**
     * 记录一条已提交的反馈
     */
    public static void recordFeedback(Activity activity, String content, String contact, String version, String channel) {
        Map<String, String> record = new HashMap<>();
        record.put("event", "feedback");
        record.put("content", content);
        record.put("contact", contact);
        record.put("version", version);
        record.put("channel", channel);
        Statistics.upload(record);
    }
}
