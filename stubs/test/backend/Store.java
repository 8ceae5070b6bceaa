// Backend stand-in: the in-memory state of the stand-in server (accounts and logins, SMS codes,
// identity verification records, received files, wanted cars) and the base data it reads from
// basedata.json. Tests read and seed it through the public members.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public final class Store {
    /** A dealer account. Its JSON fields are those of the app's UserBo. */
    public static final class Account {
        public int userID;
        public String userAccount = "";
        public String userName = "";
        public String token = "";
        public String privateKey = "";
        public String userHead = "";
        public String contactPhone = "";
        public String officePhone = "";
        public String businessName = "";
        public String businessNature = "";
        public String address = "";
        public String mainBrand = "";
        /** 0 disabled, 1 enabled (checked), 2 in review, 3 not yet submitted. */
        public int checkStatus = 3;
        /** 0 none, 1 verified, 2 refused, 3 applied. */
        public int authStatus;
        public int score;
        public int credibility;
        public String customerServiecePhone = "";
        public int unreadAnnouCount;
        public int unreadMessageCount;
        public boolean vip;
        public boolean userIsBigWallet;
        public boolean signin;
        public transient String password;
        public transient String inviter;
        public transient String area;
        public transient String areaIdPath;
    }

    /** One identity verification request; status 0 waiting, 1 approved, 2 refused. */
    public static final class AuthRecord {
        public transient long id;
        public transient int userID;
        public transient String identityCard;
        public List<String> images;
        public String remark;
        public int status;
        public String replyTime;
        public String feedback;
    }

    /** A wanted car ("寻车"). Its JSON fields are those of the app's SearchCarBo. */
    public static final class SearchCar {
        public String carNumber;
        public String carBrand;
        public String carSeries;
        public String carCategory;
        public String outColor;
        public String innerColor;
        public String expirationTime;
        public int searchCarUserId;
        public transient long expiresAt;
        /** What the owner chose once it expired: 0 nothing yet, 1 cancelled, 4 to be filled in again. */
        public transient int overdueAction;

        void expireAt(long millis) {
            expiresAt = millis;
            expirationTime = formatTime(millis);
        }
    }

    final JsonObject baseData;
    private final Random random = new Random();
    /** Phones whose last code was confirmed and not yet used by register or reset. */
    final Set<String> validatedPhones = new HashSet<>();
    /** Oldest first. */
    final List<AuthRecord> authRecords = new ArrayList<>();
    final List<SearchCar> searchCars = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<BackendServer.Part> uploads = new ArrayList<>();
    private int nextUserID = 10001;
    private long nextId = 1;

    Store() {
        InputStream in = Objects.requireNonNull(BackendServer.class.getResourceAsStream("/basedata.json"),
                "basedata.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            baseData = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The last code made for a phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The account of that name, or null. */
    public synchronized Account account(String userAccount) {
        return accounts.stream().filter(account -> account.userAccount.equals(userAccount)).findFirst().orElse(null);
    }

    /** A user's verification records, newest first. */
    public synchronized List<AuthRecord> authRecords(int userID) {
        List<AuthRecord> list = new ArrayList<>();
        for (AuthRecord record : authRecords) {
            if (record.userID == userID) {
                list.add(0, record);
            }
        }
        return list;
    }

    /** Every file received so far, in arrival order. */
    public synchronized List<BackendServer.Part> uploads() {
        return new ArrayList<>(uploads);
    }

    /** Adds a wanted car the backend already holds for a user; returns its carNumber. */
    public synchronized String addSearchCar(int userID, String carBrand, String carSeries, String carCategory,
                                            String outColor, String innerColor, long expiresAt) {
        SearchCar car = new SearchCar();
        car.carNumber = "SC" + nextId();
        car.carBrand = carBrand;
        car.carSeries = carSeries;
        car.carCategory = carCategory;
        car.outColor = outColor;
        car.innerColor = innerColor;
        car.searchCarUserId = userID;
        car.expireAt(expiresAt);
        searchCars.add(car);
        return car.carNumber;
    }

    /** The wanted car with that number, or null. */
    public synchronized SearchCar searchCar(String carNumber) {
        return searchCars.stream().filter(car -> car.carNumber.equals(carNumber)).findFirst().orElse(null);
    }

    // ---- Logistics (issue 11): orders, their tracks and ratings, feedback ----

    /** A logistics order. Its JSON fields are those of the app's LogisticsOrderDetailEntity. */
    public static final class LogisticsOrder {
        public int orderId;
        public String logNumber;
        public String orderNumber;
        /**
         * 0 cancelled, 1 unpaid, 11 paid, 12 inspected (waiting for the user), 2 inspection
         * passed, 3 or 31 on its way, 4 signed, 5 rated, 13 refunding.
         */
        public int orderStatus = 1;
        public String couponContent;
        public String fromCity;
        public String toCity;
        public String startDate;
        public int carNum;
        public int logisticsPrice;
        public int totalPrice;
        public int officePrice;
        public int carType;
        public String carBrand;
        public String carSeries;
        public String carCategory;
        public String innerColor;
        public String outColor;
        public String remark;
        public String fromPhone;
        public String toPhone;
        public List<String> checkCarImages = new ArrayList<>();
        /** Newest first. */
        public List<LogisticsTrack> logisticsTracks = new ArrayList<>();
        public String safeNumber;
        public String vehicleFrameNO;
        public transient String contactPhone;
        public transient String fromAddress;
        public transient String amOrPm;
        public transient String realName;
        public transient String toIDCard;
        public transient int premiumsType;
        /** What the user last gave with a cancel or re-inspection. */
        public transient String remarks;
        /** speed, field service, platform service; null until rated. */
        public transient int[] scores;
    }

    /** One step of a logistics order's way: status 1 left, 2 reached a place, 3 arrived, 4 signed. */
    public static final class LogisticsTrack {
        public String status;
        public String logisticsContent;
        public String logisticsTime;
    }

    /** Oldest first. */
    final List<LogisticsOrder> logisticsOrders = new ArrayList<>();
    /** Logistics feedback texts with their account, oldest first: "account: text". */
    final List<String> logisticsFeedback = new ArrayList<>();

    /** The logistics order with that log number, or null. */
    public synchronized LogisticsOrder logisticsOrder(String logNumber) {
        return logisticsOrders.stream().filter(order -> order.logNumber.equals(logNumber)).findFirst().orElse(null);
    }

    /** A phone's logistics orders, newest first. */
    public synchronized List<LogisticsOrder> logisticsOrders(String contactPhone) {
        List<LogisticsOrder> list = new ArrayList<>();
        for (LogisticsOrder order : logisticsOrders) {
            if (order.contactPhone.equals(contactPhone)) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** The logistics feedback received, oldest first. */
    public synchronized List<String> logisticsFeedback() {
        return new ArrayList<>(logisticsFeedback);
    }

    /** Adds a step to an order's way, as the carrier reports it; the order is then on its way. */
    public synchronized void addLogisticsTrack(String logNumber, String status, String content) {
        LogisticsOrder order = logisticsOrder(logNumber);
        LogisticsTrack track = new LogisticsTrack();
        track.status = status;
        track.logisticsContent = content;
        track.logisticsTime = formatTime(System.currentTimeMillis());
        order.logisticsTracks.add(0, track);
        order.orderStatus = 3;
    }

    // ---- end of logistics ----

    long nextId() {
        return nextId++;
    }

    /** Makes and keeps a new random 6-digit code for a phone. */
    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    public synchronized Account addAccount(String userAccount, String password, String inviter) {
        Account account = new Account();
        account.userID = nextUserID++;
        account.userAccount = userAccount;
        account.password = password;
        account.inviter = inviter;
        account.customerServiecePhone = baseData.get("customerServicePhone").getAsString();
        accounts.add(account);
        return account;
    }

    /** The account whose current login token is this one, or null. */
    Account loggedIn(String userID, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return accounts.stream().filter(account -> String.valueOf(account.userID).equals(userID)
                && token.equals(account.token)).findFirst().orElse(null);
    }

    /** Keeps a received file; returns the address the stand-in serves it at. */
    String addUpload(BackendServer.Part part, String serverUrl) {
        uploads.add(part);
        return serverUrl + "upload/" + (uploads.size() - 1);
    }

    /** The received file at that index, or null. */
    BackendServer.Part upload(int index) {
        return index >= 0 && index < uploads.size() ? uploads.get(index) : null;
    }

    /** A random string of hex digits. */
    String randomHex(int length) {
        StringBuilder text = new StringBuilder();
        while (text.length() < length) {
            text.append(Integer.toHexString(random.nextInt(16)));
        }
        return text.toString();
    }
}
