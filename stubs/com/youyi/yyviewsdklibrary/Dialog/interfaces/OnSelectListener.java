/* STAND-IN for the maker's view library: a popup item's tap. */
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int which, String text);
}
