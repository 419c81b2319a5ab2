/*
 * Checks BindBeanSqlUtil's ordering and replace-on-add rules against a real SQLite store under
 * Robolectric.
 */
package com.telvalix.xzmlifetool;

import com.telvalix.xzmlifetool.BallSDK.ToolEnum;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;
import com.telvalix.xzmlifetool.Bean.DetailBean;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BindBeanSqlUtilTest extends RobolectricBase {

    @Test
    public void rowsComeBackBySortNumAndAnAddWithAStoredBindIDReplacesIt() {
        BindBeanSqlUtil store = BindBeanSqlUtil.getInstance();
        DetailBean web = new DetailBean();
        web.setWeb("https://example.org/");
        // Added with sort numbers 2, 0 and 1, so the read order is TOOL_BAIDU, SYSTEM_LIGHT, w1,
        // not insertion order.
        store.add(new BindBean(null, "w1", "网页", 2, "", ToolEnum.TOOL_WEB, web));
        store.add(new BindBean(null, "TOOL_BAIDU", "百度搜索", 0, "", ToolEnum.TOOL_BAIDU, null));
        store.add(new BindBean(null, "SYSTEM_LIGHT", "手电控制", 1, "", ToolEnum.SYSTEM_LIGHT, null));

        BindBean renamed = store.searchByID("TOOL_BAIDU");
        renamed.setBindName("搜一下");
        // Same bindID, so add updates the stored row: the count stays 3 and the new name reads
        // back.
        store.add(renamed);

        List<BindBean> all = store.searchAll();
        assertEquals(3, all.size());
        assertEquals("搜一下", all.get(0).getBindName());
        assertEquals("SYSTEM_LIGHT", all.get(1).getBindID());
        assertEquals(ToolEnum.TOOL_WEB, all.get(2).getMToolEnum());
        assertEquals("https://example.org/", all.get(2).getDetailBean().getWeb());
        // A bean stored without details comes back with a null DetailBean.
        assertNull(all.get(0).getDetailBean());
    }
}
