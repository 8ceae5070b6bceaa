// Backend stand-in: the endpoints of the finance host (car loans): repayment terms, service phone,
// the products that match a loan-need form, a product's page, its insurance add-ons and their fee,
// loan applications with photos, their list, detail and supplements. Products and their rules come
// from finance.json; queries and applications are kept in Store.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Part;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.FinanceApplication;
import backend.Store.FinanceQuery;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;

/**
 * Serves car-loan routes from products read out of finance.json when the object is built, with
 * per-user queries and applications kept in Store. queryProducts must run first: it stores the
 * user's form and returns the products whose loan range, price ratio, age, car type, repayment
 * type, area and required materials all fit. addOrder then needs that stored query, a product
 * whose updateDate equals the one sent, and at least one photo. The detail, picture and supplement
 * routes look an application up by oderID and refuse it unless it belongs to the calling user.
 */
final class FinanceEndpoints {
    private static final String API = "finance/app/interface/";

    private final Store store;
    private final JsonObject data;

    private FinanceEndpoints(Store store) {
        this.store = store;
        InputStream in = Objects.requireNonNull(FinanceEndpoints.class.getResourceAsStream("/finance.json"),
                "finance.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void addTo(BackendServer server) {
        FinanceEndpoints endpoints = new FinanceEndpoints(server.store());
        server.route(API + "getRefundYearsV321.json", endpoints::refundYears);
        server.route(API + "getSxbLandLine.json", request -> Answer.ok("获取成功",
                Map.of("contactNumber", endpoints.data.get("landLine").getAsString())));
        server.userRoute(API + "getQueryBusinessInfosV321.json", endpoints::queryProducts);
        server.route("product", endpoints::productPage);
        server.route("finance/banner.png", request -> Answer.bytes("image/png", solidPng()));
        server.route(API + "getBusinessInfoAccessoryDetail.json", endpoints::accessoryDetail);
        server.route(API + "calulateBusinessAccessoryFeeByType.json", endpoints::accessoryFee);
        server.userRoute(API + "addFinanceOrder.json", endpoints::addOrder);
        server.userRoute(API + "getMyOrderList.json", endpoints::orderList);
        server.userRoute(API + "getMyOrderDetail.json", endpoints::orderDetail);
        server.userRoute(API + "getUploadPic.json", endpoints::uploadedPictures);
        server.userRoute(API + "uploadIdCard.json", endpoints::supplement);
    }

    private Answer refundYears(Request request) {
        JsonObject years = new JsonObject();
        years.add("repayments", data.get("repayments"));
        years.add("updateTime", data.get("updateTime"));
        return Answer.ok("获取成功", years);
    }

    /** The products whose rules the form meets; the query is kept for the application. */
    private Answer queryProducts(Request request, Account user) {
        FinanceQuery query = new FinanceQuery();
        query.carBrand = request.field("carBrand");
        query.carSeries = request.field("carSeries");
        query.carCategory = request.field("carCategory");
        query.officialPrice = request.intField("officialPrice", 0);
        query.nakedCarPrice = request.intField("nakedCarPrice", 0);
        query.carType = request.intField("carType", -1);
        query.loanPrice = request.intField("loanPrice", 0);
        query.customerAge = request.intField("customerAge", 0);
        query.customerDatas = request.field("customerDatas");
        query.repaymentType = request.intField("repaymentType", -1);
        query.selectAddress = request.field("selectAddress");
        query.selectAddressIdPath = request.field("selectAddressIdPath");
        if (query.carBrand == null || query.carBrand.isEmpty() || query.loanPrice <= 0
                || query.selectAddressIdPath == null || query.selectAddressIdPath.isEmpty()) {
            return Answer.fail("请完整填写贷款需求");
        }
        store.financeQueries.put(user.userID, query);
        List<String> materials = query.customerDatas == null ? List.of() : Arrays.asList(query.customerDatas.split(","));
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            boolean matches = query.loanPrice >= product.get("loanMin").getAsInt()
                    && query.loanPrice <= product.get("loanMax").getAsInt()
                    && query.loanPrice <= query.nakedCarPrice * product.get("loanRatio").getAsDouble()
                    && query.customerAge >= product.get("ageMin").getAsInt()
                    && query.customerAge <= product.get("ageMax").getAsInt()
                    && contains(product.getAsJsonArray("carTypes"), query.carType)
                    && contains(product.getAsJsonArray("repaymentTypes"), query.repaymentType)
                    && inAreas(product.getAsJsonArray("areas"), query.selectAddressIdPath);
            for (JsonElement material : product.getAsJsonArray("materials")) {
                matches &= materials.contains(material.getAsString());
            }
            if (matches) {
                JsonObject row = new JsonObject();
                for (String field : new String[] {"productID", "productName", "productDesc", "productBank",
                        "acceProductType", "updateDate"}) {
                    row.add(field, product.get(field));
                }
                row.addProperty("productCost", String.valueOf(
                        Math.round(query.loanPrice * product.get("costRate").getAsDouble())));
                products.add(row);
            }
        }
        JsonObject banner = data.getAsJsonObject("banner");
        boolean showBanner = inAreas(banner.getAsJsonArray("areas"), query.selectAddressIdPath)
                && banner.getAsJsonArray("areas").size() > 0;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("type", showBanner ? 1 : 0);
        answer.put("imgUrl", showBanner ? request.serverUrl + banner.get("imgUrl").getAsString() : "");
        answer.put("products", products);
        return Answer.ok(products.isEmpty() ? "暂无匹配的金融产品" : "查询成功", answer);
    }

    /** The web page of one product (the detail screen's WebView). */
    private Answer productPage(Request request) {
        JsonObject product = product(request.intField("productID", 0));
        if (product == null) {
            return Answer.status(404, "No product " + request.field("productID"));
        }
        String name = product.get("productName").getAsString();
        return Answer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                + name + "</h1><p>" + product.get("productDesc").getAsString() + "</p><p>"
                + product.get("productBank").getAsString() + "，年利率" + product.get("interestRate").getAsDouble() * 100
                + "%</p></body></html>");
    }

    private Answer accessoryDetail(Request request) {
        JsonObject product = product(request.intField("productID", 0));
        if (product == null) {
            return Answer.fail("产品不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("acceProducts", product.get("acceProducts"));
        detail.add("oncePayment", product.get("oncePayment"));
        detail.add("baseCyclePayment", product.get("baseCyclePayment"));
        return Answer.ok("获取成功", detail);
    }

    /** The premium of one add-on: the fees of the chosen options, paid once or spread over cycles. */
    private Answer accessoryFee(Request request) {
        String sent = request.field("acceProduct");
        JsonObject chosen;
        try {
            chosen = JsonParser.parseString(sent).getAsJsonObject();
        } catch (RuntimeException e) {
            return Answer.fail("附属产品信息有误");
        }
        JsonObject accessory = accessory(chosen.get("acceType").getAsInt());
        if (accessory == null) {
            return Answer.fail("附属产品不存在");
        }
        int fee = 0;
        for (JsonElement part : chosen.getAsJsonArray("acceParts")) {
            Integer optionFee = optionFee(accessory, part.getAsJsonObject());
            if (optionFee == null) {
                return Answer.fail("请选择" + part.getAsJsonObject().get("partsTitle").getAsString());
            }
            fee += optionFee;
        }
        int cycles = accessory.get("cycles").getAsInt();
        Map<String, Object> premium = new LinkedHashMap<>();
        premium.put("acceFee", fee);
        premium.put("oncePayment", cycles == 0 ? fee : 0);
        premium.put("acceCyclePayment", cycles == 0 ? 0 : (double) fee / cycles);
        premium.put("premium", accessory.get("acceTitle").getAsString() + "保费" + fee + "元");
        premium.put("msg", cycles == 0 ? "首期一次付清" : "分" + cycles + "期付，每期" + Math.round(100.0 * fee / cycles) / 100.0 + "元");
        return Answer.ok("计算成功", premium);
    }

    private Answer addOrder(Request request, Account user) {
        FinanceQuery query = store.financeQuery(user.userID);
        JsonObject product = product(request.intField("productID", 0));
        List<Part> photos = request.files("images");
        if (query == null || product == null) {
            return Answer.fail("请先查询金融产品");
        }
        if (!product.get("updateDate").getAsString().equals(request.field("updateDate"))) {
            return Answer.fail("产品信息已更新，请重新查询");
        }
        if (photos.isEmpty()) {
            return Answer.fail("请上传身份证等相关图片");
        }
        FinanceApplication application = store.addFinanceApplication(user.userID, product.get("productID").getAsInt(), query);
        String acceProducts = request.field("acceProducts");
        application.acceProducts = acceProducts == null ? "" : acceProducts;
        application.cyclePayment = request.intField("cyclePayment", 0);
        application.oncePayment = request.intField("oncePayment", 0);
        for (Part photo : photos) {
            application.images.add(store.addUpload(photo, request.serverUrl));
        }
        return Answer.ok("申请成功", Map.of("oderID", application.oderID));
    }

    /**
     * A page of the user's applications, newest first, with the status filter: 0 all, 1 in
     * progress, 2 lent, 3 not passed, 4 waiting for material. requestTime is the id of the last
     * row given (empty for the first page).
     */
    private Answer orderList(Request request, Account user) {
        int selectType = request.intField("selectType", 0);
        String key = request.field("requestTime");
        int before = key == null || key.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(key);
        int size = request.intField("pageNumber", 20);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (FinanceApplication application : store.financeApplications(user.userID)) {
            if (application.oderID < before && rows.size() < size && inFilter(application, selectType)) {
                rows.add(row(application));
            }
        }
        String next = rows.isEmpty() ? (key == null ? "" : key) : String.valueOf(rows.get(rows.size() - 1).get("oderID"));
        return Answer.ok("获取成功", rows).with("currTime", next);
    }

    private static boolean inFilter(FinanceApplication application, int selectType) {
        switch (selectType) {
            case 1:
                return application.oderState < 5;
            case 2:
                return application.oderState == 5;
            case 3:
                return application.oderState > 5;
            case 4:
                return application.reUploadData == 1 && application.oderState <= 5;
            default:
                return true;
        }
    }

    private Map<String, Object> row(FinanceApplication application) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("oderID", application.oderID);
        row.put("oderNumber", application.oderNumber);
        row.put("productName", product(application.productID).get("productName").getAsString());
        row.put("carBrand", application.query.carBrand);
        row.put("carSeries", application.query.carSeries);
        row.put("carCategory", application.query.carCategory);
        row.put("loanPrice", application.query.loanPrice);
        row.put("repaymentName", repaymentName(application.query.repaymentType));
        row.put("submitTime", application.submitDate);
        row.put("oderState", application.oderState);
        row.put("reUploadData", application.reUploadData == 1 ? "需补传：" + application.reUploadDataStr : "");
        return row;
    }

    private Answer orderDetail(Request request, Account user) {
        FinanceApplication application = store.financeApplication(request.intField("oderID", 0));
        if (application == null || application.userID != user.userID) {
            return Answer.fail("订单不存在");
        }
        JsonObject product = product(application.productID);
        FinanceQuery query = application.query;
        int loan = query.loanPrice;
        int bond = (int) Math.round(loan * product.get("bondRate").getAsDouble());
        int guarantee = (int) Math.round(loan * product.get("guaranteeRate").getAsDouble());
        int investigation = product.get("investigationFee").getAsInt();
        int cyclePayment = application.cyclePayment;
        if (cyclePayment == 0) {
            cyclePayment = (int) Math.ceil(loan * (1 + product.get("interestRate").getAsDouble()) / months(query.repaymentType));
        }
        int acceFee = 0;
        List<Map<String, Object>> acceProducts = new ArrayList<>();
        List<String> insuranceMsgs = new ArrayList<>();
        if (!application.acceProducts.isEmpty()) {
            for (JsonElement element : JsonParser.parseString(application.acceProducts).getAsJsonArray()) {
                JsonObject chosen = element.getAsJsonObject();
                JsonObject accessory = accessory(chosen.get("acceType").getAsInt());
                int fee = chosen.get("acceFee").getAsInt();
                acceFee += fee;
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("acceName", accessory.get("acceTitle").getAsString());
                line.put("fee", fee + "元");
                line.put("type", "");
                line.put("payMethod", accessory.get("cycles").getAsInt() == 0 ? "一次付清" : "分" + accessory.get("cycles").getAsInt() + "期");
                acceProducts.add(line);
                for (JsonElement part : chosen.getAsJsonArray("acceParts")) {
                    insuranceMsgs.add(accessory.get("acceTitle").getAsString() + " " + part.getAsJsonObject().get("partsTitle").getAsString()
                            + "：" + part.getAsJsonObject().get("optionTitle").getAsString());
                }
            }
        }
        List<String> needDatas = new ArrayList<>();
        for (JsonElement material : product.getAsJsonArray("materials")) {
            needDatas.add(data.getAsJsonArray("materials").get(material.getAsInt() - 1).getAsString());
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("oderID", application.oderID);
        detail.put("oderNumer", application.oderNumber);
        detail.put("oderState", application.oderState);
        detail.put("oderStateDesc", data.getAsJsonObject("states").get(String.valueOf(application.oderState)).getAsString());
        detail.put("statusUpdateDate", application.statusUpdateDate);
        detail.put("reUploadData", application.reUploadData);
        detail.put("reUploadDataStr", application.reUploadDataStr);
        detail.put("reUploadDataTime", application.reUploadDataTime);
        for (String field : new String[] {"productName", "companyName", "companyPhone", "productDesc", "productBank"}) {
            detail.put(field, product.get(field).getAsString());
        }
        detail.put("carBrand", query.carBrand);
        detail.put("carSeries", query.carSeries);
        detail.put("carCategory", query.carCategory);
        detail.put("carType", data.getAsJsonArray("carTypes").get(query.carType).getAsString());
        detail.put("nakedCarPrice", query.nakedCarPrice + "元");
        detail.put("loanAmount", loan + "元");
        detail.put("repaymentMethod", repaymentName(query.repaymentType));
        detail.put("repaymentName", user.userName);
        detail.put("customerAge", query.customerAge + "岁");
        detail.put("cyclePayment", cyclePayment + "元");
        detail.put("area", query.selectAddress);
        detail.put("submitDate", application.submitDate);
        int otherFee = product.get("oncePayment").getAsInt();
        detail.put("totalFee", (bond + guarantee + investigation + acceFee + otherFee) + "元");
        detail.put("bond", bond + "元");
        detail.put("guaranteeFee", guarantee + "元");
        detail.put("investigationFee", investigation + "元");
        detail.put("otherFee", otherFee + "元");
        detail.put("acceProuctsFee", acceFee + "元");
        detail.put("feeRemarks", "");
        detail.put("otherRemarks", application.expressID.isEmpty() ? "" : "原件快递单号：" + application.expressID);
        detail.put("needDatas", needDatas);
        detail.put("insuranceMsgs", insuranceMsgs);
        detail.put("acceProucts", acceProducts);
        return Answer.ok("获取成功", detail);
    }

    private Answer uploadedPictures(Request request, Account user) {
        FinanceApplication application = store.financeApplication(request.intField("oderID", 0));
        if (application == null || application.userID != user.userID) {
            return Answer.fail("订单不存在");
        }
        return Answer.ok("获取成功", Map.of("images", application.images));
    }

    /** Supplement photos and/or the courier number of the originals; a request for material is met. */
    private Answer supplement(Request request, Account user) {
        FinanceApplication application = store.financeApplication(request.intField("oderID", 0));
        if (application == null || application.userID != user.userID) {
            return Answer.fail("订单不存在");
        }
        if (application.oderState > 5) {
            return Answer.fail("订单已结束");
        }
        List<Part> photos = request.files("images");
        String express = request.field("expressID");
        if (photos.isEmpty() && (express == null || express.isEmpty())) {
            return Answer.fail("请上传相关资料或填写寄回原件的快递单号");
        }
        for (Part photo : photos) {
            application.images.add(store.addUpload(photo, request.serverUrl));
        }
        if (express != null && !express.isEmpty()) {
            application.expressID = express;
        }
        if (application.reUploadData == 1) {
            application.reUploadData = 0;
            application.reUploadDataTime = Store.formatTime(System.currentTimeMillis());
        }
        return Answer.ok("补传成功", null);
    }

    private JsonObject product(int productID) {
        for (JsonElement element : data.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("productID").getAsInt() == productID) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The add-on of that type (each type is offered once). */
    private JsonObject accessory(int acceType) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            for (JsonElement accessory : product.getAsJsonObject().getAsJsonArray("acceProducts")) {
                if (accessory.getAsJsonObject().get("acceType").getAsInt() == acceType) {
                    return accessory.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The fee of the option chosen for a part, or null when the part or option is unknown. */
    private static Integer optionFee(JsonObject accessory, JsonObject chosenPart) {
        for (JsonElement part : accessory.getAsJsonArray("acceParts")) {
            if (part.getAsJsonObject().get("partsTitle").equals(chosenPart.get("partsTitle"))) {
                for (JsonElement option : part.getAsJsonObject().getAsJsonArray("partsOptions")) {
                    if (option.getAsJsonObject().get("optionTitle").equals(chosenPart.get("optionTitle"))) {
                        return option.getAsJsonObject().get("fee").getAsInt();
                    }
                }
            }
        }
        return null;
    }

    private String repaymentName(int repaymentType) {
        for (JsonElement repayment : data.getAsJsonArray("repayments")) {
            if (repayment.getAsJsonObject().get("repaymentType").getAsInt() == repaymentType) {
                return repayment.getAsJsonObject().get("repaymentName").getAsString();
            }
        }
        return "";
    }

    private int months(int repaymentType) {
        for (JsonElement repayment : data.getAsJsonArray("repayments")) {
            if (repayment.getAsJsonObject().get("repaymentType").getAsInt() == repaymentType) {
                return repayment.getAsJsonObject().get("months").getAsInt();
            }
        }
        return 12;
    }

    private static boolean contains(JsonArray values, int value) {
        for (JsonElement element : values) {
            if (element.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** True when the list is empty or the path lies under one of its paths. */
    private static boolean inAreas(JsonArray areas, String pathId) {
        for (JsonElement area : areas) {
            if (pathId.equals(area.getAsString()) || pathId.startsWith(area.getAsString() + "-")) {
                return true;
            }
        }
        return areas.size() == 0;
    }

    /** A small banner picture of one colour. */
    private static byte[] solidPng() {
        BufferedImage image = new BufferedImage(64, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0x2a6fd6);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
