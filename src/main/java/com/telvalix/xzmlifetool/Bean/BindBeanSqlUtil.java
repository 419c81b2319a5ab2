/*
 * Keeps the home grid's bindings in a SQLite table keyed by a unique bind_id and rebuilds BindBean
 * objects from its rows. A lazily made singleton owns the open helper on the application context,
 * so MyApp.onCreate must have run before the first getInstance. add() and delByID() write and then
 * post a ChangDataBean on the default EventBus. searchAll() and searchByID() share one query path
 * that orders rows by sort_num and then id.
 */
package com.telvalix.xzmlifetool.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvalix.xzmlifetool.AD.MyApp;
import com.telvalix.xzmlifetool.BallSDK.ToolEnum;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the bound actions in SQLite, one row per bindID, and posts a ChangDataBean after each
 * change so that the home grid is rebuilt.
 */
public class BindBeanSqlUtil {
    private static final String TABLE = "bind_bean";
    /**
     * Created on the first getInstance call, which is synchronized so two threads cannot build two
     * helpers.
     */
    private static BindBeanSqlUtil ourInstance;
    private final SQLiteOpenHelper mHelper;

    public static synchronized BindBeanSqlUtil getInstance() {
        if (ourInstance == null) {
            ourInstance = new BindBeanSqlUtil(MyApp.getContext());
        }
        return ourInstance;
    }

    private BindBeanSqlUtil(Context context) {
        // Database version 1 with an onUpgrade that does nothing, so onCreate runs only for a new
        // database file and an existing table keeps its columns.
        mHelper = new SQLiteOpenHelper(context, "bind_bean.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // bind_id is UNIQUE, so at most one row exists per binding; the DetailBean fields
                // sit in the same row as three nullable columns.
                db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, bind_id TEXT UNIQUE, "
                        + "bind_name TEXT, sort_num INTEGER, time TEXT, tool_enum TEXT, web TEXT, pack_name TEXT, progress INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Inserts the bean, or updates the stored row with the same bindID.
     */
    public void add(BindBean bindBean) {
        ContentValues values = new ContentValues();
        values.put("bind_id", bindBean.getBindID());
        values.put("bind_name", bindBean.getBindName());
        values.put("sort_num", bindBean.getSortNum());
        values.put("time", bindBean.getTime());
        // Stored as the enum constant's name and read back with valueOf, so renaming a ToolEnum
        // constant makes older rows unreadable; a null tool kind throws here.
        values.put("tool_enum", bindBean.getMToolEnum().name());
        DetailBean detailBean = bindBean.getDetailBean();
        // Without details all three columns are written as NULL, so an update also clears details
        // a row had before.
        if (detailBean != null) {
            values.put("web", detailBean.getWeb());
            values.put("pack_name", detailBean.getPack_name());
            values.put("progress", detailBean.getProgress());
        } else {
            values.putNull("web");
            values.putNull("pack_name");
            values.putNull("progress");
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Update first and insert only when no row matched: adding a bean whose bindID is already
        // stored replaces that row's values and keeps its id.
        if (db.update(TABLE, values, "bind_id = ?", new String[]{bindBean.getBindID()}) == 0) {
            db.insert(TABLE, null, values);
        }
        // Posted after every add, even when the values did not change.
        EventBus.getDefault().post(new ChangDataBean());
    }

    public List<BindBean> searchAll() {
        return query(null, null);
    }

    public BindBean searchByID(String bindID) {
        List<BindBean> list = query("bind_id = ?", new String[]{bindID});
        // bind_id is unique, so the list holds at most one bean; null when the id is not stored.
        return list.isEmpty() ? null : list.get(0);
    }

    public void delByID(String bindID) {
        // Deleting an unknown id removes nothing but still posts the event.
        mHelper.getWritableDatabase().delete(TABLE, "bind_id = ?", new String[]{bindID});
        EventBus.getDefault().post(new ChangDataBean());
    }

    private List<BindBean> query(String selection, String[] args) {
        List<BindBean> list = new ArrayList<>();
        // Ordering by sort_num then id returns beans with equal sort_num in the order they were
        // first inserted.
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "sort_num, id");
        try {
            while (cursor.moveToNext()) {
                DetailBean detailBean = null;
                // add() writes progress whenever a DetailBean is present, so a NULL progress marks
                // a row stored without details.
                if (!cursor.isNull(cursor.getColumnIndexOrThrow("progress"))) {
                    detailBean = new DetailBean();
                    detailBean.setWeb(cursor.getString(cursor.getColumnIndexOrThrow("web")));
                    detailBean.setPack_name(cursor.getString(cursor.getColumnIndexOrThrow("pack_name")));
                    detailBean.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
                }
                list.add(new BindBean(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("bind_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("bind_name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("sort_num")),
                        cursor.getString(cursor.getColumnIndexOrThrow("time")),
                        ToolEnum.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("tool_enum"))),
                        detailBean));
            }
        } finally {
            // Closed in finally, so a throwing valueOf or column lookup still releases the cursor.
            cursor.close();
        }
        return list;
    }
}
