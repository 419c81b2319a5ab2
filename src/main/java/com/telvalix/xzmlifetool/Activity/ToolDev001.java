/*
 * Shows every ToolEnum value in a searchable list and lets the user bind tools, saving each
 * binding through BindBeanSqlUtil. Search text filters names by case-insensitive substring and is
 * highlighted in red in each row; mSearchName links the filter to the row renderer. A tool with
 * details opens the FloatActionEditSDK editor, and when it reports success a bean is stored and
 * the page closes. Other tools are switched on and off in place, keyed by their enum name. The
 * adapter is rebuilt on every onResume, so check marks match storage at that point.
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

public class ToolDev001 extends BaseActivity{

    private TitleBarView mIdTitleBar;
    private MySearchView mIdMySearchView;
    private ListView mIdListview;
    private BindAdapter mBindAdapter;
    /**
     * Full list of ToolEnum values in declaration order, reloaded on each onResume; filtering
     * always starts from it rather than from the previous result.
     */
    private List<ToolEnum> mToolEnumList;
    /**
     * Current search text, used by the filter and by getView for highlighting; empty or null means
     * no filtering and unmarked names.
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
        // Back finishes directly; the menu button routes through finishMethod, which may show an
        // ad first.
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
                // An empty search puts back the complete list.
                if(TextUtils.isEmpty(mSearchName)){
                    mBindAdapter.setData(mToolEnumList);
                }else{
                    // Keeps tools whose lower-cased name contains the lower-cased search; for
                    // example "LIGHT" keeps "Flashlight".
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
        // Called after onCreate as well, so the adapter is set before the user can type; later
        // resumes rebuild the rows and re-read their marks from storage.
        super.onResume();
        showListView();
    }


    private void showListView() {
        // Arrays.asList returns a fixed-size view over the values array, which this class only
        // reads.
        mToolEnumList = Arrays.asList(ToolEnum.values());
        // A list still filtered by a typed search stays filtered.
        mBindAdapter = new BindAdapter(mBindAdapter == null ? mToolEnumList : mBindAdapter.mList);
        mIdListview.setAdapter(mBindAdapter);
    }

    /**
     * Builds one row per tool in mList; binding state lives in BindBeanSqlUtil and each row
     * queries and changes it directly.
     */
    private class BindAdapter extends BaseAdapter{

        private List<ToolEnum> mList;

        public BindAdapter(List<ToolEnum> list){
            this.mList = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of an exception.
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
            // Each call inflates a new row without reusing convertView, so the listeners below
            // capture this row's own check views.
            View view = View.inflate(ToolDev001.this, R.layout.iv_bind_chose, null);
            ImageView imgView = view.findViewById(R.id.id_img);
            ImageView checkedView = view.findViewById(R.id.id_checked);
            ImageView uncheckedView = view.findViewById(R.id.id_unchecked);
            ImageView enterView = view.findViewById(R.id.id_enter);

            TextView nameView = view.findViewById(R.id.id_name);

            final ToolEnum toolEnum = mList.get(position);

            // Glide fetches the icon asynchronously with the application context, tying the
            // request to the application rather than this activity.
            Glide.with(MyApp.getContext())
                    .load(toolEnum.getActionImg())
                    .into(imgView);

            String contentStr = toolEnum.getActionName();
            if(TextUtils.isEmpty(mSearchName)){
                nameView.setText(contentStr);
            }else{
                // Pattern.quote treats symbols like "." or "+" in the search literally, (?i)
                // ignores case and $1 restores the matched text as written; name "Flashlight" with
                // search "LIGHT" becomes "Flash<font color='#FF0000'>light</font>", rendered red
                // by Html.fromHtml.
                nameView.setText(Html.fromHtml(contentStr.replaceAll("(?i)(" + Pattern.quote(mSearchName) + ")", "<font color='#FF0000'>$1</font>")));
            }

            // Detail tools show an arrow and no check mark, since they are bound through the
            // editor instead of toggled.
            if(toolEnum.isHasDetail()){
                enterView.setVisibility(View.VISIBLE);
                checkedView.setVisibility(View.GONE);
                uncheckedView.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FloatActionEditSDK.getInstance().bindAction(ToolDev001.this, toolEnum, null, new FloatActionEditSDK.OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSuccess, String eventName, DetailBean detailBean) {
                                if(isSuccess){
                                    // A time-based ID from TimeUtils.createID lets one tool hold
                                    // several bindings; the name comes from the editor, and the
                                    // fourth argument is the number already stored, for example 2
                                    // when two exist.
                                    BindBeanSqlUtil.getInstance().add(new BindBean(
                                            null,
                                            TimeUtils.createID(),
                                            eventName,
                                            BindBeanSqlUtil.getInstance().searchAll().size(),
                                            TimeUtils.getCurrentTime(),
                                            toolEnum,
                                            detailBean
                                    ));
                                    // Closing happens after the save, so finishMethod counts this
                                    // new binding.
                                    finishMethod();
                                }
                            }
                        });
                    }
                });
            }else{
                // For simple tools the enum name is the storage ID, so each has at most one
                // binding, and its presence picks the mark.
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
                        // Storage is queried again on click rather than relying on the mark drawn
                        // earlier; the stored state and both icons then flip together.
                        if ( BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString()) != null){
                            BindBeanSqlUtil.getInstance().delByID(toolEnum.toString());
                            checkedView.setVisibility(View.GONE);
                            uncheckedView.setVisibility(View.VISIBLE);
                        }else{
                            // Stored with the tool's own name, no detail bean, and the present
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
         * Keeps the given list as it is and asks the ListView to redraw.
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
            // Two or fewer stored bindings always close the page directly.
            if(BindBeanSqlUtil.getInstance().searchAll().size() > 2){
                int radomNum = RandomUtil.getRandomNum(1,3);
                // The ad appears only when the drawn number equals 2; any other number closes at
                // once.
                if(radomNum == 2){
                    ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isSuccess) {
                            // Closes regardless of the ad result, so the page does not stay open
                            // afterwards.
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
