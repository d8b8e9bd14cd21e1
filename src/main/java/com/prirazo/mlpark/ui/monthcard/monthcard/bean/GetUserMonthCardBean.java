/*
 * Response shape for the user's own month cards. Data.Items holds each card's MCCode, card id and
 * the monthly price as a string.
 */
package com.prirazo.mlpark.ui.monthcard.monthcard.bean;

import java.util.List;

/**
 * @Description 用户已有的月卡
 */
public class GetUserMonthCardBean {
    public DataBean Data;

    public static class DataBean {
        public List<ItemsBean> Items;

        public static class ItemsBean {
            public String MCCode;
            public int MCId;
            //每月价格
            public String MCardPrice;
        }
    }
}
