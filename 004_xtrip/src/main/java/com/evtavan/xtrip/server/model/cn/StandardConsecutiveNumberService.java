/*
 * Stores each counter as a ConsecutiveNumber asset in AssetsStorage, one per combination of
 * category, agency, contract and cash uids and the period bounds. Each operation takes a named
 * lock built from that combination and waits up to 30 seconds for it. It then loads the asset, or
 * a new one at zero, through a single-thread worker. Incrementing saves the asset back while the
 * lock is still held. dispose stops the worker.
 */
package com.evtavan.xtrip.server.model.cn;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.ConsecutiveNumberCategory;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Сервис учета состояния и управления счетчиками
 *
 */
public class StandardConsecutiveNumberService implements ConsecutiveNumberService {

    private static final Logger log= LoggerFactory.getLogger(ConsecutiveNumberService.class);

    /**
     * Filled with buildId's result, so only calls for the same counter key contend for the same
     * lock.
     */
    private static final String LOCK_NAME="CN_LOCK_%s";

    private final AssetStorageManager storage=new AssetStorageManager();

    public StandardConsecutiveNumberService() throws Exception {
    }

    @Override
    public long getNumber(ConsecutiveNumberCategory category, EntityReference<Organization> agency, EntityReference<Contract> contract, EntityReference<Cash> cash,  Date startDate, Date endDate) throws Exception {
        String id=buildId(category, agency,contract, cash,startDate,endDate);
        if(log.isDebugEnabled())
            log.debug("get number for "+id);
        // The finally block unlocks before try-with-resources closes the lock. A failed unlock is
        // logged rather than thrown, so it cannot replace the returned value or the original
        // exception.
        try (NamedLock lock=LockUtil.getLockManager().getLock(String.format(LOCK_NAME, id))){
            try {
                if(!lock.tryLock(30, TimeUnit.SECONDS))
                    throw new TimeoutException("failed to acquire named lock (timeout)");
                // For a key that has never been saved, load returns an unsaved asset, so the
                // result is 0.
                ConsecutiveNumber asset=storage.load(category, agency,contract, cash,startDate, endDate);
                return asset.getNumber();
            }finally {
                try {
                    lock.unlock();
                }catch (Throwable e){
                    log.error("failed unlock named lock "+e.getMessage(),e);
                }
            }
        }
    }

    @Override
    public long incrementAndGetNumber(ConsecutiveNumberCategory category, EntityReference<Organization> agency, EntityReference<Contract> contract, EntityReference<Cash> cash,  Date startDate, Date endDate) throws Exception {
        String id=buildId(category, agency,contract,cash,startDate,endDate);
        if(log.isDebugEnabled())
            log.debug("increment and get number for "+id);
        try (NamedLock lock=LockUtil.getLockManager().getLock(String.format(LOCK_NAME, id))){
            try {
                if(!lock.tryLock(30, TimeUnit.SECONDS))
                    throw new TimeoutException("failed to acquire named lock (timeout)");
                // Load, increment and save all happen under the lock, so two callers with the same
                // key cannot both read the same value before one saves. For example, a stored 4
                // becomes 5, which is saved and returned; a new key returns 1.
                ConsecutiveNumber asset=storage.load(category, agency,contract, cash,  startDate, endDate);
                asset.setNumber(asset.getNumber()+1);
                storage.save(asset);
                return asset.getNumber();
            }finally {
                try {
                    lock.unlock();
                }catch (Throwable e){
                    log.error("failed unlock named lock "+e.getMessage(),e);
                }
            }
        }
    }

    /**
     * Null parts become empty strings but keep their separators, so positions never shift.
     * Category X with agency uid u1 and nothing else gives "X_u1____". Dates are rendered with
     * Date.toString.
     */
    private String buildId(ConsecutiveNumberCategory category, EntityReference<Organization> agency, EntityReference<Contract> contract, EntityReference<Cash> cash, Date startDate, Date endDate){
        return String.format("%s_%s_%s_%s_%s_%s",
                category!=null?category.name():"",
                agency!=null?agency.getUid():"",
                contract!=null?contract.getUid():"",
                cash!=null?cash.getUid():"",
                startDate!=null?startDate.toString():"",
                endDate!=null?endDate.toString():"");
    }

    @Override
    public void dispose() {
        storage.dispose();
    }

    /**
     * Runs every storage access on its own worker thread. Callers block on get() until the task
     * finishes.
     */
    private static class AssetStorageManager{

        private final ExtendedProperties config=ServerConfiguration.get().getConfiguration();

        /**
         * One thread means loads and saves from all callers of this service run strictly one after
         * another.
         */
        private final ExecutorServiceFacade worker= Environment.getPublished(ExecutorServiceFacade.class).newFixedThreadPool("consecutive-number-service", 1);

        AssetStorageManager() throws GeneralSecurityException, IOException {
        }

        /**
         * Every key field is matched by equality, including null values, so an agency-only counter
         * does not match one that also has a contract. If several assets match, the first is used.
         * Otherwise a new asset with number 0 is returned without being stored; only save persists
         * it.
         */
        ConsecutiveNumber load(final ConsecutiveNumberCategory category, final EntityReference<Organization> agency, final EntityReference<Contract> contract, final EntityReference<Cash> cash, final Date startDate, final Date endDate) throws Exception {
            return worker.submit(new Callable<ConsecutiveNumber>() {
                @Override
                public ConsecutiveNumber call() throws Exception {
                    authorize();
                    SearchQuery query=new SearchQuery();
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(ConsecutiveNumber.Property.category.name(), category));
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(ConsecutiveNumber.Property.agencyUid.name(), agency!=null?agency.getUid():null));
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(ConsecutiveNumber.Property.contractUid.name(), contract!=null?contract.getUid():null));
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(ConsecutiveNumber.Property.cashUid.name(), cash!=null?cash.getUid():null));
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(ConsecutiveNumber.Property.startDate.name(), startDate));
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(ConsecutiveNumber.Property.endDate.name(), endDate));
                    List<ConsecutiveNumber> data=AssetsStorage.get().search(ConsecutiveNumber.class, query).getData();
                    if(data.size()!=0)
                        return data.get(0);
                    ConsecutiveNumber asset=new ConsecutiveNumber();
                    asset.setCategory(category);
                    asset.setNumber(0);
                    asset.setAgencyUid(agency!=null?agency.getUid():null);
                    asset.setContractUid(contract!=null?contract.getUid():null);
                    asset.setCashUid(cash!=null?cash.getUid():null);
                    asset.setStartDate(startDate);
                    asset.setEndDate(endDate);
                    return asset;
                }
            }).get();
        }

        /**
         * Persists the asset, whether it was loaded or new, so the first increment of a key
         * creates its record.
         */
        public void save(final ConsecutiveNumber asset) throws Exception {
            worker.submit(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    authorize();
                    AssetsStorage.get().save(asset);
                    return null;
                }
            }).get();
        }

        /**
         * Runs on the worker thread, so it checks that thread's user. When none is set, it
         * authorizes as system using the server configuration.
         */
        void authorize() throws Exception {
            if(UserData.get().getCurrentUser()==null)
                LogicalStorage.get().authorizeAsSystem(config);
        }

        /**
         * Stops the worker. Later load or save calls then depend on how ExecutorServiceFacade
         * treats a disposed pool.
         */
        void dispose(){
            worker.dispose();
        }
    }

}
