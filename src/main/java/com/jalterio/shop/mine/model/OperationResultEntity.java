/*
 * Result of a collect operation: user id, collect id, type, id and delete flag.
 */
package com.jalterio.shop.mine.model;

/**
 * Description : 操作信息
 */

public class OperationResultEntity {

    public int userId;
    public int collectId;
    public int type;
    public int id;
    public int isDelete;

}
