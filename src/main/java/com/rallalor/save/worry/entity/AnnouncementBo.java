package com.rallalor.save.worry.entity;

import java.io.Serializable;

/**
 * One notice sent to the user (myNoticeInfoList.json); msgID marks it read (setNoticeReaded.json).
 */
public class AnnouncementBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int msgID;
    // 标题
    private String title;
    // 内容
    private String content;
    // 发布时间
    private String createDate;
    // 是否已读
    private boolean isRead;

    public int getMsgID() {
        return msgID;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isRead() {
        return isRead;
    }
}
