/*
 * Shows every ToolEnum constant in a searchable list and lets the user add tools to the stored
 * bindings kept by BindBeanSqlUtil. Typing in the search view filters the rows by case-insensitive
 * substring and highlights the match in each name. A tool with details opens FloatActionEditSDK's
 * bind dialog and stores a new BindBean when confirmed. Any other tool toggles a single BindBean
 * keyed by the constant's toString(). The adapter is rebuilt in onResume, and leaving through the
 * menu button goes through finishMethod, which may show an ad first.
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

public class ToolDev006 extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private MySearchView mIdMySearchView;
    private ListView mIdListview;
    /**
     * Replaced with a new instance on every onResume; its mList is carried over into the new
     * adapter, so the filtered list survives a return to the screen.
     */
    private BindAdapter mBindAdapter;
    /**
     * All ToolEnum constants in declaration order, reassigned on every resume; it is the
     * unfiltered source that the search filters and restores.
     */
    private List<ToolEnum> mToolEnumList;
    /**
     * Latest search text; getView reads it to choose plain or highlighted names, so it is set
     * before setData triggers a redraw.
     */
    private String mSearchName;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_dev006);


        initView();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMySearchView = findViewById(R.id.id_my_search_view);
        mIdListview = findViewById(R.id.id_listview);

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The back button closes the screen directly and never reaches the ad logic in
                // finishMethod.
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The menu button leaves through finishMethod, which may show an ad before
                // closing.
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
                // Relies on onResume having already set mBindAdapter and mToolEnumList, since both
                // are read here.
                mSearchName = name;
                if (TextUtils.isEmpty(mSearchName)){
                    // Clearing the search restores the full list in declaration order.
                    mBindAdapter.setData(mToolEnumList);
                }else {
                    List<ToolEnum> mSearchList = new ArrayList<>();
                    for (ToolEnum ite:mToolEnumList){
                        String mName = ite.getActionName();
                        String mLowerCaseMName = mName.toLowerCase();
                        String mLowerCaseSearchName = mSearchName.toLowerCase();
                        // Both sides are lowercased, so searching "ab" keeps a name such as
                        // "xAbc"; any name equal to the search also contains it.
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

        // Rebuilding here re-runs each row's storage lookup, so the checkmarks reflect bindings
        // changed while the screen was hidden.
        showListView();
    }

    private void showListView() {

        ToolEnum[] values = ToolEnum.values();
        // Arrays.asList gives a fixed-size list backed by the array; it is only read here, never
        // added to.
        mToolEnumList = Arrays.asList(values);
        // A list still filtered by a typed search stays filtered.
        mBindAdapter = new BindAdapter(mBindAdapter == null ? mToolEnumList : mBindAdapter.mList);
        mIdListview.setAdapter(mBindAdapter);

    }

    private class BindAdapter extends BaseAdapter{
        private List<ToolEnum> mList;
        public BindAdapter(List<ToolEnum> list){
            mList = list;
        }
        @Override
        public int getCount() {
            // A null list shows zero rows instead of failing.
            return mList == null?0:mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are bound by position in getView, and the click handlers capture their ToolEnum
            // directly, so no item or id is supplied here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so visibility and
            // listeners never carry over from a recycled row.
            View view = View.inflate(ToolDev006.this, R.layout.iv_bind_chose, null);
            ImageView mIdImg = view.findViewById(R.id.id_img);
            final ImageView mIdChecked = view.findViewById(R.id.id_checked);
            final ImageView mIdUnChecked = view.findViewById(R.id.id_unchecked);
            ImageView mIdEnter = view.findViewById(R.id.id_enter);
            TextView mIdName = view.findViewById(R.id.id_name);

            final ToolEnum toolEnum = mList.get(position);
            // Glide is given the application context rather than the activity.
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

            // Tools with details get the enter arrow and no check icons, because a tap opens a
            // dialog instead of toggling.
            if (toolEnum.isHasDetail()){
                mIdEnter.setVisibility(View.VISIBLE);
                mIdChecked.setVisibility(View.GONE);
                mIdUnChecked.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FloatActionEditSDK.getInstance().bindAction(ToolDev006.this, toolEnum, null, new FloatActionEditSDK.OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSure, String name, DetailBean detailBean) {
                                if (isSure) {
                                    // A fresh ID from TimeUtils.createID() lets the same tool be
                                    // bound several times with different details; the fourth
                                    // argument is the count before the insert, e.g. 3 stored gives
                                    // 3.
                                    BindBeanSqlUtil.getInstance().add(new BindBean(null, TimeUtils.createID(), name, BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), toolEnum, detailBean));
                                    // Confirming a detailed binding closes the screen; cancelling
                                    // leaves the list open.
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

                // The click checks storage again instead of trusting the icon, so a tap always
                // flips the real stored state.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取ToolEnum中的ID值去查找是否存在
                        if (BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null) {
                            //移除
                            //获取ToolEnum中的ID值去删除该小球
                            BindBeanSqlUtil.getInstance().delByID(toolEnum.toString());
                            // Icons are switched in place without notifyDataSetChanged, so only
                            // this row changes.
                            mIdChecked.setVisibility(View.GONE);
                            mIdUnChecked.setVisibility(View.VISIBLE);
                        } else {
                            //添加显示
                            //添加放在数据库的小球集合里面
                            BindBeanSqlUtil.getInstance().add(new BindBean(null, toolEnum.toString(), toolEnum.getActionName(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), toolEnum, null));
                            // The new entry reuses toString() as its ID, which is the same key
                            // searchByID and delByID use above.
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
            // Redraws every visible row, so getView reapplies the current highlight.
            notifyDataSetChanged();
        }
    }

    private void finishMethod() {
        // When ADSDK.mIsGDT is true the screen closes at once with no ad.
        if (ADSDK.mIsGDT) {

            finish();
        } else {


            if (ADSDK.mIsGDT) {

                finish();
            } else {

                //当绑定的数量大于2个的时候，才会触发广告
                if (BindBeanSqlUtil.getInstance().searchAll().size() > 2) {
                    // Reached only with more than 2 stored bindings, e.g. 3; an ad is shown only
                    // when the random number is 2, otherwise the screen closes.
                    int num = RandomUtil.getRandomNum(1, 3);

                    if (num == 2) {
                        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSuccess) {
                                // Closes after the ad finishes whether or not it succeeded, so the
                                // user always leaves the screen.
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
