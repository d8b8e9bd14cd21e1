/*
 * Response shape for purchasable month cards. Data.Items holds one entry per card, with community
 * id, card id and the monthly price as a string.
 */
package com.prirazo.mlpark.ui.monthcard.monthcard.bean;

import java.util.List;

/**
 * @Description 可购买的月卡
 */
public class GetMonthCardPolicyBean {
    public DataBean Data;

    public static class DataBean {
        public List<ItemsBean> Items;

        public static class ItemsBean {
            public int CommunityID;
            public int MCId;
            //每月价格
            public String MCardPrice;
        }
    }
}
