/*
 * Selects whether BuyBidListFragment loads and titles the purchase list (buy) or the sales list
 * (sell).
 */
package com.rallalor.save.worry.ui.member.mydark;

public enum ListType {

    buy,
    sell;

}
