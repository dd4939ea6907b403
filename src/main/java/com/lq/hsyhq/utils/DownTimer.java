/*
 * Declares a public class with no fields or methods of its own.
 */
package com.lq.hsyhq.utils;

public class DownTimer {

}
