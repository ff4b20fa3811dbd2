// Stands in for ShareSDK's error for a WeChat share without the WeChat app installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
