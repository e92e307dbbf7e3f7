/*
 * Carries a coin-increase type together with a nickname and uin.
 */
package com.veltevan.datingtreasure.app.db.model.detail;

/**
 * 礼物
 *
 */
public class GiftModel {


    /**
     * 增加金币类型（王冠，金卡，秒杀功能）
     */
    public int type;

    public String nick_name = "";
    public int uin;

}
