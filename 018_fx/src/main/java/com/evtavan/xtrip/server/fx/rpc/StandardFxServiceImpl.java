/*
 * Serves general client requests: it copies application configuration flags into a transfer
 * object, builds prefetched data for the given agency, sales point and cash uids, and looks up
 * airlines for users with view rights. It also renders a stock order print form and saves a
 * rendered report file as a stored document. Callers are expected to pass the container returned
 * by getReportContainer to getDocumentContent. Most methods log any unexpected Throwable and
 * rethrow it wrapped in a ServiceException, while ServiceExceptions pass through unchanged.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.model.AppConfigData;
import com.evtavan.xtrip.common.fx.model.PrefetchedData;
import com.evtavan.xtrip.common.fx.rpc.StandardFxService;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.rest.jenkins.UserMessage;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.reports.model.BaseReportDocument;
import com.evtavan.xtrip.common.reports.model.ReportDocument;
import com.evtavan.xtrip.common.reports.model.ReportFile;
import com.evtavan.xtrip.common.reports.model.ReportParameters;
import com.evtavan.xtrip.common.reports.render.RenderHandlersRegistry;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.fx.prefetched.PrefetchedDataSupport;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;
import com.evtavan.xtrip.server.model.rest.jenkins.JenkinsUpdateMassageHolderServer;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StandardFxServiceImpl extends BaseSecureServiceImpl implements StandardFxService {

    @Override
    public AppConfigData getAppConfigData(ServiceInvocationContext ctx) throws ServiceException {
        DebugUtil.setThreadName("StandardFxServiceImpl-getAppConfigData");
        try {
            checkContext(ctx);
            // Builds a new object filled only with the listed configuration values. Nothing else
            // from the configuration reaches the client.
            AppConfigData result = new AppConfigData();
            AppConfiguration cfg = AppConfiguration.get();
            result.setRegionalVariation(cfg.getRegionalVariation());
            result.setOnlineGdsEnabled(cfg.isOnlineGdsEnabled());
            result.setIbeEnabled(cfg.isIbeEnabled());
            result.setStatisticEnabled(cfg.isStatisticEnabled());
            result.setTravelPolicyAuthEnabled(cfg.isTravelPolicyAuthEnabled());
            result.setCollectTechnicalFee(cfg.isCollectTechnicalFee());
            result.setCollectTechnicalFeeBeginDate(cfg.getCollectTechnicalFeeBeginDate());
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public PrefetchedData getPrefetchedData(ServiceInvocationContext context, String agencyUid, String salesPointUid, String cashUid, String cashRegisterUid, String cashRegisterWorkplaceUid) throws ServiceException {
        DebugUtil.setThreadName("StandardFxServiceImpl-getPrefetchedData");
        try {
            // The context check sits outside the inner try, so its exception reaches the caller
            // unwrapped. Failures while building the data are logged and wrapped.
            checkContext(context);
            try {
                return PrefetchedDataSupport.get().getFilledData(agencyUid, salesPointUid, cashUid, cashRegisterUid, cashRegisterWorkplaceUid);
            } catch (Throwable t) {
                log.error("failed creating prefetched data", t);
                throw new ServiceException("failed creating prefetched data", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Airline findAirline(ServiceInvocationContext ctx, String codeOrNumber) throws ServiceException {
        DebugUtil.setThreadName("FxDictServiceImpl-findAirline");
        try {
            try {
                checkContext(ctx);
                // A user without VIEW rights on airlines gets null, the same result as an unknown
                // code. The caller cannot tell the two cases apart.
                if (!AclHelper.isGranted(null, Airline.class.getName(), LogicalStorage.get().getUser(), StandardRestrictionResourceOperations.VIEW.getId(), Collections.emptyList())) {
                    return null;
                }
                Airline result = DictHelper.findAirlineByAnyCode(codeOrNumber);
                // The input is tried as a code first. A number lookup follows only when no airline
                // matches a code.
                if (result == null) {
                    result = DictHelper.findAirlineByNumber(codeOrNumber);
                }
                return result;
            } catch (ServiceException se) {
                // A ServiceException is rethrown as it is, so that only other failures get logged
                // and wrapped.
                throw se;
            } catch (Throwable t) {
                log.error("failed searching airline " + codeOrNumber, t);
                throw new ServiceException("failed searching airline", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public EntityContainer<? extends BaseEntity> getReportContainer(EntityContainer<StockOrder> orderCtr, ServiceInvocationContext ctx) throws Exception {
        DebugUtil.setThreadName("FxDictServiceImpl-getReportContainer");
        try {
            try {
                checkContext(ctx);
                Set<Message> messageOfControl = new HashSet<>();
                // This map is the renderer's input. It holds default report parameters and the
                // order container under the keys the print-form handler reads.
                Map<String, Object> data = new HashMap<>();
                data.put("key-report-params", new ReportParameters());
                data.put("order", orderCtr);

                EntityContainer<? extends BaseReportDocument> ctr = Environment.getPublished(RenderHandlersRegistry.class).get("stock-order-print-form").renderReport(data);
                // Null is returned both when rendering produced nothing and when the report has no
                // files. getDocumentContent reads the first file, so it needs a non-null result.
                if (ctr == null || ((ReportDocument) ctr.getEntity()).getFiles().isEmpty()) {
                    return null;
                }

                for (Message message : ctr.getEntity().getMessages()) {
                    if (message.getType() == MessageType.ERROR) {
                        messageOfControl.add(message);
                    }
                }

                // When at least one error message exists, all non-error messages are dropped so
                // that only errors reach the client. With no errors, every message is kept.
                if (!messageOfControl.isEmpty()) {
                    ctr.getEntity().getMessages().retainAll(messageOfControl);
                }

                return ctr;
            } catch (ServiceException se) {
                throw se;
            } catch (Throwable t) {
                log.error("failed getting report container", t);
                throw new ServiceException("failed getting report container", t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public EntityReference<Document> getDocumentContent(EntityContainer<StockOrder> orderCtr, EntityContainer<? extends BaseEntity> reportCtr, ServiceInvocationContext ctx) throws Exception {
        DebugUtil.setThreadName("FxDictServiceImpl-getDocumentContent");
        try {
            checkContext(ctx);
            // The document container records the report's creation time and the calling user as
            // both creator and modifier. Its data source is marked as the renderer.
            EntityContainer<Document> docCtr = new EntityContainer<>(Document.class);
            docCtr.setCreated(reportCtr.getCreated());
            docCtr.setCreatedBy(ctx.getUser());
            docCtr.setModifiedBy(ctx.getUser());
            docCtr.getVersionInfo().setDataSource("renderer");

            Document doc = docCtr.getEntity();
            doc.setCreated(reportCtr.getCreated());
            doc.setContentType(ContentType.EXCEL);

            // Only the first report file is stored, as Excel content. It is owned by the stock
            // order and carries a checksum of its content.
            ReportFile reportFile = ((ReportDocument) reportCtr.getEntity()).getFiles().get(0);
            doc.setName(reportFile.getName());
            doc.setOwner(orderCtr.toReference());
            doc.setTitle(reportFile.getTitle());
            doc.setContent(reportFile.getContent());
            doc.setCheckSum(MiscUtil.getCheckSum(reportFile.getContent()));
            // The document is saved first and then the entity cache is checked. The returned
            // reference therefore points to the stored container.
            docCtr = EntityStorage.get().save(docCtr, true);
            EntityCacheManager.get().check();
            return docCtr.toReference();
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            log.error("failed invoice generating", t);
            throw new ServiceException("failed invoice generating", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public UserMessage findJenkinsUpdateMassage(ServiceInvocationContext ctx) throws ServiceException {
        DebugUtil.setThreadName("FxDictServiceImpl-findJenkinsUpdateMassageHolder");
        try {
            checkContext(ctx);
            // Returns whatever message the update message holder currently holds, which may be
            // null.
            return JenkinsUpdateMassageHolderServer.get().getMessage();
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            log.error("failed searching JenkinsUpdateMassageHolder whit uid", t);
            throw new ServiceException("failed searching JenkinsUpdateMassageHolder", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }
}
