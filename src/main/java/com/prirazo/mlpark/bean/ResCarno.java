/*
 * Plate list reply typed on itself, so the list is read as Data.Items.
 */
package com.prirazo.mlpark.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 车牌列表，RetCode 4为未注册车牌
 */
public class ResCarno extends ResBase<ResCarno> {
    /**
     * Starts empty, so a reply without Items still iterates.
     */
    public List<CarnoInfo> Items = new ArrayList<>();
}
