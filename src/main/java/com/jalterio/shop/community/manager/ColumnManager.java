package com.jalterio.shop.community.manager;

/**
 * 专栏爆料
 */
public class ColumnManager {
}
