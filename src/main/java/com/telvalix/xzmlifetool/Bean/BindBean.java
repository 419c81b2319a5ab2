/*
 * Holds one stored binding as BindBeanSqlUtil writes and reads it: the row id, the unique bindID,
 * the shown name, the sort order, a time text, the tool kind and an optional DetailBean.
 */
package com.telvalix.xzmlifetool.Bean;

import com.telvalix.xzmlifetool.BallSDK.ToolEnum;

/**
 * One bound action of the home grid.
 */
public class BindBean {
    /**
     * Row id assigned by SQLite; null for a bean that was never read back, and add() never writes
     * it.
     */
    private Long id;
    private String bindID;
    private String bindName;
    /**
     * Lower values come first in searchAll; equal values fall back to the row id.
     */
    private int sortNum;
    private String time;
    private ToolEnum mToolEnum;
    /**
     * Null for tools with no variable part; BindBeanSqlUtil then stores its three columns as NULL.
     */
    private DetailBean detailBean;

    public BindBean(Long id, String bindID, String bindName, int sortNum, String time, ToolEnum mToolEnum, DetailBean detailBean) {
        this.id = id;
        this.bindID = bindID;
        this.bindName = bindName;
        this.sortNum = sortNum;
        this.time = time;
        this.mToolEnum = mToolEnum;
        this.detailBean = detailBean;
    }

    public String getBindID() {
        return bindID;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getTime() {
        return time;
    }

    public ToolEnum getMToolEnum() {
        return mToolEnum;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
