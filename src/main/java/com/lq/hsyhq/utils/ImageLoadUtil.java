/*
 * Static shortcuts over Glide request chains whose overloads differ in caching, in placeholder or
 * error resource, and in transformation (blur, rounded corners, circle). Two more methods clear
 * Glide's memory and disk caches. Each call builds a request from the given context and ends by
 * loading into the view.
 */
package com.lq.hsyhq.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lq.hsyhq.weigit.GlideCircleTransform;
import com.lq.hsyhq.weigit.GlideRoundTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoadUtil {

// 普通加载
public static void setImage_Normal(Context context, String str, ImageView imgv) {

Glide.with(context).load(str).into(imgv);
}

/**
 * Skips both memory and disk cache, so every call fetches the image again.
 */
public static void setImage_Normal_NoCache(Context context, String str, ImageView imgv) {

Glide.with(context)

.load(str)

.skipMemoryCache(true)//跳过内存缓存。

.diskCacheStrategy(DiskCacheStrategy.NONE)// 设置禁用缓存

.into(imgv);

}

public static void setImage_Normal_NoCache(Context context, String str, ImageView imgv,int res_id) {

Glide.with(context)

.load(str)

.skipMemoryCache(true)//跳过内存缓存。

.diskCacheStrategy(DiskCacheStrategy.NONE)// 设置禁用缓存

.error(res_id)

.into(imgv);

}

/**
 * The same resource serves as placeholder and error image; SOURCE caches only the original data on
 * disk, not resized results.
 */
public static void setImage_Normal(Context context, String str, ImageView imgv,int res_id) {

Glide.with(context)

.load(str)

.placeholder(res_id)

.error(res_id)

.diskCacheStrategy(DiskCacheStrategy.SOURCE)

.into(imgv);

}

public static void setImage_Normal(Context context, int res_id, ImageView imgv) {

Glide.with(context)

.load(res_id)

.diskCacheStrategy(DiskCacheStrategy.SOURCE)

.into(imgv);

}

// 模糊处理
public static void setBlurTransformation(Context context, String str, ImageView imgv) {

// A blur with radius 14 runs before the center crop, in the order given.
Glide.with(context)

.load(str)

.bitmapTransform(new BlurTransformation(context, 14), new CenterCrop(context))

.into(imgv);

}

//圆角图片 网络
public static void setRoundImage_Normal(Context context, String str, int round_px, ImageView imgv) {

// round_px goes straight to GlideRoundTransform; the error variant below adds only a fallback
// resource.
Glide.with(context)

.load(str)

.bitmapTransform(new GlideRoundTransform(context, round_px))

.into(imgv);

}

//圆角图片 网络
public static void setRoundImage_Normal(Context context, String str, int round_px, ImageView imgv,int error_res) {

Glide.with(context)

.load(str)

.bitmapTransform(new GlideRoundTransform(context, round_px))

.error(error_res)

.into(imgv);

}



public static void setCirlcleImage_Normal(Context context, String str, ImageView imgv) {

Glide

.with(context)

.load(str)

.bitmapTransform(new GlideCircleTransform(context))

.into(imgv);

}

public static void setCirlcleImage_Normal(Context context, String str, int errorResource, ImageView imgv) {

Glide

.with(context)

.load(str)

.bitmapTransform(new GlideCircleTransform(context))

.error(errorResource)

.into(imgv);

}

/**
 * glide 内存缓存清理
 *
 * @param context
 */

public static void clearMemory(Context context) {

// Glide requires this on the main thread, unlike the disk clear below.
Glide.get(context).clearMemory();

}

/**
 * glide 磁盘缓存清理
 *
 * @param context
 */

public static void clearDiskCache(final Context context) {

// This method must be called on a background thread..异步线程

new AsyncTask<Void, Integer, Void>() {

@Override

protected Void doInBackground(Void... params) {

// Runs on the AsyncTask worker thread, since clearing the disk cache must not happen on the main
// thread; the task is started and not awaited.
Glide.get(context).clearDiskCache();

return null;

}

}.execute();

}

}
