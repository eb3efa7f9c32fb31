package com.evtavan.xtrip.server.licence;

public class Address {
    /**
     * Picks one of two fixed hosts by the licence.nrf system property; a missing or non-"true"
     * value selects the second host. The licence.server.url system property, when set, replaces
     * both (e.g. "http://127.0.0.1:8080/").
     */
    public static String get(String postfix) {
        String url = System.getProperty("licence.server.url");
        if (url != null) {
            return url.concat(postfix);
        }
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
