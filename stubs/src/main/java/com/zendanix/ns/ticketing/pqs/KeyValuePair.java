package com.zendanix.ns.ticketing.pqs;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class KeyValuePair, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.ns.ticketing.pqs.xml).
 */
public class KeyValuePair {

    private List<KeyValuePair.Value> valueList = new ArrayList<>();

    public List<KeyValuePair.Value> getValueList() {
        return valueList;
    }

    public static class Value {

        private String type;
        private String string;

        public String getType() {
            return type;
        }

        public String getString() {
            return string;
        }
    }
}
