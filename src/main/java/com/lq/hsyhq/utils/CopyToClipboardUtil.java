/*
 * Three ways to put a string on the system clipboard, each replacing its current content. They are
 * a plain-text clip labelled "text", the older setText call, and an HTML-type clip with no label
 * whose plain-text part is the string and whose HTML part is null.
 */
package com.lq.hsyhq.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyToClipboardUtil {

/**
 * 方法描述：实现文本复制功能
 *
 * @param content
 *            复制的文本内容
 */

public static void copyToClipboard(Context context,String content) {

// 得到剪贴板管理器

ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

cmb.setPrimaryClip(ClipData.newPlainText("text", content));

}

public static void CopyToClipboard2(Context context,String text) {

ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

clip.setText(text);

}

public static void CopyToClipboard3(Context context,String text){

ClipboardManager clip = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);

ClipData mClipData=ClipData.newHtmlText(null,text,null);

clip.setPrimaryClip(mClipData);

}

}
