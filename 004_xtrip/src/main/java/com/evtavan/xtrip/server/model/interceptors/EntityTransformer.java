/*
 * Declares a hook that maps an entity to another entity of the same type.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.BaseEntity;

public interface EntityTransformer <E extends BaseEntity>{
    E transform(E in);
}
