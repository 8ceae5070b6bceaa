// Backend stand-in: the in-memory state of the stand-in server (accounts and logins, SMS codes,
// identity verification records, received files, wanted cars) and the base data it reads from
// basedata.json. Tests read and seed it through the public members.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        // Wanted cars, quotes, orders: the rest of SearchCarBo's fields that the app reads.
        public int carID;
        public int cartype;
        public String factoryName;
        public int officialPrice;
        public String formatedOfficialPrice;
        public int haveOfficeAdded;
        public String updateTime;
        public String carStatus;
        public int carSearchStatus;
        public String sellAddress;
        public String carRemark;
        public String inputConfiguration;
        public boolean hidePhoneNumber;
        public int validTime;
        public int expectationMarket;
        public int earnestMoney;
        public int payType;
        public boolean carIsPay;
        public String searchCarUserName;
        public String searchCarUserConnectPhone;
        public int quoteUserNumbers;
        public int quotePassedNumbers;
        /** The viewer's quote on it (filled per answer from the viewer's own quote): 0 none, 1 passed, 3 pending. */
        public int quoteStatus;
        public transient String sellAddressIdPath;
        public transient boolean deleted;
        public transient long expiresAt;
        /** What the owner chose once it expired: 0 nothing yet, 1 cancelled, 4 to be filled in again. */
        public transient int overdueAction;

        void expireAt(long millis) {
            expiresAt = millis;
            expirationTime = formatTime(millis);
        }
    }

    // ---- Quotes on wanted cars, car orders with a deposit, contact and report records ----

    /** A quote on a wanted car. Its JSON fields are those of the app's QuotedPrice and MyQuote. */
    public static final class Quote {
        public int quoteID;
        public String quoteNumber;
        public String number;
        public String searchCarNumber;
        public int quoteUserId;
        public String quoteUserName;
        public String quoteUserConnectPhone;
        public String quoteUserAddress;
        public boolean isInputCar;
        public int officialPrice;
        public int inputMoney;
        public String inputPreferential;
        public String inputConfiguration;
        public int favorableType;
        public float favorableDot;
        public int favorableMoney;
        public int takeTime;
        public int activeTime;
        public boolean haveAccessories;
        public String accessoriesDescrption;
        public int accessoriesMoney;
        public int carriageFee;
        public int quoteFreightCost;
        public String remark;
        public List<String> images = new ArrayList<>();
        public int quotePictureCount;
        public String quotePrice;
        public String quoteFormatePrice;
        public int earnestMoney;
        public String updateTime;
        public String formatExpiredTime;
        public String carBrand;
        public String carSeries;
        public String carCategory;
        public String outColor;
        public String innerColor;
        /** 1 passed: the stand-in passes a quote when it arrives (no review). */
        public int checkStatus = 1;
        public boolean isOrder;
    }

    /** An order with a deposit, on a quote (buyType 0), a car for sale (1) or a special-sale car (2). */
    public static final class CarOrder {
        public String orderNumber;
        public int paymentID;
        public int buyerId;
        public int buyType;
        public int quoteID;
        public String carNumber;
        public String carBrand;
        public String carSeries;
        public int quantity;
        public int earnestMoney;
        public int payType;
        public int hasOnWay;
        public String takeCarSpecificTime;
        public String remark;
        public String sellAddress;
        public boolean paid;
        /** The buyer's frozen deposit, once paid from the wallet. */
        public transient String freezeNumber;
    }

    /** A call or report a user made about a car: kind "phone" (recordPhone) or "verify" (recordVerify). */
    public static final class ContactRecord {
        public int userID;
        public String kind;
        public String carNumber;
        public String content;
        public int type;
    }

    final List<Quote> quotes = new ArrayList<>();
    final List<CarOrder> carOrders = new ArrayList<>();
    final List<ContactRecord> contactRecords = new ArrayList<>();

    /** A user's live wanted cars, oldest first. */
    public synchronized List<SearchCar> searchCars(int userID) {
        return searchCars.stream().filter(car -> car.searchCarUserId == userID && !car.deleted).toList();
    }

    /** The quotes on a wanted car, oldest first. */
    public synchronized List<Quote> quotes(String carNumber) {
        return quotes.stream().filter(quote -> quote.number.equals(carNumber)).toList();
    }

    /** A user's orders, oldest first. */
    public synchronized List<CarOrder> carOrders(int userID) {
        return carOrders.stream().filter(order -> order.buyerId == userID).toList();
    }

    public synchronized List<ContactRecord> contactRecords() {
        return new ArrayList<>(contactRecords);
    }
    // ---- end of the wanted-car records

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
        car.carID = (int) nextId();
        car.updateTime = formatTime(System.currentTimeMillis());
        searchCars.add(car);
        return car.carNumber;
    }

    /** The wanted car with that number (or id, as a banner names it), or null. */
    public synchronized SearchCar searchCar(String carNumber) {
        return searchCars.stream().filter(car -> car.carNumber.equals(carNumber) || String.valueOf(car.carID).equals(carNumber))
                .findFirst().orElse(null);
    }

    // ---- Cars for sale and special-sale cars: records, lists and accessors ----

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
        public int haveSaleCarNumber;
        public int payingEarnestMoney;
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
        /** The code the publish forms send for carStatus: 0 future, 1 present (the text is carStatus). */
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
        car.carStatusCode = 1;
        car.carStatus = "现货";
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

    /** The sale car with that number or id (deleted ones too), or null. */
    public synchronized SaleCar saleCar(String carNumber) {
        return saleCars.stream().filter(car -> car.carNumber.equals(carNumber) || String.valueOf(car.carID).equals(carNumber))
                .findFirst().orElse(null);
    }

    public synchronized SpecialCar specialCar(String carNumber) {
        return specialCars.stream().filter(car -> car.carNumber.equals(carNumber) || String.valueOf(car.carId).equals(carNumber))
                .findFirst().orElse(null);
    }

    /** What users did about cars and sellers, oldest first. */
    public synchronized List<CarAction> carActions() {
        return new ArrayList<>(carActions);
    }

    /**
     * Adds a brand whose models are typed by hand (isInput, e.g. imported ones): one factory and
     * no listed series.
     */
    public synchronized void addTypedModelBrand(String bardID, String bardName, String py, String factoryName) {
        addBrand(bardID, bardName, py);
        JsonArray brands = baseData.getAsJsonArray("brands");
        JsonObject brand = brands.get(brands.size() - 1).getAsJsonObject();
        brand.addProperty("isInput", true);
        JsonObject factory = new JsonObject();
        factory.addProperty("factoryName", factoryName);
        factory.add("series", new JsonArray());
        brand.getAsJsonArray("factory").add(factory);
    }

    /** Marks the car changed now: it moves to the top of the lists. */
    void touch(SaleCar car) {
        car.time = saleTime++;
        car.updateTime = formatTime(System.currentTimeMillis());
        saleCars.remove(car);
        saleCars.add(0, car);
    }

    // ---- end of the cars for sale ----
    // ---- Main screen area: what the stand-in's operators publish, and complaints received

    /** A complaint (reportUser): its text fields, the addresses of its photos, who sent it (0: nobody logged in). */
    public static final class Complaint {
        public String accusedPersonInfo;
        public String evidence;
        public List<String> images;
        public int userID;
    }

    final List<Complaint> complaints = new ArrayList<>();
    /** App files offered for download, by version. */
    final Map<Integer, byte[]> apkFiles = new HashMap<>();

    /** The complaints received, oldest first. */
    public synchronized List<Complaint> complaints() {
        return new ArrayList<>(complaints);
    }

    /** Offers a new app version first in the list, its file served at apk/<version>.apk. */
    public synchronized void publishApk(int apkVersion, int maxVersion, int apkUptype, String apkContent, byte[] file) {
        JsonObject apk = new JsonObject();
        apk.addProperty("apkContent", apkContent);
        apk.addProperty("apkUrl", "apk/" + apkVersion + ".apk");
        apk.addProperty("apkVersion", apkVersion);
        apk.addProperty("apkSize", file.length);
        apk.addProperty("apkUptype", apkUptype);
        apk.addProperty("maxVersion", maxVersion);
        insertFirst("apks", apk);
        apkFiles.put(apkVersion, file);
    }

    /** Puts a banner first in the list that links to a car by its id: linktype 1 for sale, 2 wanted, 3 special sale. */
    public synchronized void publishCarBanner(String title, int linktype, int linkid) {
        JsonObject advert = new JsonObject();
        advert.addProperty("imageUrl", "kaptcha/code?width=480&height=162");
        advert.addProperty("title", title);
        advert.addProperty("linktype", linktype);
        advert.addProperty("linkurl", "");
        advert.addProperty("linkid", linkid);
        insertFirst("adverts", advert);
    }

    /** Puts a promotion first in the list, running from an hour ago to a day from now. */
    public synchronized void publishActivity(String title, int activityType, int repeatCount) {
        long now = System.currentTimeMillis();
        JsonObject activity = new JsonObject();
        activity.addProperty("title", title);
        activity.addProperty("coverImage", "kaptcha/code?width=300&height=400");
        activity.addProperty("contentUrl", "deal/" + (8 + baseData.getAsJsonArray("activities").size()) + ".html");
        activity.addProperty("activityType", activityType);
        activity.addProperty("activityBeginTime", formatTime(now - 3600_000L));
        activity.addProperty("activityEndTime", formatTime(now + 24 * 3600_000L));
        activity.addProperty("repeatCount", repeatCount);
        insertFirst("activities", activity);
    }

    /** Adds a city to a province of the regions and moves areaUpdateTime on. */
    public synchronized void addCity(String provinceName, String cityName) {
        for (JsonElement bigArea : baseData.getAsJsonArray("regions")) {
            for (JsonElement element : bigArea.getAsJsonObject().getAsJsonArray("province")) {
                JsonObject province = element.getAsJsonObject();
                if (province.get("provinceName").getAsString().equals(provinceName)) {
                    JsonArray cities = province.getAsJsonArray("citys");
                    String pathId = province.get("pathId").getAsString() + "-" + (900 + cities.size());
                    JsonObject city = new JsonObject();
                    city.addProperty("cityName", cityName);
                    city.addProperty("pathId", pathId);
                    city.addProperty("cityPathUnId", pathId.substring(pathId.indexOf('-') + 1));
                    city.addProperty("type", 3);
                    city.add("districts", new JsonArray());
                    cities.add(city);
                    moveOn("areaUpdateTime");
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No province " + provinceName);
    }

    /** Adds a car brand with no factories yet and moves carUpdateTime on. */
    public synchronized void addBrand(String bardID, String bardName, String py) {
        JsonObject brand = new JsonObject();
        brand.addProperty("bardID", bardID);
        brand.addProperty("bardName", bardName);
        brand.addProperty("py", py);
        brand.add("factory", new JsonArray());
        baseData.getAsJsonArray("brands").add(brand);
        moveOn("carUpdateTime");
    }

    private void insertFirst(String listName, JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        list.addAll(baseData.getAsJsonArray(listName));
        baseData.add(listName, list);
    }

    private void moveOn(String timeName) {
        baseData.addProperty(timeName, Math.max(System.currentTimeMillis(), baseData.get(timeName).getAsLong() + 1));
    }

    // ---- Wallet: each user's wallet on the wallet host. The orders and blind-bidding
    // areas pay, freeze and release money through it; only a test's own call tops it up. ----

    /** One user's wallet. Amounts are yuan; lists are kept newest first. */
    public static final class Wallet {
        /** recordType of a bill (the app's static_record_type: 1-4 and 6-8). */
        public static final int TOP_UP = 1, WITHDRAW = 2, FREEZE = 3, RELEASE = 4, PAY = 6, RECEIVE = 7, REFUND = 8;

        public final int userID;
        public double usableMoney;
        public double blockedMoney;
        /** The wallet password as the app encodes it (StringUtils2.encodePassword), or null: not set. */
        public String password;
        /** The bound card or Alipay account, or null. */
        public Card card;
        public final List<Bill> bills = new ArrayList<>();
        public final List<Freeze> freezes = new ArrayList<>();
        public final List<Recharge> recharges = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        private final transient Store store;

        Wallet(Store store, int userID) {
            this.store = store;
            this.userID = userID;
        }

        /** True when a password is set and the encoded one given is it. */
        public boolean passwordMatches(String encoded) {
            synchronized (store) {
                return password != null && password.equals(encoded);
            }
        }

        /** Money in from outside (a test's own call or an approved top-up). */
        public Bill topUp(double amount, String description) {
            synchronized (store) {
                usableMoney += amount;
                return bill(TOP_UP, amount, 0, description);
            }
        }

        /** Moves usable money to frozen; null (and nothing changes) when the balance is too low. */
        public Freeze freeze(double amount, String description) {
            synchronized (store) {
                if (amount <= 0 || amount > usableMoney) {
                    return null;
                }
                usableMoney -= amount;
                blockedMoney += amount;
                Bill bill = bill(FREEZE, -amount, amount, description);
                Freeze freeze = new Freeze();
                freeze.id = bill.id;
                freeze.freezeNumber = "FZ" + bill.id;
                freeze.freezeMoney = amount;
                freeze.freezeDescription = description;
                freeze.freezeType = FREEZE;
                freeze.freezeTime = bill.recordTime;
                freeze.detailTime = bill.recordTime;
                freezes.add(0, freeze);
                return freeze;
            }
        }

        /** Gives a frozen amount back to the usable money; false when it is not frozen (any more). */
        public boolean release(String freezeNumber) {
            synchronized (store) {
                Freeze freeze = frozen(freezeNumber);
                if (freeze == null) {
                    return false;
                }
                freeze.released = true;
                blockedMoney -= freeze.freezeMoney;
                usableMoney += freeze.freezeMoney;
                bill(RELEASE, freeze.freezeMoney, -freeze.freezeMoney, freeze.freezeDescription);
                return true;
            }
        }

        /** Pays a frozen amount out (it leaves the wallet); false when it is not frozen (any more). */
        public boolean payFrozen(String freezeNumber, String description) {
            synchronized (store) {
                Freeze freeze = frozen(freezeNumber);
                if (freeze == null) {
                    return false;
                }
                freeze.released = true;
                blockedMoney -= freeze.freezeMoney;
                bill(PAY, 0, -freeze.freezeMoney, description);
                return true;
            }
        }

        /** Pays from the usable money; false (and nothing changes) when the balance is too low. */
        public boolean pay(double amount, String description) {
            synchronized (store) {
                if (amount <= 0 || amount > usableMoney) {
                    return false;
                }
                usableMoney -= amount;
                bill(PAY, -amount, 0, description);
                return true;
            }
        }

        /** Money received from another user's payment or a refund (type RECEIVE or REFUND). */
        public void receive(int type, double amount, String description) {
            synchronized (store) {
                usableMoney += amount;
                bill(type, amount, 0, description);
            }
        }

        private Freeze frozen(String freezeNumber) {
            return freezes.stream().filter(f -> f.freezeNumber.equals(freezeNumber) && !f.released)
                    .findFirst().orElse(null);
        }

        Bill bill(int type, double usableChange, double blockedChange, String description) {
            Bill bill = new Bill();
            bill.id = (int) store.nextId();
            bill.recordNumber = "BL" + bill.id;
            bill.recordType = type;
            bill.recordState = 2;
            bill.playUsableMoney = usableChange;
            bill.playBlockedMoney = blockedChange;
            bill.usableMoney = usableMoney;
            bill.blockedMoney = blockedMoney;
            bill.recordTime = formatTime(System.currentTimeMillis());
            bill.detailTime = bill.recordTime;
            bill.title = description;
            bill.description = description;
            bills.add(0, bill);
            return bill;
        }

        /** A bill ("账单"); its JSON fields are those of the app's EntityRecord. */
        public static final class Bill {
            public int id;
            public String recordNumber;
            public int recordType;
            public int recordState;
            public double usableMoney;
            public double blockedMoney;
            public String recordTime;
            public String detailTime;
            public int isBuy;
            public double playUsableMoney;
            public double playBlockedMoney;
            public String description;
            public String title;
        }

        /** Frozen money; its JSON fields are those of the app's EntityDie. */
        public static final class Freeze {
            public int id;
            public double freezeMoney;
            public String freezeDescription;
            public int freezeType;
            public String freezeTime;
            public String detailTime;
            public String freezeNumber;
            public transient boolean released;
        }

        /** The bound account; cardType 1 Alipay, 2 bank card. JSON fields of the app's EntityCard. */
        public static final class Card {
            public int cardType;
            public String cardUserName;
            public String alipyNumber;
            public String bankName;
            public String bankBranchName;
            public String bankNumber;
        }

        /** A top-up; remitType 1 Alipay, 2 receipt, 3 WeChat; remitState 2 done, 3 refused, else waiting. */
        public static final class Recharge {
            public int id;
            public String remitNumber;
            public String remitTime;
            public int remitState = 1;
            public double remitMoney;
            public String remark;
            public List<String> images = new ArrayList<>();
            public String remitUserName;
            public String remitUserNumber;
            public String remitBillNumber;
            public String remitCause;
            public int remitType;
        }

        /** A withdrawal; takeState 2 done, 3 refused, else waiting. JSON fields of the app's EntityTakeOut. */
        public static final class Withdrawal {
            public int id;
            public String takeNumber;
            public String takeTime;
            public int takeState = 1;
            public double takeMoney;
            public String takeCause;
            public String takeBillNumber;
            public Card cardInfo;
        }
    }

    private final Map<Integer, Wallet> wallets = new HashMap<>();

    /** A user's wallet, made empty (no password, no money) on first use. */
    public synchronized Wallet wallet(int userID) {
        return wallets.computeIfAbsent(userID, id -> new Wallet(this, id));
    }

    /** Approves a waiting top-up: its money goes to the usable balance. */
    public synchronized void approveRecharge(int userID, int rechargeId) {
        Wallet wallet = wallet(userID);
        for (Wallet.Recharge recharge : wallet.recharges) {
            if (recharge.id == rechargeId && recharge.remitState != 2) {
                recharge.remitState = 2;
                recharge.remitBillNumber = wallet.topUp(recharge.remitMoney, "充值").recordNumber;
            }
        }
    }

    // ---- end of the wallet block ----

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

    /** The logged-in account that a public request names by its token, or null. */
    Account viewer(String token) {
        return token == null || token.isEmpty() ? null
                : accounts.stream().filter(account -> token.equals(account.token)).findFirst().orElse(null);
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

    // ---- Finance: product queries of the loan-need form and loan applications ----

    /** What a user last asked products for; an application takes its car and loan from it. */
    public static final class FinanceQuery {
        public String carBrand;
        public String carSeries;
        public String carCategory;
        public int officialPrice;
        public int nakedCarPrice;
        public int carType;
        public int loanPrice;
        public int customerAge;
        public String customerDatas;
        public int repaymentType;
        public String selectAddress;
        public String selectAddressIdPath;
    }

    /** One loan application; an operator's changes are made on its public fields. */
    public static final class FinanceApplication {
        public int oderID;
        public int userID;
        public String oderNumber;
        public int productID;
        public FinanceQuery query;
        /** The chosen add-ons as the app sent them (JSON list), or "". */
        public String acceProducts;
        public int cyclePayment;
        public int oncePayment;
        /** 1 submitted .. 4 lending, 5 lent, 6..8 ended (refused, cancelled, closed). */
        public int oderState = 1;
        public String statusUpdateDate;
        /** 1 while the lender asks for more material (reUploadDataStr). */
        public int reUploadData;
        public String reUploadDataStr = "";
        public String reUploadDataTime = "";
        public String expressID = "";
        public String submitDate;
        /** Addresses of the received photos, the first ones and the supplements. */
        public final List<String> images = new ArrayList<>();
    }

    final Map<Integer, FinanceQuery> financeQueries = new HashMap<>();
    private final List<FinanceApplication> financeApplications = new ArrayList<>();

    /** The user's last product query, or null. */
    public synchronized FinanceQuery financeQuery(int userID) {
        return financeQueries.get(userID);
    }

    /** Adds an application of a user for a product, on the query given; returns it. */
    public synchronized FinanceApplication addFinanceApplication(int userID, int productID, FinanceQuery query) {
        FinanceApplication application = new FinanceApplication();
        application.oderID = financeApplications.size() + 1;
        application.userID = userID;
        application.productID = productID;
        application.query = query;
        application.acceProducts = "";
        application.submitDate = formatTime(System.currentTimeMillis());
        application.statusUpdateDate = application.submitDate;
        application.oderNumber = "JR" + application.submitDate.substring(0, 10).replace("-", "")
                + String.format("%04d", application.oderID);
        financeApplications.add(application);
        return application;
    }

    /** A user's applications, newest first. */
    public synchronized List<FinanceApplication> financeApplications(int userID) {
        List<FinanceApplication> list = new ArrayList<>();
        for (FinanceApplication application : financeApplications) {
            if (application.userID == userID) {
                list.add(0, application);
            }
        }
        return list;
    }

    /** The application with that id, or null. */
    public synchronized FinanceApplication financeApplication(int oderID) {
        return oderID >= 1 && oderID <= financeApplications.size() ? financeApplications.get(oderID - 1) : null;
    }

    // ---- The member centre and notices: each user's settings, points history, VIP
    // time, feedback and notices.

    /** What the member centre keeps for one user. */
    public static final class Member {
        public boolean isPushPhoneMessage = true;
        /** Points history, newest first. */
        public final List<PointRecord> points = new ArrayList<>();
        /** When the VIP time ends (0: never had VIP). */
        public long vipUntil;
    }

    /** One line of the points history. Its JSON fields are those of the app's Score. */
    public static final class PointRecord {
        public transient long id;
        public String time;
        public String details;
    }

    /** One opinion sent through the feedback screen. */
    public static final class Feedback {
        public int userID;
        public String content;
        public List<String> images;
    }

    /** A notice sent to one user. Its JSON fields are those of the app's AnnouncementBo. */
    public static final class Notice {
        public int msgID;
        public transient int userID;
        public String title;
        public String content;
        public String createDate;
        public boolean isRead;
    }

    private final Map<Integer, Member> members = new HashMap<>();
    /** Oldest first. */
    private final List<Feedback> feedbacks = new ArrayList<>();
    /** Oldest first. */
    final List<Notice> notices = new ArrayList<>();

    /** The member centre's record of a user, made on first use. */
    public synchronized Member member(int userID) {
        return members.computeIfAbsent(userID, id -> new Member());
    }

    /** Every feedback received, oldest first. */
    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    synchronized void addFeedback(Feedback feedback) {
        feedbacks.add(feedback);
    }

    /** Sends a user an unread notice; returns its msgID. */
    public synchronized int addNotice(int userID, String title, String content) {
        Notice notice = new Notice();
        notice.msgID = (int) nextId();
        notice.userID = userID;
        notice.title = title;
        notice.content = content;
        notice.createDate = formatTime(System.currentTimeMillis());
        notices.add(notice);
        accounts.stream().filter(account -> account.userID == userID).forEach(account -> account.unreadAnnouCount++);
        return notice.msgID;
    }

    /** Adds a line to a user's points history and the points to the account's score. */
    synchronized void addPoints(Account user, int points, String details) {
        PointRecord record = new PointRecord();
        record.id = nextId();
        record.time = formatTime(System.currentTimeMillis());
        record.details = details;
        member(user.userID).points.add(0, record);
        user.score += points;
    }
    /** Adds a verification record the backend already holds for a user, with its review. */
    public synchronized AuthRecord addAuthRecord(int userID, String remark, int status, String feedback) {
        AuthRecord record = new AuthRecord();
        record.id = nextId();
        record.userID = userID;
        record.remark = remark;
        record.images = new ArrayList<>();
        record.status = status;
        record.feedback = feedback;
        record.replyTime = formatTime(System.currentTimeMillis());
        authRecords.add(record);
        return record;
    }
    /** A favourite: kind 0 car for sale, 1 wanted car, 2 special-sale car, 3 merchant (its userID). */
    public static final class Collect {
        public int userID;
        public int kind;
        public String id;
    }

    /** Newest first. */
    final List<Collect> collects = new ArrayList<>();
    /** Order keys of pinned posts ("置顶"), by kind ("sale" / "search") and id: a later pin lists first. */
    final Map<String, Long> pins = new HashMap<>();

    /** Adds a favourite the backend already holds for a user. */
    public synchronized void addCollect(int userID, int kind, String id) {
        Collect collect = new Collect();
        collect.userID = userID;
        collect.kind = kind;
        collect.id = id;
        collects.add(0, collect);
    }

    /** The ids a user keeps as favourites of that kind, newest first. */
    public synchronized List<String> collects(int userID, int kind) {
        return collects.stream().filter(c -> c.userID == userID && c.kind == kind).map(c -> c.id).toList();
    }
    /** Quotes their owners turned off ("停用报价"), by quoteID. */
    final Set<Integer> disabledQuotes = new HashSet<>();

    /** Adds a quote the backend already holds, by a quoting user on a wanted car; returns it. */
    public synchronized Quote quoteOn(Account quoter, SearchCar car, int price) {
        Quote quote = new Quote();
        quote.quoteID = (int) nextId();
        quote.quoteNumber = "BJ" + quote.quoteID;
        quote.number = car.carNumber;
        quote.searchCarNumber = car.carNumber;
        quote.quoteUserId = quoter.userID;
        quote.quoteUserName = quoter.userName;
        quote.carBrand = car.carBrand;
        quote.carSeries = car.carSeries;
        quote.carCategory = car.carCategory;
        quote.outColor = car.outColor;
        quote.innerColor = car.innerColor;
        quote.quotePrice = String.valueOf(price);
        quote.quoteFormatePrice = quote.quotePrice;
        quote.activeTime = 24;
        long now = System.currentTimeMillis();
        quote.updateTime = formatTime(now);
        quote.formatExpiredTime = formatTime(now + quote.activeTime * 60L * 60 * 1000);
        quotes.add(quote);
        return quote;
    }

    /** Whether the quote's owner turned it off. */
    public synchronized boolean quoteDisabled(int quoteID) {
        return disabledQuotes.contains(quoteID);
    }
    /** What happened to a car order after it was placed. */
    public static final class OrderState {
        public String createTime;
        public boolean cancelled;
        /** The deal was closed. */
        public boolean dealt;
        /** The buyer agreed that the paid deposit goes to the seller. */
        public boolean released;
    }

    private final Map<String, OrderState> orderStates = new HashMap<>();

    /** The state of a car order, made on first use. */
    public synchronized OrderState orderState(String orderNumber) {
        return orderStates.computeIfAbsent(orderNumber, number -> {
            OrderState state = new OrderState();
            state.createTime = formatTime(System.currentTimeMillis());
            return state;
        });
    }

    /** Adds an order the backend already holds: a buyer's order on a quote, with its deposit. */
    public synchronized CarOrder orderOn(Account buyer, Quote quote, int earnestMoney) {
        CarOrder order = new CarOrder();
        order.paymentID = (int) nextId();
        order.orderNumber = "DD" + order.paymentID;
        order.buyerId = buyer.userID;
        order.buyType = 0;
        order.quoteID = quote.quoteID;
        order.carNumber = quote.number;
        order.carBrand = quote.carBrand;
        order.carSeries = quote.carSeries;
        order.quantity = 1;
        order.earnestMoney = earnestMoney;
        carOrders.add(order);
        quote.isOrder = true;
        return order;
    }
    // ---- end of the member centre

    // ---- Blind bidding: bidding searches, their bids and the orders they match into.
    // The money they hold is frozen in, and released to, the users' wallets.

    /** A bidding search ("暗池寻车"). status: -1 waiting for bids, 1 bidding, 2 matched, 3 cancelled, 4 expired. */
    public static final class BlindSearch {
        public int id;
        public String number;
        public int userID;
        public int status = -1;
        public boolean inputCar;
        public String carBrand, carSeries, carCategory, factoryName, innerColor, outColor;
        /** The guide price, or for a typed-in car the price the buyer expects. */
        public int officialPrice;
        /** How the buyer's price departs from officialPrice: 0 by favorableMoney (yuan), 1 by favorableDot (percent); negative is a discount. */
        public int favorableType;
        public float favorableDot;
        public int favorableMoney;
        public String sellAddress, sellAddressIdPath, receiveCarAddress, receiveCarAddressIdPath;
        public int produceDateType, invoiceRequirements, invoiceType, invoiceTime, certificationRequirements,
                relatedMaterialSendTime, validTime, isPickUp, maxDeliveryCarDate, selfPickUpDistance, haveOfficeAdded;
        public String otherRequirements, deliveryCarDate;
        /** The buyer's deposit, frozen in the buyer's wallet from publishing on. */
        public int earnestMoney;
        public String freezeNumber;
        public long createdAt;
        /** The order it matched into, or 0. */
        public int orderId;
        /** Price changes by the publisher, oldest first: {time, text}. */
        public final List<String[]> priceHistory = new ArrayList<>();

        /** The price the buyer accepts. */
        public int expectedPrice() {
            return priceOf(officialPrice, favorableType, favorableDot, favorableMoney);
        }
    }

    /** A seller's bid on a bidding search; its freezeAmount is frozen in the seller's wallet while active. */
    public static final class Bid {
        public int id;
        public int searchId;
        public int userID;
        public boolean active = true;
        public int favorableType;
        public float favorableDot;
        public int favorableMoney;
        /** The price of a bid on a typed-in car, in yuan. */
        public int inputMoney;
        public String carLocation, locationIdPath;
        public int shopToYardDistance;
        public int freezeAmount;
        public String freezeNumber;
        public long time;
    }

    /** A matched bidding search. type: 1 cancelled, 2 done, 3 matched and in progress. */
    public static final class BidOrder {
        public int id;
        public String number;
        public int searchId;
        public int bidId;
        public int buyerID;
        public int sellerID;
        public int finalPrice;
        public int type = 3;
        /** The buyer agreed to pay the deposit to the seller. */
        public boolean depositPaid;
        /** The buyer agreed to release the seller's frozen money. */
        public boolean sellerMoneyReleased;
        public boolean delivered;
        public long createdAt;
    }

    final List<BlindSearch> blindSearches = new ArrayList<>();
    final List<Bid> bids = new ArrayList<>();
    final List<BidOrder> bidOrders = new ArrayList<>();

    /** The price a search or bid names: the base price moved by money (type 0) or by percent (other types). */
    static int priceOf(int base, int favorableType, float favorableDot, int favorableMoney) {
        return favorableType == 0 ? base + favorableMoney : (int) (base * (1 + favorableDot / 100f));
    }

    public synchronized List<BlindSearch> blindSearches() {
        return new ArrayList<>(blindSearches);
    }

    public synchronized BlindSearch blindSearch(int id) {
        return blindSearches.stream().filter(search -> search.id == id).findFirst().orElse(null);
    }

    /** A search's bids, oldest first. */
    public synchronized List<Bid> bids(int searchId) {
        return bids.stream().filter(bid -> bid.searchId == searchId).toList();
    }

    /**
     * Adds a bidding search the backend already holds, waiting for bids at the guide price, valid
     * for 72 hours, with the buyer's deposit frozen in the buyer's wallet (top it up first).
     */
    public synchronized BlindSearch addBlindSearch(int userID, String carBrand, String carSeries, String carCategory,
                                                   int officialPrice) {
        BlindSearch search = new BlindSearch();
        search.id = (int) nextId();
        search.number = "AC" + search.id;
        search.userID = userID;
        search.carBrand = carBrand;
        search.carSeries = carSeries;
        search.carCategory = carCategory;
        search.officialPrice = officialPrice;
        search.innerColor = "黑色";
        search.outColor = "白色";
        search.sellAddress = "北京市 北京市";
        search.sellAddressIdPath = "1-11-111";
        search.produceDateType = 1;
        search.invoiceRequirements = search.invoiceType = search.invoiceTime = 1;
        search.certificationRequirements = search.relatedMaterialSendTime = 1;
        search.deliveryCarDate = "7天内";
        search.validTime = 72;
        search.isPickUp = 3;
        search.haveOfficeAdded = 1;
        search.earnestMoney = BidEndpoints.depositFor(officialPrice);
        search.createdAt = System.currentTimeMillis();
        search.freezeNumber = Objects.requireNonNull(freeze(userID, search.earnestMoney, "竞价寻车订金"), "wallet too low");
        blindSearches.add(search);
        return search;
    }

    /** Adds an active bid at the guide price moved by favorableMoney, its money frozen; the search is then bidding. */
    public synchronized Bid addBid(int searchId, int userID, int favorableMoney) {
        BlindSearch search = blindSearch(searchId);
        Bid bid = new Bid();
        bid.id = (int) nextId();
        bid.searchId = searchId;
        bid.userID = userID;
        bid.favorableMoney = favorableMoney;
        bid.carLocation = "河北省 石家庄市";
        bid.locationIdPath = "1-12-121";
        bid.freezeAmount = search.earnestMoney;
        bid.time = System.currentTimeMillis();
        bid.freezeNumber = Objects.requireNonNull(freeze(userID, bid.freezeAmount, "竞价诚意金"), "wallet too low");
        bids.add(bid);
        search.status = 1;
        return bid;
    }

    /** The price a bid names on a search. */
    static int priceOf(BlindSearch search, Bid bid) {
        return search.inputCar ? bid.inputMoney
                : priceOf(search.officialPrice, bid.favorableType, bid.favorableDot, bid.favorableMoney);
    }

    /**
     * Matches a search with one of its bids: an order is made, the other active bids are released,
     * and the buyer's deposit and the winner's money stay frozen for the order.
     */
    public synchronized BidOrder match(BlindSearch search, Bid winner) {
        BidOrder order = new BidOrder();
        order.id = (int) nextId();
        order.number = "DO" + order.id;
        order.searchId = search.id;
        order.bidId = winner.id;
        order.buyerID = search.userID;
        order.sellerID = winner.userID;
        order.finalPrice = priceOf(search, winner);
        order.createdAt = System.currentTimeMillis();
        bidOrders.add(order);
        search.status = 2;
        search.orderId = order.id;
        for (Bid bid : bids(search.id)) {
            if (bid.active && bid != winner) {
                bid.active = false;
                releaseFrozen(bid.userID, bid.freezeNumber);
            }
        }
        return order;
    }

    public synchronized BidOrder bidOrder(int id) {
        return bidOrders.stream().filter(order -> order.id == id).findFirst().orElse(null);
    }

    /** The account with that id, or null. */
    public synchronized Account accountById(int userID) {
        return accounts.stream().filter(account -> account.userID == userID).findFirst().orElse(null);
    }

    // Bidding money goes through the user's wallet.

    /** Why a user can't pay this much with this wallet password, or null when they can. */
    String payRefusal(int userID, String password, int amount) {
        Wallet wallet = wallet(userID);
        if (wallet.password == null) {
            return "请先设置钱包密码";
        }
        if (!wallet.passwordMatches(password)) {
            return "钱包密码错误";
        }
        return wallet.usableMoney < amount ? "钱包余额不足" : null;
    }

    /** Freezes money in a user's wallet; its freeze number, or null when the balance is too low. */
    String freeze(int userID, int amount, String description) {
        Wallet.Freeze freeze = wallet(userID).freeze(amount, description);
        return freeze == null ? null : freeze.freezeNumber;
    }

    void releaseFrozen(int userID, String freezeNumber) {
        wallet(userID).release(freezeNumber);
    }

    /** A user's frozen money goes to another user's usable money. */
    void payFrozen(int fromID, String freezeNumber, int toID, int amount, String description) {
        if (wallet(fromID).payFrozen(freezeNumber, description)) {
            wallet(toID).receive(Wallet.RECEIVE, amount, description);
        }
    }

    // ---- Logistics: orders, their tracks and ratings, feedback ----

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

    /**
     * Adds an unpaid logistics order of a phone for one kind of car (the backend's part of saving
     * one); the caller fills in the rest.
     */
    public synchronized LogisticsOrder addLogisticsOrder(String contactPhone, String fromCity, String toCity,
                                                         String carBrand, String carSeries, String carCategory,
                                                         int logisticsPrice, int carNum) {
        LogisticsOrder order = new LogisticsOrder();
        order.orderId = (int) nextId();
        order.logNumber = "WL" + (100000 + order.orderId);
        order.orderNumber = "LO" + (100000 + order.orderId);
        order.contactPhone = contactPhone;
        order.fromCity = fromCity;
        order.toCity = toCity;
        order.carBrand = carBrand;
        order.carSeries = carSeries;
        order.carCategory = carCategory;
        order.logisticsPrice = logisticsPrice;
        order.carNum = carNum;
        order.totalPrice = logisticsPrice * carNum;
        logisticsOrders.add(order);
        return order;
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
}
