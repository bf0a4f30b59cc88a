/*
 * Builds a Markwon renderer for chat text with core Markdown, HTML, images, strikethrough,
 * auto-linking, tables and link movement, plus two inline plugins. One inline plugin adjusts theme
 * sizes and colours, and the other sets the TextView's colour and text size before each render.
 * Each call builds a new instance, so a caller can keep one and reuse it.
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

public class MarkdownConfig {
    public static Markwon createMarkwon(Context context) {
        return Markwon.builder(context)
                .usePlugin(CorePlugin.create())           // 基础 Markdown 支持
                .usePlugin(HtmlPlugin.create())           // HTML 标签支持
                .usePlugin(ImagesPlugin.create())         // 图片支持
                .usePlugin(StrikethroughPlugin.create())  // 删除线支持
                .usePlugin(LinkifyPlugin.create())        // 自动链接识别
                .usePlugin(TablePlugin.create(TableTheme.buildWithDefaults(context)
                        .tableCellPadding(XViewUtil.dp2px(context,8))
                        .tableOddRowBackgroundColor(0xfff5f5f5)
                        .build()))
                .usePlugin(MovementMethodPlugin.create())
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
                        // The six multipliers match heading levels one to six, from 1.5 down to
                        // 1.0; blockQuoteWidth(4) is in raw pixels, unlike the values converted
                        // with dp2px.
                        builder
                                .headingBreakHeight(0) // 标题高度
                                .headingTextSizeMultipliers(new float[]{1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f})
                                .blockMargin(XViewUtil.dp2px(context,7))
                                .blockQuoteWidth(4)
                                .blockQuoteColor(0xFF666666)
                                .linkColor(0xFF2196F3) // 蓝色链接
                                .codeBackgroundColor(0xFFf5f5f5)
                                .thematicBreakHeight(XViewUtil.dp2px(context,1))
                                .codeTextColor(0xFF262626);
                    }
                })
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void beforeSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
                        // Runs before each Markdown render into the view, so it overrides any
                        // colour or size set on the TextView elsewhere.
                        textView.setTextColor(0xFF262626);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.8f);
                    }
                })
                .build();
    }
}
