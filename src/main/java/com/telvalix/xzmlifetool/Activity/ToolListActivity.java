/*
 * Presents all ToolEnum constants as a searchable list for adding tools to the bindings held by
 * BindBeanSqlUtil. Search text filters rows by case-insensitive substring and marks the matched
 * part of each name in red. Tapping a tool that has details opens FloatActionEditSDK's bind dialog
 * and saves a new BindBean if confirmed. Tapping any other tool toggles a BindBean identified by
 * the constant's toString(). Each onResume builds a new adapter so storage is re-read, and leaving
 * through the menu runs finishMethod, which can show an ad.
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

public class ToolListActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private MySearchView mIdMySearchView;
    private ListView mIdListview;
    /**
     * A new instance is made on every resume, taking over the previous instance's list so a
     * filtered view stays filtered.
     */
    private BindAdapter mBindAdapter;
    /**
     * Holds every constant in declaration order; search results are built from it and an empty
     * search returns to it.
     */
    private List<ToolEnum> mToolEnumList;
    /**
     * Current search text, null before the first keystroke; getView highlights it in each name.
     */
    private String mSearchName;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_action);


        initView();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMySearchView = findViewById(R.id.id_my_search_view);
        mIdListview = findViewById(R.id.id_listview);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // Back leaves without going through finishMethod, so no ad can appear.
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The menu button leaves through finishMethod and may therefore show an ad first.
                finishMethod();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        setSearchView();
    }

    private void setSearchView() {
        mIdMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String name) {

            }

            @Override
            public void change(String name) {
                // Uses the adapter and full list that showListView sets during onResume.
                mSearchName = name;
                if (TextUtils.isEmpty(mSearchName)){
                    // With no search text all constants are shown again.
                    mBindAdapter.setData(mToolEnumList);
                }else {
                    List<ToolEnum> mSearchList = new ArrayList<>();
                    for (ToolEnum ite:mToolEnumList){
                        String mName = ite.getActionName();
                        // Names and search text are both lowercased, so "ab" matches "ABc" and
                        // "xab" alike.
                        String mLowerCaseMName = mName.toLowerCase();
                        String mLowerCaseSearchName = mSearchName.toLowerCase();
                        if (mLowerCaseMName.equals(mLowerCaseSearchName)||mLowerCaseMName.contains(mLowerCaseSearchName)){
                            mSearchList.add(ite);
                        }
                    }
                    mBindAdapter.setData(mSearchList);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Building a new adapter on each resume makes every row re-check storage, so checkmarks
        // stay current after the bind dialog or other screens.
        showListView();
    }

    private void showListView() {

        ToolEnum[] values = ToolEnum.values();
        // The list is a fixed-size view over the enum array and is only read.
        mToolEnumList = Arrays.asList(values);
        // A list still filtered by a typed search stays filtered.
        mBindAdapter = new BindAdapter(mBindAdapter == null ? mToolEnumList : mBindAdapter.mList);
        // Setting a new adapter redraws all rows from scratch.
        mIdListview.setAdapter(mBindAdapter);

    }

    private class BindAdapter extends BaseAdapter{
        private List<ToolEnum> mList;
        public BindAdapter(List<ToolEnum> list){
            mList = list;
        }
        @Override
        public int getCount() {
            // Returns 0 rows when the list is null.
            return mList == null?0:mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Nothing is exposed through getItem or getItemId; rows are bound by position and the
            // handlers keep their own ToolEnum.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored and every row is freshly inflated, so no state leaks between
            // rows while scrolling.
            View view = View.inflate(ToolListActivity.this, R.layout.iv_bind_chose, null);
            ImageView mIdImg = view.findViewById(R.id.id_img);
            final ImageView mIdChecked = view.findViewById(R.id.id_checked);
            final ImageView mIdUnChecked = view.findViewById(R.id.id_unchecked);
            ImageView mIdEnter = view.findViewById(R.id.id_enter);
            TextView mIdName = view.findViewById(R.id.id_name);

            final ToolEnum toolEnum = mList.get(position);
            // Glide loads the icon with the application context.
            Glide.with(MyApp.getContext()).load(toolEnum.getActionImg()).into(mIdImg);
            String actionName = toolEnum.getActionName();
            if (TextUtils.isEmpty(mSearchName)){
                mIdName.setText(actionName);
            }else{
                // Like the filter, the highlight ignores case: searching "ab" wraps the name's own
                // "AB" in red.
                String str = actionName.replaceAll("(?i)(" + Pattern.quote(mSearchName) + ")", "<font color='#FF0000'>$1</font>");
                mIdName.setText(Html.fromHtml(str));
            }

            // Detailed tools show the enter arrow only, since they are bound through a dialog
            // instead of a toggle.
            if (toolEnum.isHasDetail()){
                mIdEnter.setVisibility(View.VISIBLE);
                mIdChecked.setVisibility(View.GONE);
                mIdUnChecked.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FloatActionEditSDK.getInstance().bindAction(ToolListActivity.this, toolEnum, null, new FloatActionEditSDK.OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSure, String name, DetailBean detailBean) {
                                if (isSure) {
                                    // Each confirmed binding gets its own generated ID, so repeats
                                    // are allowed; the stored count before the insert is passed as
                                    // the order value, e.g. 5 when five exist.
                                    BindBeanSqlUtil.getInstance().add(new BindBean(null, TimeUtils.createID(), name, BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), toolEnum, detailBean));
                                    // A confirmed binding closes the screen; cancelling keeps it
                                    // open.
                                    finishMethod();
                                }
                            }
                        });
                    }
                });
            }else{
                mIdEnter.setVisibility(View.GONE);

                //获取ToolEnum中的ID值去查找是否存在
                if (BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null){
                    mIdChecked.setVisibility(View.VISIBLE);
                    mIdUnChecked.setVisibility(View.GONE);
                }else{
                    mIdChecked.setVisibility(View.GONE);
                    mIdUnChecked.setVisibility(View.VISIBLE);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取ToolEnum中的ID值去查找是否存在
                        if (BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null) {
                            //移除
                            //获取ToolEnum中的ID值去删除该小球
                            BindBeanSqlUtil.getInstance().delByID(toolEnum.toString());
                            // The icons change in place and the adapter is not notified, so other
                            // rows are not redrawn.
                            mIdChecked.setVisibility(View.GONE);
                            mIdUnChecked.setVisibility(View.VISIBLE);
                        } else {
                            //添加显示
                            //添加放在数据库的小球集合里面
                            BindBeanSqlUtil.getInstance().add(new BindBean(null, toolEnum.toString(), toolEnum.getActionName(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), toolEnum, null));
                            // The entry is saved under toString(), the same key the lookup and
                            // delete use, so it can be toggled off later.
                            mIdChecked.setVisibility(View.VISIBLE);
                            mIdUnChecked.setVisibility(View.GONE);
                        }
                    }
                });

            }
            return view;
        }
        public void setData(List<ToolEnum> list){
            mList = list;
            // Triggers a redraw so every row picks up the new list and the current highlight.
            notifyDataSetChanged();
        }
    }

    private void finishMethod() {
        // If ADSDK.mIsGDT is true the screen closes immediately.
        if (ADSDK.mIsGDT) {

            finish();
        } else {


            if (ADSDK.mIsGDT) {

                finish();
            } else {

                //当绑定的数量大于2个的时候，才会触发广告
                if (BindBeanSqlUtil.getInstance().searchAll().size() > 2) {
                    int num = RandomUtil.getRandomNum(1, 3);

                    // An ad is shown only when the random value equals 2, and every other value
                    // closes at once.
                    if (num == 2) {
                        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSuccess) {
                                // The screen closes once the ad reports back, regardless of
                                // isSuccess.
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
