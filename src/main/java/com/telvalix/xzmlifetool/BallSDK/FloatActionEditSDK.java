/*
 * Lets the user set the parameter of a floating-ball action through a dialog and reports the
 * choice as a DetailBean. bindAction, called on the single shared instance, picks a dialog by
 * ToolEnum: a text editor for a web address, a slider sheet for volume or brightness percent, or
 * an app chooser guarded by a stored consent flag. Each path fills a new DetailBean with only the
 * chosen value. It passes that bean, with a short readable description, to the caller's
 * OnDetailBeanListener, while private helpers build the dialogs and forward input through small
 * listener interfaces.
 */
package com.telvalix.xzmlifetool.BallSDK;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.telvalix.xzmlifetool.AD.MyApp;
import com.telvalix.xzmlifetool.AD.OnBasicListener;
import com.telvalix.xzmlifetool.Bean.DetailBean;
import com.telvalix.xzmlifetool.R;
import com.telvalix.xzmlifetool.Util.DataUtil;
import com.telvalix.xzmlifetool.Util.EditDialogUtil;
import com.telvalix.xzmlifetool.Util.LayoutDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class FloatActionEditSDK {
    /**
     * Eagerly created singleton; the class has no fields, so all callers share the same stateless
     * behaviour.
     */
    private static final FloatActionEditSDK ourInstance = new FloatActionEditSDK();
    public static FloatActionEditSDK getInstance() {
        return ourInstance;
    }
    private FloatActionEditSDK() {

    }
    /**
     * 悬浮球动作绑定
     * @param detailBean 动作详情类，主要区别同一个类型动作不同变量请传进来
     * @param onDetailBeanListener 结果回调
     */
    public void bindAction(final Context context, final ToolEnum toolEnum, DetailBean detailBean, final OnDetailBeanListener onDetailBeanListener){
        // Only TOOL_WEB, SYSTEM_VOLUME_NUM, SYSTEM_SCREEN_NUM and APP_OPEN are handled; for any
        // other value nothing is shown and the listener is never called. The listener fires only
        // on confirmation, always with true first.
        switch (toolEnum){
            //弹出文字编辑小框框

            case TOOL_WEB:
                // A passed-in bean's web text prefills the editor; detailBean is read only here,
                // so the other actions always start from their defaults.
                String webDetail = "";
                if (detailBean != null){
                    webDetail = detailBean.getWeb();
                }
                buttomToolText(context, toolEnum.getActionName(), InputType.TYPE_CLASS_TEXT, "请输入要打开的网页", webDetail, new OnBasicListener() {
                    @Override
                    public void result(boolean isClick, String content) {
                        if (isClick){
                            // The new bean carries just the entered text, and the description
                            // prefixes it with 打开 ("open"), so input abc is described as 打开abc.
                            DetailBean detailBean = new DetailBean();
                            detailBean.setWeb(content);
                            if (onDetailBeanListener != null)
                                onDetailBeanListener.result(true,"打开" + content, detailBean);
                        }
                    }
                });
                break;
            //弹出进度编辑框
            case SYSTEM_VOLUME_NUM:
            case SYSTEM_SCREEN_NUM:
                // The volume title is the default and the inner switch replaces it for brightness;
                // both cases use % as the unit shown beside the slider value.
                String title = "设置音量大小";
                String remark = "";
                switch (toolEnum){
                    case SYSTEM_VOLUME_NUM:
                        title = "设置音量大小";
                        remark = "%";
                        break;
                    case SYSTEM_SCREEN_NUM:
                        title = "设置屏幕亮度";
                        remark = "%";
                        break;
                }
                buttomProgress(context, title, remark, new OnProgressListener() {
                    @Override
                    public void result(boolean isClick, int progress) {
                        if (isClick){
                            DetailBean detailBean = new DetailBean();
                            detailBean.setProgress(progress);
                            // Any tool other than SYSTEM_VOLUME_NUM gets the brightness label, so
                            // volume 70 is described as 音量70% and brightness 70 as 亮度70%.
                            String tips = toolEnum.equals(ToolEnum.SYSTEM_VOLUME_NUM)?"音量":"亮度";
                            if (onDetailBeanListener != null)
                                onDetailBeanListener.result(true, tips + progress + "%", detailBean);
                        }
                    }
                });

                break;
            //弹出应用选择
            case APP_OPEN:
                //检测是否有获取应用权限
                if (DataUtil.getHasPer(MyApp.getContext())){
                    YYSDK.getInstance().choseAPP(context, "请选一个应用", new YYSDK.OnAppChoseListener() {
                        @Override
                        public void result(boolean isClick, AppBean appBean) {
                            if (isClick){
                                DetailBean detailBean = new DetailBean();
                                detailBean.setPack_name(appBean.getPackageName());
                                if (onDetailBeanListener != null)
                                    onDetailBeanListener.result(true,appBean.getAppName(), detailBean);
                            }
                        }
                    });
                }else{
                    LayoutDialogUtil.showSureDialog(context, "温馨提示", "选择打开应用需要先读取应用列表哦", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isClick) {
                            if (isClick){
                                // Saved before the chooser opens, so consent persists even if the
                                // user then cancels the chooser.
                                DataUtil.setHasPer(MyApp.getContext(), true);
                                YYSDK.getInstance().choseAPP(context, "请选一个应用", new YYSDK.OnAppChoseListener() {
                                    @Override
                                    public void result(boolean isClick, AppBean appBean) {
                                        if (isClick){
                                            DetailBean detailBean = new DetailBean();
                                            detailBean.setPack_name(appBean.getPackageName());
                                            if (onDetailBeanListener != null)
                                                onDetailBeanListener.result(true,appBean.getAppName(), detailBean);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }

                break;

        }
    }

    //========================自定义部分=============================
    //弹出文字编辑小框框
    private void buttomToolText(Context context, String title, int type, String hint, String text, final OnBasicListener onBasicListener){
        // Every text the edit dialog delivers is reported as a confirmed result; this helper adds
        // no checks of its own, so empty input is passed on as is.
        EditDialogUtil.getInstance().edit(context, type, title, "", hint, text, new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String text) {
                onBasicListener.result(true, text);
            }
        });
    }
    //弹出开关编辑框
    private void buttomSwitch(Context context, String desTitle, String desEnd, final OnOpenListener onOpenListener){
        // Two-item bottom menu: the first item reports open (true) and the second closed (false);
        // any other position gives no callback.
        List<LayoutDialogUtil.MenuBean> mlist = new ArrayList<>();
        mlist.add(new LayoutDialogUtil.MenuBean(0,desTitle,null));
        mlist.add(new LayoutDialogUtil.MenuBean(0,desEnd,null));
        LayoutDialogUtil.getInstance().buttomMenuListDialog(context, mlist, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position){
                    case 0:
                        onOpenListener.result(true, true);
                        break;
                    case 1:
                        onOpenListener.result(true, false);
                        break;
                }
            }
        }, false);

    }
    //弹出进度编辑框
    private void buttomProgress(Context context,final String title,final String unit, final OnProgressListener onProgressListener){
        // The slider value is mirrored into the label's text and tag, and the tag is what confirm
        // reads, so it must always hold an Integer.
        final Dialog buttomDailog = LayoutDialogUtil.createBottomDailog(context, R.layout.tool_buttom_edit_progress);
        final TextView tvValue = buttomDailog.findViewById(R.id.id_value);
        SeekBar seekBar = buttomDailog.findViewById(R.id.id_seekbar);
        // Slider, label and tag all start at 50, so confirming without dragging reports 50; this
        // first label uses a literal % rather than unit.
        tvValue.setText(50 + "%");
        tvValue.setTag(50);
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvValue.setText(progress + unit);
                tvValue.setTag(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        MyButtomView myButtomView = buttomDailog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                buttomDailog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                // Cancel only dismisses, so the listener hears nothing; confirm dismisses first
                // and then reports the tag value.
                buttomDailog.dismiss();
                int p = (Integer) tvValue.getTag();
                onProgressListener.result(true,p);
            }
        });
    }



    /**
     * des is a readable summary of the choice; detailBean holds the value itself (web text,
     * progress or package name).
     */
    public interface  OnDetailBeanListener{
        void result(boolean isClick, String des, DetailBean detailBean);
    }
    public interface OnOpenListener{
        void result(boolean isClick, boolean isOpen);
    }
    public interface OnProgressListener {
        void result(boolean isClick, int progress);
    }
}
