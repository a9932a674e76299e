/*
 * Opens the help center from the Mine tab, expands the first group and follows a question to its
 * answer page, checking the HTML the web view was given. A second test starts the answer page
 * directly with an item whose sid the backend does not know. It checks that the error is shown as
 * a toast and that nothing is loaded.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.HelpCenterActivity;
import com.hb.zhiwenshouji.activity.MineWebActivity;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterItem;
import com.hb.zhiwenshouji.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 63: read the help center. */
public class HelpCenterTest extends MineAppTest {

    @Test
    public void aQuestionOfAnExpandedGroupOpensItsAnswer() {
        signIn("tok-alice-20001");
        MineFragment mine = showMine();
        mine.binding.helpCenter.performClick();
        HelpCenterActivity help = started(HelpCenterActivity.class);
        // Two groups come from the backend, and the first must be the getting-started group.
        waitUntil(() -> help.helpAdapter.getData().size() == 2);
        assertEquals("Getting started", help.helpAdapter.getData().get(0).getName());

        RecyclerView list = help.binding.recyclerView;
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Expanding changes the row's content, so the list is laid out again before the holder is
        // read.
        layOut(list);
        // In the expanded group, the question under test is child 1 of this layout.
        LinearLayout questions = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout);
        assertEquals(View.VISIBLE, questions.getVisibility());
        assertEquals("What does one-click new device do?", ((TextView) questions.getChildAt(1).findViewById(R.id.tv)).getText().toString());
        questions.getChildAt(1).performClick();

        MineWebActivity answer = started(MineWebActivity.class);
        // The answer loads asynchronously, so the test waits until the web view has received data
        // through loadDataWithBaseURL.
        waitUntil(() -> shadowOf(answer.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>It gives the phone a new identity and a fresh system.</p>", shadowOf(answer.binding.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anAnswerThatIsGoneIsReported() {
        signIn("tok-alice-20001");
        HelpCenterItem gone = new HelpCenterItem();
        gone.setSid("fq-removed");
        gone.setTitle("Old question");
        // The answer page reads the help item from the data extra.
        Intent intent = new Intent(app, MineWebActivity.class).putExtra("data", gone);
        MineWebActivity answer = Robolectric.buildActivity(MineWebActivity.class, intent).setup().get();
        waitUntil(() -> "help entry fq-removed does not exist".equals(toast()));
        // No content reaches the web view when the entry is missing.
        assertEquals(null, shadowOf(answer.binding.webView).getLastLoadDataWithBaseURL());
    }
}
