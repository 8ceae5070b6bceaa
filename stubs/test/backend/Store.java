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

    // ---- Cars for sale and special-sale cars (issue 7): records, lists and accessors ----

    /** A car for sale ("销车"). Its JSON fields are those of the app's SalesCarBo. */
    public static final class SaleCar {
        public String carNumber;
        public int carID;
        public String carBrand;
        public String carSeries;
        public String carCategory;
        public String factoryName;
        public String updateTime;
        public boolean isInputCar;
        public int officialPrice;
        public String formatedOfficialPrice;
        public String inputFormatedPrice;
        public int inputPrice;
        public String inputConfiguration;
        public String inputPreferential;
        public boolean hasImage;
        public String carStatus;
        public boolean isSaleOut;
        public String sellAddress;
        public String expirationTime;
        public int validityTime;
        public int takeTime;
        public int carCount;
        public boolean haveAccessories;
        public String accessoriesDescrption;
        public int accessoriesMoney;
        public String remark;
        public int checkStatus;
        public String outColor;
        public String innerColor;
        public List<String> images = new ArrayList<>();
        public int userId;
        public String userName;
        public String userHeadUrl;
        public String userAddress;
        public boolean userIsAuthenticate;
        public boolean userIsVip;
        public boolean userIsBigWallet;
        public int userCredibility;
        public String userConnectPhone;
        public String saleCarBusinessNature;
        public boolean isSpecialcar;
        public int favorableType;
        public String favorableDot;
        public String favorableMoney;
        public boolean favorableIsDown;
        public String formatedFavorable;
        public int nakedCarPrice;
        public int earnestMoney;
        public int haveOfficeAdded;
        /** The code the app sent for carStatus (the text shows under carStatus). */
        public transient int carStatusCode;
        public transient String sellAddressPathId;
        /** The list cursor: grows with each publish or change. */
        public transient long time;
        public transient boolean deleted;
    }

    /** A special-sale car ("特卖"). Its JSON fields are those of the app's SpecialSalesCar. */
    public static final class SpecialCar {
        public int carId;
        public String carNumber;
        public int officePrice;
        public int specialPrice;
        public int canPurchaseNumber;
        public String carBrand;
        public String carSeries;
        public String carCategory;
        public String coverImage = "";
        public String connectPhone;
        public String sellAddress;
        public int takeTime;
        public String beginTime;
        public String endTime;
        public List<String> images = new ArrayList<>();
        public int earnestMoney;
        public String outColor;
        public String innerColor;
        public String remark;
        /** 0 on sale, 1 sold. */
        public int salesStatus;
        public transient long time;
    }

    /** One call, follow (verify), collect or report a user made about a car or a seller. */
    public static final class CarAction {
        public final int userID;
        /** "call", "verify", "collect", "collectBusiness" or "report". */
        public final String action;
        /** The type the app sent (1 sale car, 2 special car or quote), or 0. */
        public final int type;
        /** The car number, car id or business id the app sent. */
        public final String target;
        public final String content;

        CarAction(int userID, String action, int type, String target, String content) {
            this.userID = userID;
            this.action = action;
            this.type = type;
            this.target = target;
            this.content = content;
        }
    }

    /** Newest first. */
    final List<SaleCar> saleCars = new ArrayList<>();
    /** Newest first. */
    final List<SpecialCar> specialCars = new ArrayList<>();
    final List<CarAction> carActions = new ArrayList<>();
    private long saleTime = 1;

    /** Publishes a sale car for a seller (as the publish endpoints do); returns it. */
    public synchronized SaleCar addSaleCar(Account seller, String carBrand, String carSeries, String carCategory,
                                           int officialPrice, String outColor, String innerColor) {
        SaleCar car = new SaleCar();
        car.carID = (int) nextId();
        car.carNumber = "XC" + car.carID;
        car.carBrand = carBrand;
        car.carSeries = carSeries;
        car.carCategory = carCategory;
        car.officialPrice = officialPrice;
        car.outColor = outColor;
        car.innerColor = innerColor;
        car.carCount = 1;
        car.userId = seller.userID;
        car.userName = seller.userName;
        car.userHeadUrl = seller.userHead;
        car.userAddress = seller.address;
        car.userIsAuthenticate = seller.authStatus == 1;
        car.userIsVip = seller.vip;
        car.userIsBigWallet = seller.userIsBigWallet;
        car.userCredibility = seller.credibility;
        car.userConnectPhone = seller.contactPhone.isEmpty() ? seller.userAccount : seller.contactPhone;
        car.saleCarBusinessNature = seller.businessNature;
        touch(car);
        return car;
    }

    /** Adds a special-sale car (the dealer's own offers come from the back office); returns it. */
    public synchronized SpecialCar addSpecialCar(String carBrand, String carSeries, String carCategory,
                                                 int officePrice, int specialPrice, int canPurchaseNumber) {
        SpecialCar car = new SpecialCar();
        car.carId = (int) nextId();
        car.carNumber = "TM" + car.carId;
        car.carBrand = carBrand;
        car.carSeries = carSeries;
        car.carCategory = carCategory;
        car.officePrice = officePrice;
        car.specialPrice = specialPrice;
        car.canPurchaseNumber = canPurchaseNumber;
        car.connectPhone = baseData.get("customerServicePhone").getAsString();
        long now = System.currentTimeMillis();
        car.beginTime = formatTime(now);
        car.endTime = formatTime(now + 7L * 24 * 60 * 60 * 1000);
        car.time = saleTime++;
        specialCars.add(0, car);
        return car;
    }

    /** Sale cars not deleted, newest first. */
    public synchronized List<SaleCar> saleCars() {
        return saleCars.stream().filter(car -> !car.deleted).toList();
    }

    /** The sale car with that number (deleted ones too), or null. */
    public synchronized SaleCar saleCar(String carNumber) {
        return saleCars.stream().filter(car -> car.carNumber.equals(carNumber)).findFirst().orElse(null);
    }

    public synchronized SpecialCar specialCar(String carNumber) {
        return specialCars.stream().filter(car -> car.carNumber.equals(carNumber)).findFirst().orElse(null);
    }

    /** What users did about cars and sellers, oldest first. */
    public synchronized List<CarAction> carActions() {
        return new ArrayList<>(carActions);
    }

    /** Marks the car changed now: it moves to the top of the lists. */
    void touch(SaleCar car) {
        car.time = saleTime++;
        car.updateTime = formatTime(System.currentTimeMillis());
        saleCars.remove(car);
        saleCars.add(0, car);
    }

    // ---- end of issue 7 block ----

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
