/*
 * Shows a one-field text dialog and hands the entered text to an EditMethod when the confirm
 * button is pressed; the cancel button sends nothing. OnMenuClickListener is declared here and
 * used by LayoutDialogUtil's menu list.
 */
package com.telvalix.xzmlifetool.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * A dialog that edits one line of text.
 */
public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * @param type the field's InputType, such as InputType.TYPE_CLASS_TEXT
     * @param msg  a line shown above the field, none when empty
     */
    public void edit(Context context, int type, String title, String msg, String hint, String text, final EditMethod editMethod) {
        // The EditText is the dialog's only view; the confirm listener reads it after the dialog
        // closes, hence final.
        final EditText editText = new EditText(context);
        editText.setInputType(type);
        editText.setHint(hint);
        editText.setText(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs on the confirm button only; the text may be empty, and a null
                        // editMethod would throw here.
                        editMethod.edit(editText.getText().toString());
                    }
                });
        // A null or empty msg leaves the dialog without a message line.
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        builder.show();
    }

    public interface EditMethod {
        void edit(String text);
    }

    public interface OnMenuClickListener {
        void click(int position);
    }
}
