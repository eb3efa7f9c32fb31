package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

/**
 * The desktop client's service of entities. A client's operation on an entity stands in the
 * storage's global operation context under "KEY_CLIENT_ENTITY_OPERATION", where the storage
 * interceptors tell it from the server's own saves (CheckPenaltiesConsistencyInterceptor of
 * 020_gds). The client's calls were not shipped; only the operation they name is written.
 */
public class EntityServiceImpl extends BaseSecureServiceImpl {

    public enum ClientEntityOperation {
        /**
         * SAVE is the only operation defined, so it is the only client operation that can be
         * named.
         */
        SAVE
    }
}
