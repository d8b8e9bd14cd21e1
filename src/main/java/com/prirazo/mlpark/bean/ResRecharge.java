/*
 * Order reply whose result holds payment parameters for WeChat and for Alipay, each as a nested
 * class with matching field names.
 */
package com.prirazo.mlpark.bean;

/**
 * @Description 下单应答，含微信、支付宝的支付参数
 */
public class ResRecharge extends ResBase<ResRecharge> {
    public Result result;

    public static class Result {
        public WxResponse WxResponse;
        public AliResponse AliResponse;
    }

    public static class WxResponse {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * Capitalised because package is a reserved word in Java.
         */
        public String Package;
        public String noncestr;
        public String timestamp;
        public String sign;
    }

    public static class AliResponse {
        //支付宝订单信息
        public String Content;
    }
}
