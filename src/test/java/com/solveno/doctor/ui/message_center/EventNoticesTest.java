/*
 * Seeds two event notices in the store, opens their class from the message centre and checks each
 * row's date, title and tag. Opening one row shows the web screen, titled with the notice's tag
 * and loading its URL resolved against the server's base URL.
 */
package com.solveno.doctor.ui.message_center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.solveno.doctor.R;
import com.solveno.doctor.ui.web.IWebActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.Store;

/** The event notices listed; one opened in the web screen. */
public class EventNoticesTest extends MessageCentreTestBase {

    private static Store.EventNotice notice(String title, String tag, String url, String date) {
        Store.EventNotice notice = new Store.EventNotice();
        notice.msgTitle = title;
        notice.msgTag = tag;
        notice.openUrl = url;
        notice.creDt = date;
        return notice;
    }

    @Test
    public void listedAndOpenedInTheWebScreen() {
        synchronized (server.store()) {
            List<Store.EventNotice> notices = server.store().eventNotices.computeIfAbsent(userId, id -> new ArrayList<>());
            notices.add(notice("义诊活动报名", "义诊", "/event/7.html", "2026-12-10"));
            notices.add(notice("学术讲座", "讲座", "/event/8.html", "2026-12-11"));
        }

        MessageManagerActivity centre = openMessageCentre();
        RecyclerView classes = centre.findViewById(R.id.message_manager_recycler_view);
        waitUntil("the classes", () -> classes.getChildCount() == 4);
        row(classes, "活动通知").performClick();
        EventNoticeActivity notices = openNext(centre, EventNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.header_recycler_view);
        waitUntil("the notices", () -> rows(list).size() == 2);
        // Each row's texts are joined as date, title and tag, in the order they were seeded.
        assertEquals(Arrays.asList("2026-12-10|义诊活动报名|义诊", "2026-12-11|学术讲座|讲座"), rows(list));

        row(list, "学术讲座").performClick();
        IWebActivity web = openNext(notices, IWebActivity.class);

        // The web screen's header shows the notice's tag, not its title.
        assertEquals("讲座", ((TextView) web.findViewById(R.id.header_title_text_view)).getText().toString());
        WebView page = web.findViewById(R.id.web_web_view);
        // The leading slash of openUrl is dropped when it is joined to baseUrl, so the page loads
        // baseUrl followed by event/8.html.
        assertEquals(server.baseUrl() + "event/8.html", shadowOf(page).getLastLoadedUrl());
    }
}
