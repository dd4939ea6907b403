/*
 * Stateless static helpers for number formatting to two decimals, one decimal, kilometres and 万/亿
 * units, plus rounding and a commission formula. Other helpers convert date strings with a new
 * SimpleDateFormat per call, remove duplicates from a LinkedList and access fields by reflection.
 * field_set and field_get locate their field through getFieldValueInClass, which walks the
 * superclass chain.
 */
package com.lq.hsyhq.utils;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 公用工具类接口
 */
public class CommonUtil {

public static String conversionDouble(double number) {

String st = "";

// Near-zero values give "0.00". The pattern has no required integer digit, so 0.5 formats without
// a leading zero and "0" is prepended; for -0.5 the minus is dropped and "-0" put in front. From
// 0.995 to 1 the value rounds to 1.00 and needs no prefix.
if (number < 0.005 && number > -0.005) {

st = "0.00";

} else {

if (number >= 0.005 && number < 0.995) {

DecimalFormat df = new DecimalFormat("########.00 ");

String dff = df.format(number);

st = "0" + dff;

} else {

if (number >= 0.995 && number < 1) {

DecimalFormat df = new DecimalFormat("########.00 ");

st = df.format(number);

} else {

if (number <= -0.005 && number > -0.995) {

DecimalFormat df = new DecimalFormat("########.00 ");

String dff = df.format(number);

st = "-0" + dff.substring(1);

} else {

DecimalFormat df = new DecimalFormat("########.00 ");

st = (df.format(number));

}

}

}

}

return st;

}

// 保留一位小数，无法解析时原样返回
public static String formatOneDecimal(String number) {

try {

// The default locale decides the separator; "3.14159" gives "3.1", while "abc" or null come back
// unchanged.
number = String.format("%.1f", Double.parseDouble(number));

} catch (Exception e) {

}

return number;

}

public static int conversionInt(double number) {

// Adds 0.5 and truncates: 2.5 gives 3, 2.4 gives 2.
return (int) (number + 0.5);

}

// 采用正则表达式的方式来判断一个数是否为数字

public static void isNum(String number) {

if (!number.matches("\\d+(\\.\\d+)?")) throw new ClassCastException("不是数值类型");

if (number.indexOf(".") > 0) {

System.out.println("浮点类型");

} else {

System.out.println("整形类型");

}



double a = Double.parseDouble(number);

CommonUtil.conversionDouble(a);

}

/**
 * 移除 重复数据
 *
 */

public static LinkedList removeDuplicatedElements(LinkedList list) {

//将LinkedList中的重复元素拿掉

HashSet set = new HashSet();

Iterator iter = list.listIterator();

while (iter.hasNext()) {

// Keeps first occurrences, removing later ones in place; a non-String element throws
// ClassCastException.
String str = (String) iter.next();

if (set.contains(str)) {

iter.remove();

} else

set.add(str);

}

return list;

}

// 计算佣金

public static double getCommission(double price) {

// The cast applies to price - 1 before integer division: 10 gives 9 / 2 = 4, 3.5 gives 1.
return price <= 3.0 ? 0 : ((int) (price - 1) / 2);

}

@SuppressLint("SimpleDateFormat")

public static String conversionTime(String gmtStr) {

//设置source时间是原始的时间

SimpleDateFormat formatSource = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);

//设置format时间是格式化的时间

Date d = null;

try {

// Expects the English text form that Date.toString produces; on failure the input is returned as
// is.
d = formatSource.parse(gmtStr);

} catch (ParseException e) {

e.printStackTrace();

return gmtStr;

}

SimpleDateFormat formatResult = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

return formatResult.format(d);

}

/**
 * @param date1
 *
 * @param date2
 *
 * @return 如果date1 = date2 返回 0
 */

@SuppressLint("SimpleDateFormat")

public static int compareDateByString(String date1, String date2) throws Exception {

SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

int result = 0;

// Equal strings return 0 without parsing; otherwise both parse as yyyy-MM-dd, and parse errors are
// rethrown.
if (!date1.equals(date2)) {

try {

Date date1Str = format.parse(date1);

Date date2Str = format.parse(date2);

if (date1Str.after(date2Str)) {

result = 1;

} else if (date1Str.before(date2Str)) {

result = -1;

}

} catch (ParseException e) {

e.printStackTrace();

throw e;

}

}

return result;

}

/**
 * 时间戳转换为日期
 *
 */

@SuppressLint("SimpleDateFormat")

public static String unixTimestampToDate(String timestampString) {

SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

sd.setTimeZone(TimeZone.getTimeZone("GMT+8"));

// Takes milliseconds since the epoch and prints the time in GMT+8.
return sd.format(new Date(Long.parseLong(timestampString)));

}

/**
 * 根据Field的名字获取Field
 *
 */

public static Field getFieldValueInClass(Object inst, String name) {

Field f = null;

try {

Class cls = inst.getClass();

f = cls.getDeclaredField(name);

return f;

} catch (Exception e) {

}

//在当前类中没有找到，就去当前类的父类中找

Class cls = inst.getClass();

// Climbs to Object, returning the first declared match, private fields included.
while (cls.getSuperclass() != null) {

cls = cls.getSuperclass();

try {

f = cls.getDeclaredField(name);

return f;

} catch (Exception e) {

}

}

return null;

}

/**
 * @param distance 单位：m
 *
 * @return
 */

public static String conversionDistance(Double distance) {

String s;

// Converts metres to kilometres with one decimal: 1234 gives round(12.34) = 12, then 1.2. Below
// 100 shows 0.1, and null throws on unboxing.
if (distance != 0) {

double dis = (double) Math.round(distance / 100) / 10;

if (distance < 100) {

s = 0.1 + "公里";

} else {

s = dis + "公里";

}

} else {

s = 0.1 + "公里";

}

return s;

}

/**
 * 往类中注入Object
 *
 * @param inst       类实例
 *
 * @param objectName 类变量名
 *
 * @param value      将要注入对象
 */

public static void field_set(Object inst, String objectName, Object value) {

//获取Field

Field f = getFieldValueInClass(inst, objectName);

if (f == null) {

System.err.println("no field in your object " + objectName);

}

// A missing field leaves f null, and the resulting exception is swallowed, so nothing is set.
try {

//设置访问权限,避免安全性检查耗费时间

f.setAccessible(true);

//将value对象设置到inst字段当中

f.set(inst, value);

} catch (Exception e) {

}

}

/**
 * 从指定类中或指定类的父类中，

 * 获取到objectName变量后将它的值取出来

 */

public static Object field_get(Object inst, String objectName) {

Field f = getFieldValueInClass(inst, objectName);

if (f == null) {

System.err.println("no field in your object " + objectName);

}

//存放用来返回的值

Object retObj = null;

try {

//设置访问权限,避免安全性检查耗费时间

f.setAccessible(true);

//f.get(inst)从inst中取到f字段存储的值

retObj = f.get(inst);

} catch (Exception e) {

}

return retObj;

}

/**
 * 格式化数字，以万、亿为单位
 */

public static String formatNum(String number) {

StringBuffer sb = new StringBuffer();

BigDecimal n = new BigDecimal("1000");

BigDecimal b = new BigDecimal("10000");

BigDecimal y = new BigDecimal("100000000");

BigDecimal m = new BigDecimal(number);

String a = "";

String nuit = "";

if (m.compareTo(b) == -1) {

sb.append(m.toString());

} else if (m.compareTo(b) == 0 && m.compareTo(b) == 1 || m.compareTo(y) == -1) {

a = m.divide(b).toString();

nuit = "万";

} else if (m.compareTo(y) == 0 || m.compareTo(y) == 1) {

a = m.divide(y).toString();

nuit = "亿";

}

if (!"".equals(a)) {

int l = a.indexOf(".");

if (l == -1) {

sb.append(a).append(nuit);

} else {

// Keeps one decimal only when it is nonzero: 12345 gives 1.2345 and then "1.2万", while 10500 gives
// 1.05 and then "1万".
if (!a.substring(l + 1, l + 2).equals("0")) {

sb.append(a.substring(0, l + 2)).append(nuit);

} else {

sb.append(a.substring(0, l)).append(nuit);

}

}

}

return (sb.length() == 0) ? "0" : sb.toString();

}

}
