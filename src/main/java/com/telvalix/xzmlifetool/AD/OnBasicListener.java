/*
 * Callback that reports a click flag together with a text through result.
 */
package com.telvalix.xzmlifetool.AD;

public interface OnBasicListener {
    void result(boolean isClick, String content);
}
