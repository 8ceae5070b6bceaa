// Backend stand-in: the endpoints of the wallet area on the wallet (https) host: the wallet state
// and password, the bound card or Alipay account, top-ups, withdrawals with their SMS code, bills
// and frozen money, and payments from the wallet (car order deposits, logistics and finance). Every answer comes from Store's wallets.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Part;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.Wallet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

final class WalletEndpoints {
    private static final String ROOT = "wallet_darkPool/";
    /** Answer code of a wallet that has no password yet. */
    private static final int NO_PASSWORD = 10088;
    /** The smallest withdrawal the stand-in takes (the app asks at least this much). */
    private static final double MIN_WITHDRAWAL = 1000;

    private final Store store;

    private WalletEndpoints(Store store) {
        this.store = store;
    }

    static void addTo(BackendServer server) {
        WalletEndpoints w = new WalletEndpoints(server.store());
        server.userRoute(ROOT + "v1/wh/account/isWalletUser.wallet", w::isWalletUser);
        server.userRoute(ROOT + "v1/wh/account/setAndValidatePwd.wallet", w::setOrCheckPassword);
        server.userRoute(ROOT + "v1/wh/account/alterPwd.wallet", w::changePassword);
        server.userRoute(ROOT + "walletdarkpool/account/forgetPWD.wallet", w::forgetPassword);
        server.userRoute(ROOT + "v1/wh/account/getPurseMoney.wallet", w::purseMoney);
        server.userRoute(ROOT + "v1/wh/account/getBindCardInfo.wallet", w::cardInfo);
        server.userRoute(ROOT + "v1/wh/account/addBindCard.wallet", w::addCard);
        server.userRoute(ROOT + "walletdarkpool/account/modifyBindCard.wallet", w::modifyCard);
        server.userRoute(ROOT + "walletdarkpool/account/removeBindCard.wallet", w::removeCard);
        server.userRoute(ROOT + "v1/llb/bill/getBillRecord.wallet", (request, user) ->
                page(w.wallet(user).bills, bill -> bill.id, request));
        server.userRoute(ROOT + "v1/llb/bill/freezeMoneyRecord.wallet", (request, user) ->
                page(w.wallet(user).freezes, freeze -> freeze.id, request));
        server.userRoute(ROOT + "v1/llb/recharge/onlineRecharge.wallet", w::onlineRecharge);
        server.userRoute(ROOT + "v1/llb/recharge/uploadRechargeEvidence.wallet", w::uploadRechargeEvidence);
        server.userRoute(ROOT + "v1/llb/recharge/getRechargeRecord.wallet", (request, user) ->
                page(w.wallet(user).recharges, recharge -> recharge.id, request));
        server.userRoute(ROOT + "v1/llb/recharge/getRechargeSingleRecordDetail.wallet", (request, user) ->
                Answer.ok("获取成功", w.wallet(user).recharges.stream()
                        .filter(recharge -> recharge.id == request.intField("id", -1)).toList()));
        server.userRoute(ROOT + "v1/llb/takeoutCash/getBiggestCashOutMoney.wallet", (request, user) ->
                Answer.ok("获取成功", Map.of("biggestCashOutMoney", Math.floor(w.wallet(user).usableMoney))));
        server.userRoute(ROOT + "v1/llb/takeoutCash/applySendValidateCode.wallet", (request, user) -> {
            w.store.newCode(user.userAccount);
            return Answer.ok("验证码已发送", null);
        });
        server.userRoute(ROOT + "v1/llb/takeoutCash/submitCashOutApplication.wallet", w::withdraw);
        server.userRoute(ROOT + "v1/llb/takeoutCash/getCashOutApplicationRecord.wallet", (request, user) ->
                page(w.wallet(user).withdrawals, withdrawal -> withdrawal.id, request));
        server.userRoute(ROOT + "v1/llb/takeoutCash/getCashOutApplicationSingleRecordDetail.wallet", (request, user) ->
                Answer.ok("获取成功", w.wallet(user).withdrawals.stream()
                        .filter(withdrawal -> withdrawal.id == request.intField("id", -1)).toList()));
        server.userRoute(ROOT + "v1/llb/pay/sxbPay.wallet", w::sxbPay);
        server.userRoute(ROOT + "v1/wh/carorder/payCarorderByPurse.wallet", w::payCarOrder);
    }

    private Wallet wallet(Account user) {
        return store.wallet(user.userID);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static double money(Request request, String name) {
        try {
            return Double.parseDouble(request.field(name));
        } catch (NullPointerException | NumberFormatException e) {
            return -1;
        }
    }

    /**
     * One page of a list kept newest first: the items whose id is below requestTime (all when it
     * is empty), at most pageNumber of them; currTime of the answer is the id of the last one.
     */
    private static <T> Answer page(List<T> newestFirst, ToIntFunction<T> id, Request request) {
        int before = request.intField("requestTime", Integer.MAX_VALUE);
        List<T> page = newestFirst.stream().filter(item -> id.applyAsInt(item) < before)
                .limit(request.intField("pageNumber", 20)).toList();
        String next = page.isEmpty() ? (before == Integer.MAX_VALUE ? "" : String.valueOf(before))
                : String.valueOf(id.applyAsInt(page.get(page.size() - 1)));
        return Answer.ok("获取成功", page).with("currTime", next);
    }

    /** Null when the wallet has a password and it is this one, else the refusal. */
    private static Answer checkPassword(Wallet wallet, String encoded) {
        if (wallet.password == null) {
            return Answer.fail(NO_PASSWORD, "您还没有设置钱包密码");
        }
        return wallet.passwordMatches(encoded) ? null : Answer.fail("钱包密码错误");
    }

    private Answer isWalletUser(Request request, Account user) {
        Map<String, Object> state = new HashMap<>();
        state.put("walletState", wallet(user).password == null ? 0 : 1);
        return Answer.ok("获取成功", List.of(state));
    }

    /** type 2 sets the first password; 3 and 4 check it. */
    private Answer setOrCheckPassword(Request request, Account user) {
        Wallet wallet = wallet(user);
        String password = request.field("password");
        if (request.intField("type", 0) == 2) {
            if (wallet.password != null) {
                return Answer.fail("钱包密码已设置");
            }
            if (isBlank(password)) {
                return Answer.fail("密码不能为空");
            }
            wallet.password = password;
            return Answer.ok("钱包开通成功", null);
        }
        Answer refused = checkPassword(wallet, password);
        return refused != null ? refused : Answer.ok("验证成功", null);
    }

    private Answer changePassword(Request request, Account user) {
        Wallet wallet = wallet(user);
        Answer refused = checkPassword(wallet, request.field("oldPassword"));
        if (refused != null) {
            return refused;
        }
        if (isBlank(request.field("newPassword"))) {
            return Answer.fail("密码不能为空");
        }
        wallet.password = request.field("newPassword");
        return Answer.ok("密码修改成功", null);
    }

    /**
     * step 1 checks the login password and sends a code; 4 sends it again, 5 by voice; 2 checks
     * the code; 3 checks it again and sets the new wallet password.
     */
    private Answer forgetPassword(Request request, Account user) {
        if (!user.password.equals(request.field("loginPw"))) {
            return Answer.fail("登录密码错误");
        }
        int step = request.intField("step", 0);
        if (step == 1 || step == 4 || step == 5) {
            store.newCode(user.userAccount);
            return Answer.ok(step == 5 ? "语音验证码已发送，请注意接听来电" : "验证码已发送", null);
        }
        String code = store.lastCode(user.userAccount);
        if (code == null || !code.equals(request.field("phoneSecurityCode"))) {
            return Answer.fail("验证码错误");
        }
        if (step == 2) {
            return Answer.ok("验证成功", null);
        }
        if (step != 3 || isBlank(request.field("newWalletPw"))) {
            return Answer.fail("参数错误");
        }
        wallet(user).password = request.field("newWalletPw");
        return Answer.ok("钱包密码已重置", null);
    }

    private Answer purseMoney(Request request, Account user) {
        Wallet wallet = wallet(user);
        if (wallet.password == null) {
            return Answer.fail(NO_PASSWORD, "您还没有设置钱包密码");
        }
        Map<String, Object> money = new HashMap<>();
        money.put("usableMoney", wallet.usableMoney);
        money.put("blockedMoney", wallet.blockedMoney);
        return Answer.ok("获取成功", List.of(money));
    }

    private Answer cardInfo(Request request, Account user) {
        Wallet.Card card = wallet(user).card;
        if (card == null) {
            return Answer.ok("没有绑定卡片", List.of(Map.of("cardType", -1)));
        }
        return Answer.ok("获取成功", List.of(card));
    }

    /** A card from the fields; null when a field its type needs is empty. */
    private static Wallet.Card card(int type, String userName, String account, String bankName, String branch) {
        Wallet.Card card = new Wallet.Card();
        card.cardType = type;
        card.cardUserName = userName;
        if (type == 1) {
            card.alipyNumber = account;
        } else {
            card.bankName = bankName;
            card.bankBranchName = branch;
            card.bankNumber = account;
        }
        boolean complete = (type == 1 || type == 2) && !isBlank(userName) && !isBlank(account)
                && (type == 1 || !isBlank(bankName) && !isBlank(branch));
        return complete ? card : null;
    }

    private Answer addCard(Request request, Account user) {
        Wallet wallet = wallet(user);
        if (wallet.card != null) {
            return Answer.fail("您已绑定了卡片");
        }
        int type = request.intField("cardType", 0);
        Wallet.Card card = card(type, request.field("cardUserName"),
                request.field(type == 1 ? "alipyNumber" : "bankNumber"),
                request.field("bankName"), request.field("bankBranchName"));
        if (card == null) {
            return Answer.fail("请填写完整的卡片信息");
        }
        wallet.card = card;
        return Answer.ok("添加成功", null);
    }

    /** step 1 checks the password; step 2 checks it again and replaces the card. */
    private Answer modifyCard(Request request, Account user) {
        Wallet wallet = wallet(user);
        Answer refused = checkPassword(wallet, request.field("payPwd"));
        if (refused != null) {
            return refused;
        }
        if (request.intField("step", 0) == 1) {
            return Answer.ok("验证成功", null);
        }
        Wallet.Card card = card(request.intField("bankType", 0), request.field("bankAccountName"),
                request.field("bankAccountNumber"), request.field("bankName"), request.field("bankBranchName"));
        if (card == null) {
            return Answer.fail("请填写完整的卡片信息");
        }
        wallet.card = card;
        return Answer.ok("修改成功", null);
    }

    private Answer removeCard(Request request, Account user) {
        Wallet wallet = wallet(user);
        Answer refused = checkPassword(wallet, request.field("payPwd"));
        if (refused != null) {
            return refused;
        }
        if (wallet.card == null) {
            return Answer.fail("没有绑定卡片");
        }
        wallet.card = null;
        return Answer.ok("解绑成功", null);
    }

    private Wallet.Recharge newRecharge(Wallet wallet, int type, double amount, String remark) {
        Wallet.Recharge recharge = new Wallet.Recharge();
        recharge.id = (int) store.nextId();
        recharge.remitNumber = "RC" + recharge.id;
        recharge.remitTime = Store.formatTime(System.currentTimeMillis());
        recharge.remitType = type;
        recharge.remitMoney = amount;
        recharge.remark = remark;
        wallet.recharges.add(0, recharge);
        return recharge;
    }

    /** Records a waiting online top-up and gives what the payment app needs; the money comes later. */
    private Answer onlineRecharge(Request request, Account user) {
        int type = request.intField("remitType", 0);
        double amount = money(request, "remitMoney");
        if (type != 1 && type != 3 || amount <= 0) {
            return Answer.fail("充值信息有误");
        }
        Wallet.Recharge recharge = newRecharge(wallet(user), type, amount, request.field("remark"));
        Map<String, Object> order = new HashMap<>();
        order.put("rechargeNumber", recharge.remitNumber);
        order.put("notifyUrl", request.serverUrl + ROOT + "notify/" + recharge.remitNumber);
        if (type == 3) {
            Map<String, Object> weixin = new HashMap<>();
            weixin.put("appid", "wx_app_id");
            weixin.put("partnerid", "wx_partner_id");
            weixin.put("prepayid", "wx" + store.randomHex(24));
            weixin.put("package", "Sign=WXPay");
            weixin.put("noncestr", store.randomHex(16));
            weixin.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The prepayid and sign here are random hex, not issued by WeChat Pay's order API.
            // WeChat Pay requires a real prepay id and a sign computed over the other fields with
            // the merchant key, so the WeChat SDK would not complete a payment started from these
            // values.
            weixin.put("sign", store.randomHex(32));
            order.put("weixinResult", weixin);
        }
        return Answer.ok("订单已生成", order);
    }

    /** A transfer receipt: a waiting top-up with its photos, for the operators to approve. */
    private Answer uploadRechargeEvidence(Request request, Account user) {
        double amount = money(request, "remitMoney");
        List<Part> images = request.files("images");
        if (amount <= 0 || isBlank(request.field("remitName"))) {
            return Answer.fail("请填写充值金额和汇款人");
        }
        if (images.isEmpty()) {
            return Answer.fail("请上传汇款凭证");
        }
        Wallet.Recharge recharge = newRecharge(wallet(user), 2, amount, request.field("remark"));
        recharge.remitUserName = request.field("remitName");
        for (Part image : images) {
            recharge.images.add(store.addUpload(image, request.serverUrl));
        }
        return Answer.ok("提交凭证成功", null);
    }

    /** A withdrawal to the bound card: the SMS code must match; the money leaves the balance. */
    private Answer withdraw(Request request, Account user) {
        Wallet wallet = wallet(user);
        String code = store.lastCode(user.userAccount);
        if (code == null || !code.equals(request.field("phoneSeccode"))) {
            return Answer.fail("验证码错误");
        }
        if (wallet.card == null) {
            return Answer.fail("请先绑定卡片");
        }
        double amount = money(request, "takeMoney");
        if (amount < MIN_WITHDRAWAL || amount > wallet.usableMoney) {
            return Answer.fail("提现金额有误");
        }
        wallet.usableMoney -= amount;
        Wallet.Bill bill = wallet.bill(Wallet.WITHDRAW, -amount, 0, "提现");
        Wallet.Withdrawal withdrawal = new Wallet.Withdrawal();
        withdrawal.id = (int) store.nextId();
        withdrawal.takeNumber = "TK" + withdrawal.id;
        withdrawal.takeTime = bill.recordTime;
        withdrawal.takeMoney = amount;
        withdrawal.takeBillNumber = bill.recordNumber;
        withdrawal.cardInfo = wallet.card;
        wallet.withdrawals.add(0, withdrawal);
        return Answer.ok("申请提现成功", null);
    }

    /**
     * Pays a car order's deposit from the buyer's wallet: it stays frozen there until the deal
     * goes on (buyerAgreeUnfreeze), and the order counts as paid.
     */
    private Answer payCarOrder(Request request, Account user) {
        Wallet wallet = wallet(user);
        Answer refused = checkPassword(wallet, request.field("payPassword"));
        if (refused != null) {
            return refused;
        }
        int paymentID = request.intField("carorderPaymentID", -1);
        Store.CarOrder order = store.carOrders.stream()
                .filter(o -> o.paymentID == paymentID && o.buyerId == user.userID).findFirst().orElse(null);
        if (order == null) {
            return Answer.fail("订单不存在");
        }
        if (order.paid) {
            return Answer.fail("订单已支付");
        }
        Store.Wallet.Freeze freeze = wallet.freeze(order.earnestMoney, "订金 " + order.orderNumber);
        if (freeze == null) {
            return Answer.fail("钱包余额不足");
        }
        order.freezeNumber = freeze.freezeNumber;
        order.paid = true;
        return Answer.ok("支付成功", null);
    }

    /** Pays a logistics or finance order from the wallet. */
    private Answer sxbPay(Request request, Account user) {
        Wallet wallet = wallet(user);
        Answer refused = checkPassword(wallet, request.field("payPwd"));
        if (refused != null) {
            return refused;
        }
        if (!wallet.pay(money(request, "totalFee"), request.field("body"))) {
            return Answer.fail("钱包余额不足");
        }
        return Answer.ok("支付成功", null);
    }
}
