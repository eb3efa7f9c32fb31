/*
 * Builds SabrePoolResourceManager instances as anonymous subclasses whose initial data is either
 * an empty map or the map passed in; the PccData overload just unpacks the pair.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import java.util.Collections;
import java.util.Map;

public class SabreResourceManagerFactory {

    public static SabrePoolResourceManager create(String ipcc, String pcc) {
        return new SabrePoolResourceManager(ipcc, pcc) {
            @Override
            public Map<String, Object> getInitialData() {
                return Collections.emptyMap();
            }
        };
    }

    public static SabrePoolResourceManager create(String ipcc, String pcc, Map<String, Object> initData) {
        return new SabrePoolResourceManager(ipcc, pcc) {
            @Override
            public Map<String, Object> getInitialData() {
                // The given map itself is returned on every call, so later changes to it are seen
                // by session creation and closing.
                return initData;
            }
        };
    }

    public static SabrePoolResourceManager create(PccDataProvider.PccData pccData, Map<String, Object> initData) {
        return create(pccData.getIppc(), pccData.getPcc(), initData);
    }
}
