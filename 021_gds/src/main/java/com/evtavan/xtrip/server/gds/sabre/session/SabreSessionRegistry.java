/*
 * Process-wide store of held Sabre sessions in a ConcurrentHashMap keyed by session uid; holding
 * adds a session and marks it held, unholding removes it by uid.
 */
package com.evtavan.xtrip.server.gds.sabre.session;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SabreSessionRegistry {
    private static final Map<String, SabreSession> REGISTRY = new ConcurrentHashMap<>();

    public static void holdSession(SabreSession session){
        REGISTRY.put(session.getUid(), session);
        session.setUnheld(false);
    }

    public static SabreSession unholdSession(String sessionUid){
        if (sessionUid == null){
            // Returning early matters because ConcurrentHashMap.remove throws on a null key.
            return null;
        }
        return REGISTRY.remove(sessionUid);
    }
}
