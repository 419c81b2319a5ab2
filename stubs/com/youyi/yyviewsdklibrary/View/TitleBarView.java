/*
 * STAND-IN for the maker's view library: a title bar with back, title and menu, built in code.
 * A layout may give the title as android:text.
 */
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarView extends LinearLayout {
    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;
    private onItemClickListener mOnItemClickListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0x19, 0x76, 0xD2));
        mBack = addText(this, "返回", 0, Color.WHITE);
        mTitle = addText(this, null, 1, Color.WHITE);
        mTitle.setGravity(Gravity.CENTER);
        mMenu = addText(this, "完成", 0, Color.WHITE);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle.setText(a.getText(0));
        a.recycle();
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onBackClick(v);
            }
        });
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onTitleClick(v);
            }
        });
        mMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onMenuClick(v);
            }
        });
    }

    /** Adds a padded text to the row; a weight above 0 lets it take the room that is left. */
    static TextView addText(LinearLayout row, String text, float weight, int color) {
        TextView textView = new TextView(row.getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(17);
        int pad = (int) (14 * row.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        row.addView(textView, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
