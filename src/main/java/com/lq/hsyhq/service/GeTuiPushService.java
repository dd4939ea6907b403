package com.lq.hsyhq.service;

import com.igexin.sdk.PushService;

/**
 * 推送SDK的服务
 */
public class GeTuiPushService extends PushService {

}
