package com.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListSampleJobsTest extends JobTestBase {

    /** Swipes up until the list's end shows and more rows are loaded. */
    static void scroll(View list, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 8 && !done.call(); i++) {
            drag(list, list.getHeight() - 10, 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void recyclerSampleRefreshesLoadsMoreAndToastsClicks() throws Exception {
        RecyclerViewSwipeRefreshActivity a = launch(RecyclerViewSwipeRefreshActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecyclerViewSwipeRefreshActivity.class));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        // the screen's first refresh brings 17 rows and the load-more footer
        waitFor(() -> list.getAdapter().getItemCount() == 18 && list.findViewHolderForAdapterPosition(2) != null);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("RecyclerViewSwipe item  -2", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        row.performClick();
        waitForToast("点击了：2");
        row.performLongClick();
        waitForToast("长按了：2");
        row.findViewById(R.id.img_avatar).performClick();
        waitForToast("点击头像了：2");

        scroll(list, () -> list.getAdapter().getItemCount() == 19);
        assertEquals(19, list.getAdapter().getItemCount());
    }

    @Test
    public void listSampleRefreshesAndLoadsMorePageByPage() throws Exception {
        SwipeListViewActivity a = launch(SwipeListViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SwipeListViewActivity.class));
        ListView list = (ListView) a.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getCount() == 18 && !((SwipeRefreshLayout) a.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        scroll(list, () -> list.getAdapter().getCount() == 19);
        assertEquals(19, list.getAdapter().getCount());
    }
}
