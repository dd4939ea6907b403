/*
 * Downloads one or more images over HTTP on a background thread, saves each as a JPEG with a
 * random name under Constant.imagFilePatch, and asks the media scanner to index it. The public
 * entry points store their arguments in static fields, show an indeterminate progress dialog and
 * start one of two Runnables. That Runnable records a result message and posts to messageHandler,
 * which logs the message and shows it as a toast. All state is static and shared, so a second call
 * replaces the context, paths and dialog of the first. The dialog is not dismissed here, so
 * callers must call close() afterwards.
 */
package com.lq.hsyhq.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.lq.hsyhq.common.Constant;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

/**
 * 用来下载图片保存到本地相册 基本类
 */

public class ImgDonwloads {
    private final static String TAG = "ImageActivity";
    private static String mFileName = "为米老乡";
    private static String filePath;
    private static List<String> mfilePaths;
    /**
     * Written by the worker thread and read by messageHandler after the posted message arrives;
     * every path sets it before the post.
     */
    private static String mSaveMessage;
    private static ProgressDialog mSaveDialog = null;
    private static Bitmap mBitmap;
    /**
     * Used for the dialog, the toast and the scanner broadcast in saveFile, so an entry point must
     * set it before saveFile runs.
     */
    private static Context context;

    /***
     * 下载单张图片
     * @param contexts
     * @param filePaths
     */
    public static void donwloadImg(Context contexts, String filePaths) {
        // The context and path must be stored before the thread starts, because saveFileRunnable
        // reads them from these static fields.
        context = contexts;
        filePath = filePaths;
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        mSaveDialog.show();
        new Thread(saveFileRunnable).start();
    }

    public static void donwloadImgs(Context contexts, List<String> filePaths) {
        context = contexts;
        mfilePaths = filePaths;
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        mSaveDialog.show();
        new Thread(saveFilesRunnable).start();
    }

    /***
     * 关闭progressBar
     */
    public static void close() {
        // Throws NullPointerException if neither download method has run yet, since mSaveDialog
        // starts as null.
        mSaveDialog.dismiss();
    }

    private static Runnable saveFilesRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                for (int i = 0; i < mfilePaths.size(); i++) {
                    mBitmap = BitmapFactory.decodeStream(getImageStream(mfilePaths.get(i)));
                    ImgDonwloads.saveFile(mBitmap, mFileName);
                }
                // Set only after every image is saved. The first failure ends the loop, so later
                // paths in the list are never fetched.
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // Posting hands the result to messageHandler's thread, so the Toast is shown there
            // rather than on this worker thread.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 保存文件
                mBitmap = BitmapFactory.decodeStream(getImageStream(filePath));
                ImgDonwloads.saveFile(mBitmap, mFileName);
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * Built with the no-argument constructor, so messages are delivered on the looper of the
     * thread that initialises this class.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, mSaveMessage);
            Toast.makeText(context, mSaveMessage, Toast.LENGTH_SHORT).show();
        }
    };

    /***
     * 下载图片
     * @param path
     * @return
     * @throws Exception
     */
    public static InputStream getImageStream(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        // Connecting has a 5-second timeout, and only HTTP 200 yields a stream; any other status
        // returns null.
        if (conn.getResponseCode() == 200)
            return conn.getInputStream();
        return null;
    }

    /***
     * 保存图片
     * @param bm
     * @param fileName
     * @throws IOException
     */
    public static void saveFile(Bitmap bm, String fileName)
            throws IOException {
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath());
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // A random UUID name means repeated saves of the same image do not overwrite one another.
        String s = UUID.randomUUID().toString() + ".jpg";
        File myCaptureFile = new File(Constant.imagFilePatch + s);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                myCaptureFile));
        try {
            // JPEG at quality 80; the finally block closes the stream even if compress or flush
            // throws.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        // 插入图库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }
}
