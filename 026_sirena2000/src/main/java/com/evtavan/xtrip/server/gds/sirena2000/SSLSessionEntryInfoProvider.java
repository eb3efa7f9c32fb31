/*
 * Contract for storing a session entry per client id and for a per-client lock taken with tryLock
 * and given back with releaseLock.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

public interface SSLSessionEntryInfoProvider {
    public SSLSessionEntry load(String clientid) throws Exception;
    public void save(SSLSessionEntry entry, String clientid) throws Exception;
    public boolean tryLock(String clientID) throws Exception;
    public void releaseLock(String requestor) throws Exception;
    public void dispose();
}
