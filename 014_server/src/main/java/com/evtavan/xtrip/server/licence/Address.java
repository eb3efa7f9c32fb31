package com.evtavan.xtrip.server.licence;

public class Address {
    /**
     * Picks one of two fixed hosts by the licence.nrf system property; a missing or non-"true"
     * value selects the second host.
     */
    public static String get(String postfix) {
        if (Boolean.parseBoolean(System.getProperty("licence.nrf"))) {
            return "http://203.0.113.10:8080/".concat(postfix);
        } else  {
            return "http://203.0.113.20:8080/".concat(postfix);
        }
    }

    public static String getSync() {
        return get("sync/");
    }
}
