/*
 * Serves two RPC calls for exchange-file handling: registering an uploaded exchange file through
 * ExchangeProcessHelper, and assembling the parameter set for the UTS itinerary parser. The parser
 * parameters come from the supplied properties, stored sales points and organizations, and the
 * current agent data. Registration tolerates a client-version mismatch reported by the context
 * check, while other context failures are rethrown. Parameter assembly fills each blank input from
 * storage lookups and falls back to the caller's fakeID where nothing is found. Both calls rename
 * the thread while running and restore it afterwards.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.fx.rpc.ExchangeFilesService;
import com.evtavan.xtrip.common.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.parsers.UTSItineraryParserParameters;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.SalesPointIndex;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.parsers.model.ExchangeDocumentRegistrationResult;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.prefetched.PrefetchedDataHelper;
import com.evtavan.xtrip.server.parsers.ExchangeProcessHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.Date;
import java.util.List;

public class ExchangeFilesServiceImpl extends BaseSecureServiceImpl implements ExchangeFilesService {

    @Override
    public ExchangeDocumentRegistrationResult registerExchangeFile(ServiceInvocationContext ctx, ExchangeFile file) throws ServiceException {
        DebugUtil.setThreadName("ExchangeFilesServiceImpl-registerExchangeFile");
        try {

            // A context failure whose end-user message carries the client-version-differs key does
            // not block registration: the file is registered anyway. Any other failure is rethrown
            // unchanged.
            try {
                checkContext(ctx);
            } catch (Throwable e) {
                if (isVersionMismatchError(e)) {
                    return registerExchangeFile(file);
                }
                throw e;
            }
            return registerExchangeFile(file);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Any Throwable from the helper is logged with the file type (empty text for a null file) and
     * rethrown as a ServiceException carrying the original message.
     */
    private ExchangeDocumentRegistrationResult registerExchangeFile(ExchangeFile file) throws ServiceException {
        try {
            return ExchangeProcessHelper.registerExchangeFile(file);

        } catch (Throwable t) {
            log.error(String.format("failed registering exchange file" + " %s", file != null ? file.getType() : ""), t);
            throw new ServiceException(t.getMessage(), t);
        }
    }

    /**
     * True only for an Xeption whose end-user message is present and whose key equals the
     * version-mismatch message key; any other error type, or a missing message, gives false.
     */
    static boolean isVersionMismatchError(Throwable error) {
        if (!(error instanceof Xeption))
            return false;
        Xeption xeption = ((Xeption) error);
        return xeption.getEndUserMessage() != null &&
                Messages.BaseSecureServiceImpl_clientVersionDiffersFromTheServer
                        .equals(xeption.getEndUserMessage().getKey());
    }

    @Override
    public UTSItineraryParserParameters getUTSItineraryParameters(ServiceInvocationContext ctx, String validatorProperty,
                                                                  String pccProperty, String salesPointUidProperty,
                                                                  String agentUidProperty,
                                                                  String agencyUidProperty,
                                                                  String fakeID) throws ServiceException {
        DebugUtil.setThreadName("ExchangeFilesServiceImpl-getUTSItineraryParameters");
        try {
            checkContext(ctx);
            try {
                String validator = validatorProperty;
                String pcc = pccProperty;
                // The sales point is loaded by the given uid; when none is found its code starts
                // empty, which triggers the agent-data fallback further down.
                final EntityContainer<SalesPoint> salesPCtr = EntityStorage.get().load(SalesPoint.class, salesPointUidProperty);

                String salesPointCode;
                if (salesPCtr != null){
                    SalesPoint salesPoint = salesPCtr.getEntity();
                    salesPointCode = salesPoint.getCode();
                }
                else
                    salesPointCode = "";

                EntityReference<SalesPoint> salesPoint = null;
                UTSItineraryParserParameters res = new UTSItineraryParserParameters();
                AgentData agentData = new AgentData();

                // The helper fills agentData from the agency and sales point uids; its sales
                // point, agent and PCC map supply the fallbacks below.
                PrefetchedDataHelper.populateCurrentAgentData(agentData, agencyUidProperty, salesPointUidProperty, null, null, null);
                // A blank validator is replaced first by fakeID, then by the number of a validator
                // from the agent's sales point whose blank owner is the organization found for
                // airline code UN with type BLANK_OWNER.
                if (TextUtil.isBlank(validator)) {
                    validator = fakeID;
                    EntityReference<Organization> unRef = null;
                    final SearchQuery query = new SearchQuery();
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.airline.name(), new AirlineReference("UN")));
                    query.getCriteria().getCriterions().add(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.BLANK_OWNER.name()));
                    // noCache forces a fresh search; only the first matching organization is used.
                    List<OrganizationIndex> data = EntityStorage.get().search(OrganizationIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData();
                    if (!data.isEmpty())
                        unRef = data.get(0).getSource();

                    if (unRef != null) {
                        final EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(agentData.getSalesPoint());
                        if (spCtr != null) {
                            Date currentDate = new Date();
                            // There is no break, so when several validators match, the last one in
                            // the list wins.
                            for (Validator val : spCtr.getEntity().getValidators()) {
                                // A validator is current when its open date, cut to the start of
                                // its day, is not after now and its close date, moved to the end
                                // of its day, is not before now; a null bound counts as open. For
                                // example, one opened today at 15:00 and closing today still
                                // matches at 10:00.
                                if (unRef.equals(val.getBlankOwner())
                                        && (val.getOpened() == null || !MiscUtil.clearTime(val.getOpened()).after(currentDate))
                                        && (val.getClosed() == null || !MiscUtil.setDayEndTime(val.getClosed()).before(currentDate)))
                                    validator = val.getNumber();
                            }
                        }
                    }
                }
                // A blank PCC falls back to the agent's GABRIEL entry, which is null if the map
                // has no such key.
                if (TextUtil.isBlank(pcc)) {
                    pcc = agentData.getPccMap().get(GdsName.GABRIEL);
                }
                // The agent code and reference default to fakeID and are replaced only when the
                // agent in agentData resolves.
                String agentCode = fakeID;
                EntityReference<Person> agent = new EntityReference<>(fakeID, Person.class, null);
                final EntityContainer<Person> agentCtr = EntityStorage.get().resolve(agentData.getAgent());
                if (agentCtr != null) {
                    Person a = agentCtr.getEntity();
                    agentCode = a.getCode();
                    agent = agentCtr.toReference();
                }

                // Runs only when the loaded sales point gave no code: it takes the agent-data
                // sales point, or else a fakeID code and reference; both outcomes leave salesPoint
                // non-null.
                if (TextUtil.isBlank(salesPointCode)) {
                    salesPointCode = fakeID;
                    salesPoint = new EntityReference<>(fakeID, SalesPoint.class, null);
                    final EntityContainer<SalesPoint> salesPointCtr = EntityStorage.get().resolve(agentData.getSalesPoint());
                    if (salesPointCtr != null) {
                        SalesPoint sp = salesPointCtr.getEntity();
                        salesPointCode = sp.getCode();
                        salesPoint = salesPointCtr.toReference();
                    }
                }

                // salesPoint is still null here only when the code came from the loaded sales
                // point; the reference is then looked up by code, defaulting to a fakeID reference
                // when no index entry matches.
                if (salesPoint == null && salesPointCode != null){
                    salesPoint = new EntityReference<>(fakeID, SalesPoint.class, null);
                    final SearchQuery query = new SearchQuery();
                    query.getCriteria().getCriterions().add(SearchCriterion.eq(SalesPointIndex.Property.code.name(), salesPointCode));
                    List<SalesPointIndex> data = EntityStorage.get().search(SalesPointIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData();
                    if (!data.isEmpty())
                        salesPoint = data.get(0).getSource();
                }

                res.setValidator(validator);
                res.setPcc(pcc);
                res.setAgentCode(agentCode);
                res.setAgent(agent);
                res.setSalesPointCode(salesPointCode);
                res.setSalesPoint(salesPoint);

                return res;
            } catch (Throwable t) {
                log.error("Exception while preparing parameters for UTSItinerary parser", t);
                throw new ServiceException(t.getMessage(), t);
            }
        }finally {
            DebugUtil.restoreThreadName();
        }
    }
}
