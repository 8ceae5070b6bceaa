// Stand-in for the solsarix library's Alipay order: the fields of one payment, as Alipay's order text.
package com.solsarix.external.alipay;

/**
 * An order for the partner (merchant id) and seller (account paid to). toString gives the order
 * text Alipay takes, in its key="value" form joined by "&".
 */
public class AlipayOrder {

    private final String partner;
    private final String seller;
    private String subject;
    private String body;
    private String notifyUrl;
    private String orderNumber;
    private String price;

    public AlipayOrder(String partner, String seller) {
        this.partner = partner;
        this.seller = seller;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /** The amount in yuan, as text ("100.0"). */
    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "partner=\"" + partner + "\""
                + "&seller_id=\"" + seller + "\""
                + "&out_trade_no=\"" + orderNumber + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
    }
}
