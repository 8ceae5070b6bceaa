// Backend stand-in: the endpoints of the account area (SMS codes, registration, login, passwords,
// profile, identity verification, expired wanted-car reminders, captcha image) and of the base data
// (update times, regions, and the wallet server's car brands, series and categories).
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Part;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.AuthRecord;
import backend.Store.SearchCar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Registers handlers for the account and base-data endpoints on a BackendServer. Each handler
 * reads request fields, checks or changes the shared Store, and answers with the JSON envelope:
 * code 200 on success, 400 through Answer.fail on a refusal. Handlers take no lock of their own
 * because BackendServer.serve calls every endpoint while holding the store's monitor.
 */
final class AccountEndpoints {
    /**
     * Milliseconds in one day; the 24L makes DAY a long, so products such as 30 * DAY
     * (2,592,000,000) stay in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Store store;

    private AccountEndpoints(Store store) {
        this.store = store;
    }

    /**
     * The instance handlers share the one Store the server owns. Routes added through userRoute
     * check userID and token first and answer code 10086 without calling the handler when they
     * don't match a login.
     */
    static void addTo(BackendServer server) {
        AccountEndpoints endpoints = new AccountEndpoints(server.store());
        server.route("v2/wh/user/requestValidateCode.json", endpoints::requestValidateCode);
        server.route("v2/wh/user/voiceCode.json", endpoints::voiceCode);
        server.route("v2/wh/user/validateCode.json", endpoints::validateCode);
        server.route("v2/wh/user/register.json", endpoints::register);
        server.route("v2/wh/user/login.json", endpoints::login);
        server.route("v2/wh/user/resetPwd.json", endpoints::resetPassword);
        server.route("kaptcha/code", AccountEndpoints::captcha);
        server.userRoute("v2/wh/personalCenter/modifyPwd.json", AccountEndpoints::modifyPassword);
        server.userRoute("v2/wh/personalCenter/getUserInfo.json", (request, user) -> Answer.ok("获取成功", user));
        server.userRoute("v2/wh/personalCenter/fillPersonalInfo.json", AccountEndpoints::fillPersonalInfo);
        server.userRoute("v2/wh/personalCenter/applicateAuth.json", endpoints::applyAuth);
        // Pages the user's records with the record id as the currTime cursor: currTime 7 gives
        // only records with ids below 7, at most pageNumber of them (20 by default).
        server.userRoute("v2/wh/personalCenter/authRecordList.json", (request, user) ->
                Answer.page("获取成功", endpoints.store.authRecords(user.userID), record -> record.id, request));
        server.userRoute("v2/wh/appV201/lastWeekOverdueList.json", endpoints::lastWeekOverdueList);
        server.userRoute("v2/wh/appV201/dealOverdueSearchCar.json", endpoints::dealOverdueSearchCar);
        server.route("v2/wh/baseData/getBaseDataLatestUpdateTime.json", endpoints::updateTimes);
        server.route("v2/wh/baseData/getRegionData.json", endpoints::regions);
        server.route("wallet_darkPool/v1/llb/basicData/getBrand.wallet", endpoints::brands);
        server.route("wallet_darkPool/v1/llb/basicData/getCarsries.wallet", endpoints::factories);
        server.route("wallet_darkPool/v1/llb/basicData/getCategory.wallet", endpoints::categories);
    }

    private static boolean isMobile(String phone) {
        // "1" followed by exactly ten digits, eleven in all: "12345678901" passes, while a
        // ten-digit number or one with a "+" prefix fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    private static boolean isBlank(String text) {
        // Whitespace-only text counts as blank, so "  " is refused like null.
        return text == null || text.trim().isEmpty();
    }

    private Answer requestValidateCode(Request request) {
        String mobile = request.field("mobile");
        if (!isMobile(mobile)) {
            return Answer.fail("手机号格式不正确");
        }
        boolean registered = store.account(mobile) != null;
        // Boolean.parseBoolean gives true only for "true" in any case; a missing field gives
        // false, so such a request is treated as a password-reset code and needs a registered
        // number.
        boolean forRegister = Boolean.parseBoolean(request.field("isRegister"));
        if (forRegister && registered) {
            return Answer.fail("该手机号已注册");
        }
        if (!forRegister && !registered) {
            return Answer.fail("该手机号未注册");
        }
        store.newCode(mobile);
        return Answer.ok("验证码已发送", null);
    }

    /**
     * Unlike requestValidateCode, this doesn't check whether the number is registered.
     */
    private Answer voiceCode(Request request) {
        String mobile = request.field("mobile");
        if (!isMobile(mobile)) {
            return Answer.fail("手机号格式不正确");
        }
        store.newCode(mobile);
        return Answer.ok("语音验证码已发送，请注意接听来电", null);
    }

    private Answer validateCode(Request request) {
        String phone = request.field("userAccount");
        String expected = store.lastCode(phone);
        // Checked first because expected.equals below would throw on null.
        if (expected == null) {
            return Answer.fail("请先获取验证码");
        }
        if (!expected.equals(request.field("code"))) {
            return Answer.fail("验证码错误");
        }
        // Register and resetPassword each consume this mark once. The phone's format is not
        // checked here.
        store.validatedPhones.add(phone);
        return Answer.ok("验证成功", null);
    }

    private Answer register(Request request) {
        String userAccount = request.field("userAccount");
        String password = request.field("password");
        if (isBlank(userAccount) || isBlank(password)) {
            return Answer.fail("账号和密码不能为空");
        }
        if (store.account(userAccount) != null) {
            return Answer.fail("该账号已注册");
        }
        // The existing-account check comes first, so a refused duplicate keeps the validation.
        // remove both tests and consumes it, so one validation allows one registration.
        if (!store.validatedPhones.remove(userAccount)) {
            return Answer.fail("请先验证手机号");
        }
        String inviter = request.field("inviter");
        // A blank inviter is stored as null.
        store.addAccount(userAccount, password, isBlank(inviter) ? null : inviter);
        return Answer.ok("注册成功", null);
    }

    private Answer login(Request request) {
        Account account = store.account(request.field("userAccount"));
        // An unknown account and a wrong password get the same message.
        if (account == null || !account.password.equals(request.field("userPassword"))) {
            return Answer.fail("用户名或密码错误");
        }
        // Each login puts fresh random hex on the account (32 and 16 as passed to randomHex), and
        // the account object itself is serialized as datas.
        account.token = store.randomHex(32);
        account.privateKey = store.randomHex(16);
        return Answer.ok("登录成功", account);
    }

    private Answer resetPassword(Request request) {
        String userAccount = request.field("userAccount");
        String password = request.field("userPassword");
        Account account = store.account(userAccount);
        if (account == null) {
            return Answer.fail("该手机号未注册");
        }
        if (isBlank(password)) {
            return Answer.fail("密码不能为空");
        }
        // The validation is consumed only after both checks pass, so a refused blank password
        // keeps it for a retry.
        if (!store.validatedPhones.remove(userAccount)) {
            return Answer.fail("请先验证手机号");
        }
        account.password = password;
        return Answer.ok("密码重置成功", null);
    }

    /** A solid-colour PNG of the asked size. */
    private static Answer captcha(Request request) {
        // The size is clamped to 1..1000, with defaults 120 and 50: width=5000 gives 1000,
        // width=-3 gives 1, and width=abc falls back to 120 through intField.
        int width = Math.max(1, Math.min(1000, request.intField("width", 120)));
        int height = Math.max(1, Math.min(1000, request.intField("height", 50)));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A TYPE_INT_RGB image stores one int per pixel, so filling that buffer paints every pixel
        // the same colour.
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0xDDE6F0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            // serve turns a RuntimeException into a 500 answer.
            throw new UncheckedIOException(e);
        }
        return Answer.bytes("image/png", png.toByteArray());
    }

    private static Answer modifyPassword(Request request, Account user) {
        String userAccount = request.field("userAccount");
        // A missing userAccount skips this check; only a different account is refused.
        if (userAccount != null && !userAccount.equals(user.userAccount)) {
            return Answer.fail("账号与登录用户不符");
        }
        if (!user.password.equals(request.field("oldPassword"))) {
            return Answer.fail("原密码错误");
        }
        String newPassword = request.field("newPassword");
        if (isBlank(newPassword)) {
            return Answer.fail("新密码不能为空");
        }
        user.password = newPassword;
        return Answer.ok("密码修改成功", null);
    }

    /**
     * Every field is overwritten, so one left out of the request becomes null. checkStatus becomes
     * 2 at once, with no other check.
     */
    private static Answer fillPersonalInfo(Request request, Account user) {
        user.userName = request.field("userName");
        user.contactPhone = request.field("contactPhone");
        user.officePhone = request.field("officePhone");
        user.businessName = request.field("businessName");
        user.businessNature = request.field("businessNature");
        user.mainBrand = request.field("mainBrand");
        user.area = request.field("area");
        user.areaIdPath = request.field("areaIdPath");
        user.address = request.field("address");
        user.checkStatus = 2;
        return Answer.ok("提交成功，请等待审核", null);
    }

    private Answer applyAuth(Request request, Account user) {
        // Only parts named images that carried a filename are counted; a plain field called images
        // is not.
        List<Part> images = request.files("images");
        if (images.isEmpty()) {
            return Answer.fail("请上传证件照片");
        }
        AuthRecord record = new AuthRecord();
        record.id = store.nextId();
        record.userID = user.userID;
        record.identityCard = request.field("identityCard");
        record.remark = request.field("remark");
        record.images = new ArrayList<>();
        for (Part image : images) {
            // Each image gets an address under serverUrl, which BackendServer.uploadedFile serves
            // at upload/<index>.
            record.images.add(store.addUpload(image, request.serverUrl));
        }
        record.replyTime = Store.formatTime(System.currentTimeMillis());
        store.authRecords.add(record);
        // authStatus is set to 3 on every submission, and the record is kept in store.authRecords.
        user.authStatus = 3;
        return Answer.ok("提交成功，请等待审核", null);
    }

    /** The user's wanted cars that expired within the last seven days and got no answer yet. */
    private Answer lastWeekOverdueList(Request request, Account user) {
        // The window is (now - 7 days, now]: a car expiring exactly now is included, one that
        // expired exactly seven days ago is not. overdueAction 0 marks a car with no choice made
        // yet, and the list is sorted oldest expiry first.
        long now = System.currentTimeMillis();
        List<SearchCar> overdue = store.searchCars.stream()
                .filter(car -> car.searchCarUserId == user.userID && car.overdueAction == 0
                        && car.expiresAt <= now && car.expiresAt > now - 7 * DAY)
                .sorted(Comparator.comparingLong(car -> car.expiresAt))
                .toList();
        return Answer.ok("获取成功", overdue);
    }

    /** type 3 renews for 30 days, 1 cancels, 4 keeps the car to be filled in again. */
    private Answer dealOverdueSearchCar(Request request, Account user) {
        // Another user's car gets the same answer as a missing one.
        SearchCar car = store.searchCar(request.field("carNumber"));
        if (car == null || car.searchCarUserId != user.userID) {
            return Answer.fail("该寻车信息不存在");
        }
        // A missing or non-numeric type falls back to 0 and so reaches default.
        switch (request.intField("type", 0)) {
            case 3:
                // The new time counts from the old expiresAt, not from now: for a car that expired
                // two days ago, expireAt gets a time 28 days ahead.
                car.expireAt(car.expiresAt + 30 * DAY);
                return Answer.ok("已续期30天", null);
            case 1:
                car.overdueAction = 1;
                return Answer.ok("已取消寻车", null);
            case 4:
                car.overdueAction = 4;
                return Answer.ok("请重新填写寻车信息", null);
            default:
                return Answer.fail("未知的处理方式");
        }
    }

    private Answer updateTimes(Request request) {
        JsonObject times = new JsonObject();
        // JsonObject.add stores JSON null for a name baseData lacks, so all three keys are always
        // present.
        for (String name : new String[] {"carUpdateTime", "areaUpdateTime", "financeGeographicUpdateTime"}) {
            times.add(name, store.baseData.get(name));
        }
        return Answer.ok("获取成功", times);
    }

    private Answer regions(Request request) {
        // with puts updateTime at the envelope's top level, next to datas.
        return Answer.ok("获取成功", store.baseData.get("regions"))
                .with("updateTime", store.baseData.get("areaUpdateTime"));
    }

    /**
     * The brands without their factories: the app asks for a brand's factories (getCarsries) only
     * while its factory list is null, and for a series' categories only while it has none.
     */
    private Answer brands(Request request) {
        JsonArray brands = new JsonArray();
        int id = 1;
        for (JsonElement element : store.baseData.getAsJsonArray("brands")) {
            // deepCopy keeps the stored brand intact, so factories() can still read its factory
            // list after this removal.
            JsonObject brand = element.getAsJsonObject().deepCopy();
            brand.remove("factory");
            // Ids are numbered from 1 in stored order, so they follow the position of each brand,
            // not a stored value.
            brand.addProperty("id", id++);
            if (!brand.has("isInput")) {
                brand.addProperty("isInput", false);
            }
            brand.addProperty("image", "");
            brands.add(brand);
        }
        return Answer.ok("获取成功", brands).with("updateTime", store.baseData.get("carUpdateTime"));
    }

    /** A brand's factories (CarFactory), each with its series but not their categories. */
    private Answer factories(Request request) {
        for (JsonElement element : store.baseData.getAsJsonArray("brands")) {
            JsonObject brand = element.getAsJsonObject();
            // A missing bardID field in the request never matches and ends in the failure below.
            if (brand.get("bardID").getAsString().equals(request.field("bardID"))) {
                // The copy loses categorys, and the stored series keep them for categories().
                JsonArray factories = brand.getAsJsonArray("factory").deepCopy();
                for (JsonElement factory : factories) {
                    for (JsonElement series : factory.getAsJsonObject().getAsJsonArray("series")) {
                        series.getAsJsonObject().remove("categorys");
                    }
                }
                return Answer.ok("获取成功", factories);
            }
        }
        return Answer.fail("品牌不存在");
    }

    /** A series' categories (CarCategory), with their colours and extra-equipment prices. */
    private Answer categories(Request request) {
        String seriesID = request.field("seriesID");
        for (JsonElement brand : store.baseData.getAsJsonArray("brands")) {
            for (JsonElement factory : brand.getAsJsonObject().getAsJsonArray("factory")) {
                for (JsonElement element : factory.getAsJsonObject().getAsJsonArray("series")) {
                    JsonObject series = element.getAsJsonObject();
                    // The first series with a matching id wins. Each category copy is given its
                    // series id as serieId.
                    if (series.get("seriesID").getAsString().equals(seriesID)) {
                        JsonArray categories = series.getAsJsonArray("categorys").deepCopy();
                        for (JsonElement category : categories) {
                            category.getAsJsonObject().addProperty("serieId", seriesID);
                        }
                        return Answer.ok("获取成功", categories);
                    }
                }
            }
        }
        return Answer.fail("车系不存在");
    }
}
