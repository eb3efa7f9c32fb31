/*
 * Replaces each listed organization reference with one new reference throughout a single product
 * from the message context. The replaced roles are the product's agency, subagency, supplier and
 * blank owner, and the payer of every vendor, subagent and client FOP. A subclass supplies a
 * Handler that maps these roles onto a concrete product and FOP type, so the matching logic is
 * shared by all product types. The private replace methods set the updated flag, and process reads
 * it once they return. If anything changed and the product has a reservation, its booking file is
 * added to the changed-files collection taken from the context.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractProductOrganizationReplaceProcessor<P extends BaseProduct,F extends Fop>
        extends BaseProcessor {

    /**
     * A product type that lacks a role can return null from its getter, or an empty FOP list, so
     * that nothing matches. The comparison calls equals on the old value, and equals(null) is
     * false.
     */
    public interface Handler<P,F> {
        EntityReference<Organization> getAgency(P product);
        void setAgency(P product,EntityReference<Organization> value);
        EntityReference<Organization> getSubagency(P product);
        void setSubagency(P product,EntityReference<Organization> value);
        EntityReference<Organization> getSupplier(P product);
        void setSupplier(P product,EntityReference<Organization> value);
        EntityReference<Organization> getBlankOwner(P product);
        void setBlankOwner(P product,EntityReference<Organization> value);
        List<F> getVendorFops(P product);
        List<F> getSubagentFops(P product);
        List<F> getClientFops(P product);
        EntityReference<Organization> getPayer(F fop);
        void setPayer(F fop,EntityReference<Organization> payer);
    }

    /**
     * This is instance state and is reset for each product, so a later product is not reported as
     * changed because of an earlier match.
     */
    private boolean updated;

    /**
     * Called again for each old value in the replace loop; the implementations shown build a new
     * stateless handler on every call.
     */
    public abstract Handler<P,F> getHandler();

    @Override
    public void process(MessageContext context) throws Exception {
        List<OrganizationWrapper> findWhatWrappers=context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        // Only the profile reference of each wrapper is compared; the rest of the wrapper plays no
        // part.
        List<EntityReference<Organization>> findWhat=findWhatWrappers.stream()
                .map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Organization> replaceWith=context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        P product=context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        Collection<BookingFile> changedBookingFiles=context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES);
        updated=false;
        replace(getHandler(),product,findWhat,replaceWith);
        // A product without a reservation is still changed in place, but no booking file is
        // recorded for it.
        if (updated && product.getReservation()!=null) {
            changedBookingFiles.add(product.getReservation().getBookingFile());
        }
    }

    private void replace(Handler<P,F> handler,P product,
                         List<EntityReference<Organization>> oldValues,EntityReference<Organization> newValue) {
        // Old values are applied in list order, each against the fields as earlier values left
        // them. Example: find [X, Y], replace with Z, agency X and supplier Y; after X the agency
        // is Z, after Y the supplier is Z, and updated is true.
        for (EntityReference<Organization> oldValue : oldValues) {
            replace(getHandler(),product,oldValue,newValue);
        }
    }

    private void replace(Handler<P,F> handler,P product,
                         EntityReference<Organization> oldValue,EntityReference<Organization> newValue) {
        // Each role is checked on its own, so one organization that fills several roles is
        // replaced in all of them.
        if (oldValue.equals(handler.getAgency(product))) {
            handler.setAgency(product,newValue);
            updated=true;
        }
        if (oldValue.equals(handler.getSubagency(product))) {
            handler.setSubagency(product,newValue);
            updated=true;
        }
        if (oldValue.equals(handler.getSupplier(product))) {
            handler.setSupplier(product,newValue);
            updated=true;
        }
        if (oldValue.equals(handler.getBlankOwner(product))) {
            handler.setBlankOwner(product,newValue);
            updated=true;
        }
        // All three FOP groups are scanned for every old value, whether or not a product-level
        // role matched.
        replaceFops(handler,handler.getVendorFops(product),oldValue,newValue);
        replaceFops(handler,handler.getSubagentFops(product),oldValue,newValue);
        replaceFops(handler,handler.getClientFops(product),oldValue,newValue);
    }

    private void replaceFops(Handler<P,F> handler,List<F> fops,
                             EntityReference<Organization> oldValue,EntityReference<Organization> newValue) {
        for (F fop : fops) {
            // The FOP is changed in place, so this reaches the product only if the handler's lists
            // hold the product's own FOP objects.
            if (oldValue.equals(handler.getPayer(fop))) {
                handler.setPayer(fop,newValue);
                updated=true;
            }
        }
    }

}
