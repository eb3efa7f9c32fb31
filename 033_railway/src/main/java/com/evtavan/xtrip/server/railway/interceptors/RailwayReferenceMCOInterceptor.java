/*
 * On booking-file saves, recomputes the SCN of every RailwayReferenceMCO by giving
 * ProductsHelper.updateScnAndEticketFlag an adapter over the MCO. The adapter exposes the MCO's
 * system number and blank type, reports zero conjunctions, and routes SCN clear and set calls to
 * mco.setScn. Its e-ticket callback has an empty body, so the helper's e-ticket decision is not
 * stored on the MCO. Entities other than booking files return at once, and deletes do nothing.
 */
package com.evtavan.xtrip.server.railway.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.interceptors.ProductsHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RailwayReferenceMCOInterceptor implements EntityInterceptor {
    /**
     * Declared but not referenced by the methods here.
     */
    static final Logger log = LoggerFactory.getLogger(RailwayReferenceMCOInterceptor.class);

    @Override
    public double getPriority() {
        return 2.02;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        if(!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return ;
        EntityContainer<BookingFile> container=(EntityContainer<BookingFile>)data;
        BookingFile bookingFile = container.getEntity();
        for(Reservation res:bookingFile.getReservations())
            for(BaseProduct baseProduct:res.getProducts()) {
                if (baseProduct instanceof RailwayReferenceMCO) {
                    RailwayReferenceMCO mco = (RailwayReferenceMCO) baseProduct;
                    // A new handler is created for each MCO and captures that mco, so each
                    // callback acts on the product currently in the loop.
                    ProductsHelper.updateScnAndEticketFlag(new ProductsHelper.BlankTypeHandler() {
                        @Override
                        public String getSystemNumber() {
                            return mco.getSystemNumber();
                        }

                        @Override
                        public int getConjunctionsCount() {
                            // Reports no conjunction documents to the helper.
                            return 0;
                        }

                        @Override
                        public DictionaryReference<BlankType> getBlankType() {
                            return mco.getBlankType();
                        }

                        @Override
                        public void clearSCN() {
                            mco.setScn(null);
                        }

                        @Override
                        public void addSCN(String scn) {
                            // setScn replaces the value, so if the helper calls addSCN more than
                            // once, only the last SCN is kept.
                            mco.setScn(scn);
                        }

                        @Override
                        public void setEticket(boolean eticket) {

                        }
                    });
                }
            }
    }
}
