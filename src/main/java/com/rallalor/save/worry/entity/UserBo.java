/*
 * Holds one dealer account: identity and token, contact and business details, check and
 * identity-verification status codes, score, credibility, unread counts and vip, wallet and
 * sign-in flags. xUtils maps every field to the column named in its annotation, the getters and
 * setters read and write those fields, and hasChecked, hasAuth and is4s turn the status codes and
 * business nature into yes/no answers.
 */
package com.rallalor.save.worry.entity;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * The logged-in dealer as the server describes it. UserSession keeps the current one in the
 * xUtils table below.
 */
@Table(name = "UserBo")
public class UserBo implements Serializable {

    /**
     * Fixed so serialized copies stay readable as long as field changes are compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * autoGen false means the database makes no key: the userID is the row key, so it must be set
     * before the row is written, and two rows can't share one userID.
     */
    @Column(name = "userID", isId = true, autoGen = false)
    private int userID;
    @Column(name = "userAccount")
    private String userAccount;
    @Column(name = "userName")
    private String userName;
    /**
     * BaseWeb.jiaMi puts this token into a request's fields when a user is present and no token is
     * there yet, and with auth adds userID as well.
     */
    @Column(name = "token")
    private String token;
    @Column(name = "privateKey")
    private String privateKey;
    @Column(name = "userHead")
    private String userHead;
    @Column(name = "contactPhone")
    private String contactPhone;
    @Column(name = "officePhone")
    private String officePhone;
    @Column(name = "businessName")
    private String businessName;
    @Column(name = "businessNature")
    private String businessNature;
    @Column(name = "address")
    private String address;
    @Column(name = "mainBrand")
    private String mainBrand;
    @Column(name = "checkStatus")
    private int checkStatus;
    @Column(name = "authStatus")
    private int authStatus;
    @Column(name = "score")
    private int score;
    @Column(name = "credibility")
    private int credibility;
    @Column(name = "customerServiecePhone")
    private String customerServiecePhone;
    @Column(name = "unreadAnnouCount")
    private int unreadAnnouCount;
    @Column(name = "unreadMessageCount")
    private int unreadMessageCount;
    @Column(name = "vip")
    private boolean vip;
    @Column(name = "userIsBigWallet")
    private boolean userIsBigWallet;
    @Column(name = "signin")
    private boolean signin;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessNature() {
        return businessNature;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = businessNature;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMainBrand() {
        return mainBrand;
    }

    public void setMainBrand(String mainBrand) {
        this.mainBrand = mainBrand;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCredibility() {
        return credibility;
    }

    public void setCredibility(int credibility) {
        this.credibility = credibility;
    }

    public String getCustomerServiecePhone() {
        return customerServiecePhone;
    }

    public int getUnreadAnnouCount() {
        return unreadAnnouCount;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isUserIsBigWallet() {
        return userIsBigWallet;
    }

    public void setUserIsBigWallet(boolean userIsBigWallet) {
        this.userIsBigWallet = userIsBigWallet;
    }

    public boolean isSignin() {
        return signin;
    }

    public void setSignin(boolean signin) {
        this.signin = signin;
    }

    /** checkStatus: 0 disabled, 1 enabled (checked), 2 in review, 3 not yet submitted */
    public boolean hasChecked() {
        // Only 1 passes; disabled, in-review and not-yet-submitted accounts, and the int default
        // 0, all give false.
        return checkStatus == 1;
    }

    /** authStatus 1: identity verified */
    public boolean hasAuth() {
        // Any other value, including the int default 0 of an unset field, gives false.
        return authStatus == 1;
    }

    public boolean is4s() {
        // Upper-casing makes the test case-blind: "4s店" becomes "4S店" and gives true; a null
        // nature gives false instead of throwing.
        return businessNature != null && businessNature.toUpperCase().contains("4S");
    }
}
