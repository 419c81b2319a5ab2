/*
 * Shows the home screen: a grid of the user's bound actions read through BindBeanSqlUtil, a side
 * drawer with feedback mail, market update, agreement pages and exit, and add entries that open
 * ToolListActivity. onCreate binds the views, registers with EventBus, runs the sign check outside
 * debug builds and, on first launch, stores default float settings and five default actions.
 * showListView rebuilds the grid on every onResume and on every ChangDataBean event, so rows
 * changed elsewhere show up when the user returns or when the event is posted. Long-pressing a
 * tile edits its detail, renames it or deletes it, and each change is written back through
 * BindBeanSqlUtil.
 */
package com.telvalix.xzmlifetool.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyGridView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.telvalix.xzmlifetool.AD.ADSDK;
import com.telvalix.xzmlifetool.AD.MyApp;
import com.telvalix.xzmlifetool.BallSDK.FloatActionEditSDK;
import com.telvalix.xzmlifetool.BallSDK.ToolEnum;
import com.telvalix.xzmlifetool.BallSDK.ToolSDK;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;
import com.telvalix.xzmlifetool.Bean.ChangDataBean;
import com.telvalix.xzmlifetool.Bean.DetailBean;
import com.telvalix.xzmlifetool.R;
import com.telvalix.xzmlifetool.Util.DataUtil;
import com.telvalix.xzmlifetool.Util.DebugUtli;
import com.telvalix.xzmlifetool.Util.EditDialogUtil;
import com.telvalix.xzmlifetool.Util.LayoutDialogUtil;
import com.telvalix.xzmlifetool.Util.PhoneUtil;
import com.telvalix.xzmlifetool.Util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolMainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ToolMainActivity.class.getSimpleName();
    private MyGridView mIdGridview;
    private TitleBarView mIdTitleBar;
    private ImageView mIdLogo;
    private LinearLayout mIdBtQuetion;
    private TextView mIdVersion;
    private LinearLayout mIdBtUpdate;
    private LinearLayout mIdServer;
    private View mIdServerLine;
    private LinearLayout mIdPrivate;
    private TextView mIdBtExit;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdEmpty;
    /**
     * Shared by several click handlers; each one builds a new Intent here just before starting an
     * activity.
     */
    private Intent mIntent;
    private TextView mIdAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_main);
        initView();
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated register call harmless; onDestroy undoes it the same guarded way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIdVersion.setText("当前版本：" + PhoneUtil.getAPPVersion());
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back button opens the start-side drawer instead of leaving the
                // screen.
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        // Outside debug builds, a false result from isRightSign for SignEnum.telvalix calls
        // MyApp.exit.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())){
            if(!YYSDK.getInstance().isRightSign(SignEnum.telvalix)){
                MyApp.getInstance().exit();
            }
        }

        // The rows this inserts are shown by the showListView call in onResume, which the
        // lifecycle runs after onCreate.
        initFirstData();

    }
    /**
     * Runs on the main thread because showListView touches views; any ChangDataBean triggers a
     * full reload, whatever it holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangDataBean data){
        showListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes actions added in ToolListActivity appear as soon as the
        // user comes back.
        showListView();
    }
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdLogo = findViewById(R.id.id_logo);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdVersion = findViewById(R.id.id_version);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        mIdGridview = findViewById(R.id.id_gridview);
        mIdEmpty = findViewById(R.id.id_empty);

        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);

        mIdAdd = findViewById(R.id.id_add);
        // The id_add button opens the same ToolListActivity as the grid's trailing add tile.
        mIdAdd.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; a click from a view not listed here does nothing.
        switch (v.getId()) {
            case R.id.id_add:
                mIntent = new Intent(this, ToolListActivity.class);
                startActivity(mIntent);
                break;

            case R.id.id_bt_exit:
                MyApp.getInstance().exit();
                break;

            case R.id.id_bt_quetion:
                LayoutDialogUtil.showSureDialog(this, "问题反馈", "如果您在使用中遇到任何问题，" +
                                "可以通过发邮件到以下邮箱：\nsupport@feedback.example\n反馈问题或提出好的建议",
                        true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isok) {
                                // sendMail runs only when the dialog reports isok as true;
                                // otherwise the dialog just closes.
                                if (isok)
                                    //发邮件
                                    sendMail();
                            }
                        });
                break;

            case R.id.id_bt_update:
                // Passing this app's own package name makes the market open this app's page.
                openByMarket(this, getPackageName());
                break;

            case R.id.id_server:
                //服务协议
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // If ADSDK.nowCheckVersion starts with either prefix, the page name ending in "v"
                // is used, otherwise the plain one; for example a value starting with "VV" gives
                // ADSDK.HOST + "/serverv.html".
                if (ADSDK.nowCheckVersion.startsWith("VV") || ADSDK.nowCheckVersion.startsWith("YY")) {
                    mIntent.putExtra("url", ADSDK.HOST + "/serverv.html");
                } else {
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                }
                startActivity(mIntent);
                break;
            case R.id.id_private:
                //隐私政策
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // Same prefix rule as the service agreement: either prefix selects
                // "/privatev.html", anything else "/private.html".
                if (ADSDK.nowCheckVersion.startsWith("VV") || ADSDK.nowCheckVersion.startsWith("YY")) {
                    mIntent.putExtra("url", ADSDK.HOST + "/privatev.html");
                } else {
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                }
                startActivity(mIntent);
                break;
        }
    }

    private void initFirstData() {
        // The block runs only while the first-run flag is set. The flag is cleared only after all
        // five inserts, so a launch cut off before then repeats the whole block next time.
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            // Default float settings: X and Y both 300, size 150, alpha 1000, in whatever units
            // DataUtil stores.
            DataUtil.setlocation(this,300,"X");
            DataUtil.setlocation(this,300,"Y");
            DataUtil.setSize(this,150);
            DataUtil.setAlpha(this,1000);
            actionEnums(ToolEnum.Tool_Scan);
            actionEnums(ToolEnum.Tool_Correct);
            actionEnums(ToolEnum.Tool_Magic);
            actionEnums(ToolEnum.TOOL_WX_SAO);
            actionEnums(ToolEnum.TOOL_ZFB_SAO);
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    /**
     * Builds one BindBean from the enum and stores it. The fourth argument is the row count read
     * before the insert, so on an empty table the five defaults get 0, 1, 2, 3 and 4.
     */
    private void actionEnums(ToolEnum te) {
        BindBeanSqlUtil.getInstance().add(new BindBean(null, te.toString(), te.getActionName()
                , BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.getCurrentTime(), te, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in onCreate, so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 通过包名跳转到应用市场
     * appPackageName ： 应用的包名
     */
    public void openByMarket(Context context, String appPackageName) {
        try {
            // The market URI only resolves if an app handles it; without one, startActivity
            // throws, and the catch below just prints the trace and shows the user nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：调起系统发邮件界面，发邮件给指定邮箱
     * 无法调起时，Toast提示
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body lists brand, model, Android version and the device id from PhoneUtil, each
            // on its own line, between text taken from string resources.
            String str = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n"
                    + getString(R.string.pdn) + PhoneUtil.getModel()
                    + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion()
                    + "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext())
                    + "\n" + getString(R.string.qsn);
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle mail
            // addresses.
            data.setData(Uri.parse("mailto:" + "support@feedback.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getAPPVersion());
            data.putExtra(Intent.EXTRA_TEXT, str);
            // With no mail app installed, startActivity throws, and the catch below shows a
            // warning toast instead.
            startActivity(data);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    private void showListView() {
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchAll();            //获取全部绑定的功能

        // An empty table only makes the empty view visible; the grid's current adapter is left in
        // place.
        if (list.size() > 0) {
            mIdEmpty.setVisibility(View.GONE);
            // A new adapter is built on each call over a freshly read list, so the grid always
            // reflects the database at call time.
            mIdGridview.setAdapter(new FlaotAdapter(list));
        } else {
            mIdEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lays out one tile per BindBean in list order, followed by one trailing add tile.
     */
    private class FlaotAdapter extends BaseAdapter {
        private List<BindBean> mList;

        public FlaotAdapter(List<BindBean> list) {
            mList = list;
        }

        /*
          用户功能 + 1增加图片
           */
        @Override
        public int getCount() {
            // For example, 3 bound actions give 4 cells: positions 0 to 2 are actions and position
            // 3 is the add tile.
            return mList.size() + 1;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is ignored, so the listeners
            // captured below always belong to this position's bean.
            final View v = View.inflate(ToolMainActivity.this, R.layout.iv_home_action, null);
            LinearLayout mIdPressMain = v.findViewById(R.id.id_press_main);
            ImageView mBtAdd = v.findViewById(R.id.bt_add);
            ImageView mIdImg = v.findViewById(R.id.id_img);
            final TextView mActionName = v.findViewById(R.id.id_action_name);

            // Only the last position, equal to mList.size(), is the add tile; it hides the action
            // layout and opens ToolListActivity.
            if (position == mList.size()) {
                mBtAdd.setVisibility(View.VISIBLE);
                mIdPressMain.setVisibility(View.GONE);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(ToolMainActivity.this, ToolListActivity.class);
                        startActivity(mIntent);
                    }
                });

            } else {
                mBtAdd.setVisibility(View.GONE);
                mIdPressMain.setVisibility(View.VISIBLE);

                final BindBean bindBean = mList.get(position);
                mActionName.setText(bindBean.getBindName());
//                如果时app分身，要动态设置图标
                final ToolEnum toolEnum = bindBean.getMToolEnum();
                // APP_OPEN tiles show the icon of the installed app named by the detail's package
                // name; getAppInfo yields null if that package isn't installed.
                if (toolEnum.equals(ToolEnum.APP_OPEN)) {
                    Drawable drawable = getAppInfo(ToolMainActivity.this, bindBean.getDetailBean().getPack_name());
                    Glide.with(ToolMainActivity.this).load(drawable).into(mIdImg);
                } else {
                    Glide.with(ToolMainActivity.this).load(toolEnum.getActionImg()).into(mIdImg);
                }
//                点击事件
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap hands the whole bean to ToolSDK, which carries out the bound
                        // action.
                        ToolSDK.getInstance().doAction(ToolMainActivity.this, bindBean);
                    }
                });
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // The order of these labels sets the index passed to onSelect, so it must
                        // match cases 0, 1 and 2 below.
                        String[] layouts = new String[]{"修改属性", "修改名称", "删除指令"};
                        YYSDK.getInstance().showPopup(ToolMainActivity.this, layouts, null, v, new OnSelectListener() {
                            @Override
                            public void onSelect(int which, String text) {
                                switch (which) {
                                    case 0:  //修改属性

//                                        跳转属性配置页面
                                        if (toolEnum.isHasDetail()) {
                                            FloatActionEditSDK.getInstance().bindAction(ToolMainActivity.this, toolEnum, bindBean.getDetailBean(), new FloatActionEditSDK.OnDetailBeanListener() {
                                                @Override
                                                public void result(boolean isok, String bindName, DetailBean detailBean) {
                                                    if (isok) {
                                                        bindBean.setBindName(bindName);
                                                        mActionName.setText(bindBean.getBindName());
                                                        bindBean.setDetailBean(detailBean);
                                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("该指令无属性可以编辑");
                                        }

                                        break;
                                    case 1:  //修改名称
                                        EditDialogUtil.getInstance().edit(ToolMainActivity.this, InputType.TYPE_CLASS_TEXT, "修改名称", "", "请输入新名称",
                                                bindBean.getBindName(), new EditDialogUtil.EditMethod() {
                                                    public void edit(String text) {
                                                        // The new name updates the bean, the tile label and
                                                        // the stored row, so the grid needs no reload.
                                                        bindBean.setBindName(text);
                                                        mActionName.setText(bindBean.getBindName());
//                                                        修改的数据在数据库更新绑定数据
                                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                                    }
                                                });
                                        break;
                                    case 2:  //删除指令
                                        // The row is removed from the database and from the
                                        // adapter's list at the captured position. If tiles
                                        // remain, the grid is redrawn; if the list is now empty,
                                        // showListView switches to the empty view.
                                        BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                                        mList.remove(position);
                                        if (mList.size() > 0) {
                                            notifyDataSetChanged();
                                        } else {
                                            showListView();
                                        }
                                        break;
                                }
                            }
                        });
                        // Returning true consumes the long press, so the tap listener does not
                        // also run the action.
                        return true;
                    }
                });
            }
            return v;
        }
    }

    /**
     * Looks up the launcher icon of an installed package with flags 0. A package that isn't
     * installed throws NameNotFoundException, which is swallowed, so the result is null.
     */
    public Drawable getAppInfo(Context context, String packename) {
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        try {
            //applicationInfo：应用信息
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packename, 0);
            //getApplicationIcon(applicationInfo)：拿到应用图标
            icon = pm.getApplicationIcon(applicationInfo);

        } catch (PackageManager.NameNotFoundException e) {
        }
        return icon;
    }
}
