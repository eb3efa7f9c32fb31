/*
 * Persists session entries and per-client locks through SSLSessionEntryStorageProxy. An entry is
 * stored as one asset keyed by client id, with both keys as Java-serialized byte arrays. A lock is
 * a separate asset named client id plus ".LOCK" that carries a timeout. tryLock and releaseLock
 * work on that lock asset, which load and save do not check.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.gds.sirena2000.storage.SSLEntryLockAsset;
import com.evtavan.xtrip.server.gds.sirena2000.storage.SSLSessionEntryAsset;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import javax.crypto.SecretKey;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.log4j.Logger;

public class SSLSessionEntryInfoProviderImpl implements SSLSessionEntryInfoProvider {
    private static final Logger log=Logger.getLogger(SSLSessionEntryInfoProviderImpl.class);
    private static final String LOCK=".LOCK";
    @Override
    public SSLSessionEntry load(String clientid) throws Exception {
        SSLSessionEntry entry=null;
        // A null asset, from no record or a failed lookup, gives a null entry.
        SSLSessionEntryAsset obj=loadAsset(clientid);
        if(obj!=null){
            ObjectInputStream oisServerKey   = new ObjectInputStream(new ByteArrayInputStream(obj.getServerKey()));
            // readObject needs the same key classes that wrote the bytes in save; otherwise
            // ClassNotFoundException or ClassCastException is thrown.
            SecretKey serverKey = (SecretKey) oisServerKey.readObject();
            oisServerKey.close();

            ObjectInputStream oisClientKey   = new ObjectInputStream(new ByteArrayInputStream(obj.getClientKey()));
            SecretKey clientKey = (SecretKey) oisClientKey.readObject();
            oisClientKey.close();

            entry=new SSLSessionEntry(obj.getSessionId(),serverKey,clientKey,obj.getExpireDate());
        }
        return entry;
    }

    @Override
    public void save(SSLSessionEntry entry, String clientid) throws Exception {
        // Updates the client's existing record if found, otherwise creates one; every field is
        // overwritten either way.
        SSLSessionEntryAsset obj = loadAsset(clientid);
        if(obj==null){
            obj=new SSLSessionEntryAsset();
        }
        ByteArrayOutputStream baosServer = new ByteArrayOutputStream();
        ObjectOutputStream    oosServer  = new ObjectOutputStream(baosServer);
        oosServer.writeObject(entry.getServerKey());
        obj.setServerKey(baosServer.toByteArray());
        oosServer.close();

        ByteArrayOutputStream baosClient = new ByteArrayOutputStream();
        ObjectOutputStream    oosClient  = new ObjectOutputStream(baosClient);
        oosClient.writeObject(entry.getClientKey());
        obj.setClientKey(baosClient.toByteArray());
        oosClient.close();

        obj.setClientId(clientid);
        obj.setSessionId(entry.getId());
        obj.setExpireDate(entry.getExpireDate());
        // modified is stamped on each save, independent of the session's expiry date.
        obj.setModified(new Date());
        SSLSessionEntryStorageProxy.get().save(obj);
    }

    /**
     * Returns the first record whose clientId matches, or null. Any search failure is logged and
     * also returned as null, so save creates a new record when lookup fails.
     */
    private SSLSessionEntryAsset loadAsset(String clientId) throws Exception {
        try{
            SearchQuery query=new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(SSLSessionEntryAsset.Property.clientId.name(), clientId));
            query.setLimit(1);
            SearchResult<SSLSessionEntryAsset> result=SSLSessionEntryStorageProxy.get().search(SSLSessionEntryAsset.class, query);
            if(result.getData().size()>0){
                return result.getData().get(0);
            }
        }
        catch(Exception ex){
            log.error("loadSSLSessionEntryInfo() failed",ex);
            return null;
        }
        return null;
    }

    @Override
    public boolean tryLock(String clientID) throws Exception {
        LogicalSession ms=null;
        try{
            // The lock is granted when no lock record exists or the existing one's timeout has
            // passed. A record with a null timeout never expires and always blocks.
            boolean retval=true;
            ms=SSLSessionEntryStorageProxy.get().beginUnitOfWork();
            SearchQuery query=new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(SSLEntryLockAsset.Property.name.name(), clientID+LOCK));
            query.setLimit(1);
            SearchResult<SSLEntryLockAsset> result=SSLSessionEntryStorageProxy.get().search(SSLEntryLockAsset.class, query);
            if(result.getData().size()>0){
                SSLEntryLockAsset obj=result.getData().get(0);
                Date timeout = obj.getTimeout();
                if(timeout!=null && new Date().after(timeout)){

                    saveLock(clientID);
                }
                else{
                    retval=false;
                }
            }
            else{
                saveLock(clientID);
            }
            // Commits the lookup and any new lock record together; a lock held by someone else
            // commits nothing new and returns false.
            SSLSessionEntryStorageProxy.get().endUnitOfWork(ms, true);
            return retval;
        }
        catch (Exception ex){
            log.error("failed to lock",ex);
            // The unit of work is cancelled only if it was begun; the exception is then rethrown
            // to the caller.
            if (ms!=null)
                SSLSessionEntryStorageProxy.get().cancelUnitOfWork(ms);
            throw ex;
        }
    }

    private void saveLock(String clientID) {
        SSLEntryLockAsset tmp=new SSLEntryLockAsset();
        tmp.setName(clientID+LOCK);
        Date current=new Date();
        tmp.setModified(current);
        // 3600*1000/6 = 600000 ms, so a lock lapses ten minutes after it is taken.
        tmp.setTimeout(new Date(current.getTime()+3600*1000/6));
        SSLSessionEntryStorageProxy.get().save(tmp);
    }

    @Override
    public void releaseLock(String cliendID) throws Exception {
        SearchQuery query=new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(SSLEntryLockAsset.Property.name.name(), cliendID+LOCK));
        query.setLimit(1);
        SearchResult<SSLEntryLockAsset> result=SSLSessionEntryStorageProxy.get().search(SSLEntryLockAsset.class, query);
        for(SSLEntryLockAsset a : result.getData())
            SSLSessionEntryStorageProxy.get().delete(a);
    }

    @Override
    public void dispose() {
    }
}
