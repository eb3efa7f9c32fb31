package com.evtavan.xtrip.common.format.object;

/**
 * A kind of object that format patterns can refer to by id or tag.
 */
public interface FormatObject {

    /**
     * The key in FormatObjectsRegistry: a second object with the same id replaces the first.
     */
    String getId();

    String getTag();

    /**
     * The id of the {@link FormatObjectProxyBuilder} making proxies of such objects.
     */
    String getProxyBuilderId();
}
