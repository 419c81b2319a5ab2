/*
 * Shows every ToolEnum entry in a searchable list so the user can choose tools and store them as
 * records through BindBeanSqlUtil. Each text change filters the list by a case-insensitive
 * substring of the action name, and the search text, kept in mSearchName, also drives the red
 * highlight in each row. Tools without detail settings toggle a record keyed by the enum
 * constant's name. Tools with detail settings open the FloatActionEditSDK editor, and on
 * confirmation they store a new record and leave through finishMethod. onResume rebuilds the
 * adapter so check marks follow the stored state, and the search listener set in onCreate needs
 * that adapter to exist before the first text change.
 */
package com.telvalix.xzmlifetool.Activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.telvalix.xzmlifetool.AD.ADSDK;
import com.telvalix.xzmlifetool.AD.MyApp;
import com.telvalix.xzmlifetool.BallSDK.FloatActionEditSDK;
import com.telvalix.xzmlifetool.BallSDK.ToolEnum;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;
import com.telvalix.xzmlifetool.Bean.DetailBean;
import com.telvalix.xzmlifetool.R;
import com.telvalix.xzmlifetool.Util.RandomUtil;
import com.telvalix.xzmlifetool.Util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ToolDev003 extends BaseActivity {

    private TitleBarView mIdTitleBar;

    private MySearchView mIdMySearchView;
    private ListView mIdListview;
    /**
     * Holds the latest search text; both the filter and getView read it. It stays null until the
     * first change, which TextUtils.isEmpty treats the same as empty text.
     */
    private String mSearchName;
    private BindAdapter mBindAdapter;
    /**
     * Holds the full, unfiltered list. It is reset on every resume, is the source for filtering,
     * and is what the list returns to when the search is cleared.
     */
    private List<ToolEnum> mToolEnumList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_dev003);
        initView();
    }

    private void initView() {
        //顶部标题栏
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMySearchView = findViewById(R.id.id_my_search_view);
        mIdListview = findViewById(R.id.id_listview);
        // Back closes at once, while the menu button goes through finishMethod and so may show an
        // ad first.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                //判断并退出
                finishMethod();
            }
        });
        setSearchView();
    }

    private void setSearchView() {
        // change fires on every edit and calls mBindAdapter directly, so it relies on showListView
        // in onResume having built the adapter first.
        mIdMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String name) {
                mSearchName = name;
                // Null or empty text restores the whole list.
                if (TextUtils.isEmpty(mSearchName)) {
                    mBindAdapter.setData(mToolEnumList);
                } else {
                    List<ToolEnum> nameList = new ArrayList<>();
                    for (ToolEnum item : mToolEnumList) {
                        // Both sides are lowercased before the test, so the search "ab" keeps
                        // "Tab" and "ABC" but drops "Bat".
                        if (item.getActionName().toLowerCase().equals(mSearchName.toLowerCase()) || item.getActionName().toLowerCase().contains(mSearchName.toLowerCase())) {
                            nameList.add(item);
                        }
                    }
                    // The filtered copy is a new ArrayList that keeps enum order; setData swaps it
                    // in and redraws.
                    mBindAdapter.setData(nameList);
                }
            }

            @Override
            public void onclick(String s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        //列表
        showListView();

    }

    private void showListView() {
        // Rebuilt on every resume so the rows read stored state again from BindBeanSqlUtil.
        // Arrays.asList gives a fixed-size view of the values array, which is only read here.
        mToolEnumList = Arrays.asList(ToolEnum.values());
        // A list still filtered by a typed search stays filtered.
        mBindAdapter = new BindAdapter(mBindAdapter == null ? mToolEnumList : mBindAdapter.mList);
        // Setting a new adapter makes the ListView call getView again for every visible row, so
        // the check icons match the database after returning to this screen.
        mIdListview.setAdapter(mBindAdapter);
    }

    /**
     * Supplies one row per entry of mList. A row's bound state is read from BindBeanSqlUtil, not
     * kept in the list.
     */
    private class BindAdapter extends BaseAdapter {

        /**
         * The list currently shown, either mToolEnumList or a filtered copy; setData replaces it
         * and getView indexes it by position.
         */
        private List<ToolEnum> mList;

        public BindAdapter(List<ToolEnum> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // A null list shows no rows instead of throwing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call, so the listeners and visibilities set below
            // never carry over from another position.
            View view = View.inflate(ToolDev003.this, R.layout.iv_bind_chose, null);
            ImageView idImg = view.findViewById(R.id.id_img);
            ImageView idChecked = view.findViewById(R.id.id_checked);
            ImageView idUnchecked = view.findViewById(R.id.id_unchecked);
            ImageView idEnter = view.findViewById(R.id.id_enter);
            TextView idName = view.findViewById(R.id.id_name);
            //数据
            ToolEnum toolEnum = mList.get(position);
            //图标
            Glide.with(MyApp.getContext()).load(toolEnum.getActionImg()).into(idImg);
            //名
            String name = toolEnum.getActionName();
            // With no search text the name is shown plain, with no HTML parsing.
            if (TextUtils.isEmpty(mSearchName)) {
                idName.setText(name);
            } else {
                // Like the filter, the highlight ignores case: searching "ab" wraps the name's own
                // "AB" in red.
                name = name.replaceAll("(?i)(" + Pattern.quote(mSearchName) + ")", "<font color='#FF0000'>$1</font>");
                // Pattern.quote makes characters such as "." or "(" match literally, and $1 keeps
                // the name's own casing. For "Wi-Fi" with the search "i", both "i" letters get
                // wrapped, and Html.fromHtml turns the font tags into red spans.
                idName.setText(Html.fromHtml(name));
            }
            //判断是否需要详细设置
            if (toolEnum.isHasDetail()) {
                // Detail tools show only the enter arrow. Their bound state is not shown, because
                // each confirmation adds a separate record.
                idEnter.setVisibility(View.VISIBLE);
                idChecked.setVisibility(View.GONE);
                idUnchecked.setVisibility(View.GONE);
                //详细设置
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //保存
                        FloatActionEditSDK.getInstance().bindAction(ToolDev003.this, toolEnum, null, new FloatActionEditSDK.OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSure, String newName, DetailBean bean) {
                                // A cancel (isSure false) stores nothing and leaves the screen
                                // open. The ID comes from TimeUtils.createID() rather than the
                                // enum name, so binding the same tool twice makes two records. The
                                // fourth argument is the count of stored records, e.g. 3 when
                                // three exist.
                                if (isSure) {
                                    //保存列表
                                    BindBeanSqlUtil.getInstance().add(new BindBean(null, TimeUtils.createID(),
                                            newName, BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), toolEnum, bean));
                                    //判断并退出
                                    finishMethod();
                                }
                            }
                        });
                    }
                });
            } else {
                // Simple tools use toolEnum.toString(), the constant's name, as the record ID, so
                // the lookup here and the toggle below find the same record.
                idEnter.setVisibility(View.GONE);
                //按钮
                if (BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null) {
                    idChecked.setVisibility(View.VISIBLE);
                    idUnchecked.setVisibility(View.GONE);
                } else {
                    idChecked.setVisibility(View.GONE);
                    idUnchecked.setVisibility(View.VISIBLE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored state is read again at click time instead of when the row was
                        // drawn, so each click flips whatever is stored now.
                        if (BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null) {
                            //list中已有该工具
                            BindBeanSqlUtil.getInstance().delByID(toolEnum.toString());
                            // The icons on this row are switched in place; the list itself is not
                            // redrawn.
                            idChecked.setVisibility(View.GONE);
                            idUnchecked.setVisibility(View.VISIBLE);
                        } else {
                            //list中没有添加该工具
                            BindBeanSqlUtil.getInstance().add(new BindBean(null, toolEnum.toString(),
                                    toolEnum.getActionName(), BindBeanSqlUtil.getInstance().searchAll().size(),
                                    TimeUtils.getCurrentTime(), toolEnum, null));
                            // The new record takes the action name and a null detail bean; its
                            // count argument is 0 when nothing is stored yet.
                            idChecked.setVisibility(View.VISIBLE);
                            idUnchecked.setVisibility(View.GONE);
                        }
                    }
                });
            }
            return view;
        }

        //刷新
        public void setData(List<ToolEnum> nameList) {
            // The search listener calls this with either the full or the filtered list;
            // notifyDataSetChanged makes the ListView redraw from the new list.
            this.mList = nameList;
            notifyDataSetChanged();
        }
    }

    /**
     * Closes the activity, sometimes after showing an ad.
     */
    private void finishMethod() {
        // When ADSDK.mIsGDT is true the screen closes with no ad.
        if (ADSDK.mIsGDT) {
            finish();
        } else {
            if (ADSDK.mIsGDT) {
                finish();
            } else {
                // An ad is considered only when more than two records are stored. With 3 stored, a
                // draw of 2 from getRandomNum(1, 3) shows it; with 2 stored the screen closes at
                // once.
                if (BindBeanSqlUtil.getInstance().searchAll().size() > 2) {
                    //判断几率
                    if (RandomUtil.getRandomNum(1, 3) == 2) {
                        ADSDK.getInstance().showAD(ToolDev003.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSuccess) {
                                // finish runs in the ad callback whatever isSuccess is, so a
                                // failed ad still closes the screen.
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }
    }
}
