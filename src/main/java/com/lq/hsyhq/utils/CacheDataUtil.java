/*
 * Thin wrapper around ACache: getInstance builds a new wrapper on every call, and the constructor
 * fetches the ACache for the context. Every other method delegates to that ACache, with saveJson
 * first turning its argument into a JSON string via Gson.
 */
package com.lq.hsyhq.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * cache实例管理
 */

public class CacheDataUtil {

public static CacheDataUtil getInstance(Context context) {

return new CacheDataUtil(context);

}

private ACache aCache;

private String TAG  = "aCache";

private Gson   gson;

final Lock lock = new ReentrantLock();// 锁对象

private CacheDataUtil(Context context){

lock.lock();

try {

// If this call throws, the exception is swallowed and aCache stays null, so every later method
// fails with a NullPointerException.
aCache = ACache.get(context);

}catch (Exception e){

}finally {

lock.unlock();

}

}

public ACache getACache() {

return aCache;

}

/**
 * 保存字符串数据
 *
 * @param mCacheName 缓存名
 *
 * @param mJson 数据
 *
 * @param mStoreTime 保存时间
 */

public void saveString(String mCacheName, String mJson, int mStoreTime) {

aCache.put(mCacheName, mJson, mStoreTime);

}

public void saveJson(String mCacheName, JsonObject mJson, int mStoreTime) {

Gson gson = new Gson();

aCache.put(mCacheName, gson.toJson(mJson), mStoreTime);

}

public <T> void saveJson(String mCacheName, T t, int mStoreTime) {

Gson gson = new Gson();

aCache.put(mCacheName, gson.toJson(t), mStoreTime);

}

public String getStringByKey(String key) {

return aCache.getAsString(key);

}

public boolean remove(String key) {

return aCache.remove(key);

}

public void clearAllData() {

aCache.clear();

}

}
