/*
 * Replaces each listed person reference with one new reference throughout a single product from
 * the message context: the product's agent, the passenger of each traveller, and the agent of
 * every vendor, subagent and client FOP. A subclass supplies a Handler for the concrete product
 * and FOP types, and the loop is shared. The private replace methods set the updated flag, and
 * process reads it afterwards. If anything changed and the product has a reservation, its booking
 * file is added to the changed-files collection from the context.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.PersonWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public abstract class AbstractProductPersonReplaceProcessor<P extends BaseProduct,F extends Fop>
        extends BaseProcessor {

    /**
     * getTravellers may return null entries, which the loop skips. Returning an empty list
     * disables passenger replacement for a product type.
     */
    public interface Handler<P,F> {
        EntityReference<Person> getAgent(P product);
        void setAgent(P product,EntityReference<Person> value);
        List<Traveller> getTravellers(P product);
        List<F> getVendorFops(P product);
        List<F> getSubagentFops(P product);
        List<F> getClientFops(P product);
        EntityReference<Person> getFopAgent(F fop);
        void setFopAgent(F fop, EntityReference<Person> agent);
    }

    /**
     * Reset for each product, so a reused instance does not keep the flag from an earlier product.
     */
    private boolean updated;

    public abstract Handler<P,F> getHandler();

    @Override
    public void process(MessageContext context) throws Exception {
        List<PersonWrapper> findWhatWrappers=context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        // Only the profile reference of each wrapper takes part in matching.
        List<EntityReference<Person>> findWhat=findWhatWrappers.stream()
                .map(PersonWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Person> replaceWith=context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        P product=context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        Collection<BookingFile> changedBookingFiles=context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES);
        updated=false;
        replace(getHandler(),product,findWhat,replaceWith);
        // Without a reservation the product is still changed, but no booking file is recorded.
        if (updated && product.getReservation()!=null) {
            changedBookingFiles.add(product.getReservation().getBookingFile());
        }
    }

    private void replace(Handler<P,F> handler,P product,
                         List<EntityReference<Person>> oldValues,EntityReference<Person> newValue) {
        // Example: find [P, Q], replace with R, agent P and one traveller with passenger Q; both
        // become R and updated is true.
        for (EntityReference<Person> oldValue : oldValues) {
            replace(getHandler(),product,oldValue,newValue);
        }
    }

    private void replace(Handler<P,F> handler,P product,
                         EntityReference<Person> oldValue,EntityReference<Person> newValue) {
        if (oldValue.equals(handler.getAgent(product))) {
            handler.setAgent(product,newValue);
            updated=true;
        }
        // The passenger is set on the Traveller object itself, so the handler's list must hold the
        // product's own travellers for the change to persist.
        for (Traveller traveller : handler.getTravellers(product)) {
            if (traveller!=null && oldValue.equals(traveller.getPassenger())) {
                traveller.setPassenger(newValue);
                updated=true;
            }
        }
        replaceFops(handler,handler.getVendorFops(product),oldValue,newValue);
        replaceFops(handler,handler.getSubagentFops(product),oldValue,newValue);
        replaceFops(handler,handler.getClientFops(product),oldValue,newValue);
    }

    private void replaceFops(Handler<P,F> handler,List<F> fops,
                             EntityReference<Person> oldValue,EntityReference<Person> newValue) {
        // Matches only the FOP's agent, through the handler, and flags any change.
        for (F fop : fops) {
            if (oldValue.equals(handler.getFopAgent(fop))) {
                handler.setFopAgent(fop,newValue);
                updated=true;
            }
        }
    }

}
