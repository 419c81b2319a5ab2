/*
 * Drives the home screen of the tool app through Robolectric and checks what a user sees and where
 * each tap leads. Every test launches the screen with home(), which also builds the bindings
 * database on first use. It then acts on the grid's cells, the popup menus and dialogs those cells
 * open, and the bottom buttons. Results are read from the database singleton, from the laid-out
 * grid, and from the intents the screen starts.
 */
package com.telvalix.xzmlifetool;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.telvalix.xzmlifetool.Activity.ToolListActivity;
import com.telvalix.xzmlifetool.Activity.ToolMainActivity;
import com.telvalix.xzmlifetool.Activity.WebViewActivity;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends RobolectricBase {

    /**
     * Reads the label of one grid cell; the add cell's label is empty, as StartApp's output shows.
     */
    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.id_action_name)).getText().toString();
    }

    @Test
    public void releaseBuildWithoutTheMakersSignatureCloses() {
        // Clears the debuggable flag that RobolectricBase's @Before just set, so the screen runs
        // as a non-debug build and is expected to finish as soon as it is created.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(home().isFinishing());
    }

    @Test
    public void firstLaunchSeedsTheFiveDefaultsOnceAndShowsThemWithTheAddCell() {
        ToolMainActivity home = home();
        assertFalse(home.isFinishing());
        List<String> names = new ArrayList<>();
        for (BindBean bean : BindBeanSqlUtil.getInstance().searchAll()) {
            names.add(bean.getBindID());
        }
        // The seeding order is also the grid order, so cell 0 is the first ID listed here and cell
        // 4 the last.
        assertEquals("[Tool_Scan, Tool_Correct, Tool_Magic, TOOL_WX_SAO, TOOL_ZFB_SAO]", names.toString());
        GridView grid = home.findViewById(R.id.id_gridview);
        // Five seeded bindings plus one trailing cell holding the add button gives 6.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("文档扫描", name(cell(home, 0)));
        assertEquals("支付宝扫一扫", name(cell(home, 4)));
        assertEquals(View.VISIBLE, cell(home, 5).findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.id_empty).getVisibility());

        // A second launch against the same database must not add the defaults again, so the count
        // stays at 5 rather than 10.
        home();
        assertEquals(5, BindBeanSqlUtil.getInstance().searchAll().size());
    }

    /**
     * Long-presses a cell and calls the popup's click listener directly with the menu item at
     * index item. No menu is ever shown or tapped. The tests use index 0 as edit, 1 as rename and
     * 2 as delete.
     */
    private PopupMenu longPress(ToolMainActivity home, int position, int item) {
        assertTrue(cell(home, position).performLongClick());
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
        return popup;
    }

    @Test
    public void longPressRenamesAndDeletes() {
        ToolMainActivity home = home();
        // Rename opens a dialog whose only view is a text field pre-filled with the current name;
        // confirming writes the new name to the database and to the cell.
        longPress(home, 1, 1);
        AlertDialog dialog = latestDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        assertEquals("图片矫正", field.getText().toString());
        field.setText("扶正");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("扶正", BindBeanSqlUtil.getInstance().searchByID("Tool_Correct").getBindName());
        assertEquals("扶正", name(cell(home, 1)));

        // Deleting cell 0 shifts every later binding up by one, so the renamed binding moves from
        // cell 1 to cell 0.
        longPress(home, 0, 2);
        assertNull(BindBeanSqlUtil.getInstance().searchByID("Tool_Scan"));
        assertEquals("扶正", name(cell(home, 0)));

        longPress(home, 0, 0);
        // The toast text is read only after the main looper has run the tasks posted to it.
        idle();
        assertEquals("该指令无属性可以编辑", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheLastBindingShowsTheEmptyView() {
        ToolMainActivity home = home();
        // Always deleting position 0 removes all five seeded bindings one by one.
        for (int i = 0; i < 5; i++) {
            longPress(home, 0, 2);
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.id_empty).getVisibility());
        // Once the grid is empty, the add control beside the empty view opens the tool list.
        home.findViewById(R.id.id_add).performClick();
        assertEquals(ToolListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesEveryOpenScreen() {
        ToolMainActivity home = home();
        // Opened through start() so it is also destroyed after the test; the exit button must
        // finish it even though it is not the home screen.
        ToolListActivity list = start(ToolListActivity.class);
        home.findViewById(R.id.id_bt_exit).performClick();
        assertTrue(home.isFinishing());
        assertTrue(list.isFinishing());
    }

    @Test
    public void updateOpensTheAppsMarketPage() {
        ToolMainActivity home = home();
        home.findViewById(R.id.id_bt_update).performClick();
        assertEquals("market://details?id=com.telvalix.xzmlifetool", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackStartsTheMailWithThePhoneDetails() {
        ToolMainActivity home = home();
        home.findViewById(R.id.id_bt_quetion).performClick();
        // The feedback button first asks for confirmation, and the mail intent is started only
        // after the positive button is pressed.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@feedback.example", mail.getDataString());
        assertEquals(home.getString(R.string.bmd) + "1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.pbb)));
    }

    @Test
    public void agreementAndPrivacyOpenTheirBundledPages() {
        ToolMainActivity home = home();
        home.findViewById(R.id.id_server).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/server.html", page.getStringExtra("url"));
        // Starting the page activity with the exact intent home sent checks that the "url" extra
        // reaches the WebView unchanged.
        WebView web = start(WebViewActivity.class, page).findViewById(R.id.webView);
        assertEquals("file:///android_asset/server.html", shadowOf(web).getLastLoadedUrl());

        home.findViewById(R.id.id_private).performClick();
        assertEquals("file:///android_asset/private.html", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }
}
