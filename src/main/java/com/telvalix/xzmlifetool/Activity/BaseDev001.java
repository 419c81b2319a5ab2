/*
 * Shows every ToolEnum value in a searchable list and lets the user bind tools, saving each
 * binding through BindBeanSqlUtil. Typed search text narrows the list by case-insensitive
 * substring and is marked in red inside each name; mSearchName is shared by the filter and the row
 * renderer. Tools with details open the FloatActionEditSDK editor, and after it reports success a
 * bean is saved and the page closes. Other tools toggle on and off in place, keyed by their enum
 * name. Each onResume rebuilds the adapter, so the check marks reflect what is stored at that
 * moment.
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

public class BaseDev001 extends BaseActivity{

    private TitleBarView mIdTitleBar;
    private MySearchView mIdMySearchView;
    private ListView mIdListview;
    private BindAdapter mBindAdapter;
    /**
     * Every ToolEnum value in declaration order, refilled on each onResume; the search filter
     * always starts from this full list, never from the last filtered one.
     */
    private List<ToolEnum> mToolEnumList;
    /**
     * Latest search text, read by both the filter and getView; empty or null means no filter and
     * plain names.
     */
    private String mSearchName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_dev001);
        initView();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMySearchView = findViewById(R.id.id_my_search_view);
        mIdListview = findViewById(R.id.id_listview);
        // Back closes at once, while the menu button goes through finishMethod, which may show an
        // ad before closing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                finishMethod();
            }
        });
        setSearchView();
    }

    private void setSearchView() {
        mIdMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String text) {
            }

            @Override
            public void change(String s) {
                mSearchName = s;
                // Clearing the search restores the full list rather than the last filtered one.
                if(TextUtils.isEmpty(mSearchName)){
                    mBindAdapter.setData(mToolEnumList);
                }else{
                    // A tool matches when its name contains the search text, ignoring case; for
                    // example "LIGHT" matches "Flashlight".
                    List<ToolEnum> mList = new ArrayList<>();
                    for(ToolEnum toolEnum : mToolEnumList){
                        String lowerActionName = toolEnum.getActionName().toLowerCase();
                        String lowerSearchName = mSearchName.toLowerCase();
                        if(lowerActionName.equals(lowerSearchName) || lowerActionName.contains(lowerSearchName) ){
                            mList.add(toolEnum);
                        }
                    }
                    mBindAdapter.setData(mList);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate, so the adapter exists once the page is visible; on each
        // later resume the rows are built again and their marks are re-read from storage.
        super.onResume();
        showListView();
    }


    private void showListView() {
        // Arrays.asList gives a fixed-size view of the values array; the code here only reads it.
        mToolEnumList = Arrays.asList(ToolEnum.values());
        // A list still filtered by a typed search stays filtered.
        mBindAdapter = new BindAdapter(mBindAdapter == null ? mToolEnumList : mBindAdapter.mList);
        mIdListview.setAdapter(mBindAdapter);
    }

    /**
     * Renders one row per tool in mList; each row reads and writes binding state directly through
     * BindBeanSqlUtil instead of keeping it in the adapter.
     */
    private class BindAdapter extends BaseAdapter{

        private List<ToolEnum> mList;

        public BindAdapter(List<ToolEnum> list){
            this.mList = list;
        }

        @Override
        public int getCount() {
            // A null list yields an empty page instead of an exception.
            if ( mList == null){
                return 0;
            }else{
                return mList.size();
            }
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
            // A fresh row is inflated on every call and convertView is not reused, so the click
            // listeners below hold this row's own check views.
            View view = View.inflate(BaseDev001.this, R.layout.iv_bind_chose, null);
            ImageView imgView = view.findViewById(R.id.id_img);
            ImageView checkedView = view.findViewById(R.id.id_checked);
            ImageView uncheckedView = view.findViewById(R.id.id_unchecked);
            ImageView enterView = view.findViewById(R.id.id_enter);

            TextView nameView = view.findViewById(R.id.id_name);

            final ToolEnum toolEnum = mList.get(position);

            // Glide loads the icon asynchronously with the application context, so the request
            // follows the application lifecycle, not this activity's.
            Glide.with(MyApp.getContext())
                    .load(toolEnum.getActionImg())
                    .into(imgView);

            String contentStr = toolEnum.getActionName();
            if(TextUtils.isEmpty(mSearchName)){
                nameView.setText(contentStr);
            }else{
                // Pattern.quote makes characters such as "." or "+" in the search match literally,
                // (?i) ignores case and $1 keeps the text as written in the name; for name
                // "Flashlight" and search "LIGHT" this gives "Flash<font
                // color='#FF0000'>light</font>", which Html.fromHtml shows in red.
                nameView.setText(Html.fromHtml(contentStr.replaceAll("(?i)(" + Pattern.quote(mSearchName) + ")", "<font color='#FF0000'>$1</font>")));
            }

            // Tools with details show an arrow instead of a check mark, because they are bound
            // through the editor rather than toggled.
            if(toolEnum.isHasDetail()){
                enterView.setVisibility(View.VISIBLE);
                checkedView.setVisibility(View.GONE);
                uncheckedView.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FloatActionEditSDK.getInstance().bindAction(BaseDev001.this, toolEnum, null, new FloatActionEditSDK.OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSuccess, String eventName, DetailBean detailBean) {
                                if(isSuccess){
                                    // The ID comes from TimeUtils.createID rather than the enum
                                    // name, so one tool can hold several such bindings; the name
                                    // is the one the editor returned, and the fourth argument is
                                    // the count already stored, for example 3 when three exist.
                                    BindBeanSqlUtil.getInstance().add(new BindBean(
                                            null,
                                            TimeUtils.createID(),
                                            eventName,
                                            BindBeanSqlUtil.getInstance().searchAll().size(),
                                            TimeUtils.getCurrentTime(),
                                            toolEnum,
                                            detailBean
                                    ));
                                    // The page closes only after the save, so the count checked in
                                    // finishMethod already includes this binding.
                                    finishMethod();
                                }
                            }
                        });
                    }
                });
            }else{
                // Simple tools use their enum name as storage ID, so each has at most one binding
                // and its presence decides which mark is shown.
                enterView.setVisibility(View.GONE);
                if ( BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null){
                    checkedView.setVisibility(View.VISIBLE);
                    uncheckedView.setVisibility(View.GONE);
                }else{
                    checkedView.setVisibility(View.GONE);
                    uncheckedView.setVisibility(View.VISIBLE);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storage is checked again at click time instead of trusting the mark
                        // drawn earlier; then the stored state and both icons are flipped
                        // together.
                        if ( BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null){
                            BindBeanSqlUtil.getInstance().delByID(toolEnum.toString());
                            checkedView.setVisibility(View.GONE);
                            uncheckedView.setVisibility(View.VISIBLE);
                        }else{
                            // Saved with the tool's own name, no detail bean, and the current
                            // binding count as the fourth argument.
                            BindBeanSqlUtil.getInstance().add(new BindBean(
                                    null,
                                    toolEnum.toString(),
                                    toolEnum.getActionName(),
                                    BindBeanSqlUtil.getInstance().searchAll().size(),
                                    TimeUtils.getCurrentTime(),
                                    toolEnum,
                                    null
                            ));
                            checkedView.setVisibility(View.VISIBLE);
                            uncheckedView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            return view;
        }

        /**
         * Holds the given list as is and asks the ListView to redraw from it.
         */
        public void setData(List<ToolEnum> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    /**
     * Closes the page; once more than two items are bound, sometimes shows an ad first.
     */
    private void finishMethod(){
        if(ADSDK.mIsGDT){
            finish();
        }else if(ADSDK.mIsGDT){
            finish();
        }else{
            // With two or fewer stored bindings the page always closes directly.
            if(BindBeanSqlUtil.getInstance().searchAll().size() > 2){
                int radomNum = RandomUtil.getRandomNum(1,3);
                // An ad is shown only when the drawn number is 2; otherwise the page closes at
                // once.
                if(radomNum == 2){
                    ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isSuccess) {
                            // Closes whether or not the ad succeeded, so the page never stays open
                            // after the ad ends.
                            finish();
                        }
                    });
                }else{
                    finish();
                }
            }else{
                finish();
            }
        }
    }

}
