/* STAND-IN for the maker's view library: a bottom sheet's head with cancel, title and sure. */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyButtomView extends LinearLayout {
    private final TextView mTitle;
    private onItemClickListener mOnItemClickListener;

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = TitleBarView.addText(this, "取消", 0, Color.rgb(0x75, 0x75, 0x75));
        mTitle = TitleBarView.addText(this, null, 1, Color.rgb(0x21, 0x21, 0x21));
        mTitle.setGravity(Gravity.CENTER);
        TextView sure = TitleBarView.addText(this, "确定", 0, Color.rgb(0x19, 0x76, 0xD2));
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onCancelClick(v);
            }
        });
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onSureClick(v);
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }
}
