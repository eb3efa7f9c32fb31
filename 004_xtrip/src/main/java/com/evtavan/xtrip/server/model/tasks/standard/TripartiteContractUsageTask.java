/*
 * Gathers a summary of each tripartite contract that has an agency, at least one customer and at
 * least one airline, alliance, hotel brand or car supplier, and sends the list as a
 * synchronization request together with the application id and the local IP address. doJob skips
 * all of this when any plugin extension id ends with a given suffix. Otherwise it passes the
 * result of collectTripartiteContractUsageInfo to sendTripartiteContractUsageInfo, which wraps the
 * payload through processRequest. The task keeps no state between runs, so configure, toXML and
 * fromXML do nothing.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractInfo;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.licence.TripartiteContractUsageRequest;
import com.evtavan.xtrip.server.model.licence.TripartiteContractUsageResponse;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.java.plugin.registry.PluginDescriptor;
import org.w3c.dom.Element;

public class TripartiteContractUsageTask extends BaseLongRunningTask<Serializable> {


    @Override
    public void configure(Serializable configuration) throws Exception {
    }


    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.TripartiteContractUsageTask_title);
    }

    /**
     * Nothing is written, so a restored task behaves exactly like a new one.
     */
    @Override
    public void toXML(Element elm) throws Exception {

    }

    @Override
    public void fromXML(Element elm) throws Exception {

    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        // A stop requested before the scan starts returns at once, without calling taskFinished on
        // the callback.
        if (isToBeStopped()) {
            log.debug("task is interupted");    //$NON-NLS-1$
            return;
        }
        // Installations that have a plugin extension ending in the checked suffix skip the whole
        // report, and this path does not call taskFinished either.
        if (!isTripartiteContractCheckNeeded()) {
            return;
        }
        log.debug("tripartite contract usage task started");   //$NON-NLS-1$
        try {
            List<TripartiteContractInfo> contracts = collectTripartiteContractUsageInfo(callback);
            sendTripartiteContractUsageInfo(contracts);
        } catch (InterruptedException ex) {
            log.debug("task was interrupted while sending tripartite contract usage info", ex); //$NON-NLS-1$
        } catch (Exception ex) {
            // Sending errors are logged at debug level only and do not fail the task.
            log.debug("exception while sending tripartite contract usage info", ex); //$NON-NLS-1$
        }
        log.debug("tripartite contract usage task  finished");   //$NON-NLS-1$
        callback.taskFinished();
    }

    /**
     * Walks every contract reference that an empty query on the contract index returns, resolves
     * each one and adds one TripartiteContractInfo per contract that passes the filters. Only a
     * stop request ends the loop early, and it does so by throwing InterruptedException.
     */
    private List<TripartiteContractInfo> collectTripartiteContractUsageInfo(LongRunningTask.EventsCallback callback) throws InterruptedException {
        List<TripartiteContractInfo> res = new ArrayList<TripartiteContractInfo>();
        // A customer equal to this all-clients profile marks the contract as applying to any
        // client.
        EntityReference<Organization> anyClientProfile = ProfileDao.findAllClientsProfile();
        for (EntityReference<TripartiteContract> ctrRef : StorageHelper.getEntityReferences(new SearchQuery(), TripartiteContractIndex.class)) {
            if (isToBeStopped()) {
                log.debug("task is interupted"); //$NON-NLS-1$
                throw new InterruptedException();
            }
            try {
                EntityContainer<TripartiteContract> ctrCont = EntityStorage.get().resolve(ctrRef);
                // References that don't resolve, or that resolve to a container without an entity,
                // are skipped without an event.
                if (ctrCont != null && ctrCont.getEntity() != null) {
                    TripartiteContract ctr = ctrCont.getEntity();
                    if (ctr.getAgency() == null){
                        continue;
                    }
                    if (ctr.getCustomers().isEmpty()){
                        continue;
                    }
                    // A contract is skipped only when every vendor section is absent or empty.
                    // Because && binds tighter than ||, the avia part means null, or both lists
                    // empty, so a contract with one alliance and no airlines is kept.
                    if ((ctr.getAviaVendorData() == null || ctr.getAviaVendorData().getAirlines().isEmpty() && ctr.getAviaVendorData().getAlliances().isEmpty())
                        && (ctr.getHotelVendorData() == null || ctr.getHotelVendorData().getBrands().isEmpty())
                        && (ctr.getCarVendorData() == null || ctr.getCarVendorData().getSuppliers().isEmpty())){
                        continue;
                    }
                    TripartiteContractInfo info = new TripartiteContractInfo();
                    info.setName(ctr.getName());
                    info.setType(ctr.getType());
                    info.setAgency(ctr.getAgency().getCaption());
                    // The flag is only ever set to TRUE and never reset, so one matching customer
                    // anywhere in the list is enough.
                    for (TripartiteContractCustomerInfo client : ctr.getCustomers()){
                        if (client.getCustomer() != null && client.getCustomer().equals(anyClientProfile)){
                            info.setHasAnyClientSetting(Boolean.TRUE);
                        }
                    }
                    res.add(info);
                }
            } catch (Throwable e) {
                // Catching Throwable keeps one broken contract from ending the scan of the others.
                // The event reuses the contract migration error message, with the exception and
                // the reference as arguments.
                log.error("unable to update contract " + ctrRef, e); //$NON-NLS-1$
                callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.ContractMigrationTask_errorProcessingContract,
                        e, ctrRef));
            }
        }
        return res;
    }

    private boolean isTripartiteContractCheckNeeded(){
        if (hasExtensionEndsWith("NoLicenceChecker")){
            return false;
        }
        return true;
    }


    /**
     * Checks every extension of every plugin descriptor in the registry of the plugin manager
     * found through JpfUtil and returns true at the first id that ends with suffix. Extensions
     * with a null id are ignored.
     */
    public static boolean hasExtensionEndsWith(String suffix) {
        for (PluginDescriptor descr : PluginManager.lookup(JpfUtil.class).getRegistry().getPluginDescriptors()) {
            for (Extension ext : descr.getExtensions()) {
                if (ext.getId() != null && ext.getId().endsWith(suffix)){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Returns the response data, or null when the response carries an ERROR message or reading it
     * throws. traceString collects error text only; the finally block writes it to the
     * synchronization log under the operation name even on success, when it is empty.
     */
    private TripartiteContractUsageResponse sendTripartiteContractUsageInfo(List<TripartiteContractInfo> contracts) {
        TripartiteContractUsageRequest data = new TripartiteContractUsageRequest();
        data.setAppId(Environment.getApplicationId());
        data.setIpAddress((getIpAddressStr()));
        data.getContracts().addAll(contracts);

        StringBuilder traceString = new StringBuilder();
        SynchronizationResponse<TripartiteContractUsageResponse> response = processRequest(data);
        TripartiteContractUsageResponse tripCtrUsageResponse = null;
        try {
            // The first ERROR message settles the outcome: it is logged and null is returned, and
            // the finally block still runs. Messages of other types are ignored.
            for (Message msg : response.getMessages()) {
                if (msg.getType() == MessageType.ERROR) {
                    log.warn("Request to LicenceServer for tripartite contract usage had errors: " + msg.getMessage());//$NON-NLS-1$
                    traceString.append("\r\nError while sending tripartite contract usage: " + msg.getMessage());//$NON-NLS-1$
                    return null;
                }
            }
            tripCtrUsageResponse = response.getData();
            return tripCtrUsageResponse;
        } catch (Exception e) {
            log.error("Unable to send tripartite contract usage to licence server", e);//$NON-NLS-1$
            traceString.append(String.format("\r\nUnable to send tripartite contract usage to licence server:\n %s", TextUtil.getExceptionStackTrace(e)));//$NON-NLS-1$
        } finally {
            SynchronizationHelper.log(traceString.toString(), "tripartite-contract-usage");//$NON-NLS-1$
        }
        // Reached only after an exception, and the assignment above happens just before its
        // return, so the value here is still null.
        return tripCtrUsageResponse;
    }

    /**
     * The client id is the same application id that the payload carries, and the operation id
     * matches the name under which the trace is logged. The trace holder is filled by execute but
     * not read afterwards.
     */
    private SynchronizationResponse<TripartiteContractUsageResponse> processRequest(TripartiteContractUsageRequest data) {
        SynchronizationRequest<TripartiteContractUsageRequest> request = new SynchronizationRequest<TripartiteContractUsageRequest>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);
        request.setOperationId("tripartite-contract-usage");//$NON-NLS-1$
        request.setUser("TripartiteContractUsageTaskUser");//$NON-NLS-1$

        ValueHolder<String> trace = new ValueHolder<String>();
        return SynchronizationHelper.execute(request, Address.getSync(),
                trace);
    }

    /**
     * Maps an unresolvable host to an empty string, so the request's IP field is never null.
     */
    private String getIpAddressStr() {
        InetAddress ip = getIpAddress();
        return (ip != null) ? ip.getHostAddress() : "";//$NON-NLS-1$
    }

    /**
     * UnknownHostException is swallowed and becomes null.
     */
    private InetAddress getIpAddress() {
        InetAddress ip = null;
        try {
            ip = InetAddress.getLocalHost();
        } catch (UnknownHostException unknownHostException) {
        }
        return ip;
    }
}
