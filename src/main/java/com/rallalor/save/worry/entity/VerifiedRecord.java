package com.rallalor.save.worry.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One identity verification request of the user, as listed by authRecordList.json and passed to
 * the details screen under the extra "record".
 */
public class VerifiedRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    // 证件照片链接
    private List<String> images;
    // 申请备注
    private String remark;
    // 审核状态: 0 审核中, 1 通过, 其他 未通过
    private int status;
    // 审核时间
    private String replyTime;
    // 审核意见 (HTML)
    private String feedback;

    public List<String> getImages() {
        return images;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getFeedback() {
        return feedback;
    }
}
