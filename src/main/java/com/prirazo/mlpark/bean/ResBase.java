/*
 * Generic reply envelope. RetCode defaults to -1, so a reply without it is treated as a failure by
 * OkHttpClient.post.
 */
package com.prirazo.mlpark.bean;

/**
 * @Description 服务器应答：RetCode 0成功，Message说明，Data数据
 */
public class ResBase<T> {
    public int RetCode = -1;
    public String Message;
    public T Data;
}
