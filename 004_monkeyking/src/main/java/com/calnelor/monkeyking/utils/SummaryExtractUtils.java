/*
 * Turns HTML content into a short single-line plain-text summary.
 */
package com.calnelor.monkeyking.utils;

import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;

/**
 * Short plain-text summaries of (HTML) message and bulletin contents.
 */
public final class SummaryExtractUtils {

    /**
     * longest summary, in characters
     */
    private static final int SUMMARY_LENGTH = 100;

    private SummaryExtractUtils() {
    }

    /**
     * Drops the HTML tags, decodes the entities, collapses white space and keeps the first
     * SUMMARY_LENGTH characters. A null content gives null.
     */
    public static String extractSummary(String content) {
        if (content == null) {
            return null;
        }
        // Tags are stripped before entities are unescaped, so an escaped &lt;b&gt; survives as
        // text.
        String text = HtmlUtil.unescape(HtmlUtil.cleanHtmlTag(content));
        return StrUtil.sub(text.replaceAll("[\\s\\u00a0]+", " ").trim(), 0, SUMMARY_LENGTH);
    }
}
