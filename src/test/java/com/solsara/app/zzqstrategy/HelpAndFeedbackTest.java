/*
 * Drives the help and feedback screen end to end. The help tab loads its web address, and the
 * feedback form rejects empty and too-short content. Picked images are added to and removed from
 * the upload list. A valid submit reaches the server with two files and leaves a statistics record
 * that holds the contact.
 */
package com.solsara.app.zzqstrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solsara.app.zzqstrategy.api.ApiConfig;
import com.solsara.app.zzqstrategy.app.activity.HelpAndFeedbackActivity;
import com.rudni.widget.CustomWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class HelpAndFeedbackTest extends AppTestBase {

    /**
     * Builds a multi-select picker result. Each name becomes a small cache file whose bytes are
     * the name, and all files travel as items of one ClipData.
     */
    private static Intent picked(String... names) throws IOException {
        ClipData clip = null;
        for (String name : names) {
            File file = new File(StartApplication.getApp().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(name.getBytes());
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first file creates the clip with an image MIME type; later files are appended as
            // extra items.
            if (clip == null) {
                clip = new ClipData("", new String[]{"image/*"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        return data;
    }

    /**
     * Opens the picker through the add button and checks that it asked for content. It then feeds
     * the result back as if the user had chosen these files.
     */
    private static void pick(Activity activity, View addPic, String... names) throws IOException {
        ShadowLooper.idleMainLooper();
        addPic.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked(names));
    }

    @Test
    public void helpLoadsAndFeedbackIsCheckedAndSentWithItsPictures() throws IOException {
        Activity activity = start(HelpAndFeedbackActivity.class);
        assertEquals("帮助与反馈", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals("意见反馈", pager.getAdapter().getPageTitle(1));
        CustomWebView help = (CustomWebView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.web_cwv);
        assertEquals(ApiConfig.WebUrls.helpUrl, shadowOf(help.getWebViewObj()).getLastLoadedUrl());

        ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        View feedback = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        View submit = feedback.findViewById(R.id.submit_cstv);
        EditText content = (EditText) feedback.findViewById(R.id.content_et);
        ShadowLooper.idleMainLooper();
        // Empty content and content under ten characters each get their own toast. The later check
        // that exactly one feedback arrived shows that neither was sent.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        content.setText("太短了");
        ShadowLooper.idleMainLooper();
        submit.performClick();
        assertEquals("请输入至少10字及以上的反馈内容", ShadowToast.getTextOfLatestToast());

        View addPic = feedback.findViewById(R.id.addPic_csv);
        ViewGroup uploads = (ViewGroup) feedback.findViewById(R.id.uploadList_ll);
        // Picks of 2 and then 1 image reach three, the count at which the add button is hidden.
        pick(activity, addPic, "a.png", "b.png");
        pick(activity, addPic, "c.png");
        assertEquals("three pictures hide the add button", View.GONE, addPic.getVisibility());
        uploads.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        // Three children remain for two pictures, so the list holds one view besides the picture
        // rows. Dropping below three pictures shows the add button again.
        assertEquals("the deleted picture's row leaves the list", 3, uploads.getChildCount());
        assertEquals(View.VISIBLE, addPic.getVisibility());

        content.setText("游戏攻略加载很慢，希望能优化一下");
        ((EditText) feedback.findViewById(R.id.contact_et)).setText("qq 10001");
        ShadowLooper.idleMainLooper();
        submit.performClick();
        // A successful submit both stores the feedback on the server and finishes the activity.
        // Waiting for both keeps the checks from running before the async request returns.
        waitFor(() -> server.feedbacks.size() == 1 && activity.isFinishing());
        Map<String, String> sent = server.feedbacks.get(0);
        assertEquals("游戏攻略加载很慢，希望能优化一下", sent.get("content"));
        assertEquals("qq 10001", sent.get("contact"));
        assertEquals("1.0.0", sent.get("version"));
        // files arrives as one comma-separated value, two entries after the delete.
        assertEquals(2, sent.get("files").split(",").length);
        // The statistics upload is asynchronous and separate from the feedback reply, so it is
        // awaited on its own. Its record includes the contact value.
        waitFor(() -> server.records.size() > 0);
        assertTrue(server.records.get(0).containsValue("qq 10001"));
    }
}
