/*
 * Holds one vehicle plate entry, as listed in ResCarno.Items.
 */
package com.prirazo.mlpark.bean;

public class CarnoInfo {
    public String CarNo;
    //1:默认车牌
    public int Bind;
}
