/*
 * Exposes payment-card operations backed by CirHelper: a connection test, card update, preparation
 * and deletion, and creation of an add-card link. Each method checks the context, then runs the
 * CirHelper call in an inner try. Any Throwable from that call is logged and rethrown as a
 * ServiceException carrying the original message and cause. The update, prepare and delete
 * operations first obtain an agency token through getAgencyToken, and a missing token fails the
 * same way.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.PCIDSSService;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.cir.CirHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.Date;
import java.util.Optional;

public class PCIDSSServiceImpl extends BaseSecureServiceImpl implements PCIDSSService {

    @Override
    public int testCirConnection(ServiceInvocationContext sic, String cirServerAddress, String token) throws ServiceException {
        DebugUtil.setThreadName("FXPCIDSSService-test-cir-connection");
        try {
            checkContext(sic);
            // The inner try starts after checkContext, so a rejected context propagates unchanged
            // and is not logged here.
            try {
                return CirHelper.testCirConnection(cirServerAddress, token);
            } catch (Throwable t) {
                log.error("test cir connection failed", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public Card updateCard(ServiceInvocationContext sic, Card card, PCIDSSServerExchangeSettings settings, EntityReference<?> ref) throws ServiceException {
        DebugUtil.setThreadName("FXPCIDSSService-update-card");
        try {
            checkContext(sic);
            try {
                // Token lookup sits inside the inner try, so a missing token is logged and
                // surfaces as a ServiceException with its message.
                String agencyToken = getAgencyToken(settings, ref);
                return CirHelper.updateCard(card, settings, agencyToken);
            } catch (Throwable t) {
                log.error("update card failed", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public String prepareNewCard(ServiceInvocationContext sic, Card card, PCIDSSServerExchangeSettings settings, EntityReference<?> ref) throws ServiceException {
        DebugUtil.setThreadName("FXPCIDSSService-prepare-new-card");
        try {
            checkContext(sic);
            try {
                String agencyToken = getAgencyToken(settings, ref);
                // Unlike the other card calls, this one returns a String produced by
                // CirHelper.prepareNewCard.
                return CirHelper.prepareNewCard(card, agencyToken, settings);
            } catch (Throwable t) {
                log.error("prepare card failed", t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public void deleteCard(ServiceInvocationContext sic, Card card, PCIDSSServerExchangeSettings settings, EntityReference<?> ref) throws ServiceException {
        DebugUtil.setThreadName("FXPCIDSSService-delete-card");
        try {
            checkContext(sic);
            try {
                String agencyToken = getAgencyToken(settings, ref);
                // No result is returned; success is signalled only by the absence of an exception.
                CirHelper.deleteCard(card, settings, agencyToken);
            } catch (Throwable t) {
                if (log.isErrorEnabled()) {
                    log.error("deletion of the card failed", t);
                }
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public MiscUtil.Pair<String, Date> createAddNewCardLink(ServiceInvocationContext sic, EntityReference<Person> person, String callbackUrl) throws ServiceException {
        DebugUtil.setThreadName("FXPCIDSSService-delete-card");
        try {
            checkContext(sic);
            try {
                // Needs no agency token: only the person reference and callback URL are passed.
                // The result pairs a String with a Date.
                return CirHelper.createAddNewCardLink(person, callbackUrl);
            } catch (Throwable t) {
                if (log.isErrorEnabled()) {
                    log.error("creation add card link failed", t);
                }
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * CirHelper.cirToken returns an organization paired with a token string, and only the string
     * is used. A null pair, or a pair whose token is null, empties the Optional. Either case
     * raises an Exception naming the reference's caption.
     */
    private String getAgencyToken(PCIDSSServerExchangeSettings settings, EntityReference<?> reference) throws Exception {
        MiscUtil.Pair<EntityReference<Organization>, String> cirToken = CirHelper.cirToken(settings, reference);
        return Optional.ofNullable(cirToken).map(MiscUtil.Pair::getSecond).orElseThrow(() -> new Exception("No token found for " + reference.getCaption()));
    }
}
