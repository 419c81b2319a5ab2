/*
 * Drives the tool-list screen under Robolectric and checks its effect on the binding store. Rows
 * come straight from the list adapter, so positions index the full tool list: 4 is the web
 * address, 5 the volume, 7 an app and 8 TOOL_BAIDU. The tests cover the search filter, toggling a
 * plain tool, the web and volume editors, and binding an installed app that a home cell then
 * opens.
 */
package com.telvalix.xzmlifetool;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvalix.xzmlifetool.Activity.ToolListActivity;
import com.telvalix.xzmlifetool.Activity.ToolMainActivity;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddScreenTest extends RobolectricBase {

    /** The list's row for position, as the adapter makes it. */
    private static View row(ToolListActivity screen, int position) {
        ListView list = screen.findViewById(R.id.id_listview);
        // A null convertView asks the adapter for a new row view rather than one already in the
        // list.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowName(ToolListActivity screen, int position) {
        return ((TextView) row(screen, position).findViewById(R.id.id_name)).getText().toString();
    }

    private static int rows(ToolListActivity screen) {
        return ((ListView) screen.findViewById(R.id.id_listview)).getAdapter().getCount();
    }

    @Test
    public void listsEveryToolAndFiltersRegardlessOfCase() {
        ToolListActivity screen = start(ToolListActivity.class);
        // All 17 tools are listed while the search is empty.
        assertEquals(17, rows(screen));
        EditText search = screen.findViewById(R.id.id_my_search_view);
        // Lower-case "app" matches the upper-case name, so the filter ignores case.
        search.setText("app");
        assertEquals(1, rows(screen));
        assertEquals("打开APP", rowName(screen, 0));
        // This word appears in three tool names.
        search.setText("支付宝");
        assertEquals(3, rows(screen));
        // Clearing the text restores the full list.
        search.setText("");
        assertEquals(17, rows(screen));
    }

    @Test
    public void plainToolTogglesIntoAndOutOfTheStore() {
        ToolListActivity screen = start(ToolListActivity.class);
        // Row 8 has no editor, so one tap stores it under its enum name.
        View baidu = row(screen, 8);
        baidu.performClick();
        BindBean bean = BindBeanSqlUtil.getInstance().searchByID("TOOL_BAIDU");
        assertEquals("百度搜索", bean.getBindName());
        // The tapped row's check mark changes in place, and a freshly built row shows it too.
        assertEquals(View.VISIBLE, baidu.findViewById(R.id.id_checked).getVisibility());
        assertEquals(View.VISIBLE, row(screen, 8).findViewById(R.id.id_checked).getVisibility());
        // A second tap deletes the binding and shows the unchecked mark again.
        baidu.performClick();
        assertNull(BindBeanSqlUtil.getInstance().searchByID("TOOL_BAIDU"));
        assertEquals(View.VISIBLE, baidu.findViewById(R.id.id_unchecked).getVisibility());
    }

    @Test
    public void webEditorSavesTheAddressAndCloses() {
        ToolListActivity screen = start(ToolListActivity.class);
        // Row 4 opens a text dialog for the address.
        row(screen, 4).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("https://example.org/news");
        press(DialogInterface.BUTTON_POSITIVE);
        // home() was not started, so no defaults are stored and the web binding is the only row.
        List<BindBean> all = BindBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals("打开https://example.org/news", all.get(0).getBindName());
        assertEquals("https://example.org/news", all.get(0).getDetailBean().getWeb());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void volumeEditorSavesThePercentage() {
        ToolListActivity screen = start(ToolListActivity.class);
        row(screen, 5).performClick();
        // Lets the bottom sheet finish showing before it is looked up.
        idle();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.id_seekbar)).setProgress(30);
        // The label follows the seek bar at once, e.g. progress 30 shows as 30%.
        assertEquals("30%", ((TextView) sheet.findViewById(R.id.id_value)).getText().toString());
        ((ViewGroup) sheet.findViewById(R.id.id_my_buttomview)).getChildAt(2).performClick();
        BindBean bean = BindBeanSqlUtil.getInstance().searchAll().get(0);
        assertEquals("音量30%", bean.getBindName());
        assertEquals(30, bean.getDetailBean().getProgress());
    }

    @Test
    public void appChooserBindsAnInstalledAppThatATappedCellOpens() {
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers a launchable activity so the chooser has this package to list.
        packages.addActivityIfNotPresent(notes);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(notes, launcher);

        // Opening home first stores its five default bindings, so the new app binding becomes the
        // sixth row and the sixth cell.
        ToolMainActivity home = home();
        ToolListActivity screen = start(ToolListActivity.class);
        row(screen, 7).performClick();
        // Row 7 asks for confirmation before the app list appears.
        press(DialogInterface.BUTTON_POSITIVE);
        AlertDialog chooser = latestDialog();
        CharSequence[] apps = shadowOf(chooser).getItems();
        int index = -1;
        for (int i = 0; i < apps.length; i++) {
            // Searches by name because the list may also hold other launchable apps.
            if (apps[i].toString().contains("notes")) index = i;
        }
        shadowOf(chooser).clickOnItem(index);
        BindBean bean = BindBeanSqlUtil.getInstance().searchAll().get(5);
        assertEquals("com.example.notes", bean.getDetailBean().getPack_name());

        // Tapping the sixth cell must launch the bound package's launcher activity.
        cell(home, 5).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(notes, opened.getComponent());
    }
}
