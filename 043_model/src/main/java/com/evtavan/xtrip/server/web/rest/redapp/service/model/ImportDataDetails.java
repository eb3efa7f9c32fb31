/*
 * Groups three strings, pcc, pnr and date, each readable and writable by name or by accessor.
 * Unknown names go to BaseRestEntity. The date is kept as plain text, so no format is checked or
 * parsed here.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ImportDataDetails extends BaseRestEntity {
    private static final long serialVersionUID = 5568952923995946028L;
    
           private String pcc;
           public String getPcc() {return pcc;}
           public void setPcc(String value) {pcc = value;}

           private String pnr;
           public String getPnr() {return pnr;}
           public void setPnr(String value) {pnr = value;}

           /**
            * Stored exactly as given; this class does no parsing of it.
            */
           private String date;
           public String getDate() {return date;}
           public void setDate(String value) {date = value;}

           @Override
           public Object getValue(String memberId) {
             if ("pcc".equals(memberId)) return pcc;
             if ("pnr".equals(memberId)) return pnr;
             if ("date".equals(memberId)) return date;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // Each branch returns after its assignment, so one call sets at most one field; a
             // non-String value throws ClassCastException.
             if ("pcc".equals(memberId)) {pcc = (String) value; return;}
             if ("pnr".equals(memberId)) {pnr = (String) value; return;}
             if ("date".equals(memberId)) {date = (String) value; return;}
             else super.setValue(memberId, value);
           }

}
