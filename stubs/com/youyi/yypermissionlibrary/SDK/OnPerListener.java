/* STAND-IN for the maker's permission library: the answer to a permission check. */
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean flag, String allow);
}
