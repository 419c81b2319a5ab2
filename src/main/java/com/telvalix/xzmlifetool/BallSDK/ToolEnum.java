/*
 * Lists the floating-ball actions, each with a display name, a remark, a drawable, two flags, an
 * integer AndroidOS field and whether it needs configuring. The entries with hasDetail set are the
 * ones FloatActionEditSDK.bindAction handles with a dialog, and the rest carry no extra value.
 * Enum constants exist once per process, so the setters change an entry for every part of the app
 * that uses it.
 */
package com.telvalix.xzmlifetool.BallSDK;

import com.telvalix.xzmlifetool.R;

public enum ToolEnum {

    /**
     * Every entry has an empty remark, both flags false and AndroidOS 26; entries differ only in
     * name, drawable and hasDetail.
     */
    Tool_Scan("文档扫描","",R.drawable.action_scan,false,false,26, false),
    Tool_Correct("图片矫正","",R.drawable.action_correct,false,false,26,false),
    Tool_PhoneBg("图片加壳","",R.drawable.action_phonebg, false,false,26, false),
    Tool_Magic("图片消除","",R.drawable.action_magic, false,false,26,false),
    /**
     * hasDetail is true only for this entry and the next three, matching the four cases handled in
     * bindAction.
     */
    TOOL_WEB("打开网页","",R.drawable.action_web, false,false,26,true),
    SYSTEM_VOLUME_NUM("音量大小","",R.drawable.action_voice, false,false,26,true),
    SYSTEM_SCREEN_NUM("屏幕亮度","",R.drawable.action_light, false,false,26,true),
    APP_OPEN("打开APP","", R.drawable.action_app, false,false,26, true),
    TOOL_BAIDU("百度搜索","",R.drawable.action_baidu, false,false,26, false),
    TOOL_WX_SAO("微信扫一扫","",R.drawable.action_wx_s, false,false,26, false),
    TOOL_ZFB_SAO("支付宝扫一扫","",R.drawable.action_zfb_s, false,false,26, false),
    TOOL_ZFB_SHOU("支付宝收钱","",R.drawable.action_zfb_shou, false,false,26, false),
    TOOL_ZFB_FU("支付宝付钱","",R.drawable.action_zfb_f, false,false,26, false),
    SYSTEM_LIGHT("手电控制","",R.drawable.action_led, false,false,26, false),
    SYSTEM_MODEL_QUEIT("静音模式","",R.drawable.action_queit, false,false,26, false),
    SYSTEM_MODEL_VIBRARY("振动模式","",R.drawable.action_vibrary, false,false,26, false),
    SYSTEM_MODEL_STANDER("标准模式","",R.drawable.action_ling, false,false,26, false),
    ;






    /**
     * Fields are not final so the setters below can change a constant's data at runtime; such
     * changes last only as long as the process.
     */
    private String actionName;
    private String actionRemark;
    private int actionImg;
    private boolean isAs;
    private boolean isVip;
    private int AndroidOS;
    private boolean hasDetail;

    ToolEnum(String actionName, String actionRemark, int actionImg, boolean isAs, boolean isVip, int AndroidOS, boolean hasDetail) {
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
        this.hasDetail = hasDetail;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }
}
