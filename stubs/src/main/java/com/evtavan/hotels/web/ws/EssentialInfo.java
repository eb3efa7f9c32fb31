package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * essential information of a hotel or offer, by kind, and as a list of texts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EssentialInfo {

    private InfoMap infoMap;
    private Info info;

    public InfoMap getInfoMap() {
        return infoMap;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * The essential information by kind.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InfoMap {

        private List<Entry> entry = new ArrayList<>();

        public List<Entry> getEntry() {
            return entry;
        }

        /**
         * The essential information of a kind.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Entry {

            private EssentialInfoType key;
            private EssentialInfoValue value;

            public EssentialInfoType getKey() {
                return key;
            }

            public EssentialInfoValue getValue() {
                return value;
            }
        }
    }

    /**
     * The essential information as texts.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Info {

        private List<String> info = new ArrayList<>();

        public List<String> getInfo() {
            return info;
        }
    }
}
