/*
 * Stand-in for the native "basenative" library, which hides the app's hosts and fixed strings.
 * Hosts point at this machine (the backend stand-in) and come from settings: the System
 * properties info.host, info.walletHost, info.wuliuHost, info.bankingHost and info.debug, over
 * the neutral defaults in info.properties. The other hidden strings are read from info.properties,
 * which holds a neutral value named after each key; nothing is decoded.
 */
package com.sckiven.basenative;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Info {
    private static final Info INSTANCE = new Info();
    private final Properties values = new Properties();

    private Info() {
        try (InputStream in = Info.class.getResourceAsStream("/info.properties")) {
            if (in != null) {
                values.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Info a() {
        return INSTANCE;
    }

    public static Info getInstance() {
        return INSTANCE;
    }

    private String value(String key) {
        return System.getProperty("info." + key, values.getProperty(key, ""));
    }

    public static boolean isDebug() {
        return Boolean.parseBoolean(INSTANCE.value("debug"));
    }

    public String getIP() {
        return value("host");
    }

    public String getWuLiuIP() {
        return value("wuliuHost");
    }

    public String getWalletIP() {
        return value("walletHost");
    }

    public String getBankingIP() {
        return value("bankingHost");
    }

    public String getBankingProtocolUrl() {
        return value("bankingHost");
    }

    /** A web page of the backend stand-in. */
    public String getDeal(int page) {
        return "http://" + getIP() + "/deal/" + page + ".html";
    }

    public String getBANKCODE() {
        return value("BANKCODE");
    }

    public String getBANKCODE2() {
        return value("BANKCODE2");
    }

    public String getSELLER() {
        return value("SELLER");
    }

    public String getPARTNER() {
        return value("PARTNER");
    }

    public String getMoreStrInfo(Context context, int key) {
        return value("more." + key);
    }
}
