/*
 * Builds the Markwon renderer for these Markdown answers from the core, HTML, image,
 * strikethrough, linkify, table and movement-method plugins. Two anonymous plugins follow: one
 * adjusts theme sizes and colours, and the other resets the TextView's colour and size before each
 * render. Each call creates a new instance from the given Context.
 */
package com.norvotec.jd831.ui.works.ai;

import android.content.Context;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannelix.base.utils.XViewUtil;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tables.TableTheme;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;
import io.noties.markwon.movement.MovementMethodPlugin;

public class MarkdownThinkConfig {

    /**
     * 创建配置好的Markwon实例
     */
    public static Markwon createMarkwon(Context context) {
        return Markwon.builder(context)
                .usePlugin(CorePlugin.create())
                .usePlugin(HtmlPlugin.create())
                .usePlugin(ImagesPlugin.create())
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(LinkifyPlugin.create())
                .usePlugin(TablePlugin.create(TableTheme.buildWithDefaults(context)
                        .tableCellPadding(XViewUtil.dp2px(context, 8))
                        .tableOddRowBackgroundColor(0xFFF5F5F5)
                        .build()))
                .usePlugin(MovementMethodPlugin.create())
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        // The six multipliers map to heading levels h1 (1.5x) through h6 (1.0x).
                        // blockQuoteWidth receives 4 as given, while blockMargin and
                        // thematicBreakHeight go through dp2px.
                        builder.headingBreakHeight(0)
                                .headingTextSizeMultipliers(new float[]{1.5F, 1.4F, 1.3F, 1.2F, 1.1F, 1.0F})
                                .blockMargin(XViewUtil.dp2px(context, 7))
                                .blockQuoteWidth(4)
                                .blockQuoteColor(0xFF666666)
                                .linkColor(0xFF2196F3)
                                .codeBackgroundColor(0xFFF5F5F5)
                                .thematicBreakHeight(XViewUtil.dp2px(context, 1))
                                .codeTextColor(0xFF262626);
                    }
                })
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void beforeSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
                        // This runs before each markdown text is set through this instance, so the
                        // colour and the 15 sp size override any values from layout or styles
                        // every time.
                        textView.setTextColor(0xFF262626);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                })
                .build();
    }

}
