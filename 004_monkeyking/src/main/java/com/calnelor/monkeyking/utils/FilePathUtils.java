/*
 * Extracts a file name or its extension from a path or address using plain string slicing.
 */
package com.calnelor.monkeyking.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件路径工具
 */
public class FilePathUtils {

    /**
     * 取地址中的文件名, 如 http://host/a/b.pdf?x=1 得 b.pdf
     */
    public static String getFileName(String path) {
        // A null path becomes empty, and the query and fragment are cut off before the last slash
        // is located.
        String name = StringUtils.substringBefore(StringUtils.defaultString(path), "?");
        name = StringUtils.substringBefore(name, "#");
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * 取文件名后缀(含点), 如 .pdf; 无后缀时为空串
     */
    public static String getFileNameSuffix(String path) {
        String name = getFileName(path);
        // Example: a/b.tar.gz gives .gz, and a name without a dot gives the empty string.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
