/*
 * Request parameters that name a booking uid, an ImportDataDetails object and a list of product
 * uids. All three are readable by name, and the uid and the details can also be written by name.
 * The product uid list is final and is filled through getProductUids(), and unknown names go to
 * BaseParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class ImportDataParameters extends BaseParameters {
    private static final long serialVersionUID = 1894116053575160279L;
    
           private String bookingUid;
           public String getBookingUid() {return bookingUid;}
           public void setBookingUid(String value) {bookingUid = value;}

           /**
            * A nested entity, so getValue("importDataDetails") returns the whole object, and its
            * fields are reached through that object's own getValue.
            */
           private ImportDataDetails importDataDetails;
           public ImportDataDetails getImportDataDetails() {return importDataDetails;}
           public void setImportDataDetails(ImportDataDetails value) {importDataDetails = value;}

           private final ArrayList<String> productUids = new ArrayList<String>();
           public List<String> getProductUids() {return productUids;}

           @Override
           public Object getValue(String memberId) {
             if ("bookingUid".equals(memberId)) return bookingUid;
             if ("importDataDetails".equals(memberId)) return importDataDetails;
             if ("productUids".equals(memberId)) return productUids;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             if ("bookingUid".equals(memberId)) {bookingUid = (String) value; return;}
             // A value of another class throws ClassCastException. "productUids" has no branch
             // here and is passed to super.
             if ("importDataDetails".equals(memberId)) {importDataDetails = (ImportDataDetails) value; return;}
             else super.setValue(memberId, value);
           }

}
