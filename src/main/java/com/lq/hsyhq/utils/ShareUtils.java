/*
 * Sends plain text to one app's share screen, named by package and class in the intent. NEW_TASK
 * lets any Context start it. resolveActivity is checked first, so a missing app gets a toast
 * instead of an ActivityNotFoundException from startActivity.
 */
package com.lq.hsyhq.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ShareUtils {

    /**
     * 分享文字给微信好友
     */
    public static void shareWechatFriend(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }
}
