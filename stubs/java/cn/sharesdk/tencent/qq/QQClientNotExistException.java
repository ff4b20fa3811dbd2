// Stands in for ShareSDK's error for a QQ share without the QQ app installed.
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Exception {
}
