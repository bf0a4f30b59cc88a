/*
 * Builds a small bold expand/collapse label and adds it to an XFlowLayout when the tags exceed a
 * line limit. setupToggle applies the line limit and collapsed state first and defers the overflow
 * check with post. Only then does it create the label through createToggleView, whose sizes come
 * from dp2px. runOnClick just invokes the given Runnable on the calling thread.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.widget.XFlowLayout;

import unnamed.IndexedClickListener;

public final class TagFlowHelper {

    private TagFlowHelper() {
    }

    public static void  runOnClick(Runnable runnable,View v){
        runRunnable(runnable,v);
}

    /**
     * 仅创建"展开/收起"文本视图。
     */
    private static TextView createToggleView(Context ctx, String text) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTextSize(12);
        tv.setTextColor(Color.parseColor("#E6A23C"));
        tv.setBackgroundResource(R.drawable.shape_toggle_border_yellow);
        tv.setTypeface(Typeface.DEFAULT_BOLD);

        // The label gets 3dp vertical and 8dp horizontal padding, plus 6dp right and bottom
        // margins that space it from neighbouring tags.
        int px3 = dp2px(ctx, 3);
        int px8 = dp2px(ctx, 8);
        tv.setPadding(px8, px3, px8, px3);

        ViewGroup.MarginLayoutParams lp =
                new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        lp.rightMargin = dp2px(ctx, 6);
        lp.bottomMargin = dp2px(ctx, 6);
        tv.setLayoutParams(lp);
        return tv;
    }

    private static void runRunnable(Runnable onClick,View v){
        onClick.run();
    }

    private static int dp2px(Context ctx, int dp) {

        float density = ctx.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.75 gives 8.25
        // + 0.5 = 8.75, which is cast to 8 px.
        return (int) (dp * density + 0.5f);

    }

    /**
     * 设置标签区域的折叠/展开逻辑。
     *
     * @param container        XFlowLayout 容器
     * @param maxLines         最大折叠行数
     * @param initialCollapsed 初始是否折叠
     * @param onClick          展开/收起回调
     */
    public  static void setupToggle(
           XFlowLayout container,
            int maxLines,
            boolean initialCollapsed,
           Runnable onClick
    ) {
        container.setMaxLines(maxLines);
        container.setCollapsed(initialCollapsed);
        // Posting runs the check later on the UI thread, after setMaxLines and setCollapsed above
        // have taken effect, so isOverflow reads the updated state; with no overflow, no label is
        // added.
        container.post(() -> {
            if (!container.isOverflow()) return;

            TextView toggle = createToggleView(
                    container.getContext(),
                    initialCollapsed ? "展开" : "收起"
            );
            container.addView(toggle);
            toggle.setOnClickListener(new IndexedClickListener(onClick,27));
        });
    }
}
