package com.evtavan.xtrip.common.util;

import java.util.Map;

/**
 * An object that makes its own deep copies; clones maps each original already copied to its copy.
 */
public interface XCloneable {

    /**
     * With deep false, the copy may share contained objects. Implementations should register their
     * copy in clones before copying fields, so cycles resolve.
     */
    Object clone(boolean deep, Map<Object, Object> clones) throws Exception;
}
