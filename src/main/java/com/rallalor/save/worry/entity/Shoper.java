/*
 * Holds one merchant's profile as plain fields with getters and setters, and turns it into a
 * UserBo through toUserBo. The conversion is a one-way copy. Every field except the collect flag
 * is carried over, and the authentication flag becomes a numeric status. Nothing is checked, so
 * null strings and zero numbers pass through unchanged.
 */
package com.rallalor.save.worry.entity;

/**
 * 商家信息
 */
public class Shoper {

    // 用户名称
    private String userName;
    // 用户ID
    private int userId;
    // 地址
    private String userAddress;
    // 是否通过了认证
    private boolean userIsAuthenticate;
    // 是否是VIP商家
    private boolean userIsVip;
    // 用户头像
    private String userHeadUrl;
    // 经营性质
    private String userBusinessNature;
    // 可信值
    private int userCredibility;
    // 商家联系电话
    private String userConnectPhone;
    // 是否关注了该商家
    private boolean isCollect;
    // 是否是大财主
    private boolean userIsBigWallet;


    /**
     * Builds a new UserBo on each call, so later changes to the returned object do not reach this
     * merchant. The isCollect flag has no counterpart here and is dropped.
     */
    public UserBo toUserBo() {
    	UserBo user = new UserBo();
    	user.setUserName(userName);
    	user.setUserID(userId);
    	user.setAddress(userAddress);
    	// Only two status values can come out of this conversion: 1 when authenticated and 3
    	// otherwise; an unauthenticated merchant, for example, yields 3.
    	user.setAuthStatus(userIsAuthenticate ? 1 : 3);
    	user.setVip(userIsVip);
    	user.setUserIsBigWallet(userIsBigWallet);
    	user.setBusinessNature(userBusinessNature);
    	user.setUserHead(userHeadUrl);
    	user.setCredibility(userCredibility);
    	user.setContactPhone(userConnectPhone);
    	return user;
    }
    
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
    
    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public boolean isUserIsAuthenticate() {
        return userIsAuthenticate;
    }

    public void setUserIsAuthenticate(boolean userIsAuthenticate) {
        this.userIsAuthenticate = userIsAuthenticate;
    }

    public boolean isUserIsVip() {
        return userIsVip;
    }

    public void setUserIsVip(boolean userIsVip) {
        this.userIsVip = userIsVip;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public int getUserCredibility() {
        return userCredibility;
    }

    public void setUserCredibility(int userCredibility) {
        this.userCredibility = userCredibility;
    }

    public String getUserConnectPhone() {
        return userConnectPhone;
    }

    public void setUserConnectPhone(String userConnectPhone) {
        this.userConnectPhone = userConnectPhone;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * This flag lives only on this object, because toUserBo does not copy it; code that works from
     * the converted UserBo cannot see it.
     */
    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isUserIsBigWallet() {
        return userIsBigWallet;
    }

    public void setUserIsBigWallet(boolean userIsBigWallet) {
        this.userIsBigWallet = userIsBigWallet;
    }

    public String getUserBusinessNature() {
        return userBusinessNature;
    }

    public void setUserBusinessNature(String userBusinessNature) {
        this.userBusinessNature = userBusinessNature;
    }
}
