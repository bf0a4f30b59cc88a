/*
 * Holds four distinct integer codes that label file kinds: PDF, spreadsheet, word document and RAR
 * archive.
 */
package com.norvotec.jd831.utils;

/**
 * 文件类型常量
 */
public interface FileTypeConstants {
    int FILE_TYPE_PDF = 0x3b6;
    int FILE_TYPE_EXCEL = 0x3b7;
    int FILE_TYPE_WORD = 0x3b8;
    int FILE_TYPE_RAR = 0x3b9;
}
