package com.evtavan.xtrip.common.xml;

/**
 * Published in the Environment; maps an enum item name found in stored XML to its current name.
 */
@FunctionalInterface
public interface XmlEnumItemRenamer {

    /**
     * value is the item name as stored; enumClassName names the enum it belongs to.
     */
    String rename(String value, String enumClassName);
}
