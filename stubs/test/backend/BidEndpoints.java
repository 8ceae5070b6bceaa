// Backend stand-in: the endpoints of blind bidding ("竞价寻车", the Blind*Api calls on the https
// wallet host): the buyer's deposit, publishing and editing a bidding search, bids and their price
// changes, matching a bid to the buyer's price, the bidding orders and their deposits. Deposits
// are frozen in and released to the same wallets as the wallet endpoints use.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.Bid;
import backend.Store.BidOrder;
import backend.Store.BlindSearch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BidEndpoints {
    private static final String BASE = "wallet_darkPool/v1/wh/blindSearchcar/";
    private static final String MINE = "wallet_darkPool/v1/llb/blindSearchcar/";
    private static final long HOUR = 60L * 60 * 1000;

    private final Store store;

    private BidEndpoints(Store store) {
        this.store = store;
    }

    static void addTo(BackendServer server) {
        BidEndpoints bid = new BidEndpoints(server.store());
        server.route(BASE + "getBlindSearchcar_depositOfBuyer.wallet", bid::deposit);
        server.userRoute(BASE + "publishBlindSearchcar.wallet", bid::publish);
        server.route(BASE + "blindSearchcarDetail.wallet", request -> bid.detail(request, bid.viewer(request)));
        server.route(BASE + "blindSearchcar_quoteList.wallet", request -> bid.quoteList(request, bid.viewer(request)));
        server.userRoute(BASE + "blindSearchcar_setInvalidate.wallet", bid::cancelSearch);
        server.userRoute(BASE + "cancelBlindQuote.wallet", bid::cancelBid);
        server.userRoute(BASE + "bidForBlindSearchcar_meiGui.wallet", bid::placeBid);
        server.userRoute(BASE + "bidForBlindSearchcar_zhongGui.wallet", bid::placeBid);
        server.userRoute(BASE + "modifyBlindQuotePrice_meiGui.wallet", bid::changeBid);
        server.userRoute(BASE + "modifyBlindQuotePrice_zhongGui.wallet", bid::changeBid);
        server.userRoute(BASE + "modifyBlindSearchcar_meiGui.wallet", bid::changeSearchPrice);
        server.userRoute(BASE + "modifyBlindSearchcar_zhongGui.wallet", bid::changeSearchPrice);
        server.userRoute(BASE + "updateBlindSearchcar_partly.wallet", bid::updatePartly);
        server.userRoute("wallet_darkPool/walletdarkpool/blindSearchcar/agreeSellerQuote.wallet", bid::agreeSellerQuote);
        server.userRoute(MINE + "getMyBlindSearchcarList.wallet", bid::mySearches);
        server.userRoute(MINE + "getMyBlindSearchcarDetail.wallet", bid::mySearchDetail);
        server.userRoute(MINE + "getMyBlindQuoteList.wallet", bid::myBids);
        server.userRoute(MINE + "getMyBlindQuoteDetail.wallet", bid::myBidDetail);
        server.userRoute(MINE + "getMyBlindSearchcarBuyOrderList.wallet", (request, user) -> bid.myOrders(request, user, true));
        server.userRoute(MINE + "getMyBlindSearchcarSellOrderList.wallet", (request, user) -> bid.myOrders(request, user, false));
        server.userRoute(MINE + "getMyBlindSearchcarOrderDetail.wallet", bid::orderDetail);
        server.userRoute(MINE + "buyerAgreeUnfreeze.wallet", bid::buyerAgreeUnfreeze);
        server.userRoute(MINE + "sellerGiveCar.wallet", bid::sellerGiveCar);
    }

    // ---- rules

    /** The buyer's deposit for a car price: 1% of it, rounded up to 100 yuan, at least 1000. */
    static int depositFor(int carPrice) {
        int deposit = (int) Math.ceil(carPrice / 100.0 / 100.0) * 100;
        return Math.max(1000, deposit);
    }

    /** The logged-in user a request names, or null (the lookups work without a login too). */
    private Account viewer(Request request) {
        return store.loggedIn(request.field("userID"), request.field("token"));
    }

    private BlindSearch search(Request request) {
        BlindSearch search = store.blindSearch(request.intField("blindSearchcarID", -1));
        if (search != null) {
            expire(search);
        }
        return search;
    }

    /** A search past its valid hours without a match ends (status 4), and its money goes back. */
    private void expire(BlindSearch search) {
        if ((search.status == -1 || search.status == 1)
                && System.currentTimeMillis() > search.createdAt + search.validTime * HOUR) {
            end(search, 4);
        }
    }

    /** Ends a search that did not match: the buyer's deposit and every active bid are released. */
    private void end(BlindSearch search, int status) {
        search.status = status;
        store.releaseFrozen(search.userID, search.freezeNumber);
        for (Bid bid : store.bids(search.id)) {
            if (bid.active) {
                bid.active = false;
                store.releaseFrozen(bid.userID, bid.freezeNumber);
            }
        }
    }

    private static int priceOf(BlindSearch search, Bid bid) {
        return Store.priceOf(search, bid);
    }

    private List<Bid> activeBids(BlindSearch search) {
        return store.bids(search.id).stream().filter(bid -> bid.active).toList();
    }

    /** The lowest active bid (the earliest of equal ones), or null. */
    private Bid bestBid(BlindSearch search) {
        return activeBids(search).stream().min(Comparator.comparingInt((Bid bid) -> priceOf(search, bid))
                .thenComparingLong(bid -> bid.time)).orElse(null);
    }

    private Bid activeBidOf(BlindSearch search, int userID) {
        return activeBids(search).stream().filter(bid -> bid.userID == userID).findFirst().orElse(null);
    }

    private Bid latestBidOf(BlindSearch search, int userID) {
        Bid latest = null;
        for (Bid bid : store.bids(search.id)) {
            if (bid.userID == userID) {
                latest = bid;
            }
        }
        return latest;
    }

    /** After a bid or a price change: matched when the best bid is within the buyer's price. */
    private Map<String, Object> evaluate(BlindSearch search, Bid mine) {
        Map<String, Object> result = new LinkedHashMap<>();
        Bid best = bestBid(search);
        boolean matched = best != null && priceOf(search, best) <= search.expectedPrice()
                && (mine == null || best == mine);
        if (matched) {
            BidOrder order = store.match(search, best);
            result.put("darkPoolOderId", String.valueOf(order.id));
            Account other = store.accountById(mine == null ? best.userID : search.userID);
            result.put("contactPhone", other == null ? "" : phoneOf(other));
        } else if (best != null && search.status == -1) {
            search.status = 1;
        } else if (best == null && search.status == 1) {
            search.status = -1;
        }
        result.put("isMatchSuccess", matched);
        result.put("isBestPrice", mine != null && best == mine ? 1 : 0);
        result.put("isNoRoute", false);
        return result;
    }

    private static String phoneOf(Account account) {
        return account.contactPhone == null || account.contactPhone.isEmpty() ? account.userAccount : account.contactPhone;
    }

    private static String nameOf(Account account) {
        return account == null ? "" : account.userName == null || account.userName.isBlank()
                ? "车商" + account.userAccount.substring(Math.max(0, account.userAccount.length() - 4)) : account.userName;
    }

    /** A search's status as the member screens count it: 1 waiting, 2 bidding, 3 matched, 4 ended. */
    private static int memberStatus(BlindSearch search) {
        return search.status == -1 ? 1 : search.status == 1 ? 2 : search.status == 2 ? 3 : 4;
    }

    private static String statusText(int status) {
        switch (status) {
            case -1: return "待竞价";
            case 1: return "竞价中";
            case 2: return "竞价成功";
            default: return "竞价结束";
        }
    }

    private static String countDown(BlindSearch search) {
        long left = Math.max(0, search.createdAt + search.validTime * HOUR - System.currentTimeMillis());
        return String.format("%d小时%02d分", left / HOUR, left % HOUR / 60000);
    }

    private static String bidText(BlindSearch search, Bid bid) {
        if (search.inputCar) {
            return "报价" + bid.inputMoney + "元";
        }
        return bid.favorableType == 0 ? "行情" + signed(bid.favorableMoney) + "元" : "行情" + signed(bid.favorableDot) + "点";
    }

    private static String signed(Number value) {
        String text = value.floatValue() == value.intValue() ? String.valueOf(value.intValue()) : String.valueOf(value);
        return value.floatValue() > 0 ? "+" + text : text;
    }

    // ---- publishing and the search itself

    private Answer deposit(Request request) {
        int carPrice = request.intField("carPrice", 0);
        if (carPrice <= 0) {
            return Answer.fail("请输入车价");
        }
        Map<String, Object> datas = new HashMap<>();
        datas.put("earnestMoney", depositFor(carPrice));
        return Answer.ok("获取成功", datas);
    }

    private Answer publish(Request request, Account user) {
        int officialPrice = request.intField("officialPrice", 0);
        int earnestMoney = request.intField("earnestMoney", 0);
        if (officialPrice <= 0 || isBlank(request.field("carBrand")) || isBlank(request.field("carSeries"))) {
            return Answer.fail("请选择车型和价格");
        }
        if (earnestMoney < depositFor(officialPrice) || earnestMoney > 3 * depositFor(officialPrice)) {
            return Answer.fail("订金不在可修改范围内");
        }
        String refused = store.payRefusal(user.userID, request.field("paymentPassword"), earnestMoney);
        if (refused != null) {
            return Answer.fail(refused);
        }
        BlindSearch search = new BlindSearch();
        search.id = (int) store.nextId();
        search.number = "AC" + search.id;
        search.userID = user.userID;
        search.inputCar = request.intField("isInputCar", 1) == 2;
        search.carBrand = request.field("carBrand");
        search.carSeries = request.field("carSeries");
        search.carCategory = request.field("carCategory");
        search.factoryName = request.field("factoryName");
        search.officialPrice = officialPrice;
        search.innerColor = request.field("innerColor");
        search.outColor = request.field("outColor");
        search.favorableType = request.intField("favorableType", 0);
        search.favorableDot = floatField(request, "favorableDot");
        search.favorableMoney = request.intField("favorableMoney", 0);
        search.sellAddress = request.field("sellAddress");
        search.sellAddressIdPath = request.field("sellAddressIdPath");
        search.receiveCarAddress = request.field("receiveCarAddress");
        search.receiveCarAddressIdPath = request.field("receiveCarAddressIdPath");
        search.produceDateType = request.intField("produceDateType", 1);
        search.invoiceRequirements = request.intField("invoiceRequirements", 1);
        search.invoiceType = request.intField("invoiceType", 1);
        search.invoiceTime = request.intField("invoiceTime", 1);
        search.certificationRequirements = request.intField("certificationRequirements", 1);
        search.relatedMaterialSendTime = request.intField("relatedMaterialSendTime", 1);
        search.otherRequirements = request.field("otherRequirements");
        search.deliveryCarDate = request.field("deliveryCarDate");
        search.validTime = request.intField("validTime", 72);
        search.isPickUp = request.intField("isPickUp", 3);
        search.maxDeliveryCarDate = request.intField("maxDeliveryCarDate", 7);
        search.selfPickUpDistance = request.intField("selfPickUpDistance", 0);
        search.haveOfficeAdded = request.intField("haveOfficeAdded", 1);
        search.earnestMoney = earnestMoney;
        search.createdAt = System.currentTimeMillis();
        search.freezeNumber = store.freeze(user.userID, earnestMoney, "竞价寻车订金 " + search.number);
        store.blindSearches.add(search);
        Map<String, Object> datas = new HashMap<>();
        datas.put("blindSearchcarID", search.id);
        return Answer.ok("发布成功", datas);
    }

    private Answer detail(Request request, Account viewer) {
        BlindSearch search = search(request);
        if (search == null) {
            return Answer.fail("竞价寻车不存在");
        }
        Map<String, Object> datas = searchFields(search);
        boolean publisher = viewer != null && viewer.userID == search.userID;
        Bid active = viewer == null ? null : activeBidOf(search, viewer.userID);
        Bid latest = viewer == null ? null : latestBidOf(search, viewer.userID);
        datas.put("currentUserIsPublickDarkPool", publisher);
        datas.put("currentUserIsBid", active != null
                || (latest != null && search.status == 2 && store.bidOrder(search.orderId).bidId == latest.id));
        datas.put("currentUserLatestBid", latest == null ? null : bidFields(search, latest));
        datas.put("currentUserLatestDarkPool", publisher ? priceFields(search) : null);
        return Answer.ok("获取成功", datas);
    }

    private Map<String, Object> searchFields(BlindSearch search) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("blindSearchcarID", String.valueOf(search.id));
        datas.put("darkPoolNumber", search.number);
        datas.put("darkPoolBiddingStatus", search.status);
        datas.put("darkPoolOderId", search.orderId);
        datas.put("darkPoolOderNumber", search.orderId == 0 ? "" : store.bidOrder(search.orderId).number);
        datas.put("freezeAmount", search.earnestMoney);
        datas.put("quoteFreezeAmount", search.earnestMoney);
        datas.put("countDownTime", countDown(search));
        datas.put("quoteUserNumbers", store.bids(search.id).size());
        datas.put("isInputCar", search.inputCar);
        datas.put("carBrand", search.carBrand);
        datas.put("carSeries", search.carSeries);
        datas.put("carCategory", search.carCategory);
        datas.put("officialPrice", search.officialPrice);
        datas.put("innerColor", search.innerColor);
        datas.put("outColor", search.outColor);
        datas.put("sellAddress", search.sellAddress);
        datas.put("sellAddressIdPath", search.sellAddressIdPath);
        datas.put("receiveCarAddress", search.receiveCarAddress);
        datas.put("receiveCarAddressIdPath", search.receiveCarAddressIdPath);
        datas.put("carStatus", 2);
        datas.put("produceDateType", search.produceDateType);
        datas.put("invoiceRequirements", search.invoiceRequirements);
        datas.put("invoiceType", search.invoiceType);
        datas.put("invoiceTime", search.invoiceTime);
        datas.put("certificationRequirements", search.certificationRequirements);
        datas.put("relatedMaterialSendTime", search.relatedMaterialSendTime);
        datas.put("otherRequirements", search.otherRequirements);
        datas.put("deliveryCarDate", search.deliveryCarDate);
        datas.put("maxDeliveryCarDate", search.maxDeliveryCarDate);
        datas.put("validTime", search.validTime);
        datas.put("searchValidTime", Store.formatTime(search.createdAt + search.validTime * HOUR));
        datas.put("createTime", Store.formatTime(search.createdAt));
        datas.put("buyerTakeCar", search.isPickUp);
        datas.put("selfPickUpDistance", search.selfPickUpDistance);
        datas.put("haveOfficeAdded", search.haveOfficeAdded);
        datas.put("favorableType", search.favorableType);
        datas.put("favorableDot", search.favorableDot);
        datas.put("favorableMoney", search.favorableMoney);
        datas.put("expectationPrice", search.expectedPrice());
        Bid best = bestBid(search);
        datas.put("bestQuoteUserName", best == null ? "" : nameOf(store.accountById(best.userID)));
        return datas;
    }

    /** The publisher's price as the screens read a bid's: favorable fields, or inputMoney for a typed-in car. */
    private static Map<String, Object> priceFields(BlindSearch search) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("isInputCar", search.inputCar);
        fields.put("favorableType", search.favorableType);
        fields.put("favorableDot", search.favorableDot);
        fields.put("favorableMoney", search.favorableMoney);
        fields.put("inputMoney", search.inputCar ? search.officialPrice : 0);
        return fields;
    }

    private static Map<String, Object> bidFields(BlindSearch search, Bid bid) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("bidId", String.valueOf(bid.id));
        fields.put("shopToYardDistance", bid.shopToYardDistance);
        fields.put("car_source_location_id_path", bid.locationIdPath);
        fields.put("car_source_location_name_path", bid.carLocation);
        fields.put("isInputCar", search.inputCar);
        fields.put("favorableType", bid.favorableType);
        fields.put("favorableDot", bid.favorableDot);
        fields.put("favorableMoney", bid.favorableMoney);
        fields.put("inputMoney", bid.inputMoney);
        return fields;
    }

    private Answer cancelSearch(Request request, Account user) {
        BlindSearch search = search(request);
        if (search == null || search.userID != user.userID) {
            return Answer.fail("只有发布人可以取消");
        }
        if (search.status != -1 && search.status != 1) {
            return Answer.fail("此竞价寻车已结束，不能取消");
        }
        end(search, 3);
        return Answer.ok("取消成功，订金已解冻", null);
    }

    /** Publisher only, before any bid: only the fields sent change. */
    private Answer updatePartly(Request request, Account user) {
        BlindSearch search = search(request);
        if (search == null || search.userID != user.userID) {
            return Answer.fail("只有发布人可以修改");
        }
        if (search.status != -1) {
            return Answer.fail("已有竞价，不能修改");
        }
        if (request.field("expectationPrice") != null) {
            search.officialPrice = request.intField("expectationPrice", search.officialPrice);
        }
        search.sellAddress = textOr(request, "sellAddress", search.sellAddress);
        search.sellAddressIdPath = textOr(request, "sellAddressIdPath", search.sellAddressIdPath);
        search.receiveCarAddress = textOr(request, "receiveCarAddress", search.receiveCarAddress);
        search.receiveCarAddressIdPath = textOr(request, "receiveCarAddressIdPath", search.receiveCarAddressIdPath);
        search.deliveryCarDate = textOr(request, "deliveryCarDate", search.deliveryCarDate);
        search.otherRequirements = textOr(request, "otherRequirements", search.otherRequirements);
        search.produceDateType = request.intField("produceDateType", search.produceDateType);
        search.maxDeliveryCarDate = request.intField("maxDeliveryCarDate", search.maxDeliveryCarDate);
        search.validTime = request.intField("validTime", search.validTime);
        search.certificationRequirements = request.intField("certificationRequirements", search.certificationRequirements);
        search.invoiceRequirements = request.intField("invoiceRequirements", search.invoiceRequirements);
        search.invoiceType = request.intField("invoiceType", search.invoiceType);
        search.invoiceTime = request.intField("invoiceTime", search.invoiceTime);
        search.relatedMaterialSendTime = request.intField("relatedMaterialSendTime", search.relatedMaterialSendTime);
        search.isPickUp = request.intField("isPickUp", search.isPickUp);
        search.selfPickUpDistance = request.intField("selfPickUpDistance", search.selfPickUpDistance);
        search.favorableType = request.intField("favorableType", search.favorableType);
        if (request.field("favorableDot") != null) {
            search.favorableDot = floatField(request, "favorableDot");
        }
        search.favorableMoney = request.intField("favorableMoney", search.favorableMoney);
        return Answer.ok("修改成功", null);
    }

    /** The publisher changes the price; a bid already within the new price matches. */
    private Answer changeSearchPrice(Request request, Account user) {
        BlindSearch search = search(request);
        if (search == null || search.userID != user.userID) {
            return Answer.fail("只有发布人可以调整价格");
        }
        if (search.status != -1 && search.status != 1) {
            return Answer.fail("此竞价寻车已结束");
        }
        if (request.path.endsWith("_meiGui.wallet")) {
            search.officialPrice = request.intField("expectationPrice", search.officialPrice);
        } else {
            search.favorableType = request.intField("favorableType", search.favorableType);
            search.favorableDot = floatField(request, "favorableDot");
            search.favorableMoney = request.intField("favorableMoney", 0);
        }
        search.priceHistory.add(new String[] {Store.formatTime(System.currentTimeMillis()),
                "调整期望价为" + search.expectedPrice() + "元"});
        return Answer.ok("调整成功", evaluate(search, null));
    }

    // ---- bids

    private Answer placeBid(Request request, Account user) {
        BlindSearch search = search(request);
        if (search == null || (search.status != -1 && search.status != 1)) {
            return Answer.fail("此竞价寻车已结束");
        }
        if (search.userID == user.userID) {
            return Answer.fail("不能对自己发布的寻车竞价");
        }
        if (activeBidOf(search, user.userID) != null) {
            return Answer.fail("您已竞价，请修改价格");
        }
        if (isBlank(request.field("car_source_location_id_path"))) {
            return Answer.fail("请输入车源所在地");
        }
        String refused = store.payRefusal(user.userID, request.field("paymentPassword"), search.earnestMoney);
        if (refused != null) {
            return Answer.fail(refused);
        }
        Bid bid = new Bid();
        bid.id = (int) store.nextId();
        bid.searchId = search.id;
        bid.userID = user.userID;
        bid.carLocation = request.field("carLocation");
        bid.locationIdPath = request.field("car_source_location_id_path");
        bid.shopToYardDistance = request.intField("shopToYardDistance", 0);
        setPrice(bid, request);
        bid.freezeAmount = search.earnestMoney;
        bid.time = System.currentTimeMillis();
        bid.freezeNumber = store.freeze(user.userID, bid.freezeAmount, "竞价诚意金 " + search.number);
        store.bids.add(bid);
        return Answer.ok("竞价成功", evaluate(search, bid));
    }

    private static void setPrice(Bid bid, Request request) {
        if (request.path.endsWith("_meiGui.wallet")) {
            bid.inputMoney = request.intField("inputMoney", 0);
        } else {
            bid.favorableType = request.intField("favorableType", 0);
            bid.favorableDot = floatField(request, "favorableDot");
            bid.favorableMoney = request.intField("favorableMoney", 0);
        }
    }

    private Answer changeBid(Request request, Account user) {
        BlindSearch search = search(request);
        Bid bid = search == null || search.status != 1 ? null : activeBidOf(search, user.userID);
        if (bid == null) {
            return Answer.fail("您没有进行中的竞价");
        }
        setPrice(bid, request);
        if (request.field("car_source_location_id_path") != null) {
            bid.locationIdPath = request.field("car_source_location_id_path");
            bid.carLocation = textOr(request, "car_source_location_name_path", bid.carLocation);
        }
        bid.time = System.currentTimeMillis();
        return Answer.ok("修改成功", evaluate(search, bid));
    }

    private Answer cancelBid(Request request, Account user) {
        BlindSearch search = search(request);
        Bid bid = search == null || search.status != 1 ? null : activeBidOf(search, user.userID);
        if (bid == null) {
            return Answer.fail("您没有进行中的竞价");
        }
        bid.active = false;
        store.releaseFrozen(user.userID, bid.freezeNumber);
        evaluate(search, null);
        return Answer.ok("取消成功，诚意金已解冻", null);
    }

    /** The bids of a search: the best one (the "frozen" bidder) and the history, newest first. */
    private Answer quoteList(Request request, Account viewer) {
        BlindSearch search = search(request);
        if (search == null) {
            return Answer.fail("竞价寻车不存在");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        boolean publisher = viewer != null && viewer.userID == search.userID;
        Bid lead = search.status == 2 ? bidById(store.bidOrder(search.orderId).bidId) : bestBid(search);
        datas.put("darkPoolOderId", search.orderId);
        datas.put("darkPoolBiddingStatus", search.status);
        datas.put("currentUserIsPublickDarkPool", publisher);
        datas.put("currentUserIsBid", viewer != null && latestBidOf(search, viewer.userID) != null);
        datas.put("currentUserIsLastBid", viewer != null && lead != null && lead.userID == viewer.userID);
        datas.put("freezeUserInfo", lead == null ? null : bidInfo(search, lead));
        List<Map<String, Object>> history = new ArrayList<>();
        List<Bid> all = new ArrayList<>(store.bids(search.id));
        all.sort(Comparator.comparingLong((Bid bid) -> bid.time).reversed());
        for (Bid bid : all) {
            history.add(bidInfo(search, bid));
        }
        datas.put("biddingHistory", history);
        return Answer.ok("获取成功", datas);
    }

    private Bid bidById(int id) {
        return store.bids.stream().filter(bid -> bid.id == id).findFirst().orElse(null);
    }

    private Map<String, Object> bidInfo(BlindSearch search, Bid bid) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("bidId", String.valueOf(bid.id));
        info.put("userName", nameOf(store.accountById(bid.userID)));
        info.put("content", bidText(search, bid) + (bid.active ? "" : "(已失效)"));
        info.put("freezeAmount", bid.freezeAmount);
        info.put("officialPrice", search.inputCar ? bid.inputMoney : search.officialPrice);
        info.put("selfPickUpDistance", search.selfPickUpDistance);
        info.put("logisticsCosts", 0);
        info.put("buyerTakeCar", search.isPickUp);
        info.put("market", priceOf(search, bid));
        info.put("craeteTime", Store.formatTime(bid.time));
        info.put("isClose", !bid.active);
        info.put("sellerPrice", priceOf(search, bid));
        info.put("favorableType", bid.favorableType);
        info.put("favorableDot", bid.favorableDot);
        info.put("favorableMoney", bid.favorableMoney);
        return info;
    }

    /** The publisher accepts the best bid as it stands: the search matches with it. */
    private Answer agreeSellerQuote(Request request, Account user) {
        BlindSearch search = search(request);
        if (search == null || search.userID != user.userID) {
            return Answer.fail("只有发布人可以接受竞价");
        }
        Bid bid = search.status == 1 ? bidById(request.intField("bidId", -1)) : null;
        if (bid == null || !bid.active || bid.searchId != search.id) {
            return Answer.fail("此竞价已失效");
        }
        if (!store.wallet(user.userID).passwordMatches(request.field("payPwd"))) {
            return Answer.fail("钱包密码错误");
        }
        BidOrder order = store.match(search, bid);
        Map<String, Object> datas = new HashMap<>();
        datas.put("darkPoolOderId", String.valueOf(order.id));
        return Answer.ok("匹配成功，正在创建订单", datas);
    }

    // ---- my bidding

    private Answer mySearches(Request request, Account user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (BlindSearch search : store.blindSearches()) {
            if (search.userID == user.userID) {
                expire(search);
                rows.add(0, row(search, memberStatus(search)));
            }
        }
        return page(rows, request, "carID");
    }

    /**
     * The rows of the searches still open (waiting or bidding), oldest first, as the wanted-car
     * tab lists them: its status 0 waiting, 1 bidding.
     */
    static List<Map<String, Object>> openSearchRows(Store store) {
        BidEndpoints bid = new BidEndpoints(store);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (BlindSearch search : store.blindSearches()) {
            bid.expire(search);
            if (search.status == -1 || search.status == 1) {
                rows.add(bid.row(search, search.status == 1 ? 1 : 0));
            }
        }
        return rows;
    }

    /** A search as a list row (the app's SearchCarBo with isDarkPool). */
    private Map<String, Object> row(BlindSearch search, int status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("carID", search.id);
        row.put("carNumber", search.number);
        row.put("carBrand", search.carBrand);
        row.put("carSeries", search.carSeries);
        row.put("carCategory", search.carCategory);
        row.put("innerColor", search.innerColor);
        row.put("outColor", search.outColor);
        row.put("sellAddress", search.sellAddress);
        row.put("isInputCar", search.inputCar);
        row.put("isDarkPool", true);
        row.put("darkPoolBiddingStatus", status);
        row.put("countDownTime", countDown(search));
        row.put("freezeAmount", search.earnestMoney);
        row.put("formatedOfficialPrice", search.officialPrice / 10000.0 + "万");
        row.put("darkPoolUserContent", statusText(search.status) + "，" + store.bids(search.id).size() + "人次竞价");
        row.put("updateTime", Store.formatTime(search.createdAt));
        return row;
    }

    private Answer mySearchDetail(Request request, Account user) {
        BlindSearch search = search(request);
        if (search == null || search.userID != user.userID) {
            return Answer.fail("竞价寻车不存在");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("blindSearchcarID", search.id);
        datas.put("darkPoolNumber", search.number);
        datas.put("darkPoolBiddingStatus", memberStatus(search));
        datas.put("darkPoolOderId", search.orderId);
        datas.put("darkPoolOderNumber", search.orderId == 0 ? "" : store.bidOrder(search.orderId).number);
        datas.put("favorableContent", search.inputCar ? "期望价" + search.officialPrice + "元"
                : search.favorableType == 0 ? "行情" + signed(search.favorableMoney) + "元" : "行情" + signed(search.favorableDot) + "点");
        datas.put("expectationPrice", String.valueOf(search.expectedPrice()));
        datas.put("freezeAmountContent", "已冻结订金" + search.earnestMoney + "元");
        datas.put("officialPrice", search.officialPrice);
        datas.put("carBrand", search.carBrand);
        datas.put("carSeries", search.carSeries);
        datas.put("carCategory", search.carCategory);
        datas.put("innerColor", search.innerColor);
        datas.put("outColor", search.outColor);
        datas.put("isInputCar", search.inputCar);
        List<Map<String, Object>> history = new ArrayList<>();
        for (String[] change : search.priceHistory) {
            Map<String, Object> row = new HashMap<>();
            row.put("priceAdjustmentCreateTime", change[0]);
            row.put("priceAdjustmentContent", change[1]);
            history.add(0, row);
        }
        datas.put("priceAdjustmentHistory", history);
        return Answer.ok("获取成功", datas);
    }

    private Answer myBids(Request request, Account user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (BlindSearch search : store.blindSearches()) {
            Bid latest = latestBidOf(search, user.userID);
            if (latest == null) {
                continue;
            }
            expire(search);
            Bid active = activeBidOf(search, user.userID);
            Map<String, Object> row = row(search, memberStatus(search));
            row.put("biddingStatus", biddingStatus(search, latest));
            row.put("darkPoolOderId", search.orderId);
            row.put("darkPoolOderNumber", search.orderId == 0 ? "" : store.bidOrder(search.orderId).number);
            row.put("freezeAmount", active == null ? 0 : active.freezeAmount);
            row.put("darkPoolUserContent", statusText(search.status));
            row.put("latestBidContent", bidText(search, latest));
            row.put("currentUserIsBid", active != null || biddingStatus(search, latest) == 2);
            row.put("currentUserLatestBid", bidFields(search, latest));
            row.put("updateTime", Store.formatTime(latest.time));
            rows.add(0, row);
        }
        return page(rows, request, "carID");
    }

    /** How a bidder's latest bid stands: 1 match failed (outbid, cancelled or ended), 2 matched, 3 still matching. */
    private int biddingStatus(BlindSearch search, Bid latest) {
        if (search.status == 2 && store.bidOrder(search.orderId).bidId == latest.id) {
            return 2;
        }
        return latest.active ? 3 : 1;
    }

    private Answer myBidDetail(Request request, Account user) {
        BlindSearch search = search(request);
        Bid latest = search == null ? null : latestBidOf(search, user.userID);
        if (latest == null) {
            return Answer.fail("您没有对此寻车竞价");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("blindSearchcarID", search.id);
        datas.put("biddingNumber", "BD" + latest.id);
        datas.put("biddingStatus", biddingStatus(search, latest));
        datas.put("officialPrice", search.officialPrice);
        datas.put("carBrand", search.carBrand);
        datas.put("carSeries", search.carSeries);
        datas.put("carCategory", search.carCategory);
        datas.put("innerColor", search.innerColor);
        datas.put("outColor", search.outColor);
        datas.put("freezeAmountContent", latest.active ? latest.freezeAmount + "元" : "");
        datas.put("biddingContent", bidText(search, latest));
        datas.put("carLocation", latest.carLocation);
        datas.put("biddingPromtContent", statusText(search.status));
        datas.put("darkPoolOderNumber", search.orderId == 0 ? "" : store.bidOrder(search.orderId).number);
        datas.put("darkPoolOderId", search.orderId);
        datas.put("currentUserIsBid", latest.active || biddingStatus(search, latest) == 2);
        datas.put("darkPoolBiddingStatus", memberStatus(search));
        datas.put("isInputCar", search.inputCar);
        List<Map<String, Object>> history = new ArrayList<>();
        for (Bid bid : store.bids(search.id)) {
            if (bid.userID == user.userID) {
                Map<String, Object> row = new HashMap<>();
                row.put("biddingContent", bidText(search, bid));
                row.put("biddingCreateTime", Store.formatTime(bid.time));
                history.add(0, row);
            }
        }
        datas.put("biddingHistory", history);
        return Answer.ok("获取成功", datas);
    }

    private Answer myOrders(Request request, Account user, boolean buying) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (BidOrder order : store.bidOrders) {
            if ((buying ? order.buyerID : order.sellerID) != user.userID) {
                continue;
            }
            BlindSearch search = store.blindSearch(order.searchId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("darkPoolOderId", order.id);
            row.put("darkPoolOderNumber", order.number);
            row.put("carBrand", search.carBrand);
            row.put("carSeries", search.carSeries);
            row.put("carCategory", search.carCategory);
            row.put("createTime", Store.formatTime(order.createdAt));
            row.put("officialPrice", search.officialPrice);
            row.put("freezeAmount", String.valueOf(buying ? search.earnestMoney : bidById(order.bidId).freezeAmount));
            row.put("freezeAmountContent", buying ? "订金" : "诚意金");
            row.put("finalPrice", order.finalPrice);
            row.put("darkPoolOderType", order.type);
            row.put("isInputCar", search.inputCar);
            rows.add(0, row);
        }
        return page(rows, request, "darkPoolOderId");
    }

    private Answer orderDetail(Request request, Account user) {
        BidOrder order = store.bidOrder(request.intField("darkPoolOderId", -1));
        if (order == null || (order.buyerID != user.userID && order.sellerID != user.userID)) {
            return Answer.fail("订单不存在");
        }
        BlindSearch search = store.blindSearch(order.searchId);
        Bid bid = bidById(order.bidId);
        boolean buyer = order.buyerID == user.userID;
        Account other = store.accountById(buyer ? order.sellerID : order.buyerID);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("darkPoolOderId", order.id);
        datas.put("darkPoolOderNumber", order.number);
        datas.put("blindSearchcarID", search.id);
        datas.put("darkPoolNumber", search.number);
        datas.put("connectNumber", other == null ? "" : phoneOf(other));
        datas.put("officialPrice", search.officialPrice);
        datas.put("carBrand", search.carBrand);
        datas.put("carSeries", search.carSeries);
        datas.put("carCategory", search.carCategory);
        datas.put("innerColor", search.innerColor);
        datas.put("outColor", search.outColor);
        datas.put("sellAddress", search.sellAddress);
        datas.put("createTime", Store.formatTime(order.createdAt));
        datas.put("freezeAmount", search.earnestMoney + "元");
        datas.put("salerMoney", bid.freezeAmount + "元");
        datas.put("freezeAmountFlows", (order.depositPaid ? "订金已支付给卖家" : "订金冻结中")
                + "，" + (order.sellerMoneyReleased ? "诚意金已解冻" : "诚意金冻结中"));
        datas.put("balanceDueMoney", (order.finalPrice - search.earnestMoney) + "元");
        datas.put("expectMarket", String.valueOf(search.expectedPrice()));
        datas.put("fromCityName", bid.carLocation);
        datas.put("fromCityPathID", bid.locationIdPath);
        datas.put("toCityName", search.receiveCarAddress);
        datas.put("toCityPathID", search.receiveCarAddressIdPath);
        datas.put("logisticsCostsContent", "");
        datas.put("logisticsCosts", 0);
        datas.put("deliveryCarDate", search.deliveryCarDate);
        datas.put("salerIsDeliveredCar", order.delivered);
        datas.put("darkPoolOderType", order.type);
        datas.put("isInputCar", search.inputCar);
        datas.put("isAgreeUnfreezeMoney", order.depositPaid);
        datas.put("isAgreeUnfreezeSalerMoney", order.sellerMoneyReleased);
        datas.put("expectPrice", search.expectedPrice());
        datas.put("finalPrice", order.finalPrice);
        datas.put("isBuyer", buyer);
        return Answer.ok("获取成功", datas);
    }

    /**
     * The buyer's two agreements, each behind the wallet password: 1 pays the frozen deposit to
     * the seller, 2 (after 1) releases the seller's frozen money. With both the order is done.
     */
    private Answer buyerAgreeUnfreeze(Request request, Account user) {
        BidOrder order = store.bidOrder(request.intField("darkPoolOderId", -1));
        if (order == null || order.buyerID != user.userID || order.type != 3) {
            return Answer.fail("订单不能操作");
        }
        if (!store.wallet(user.userID).passwordMatches(request.field("paymentPassword"))) {
            return Answer.fail("钱包密码错误");
        }
        BlindSearch search = store.blindSearch(order.searchId);
        int freezeType = request.intField("freezeType", 0);
        if (freezeType == 1 && !order.depositPaid) {
            store.payFrozen(order.buyerID, search.freezeNumber, order.sellerID, search.earnestMoney, "竞价订单订金 " + order.number);
            order.depositPaid = true;
        } else if (freezeType == 2 && order.depositPaid && !order.sellerMoneyReleased) {
            Bid bid = bidById(order.bidId);
            bid.active = false;
            store.releaseFrozen(order.sellerID, bid.freezeNumber);
            order.sellerMoneyReleased = true;
            order.type = 2;
        } else {
            return Answer.fail(freezeType == 2 && !order.depositPaid ? "请先支付订金,再解冻诚意金" : "请勿重复操作");
        }
        return Answer.ok("操作成功", null);
    }

    private Answer sellerGiveCar(Request request, Account user) {
        BidOrder order = store.bidOrder(request.intField("darkPoolOderId", -1));
        if (order == null || order.sellerID != user.userID || order.type != 3) {
            return Answer.fail("订单不能操作");
        }
        if (!store.wallet(user.userID).passwordMatches(request.field("paymentPassword"))) {
            return Answer.fail("钱包密码错误");
        }
        if (order.delivered) {
            return Answer.fail("请勿重复操作");
        }
        order.delivered = true;
        return Answer.ok("已通知买家，请等待买家确认", null);
    }

    // ---- small helpers

    /** One page of rows kept newest first, keyed by a numeric text field (see Answer.page). */
    private static Answer page(List<Map<String, Object>> rows, Request request, String key) {
        return Answer.page("获取成功", rows, row -> Long.parseLong(String.valueOf(row.get(key))), request);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String textOr(Request request, String name, String fallback) {
        String value = request.field(name);
        return value == null ? fallback : value;
    }

    private static float floatField(Request request, String name) {
        try {
            return Float.parseFloat(request.field(name));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
