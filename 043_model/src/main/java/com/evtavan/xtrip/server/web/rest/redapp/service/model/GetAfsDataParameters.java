/*
 * Request parameters that carry an organization uid, a pqNumber and a ticketing flag, with
 * name-keyed access on top of BaseWebParameters. The two primitive members are boxed when read by
 * name and unboxed when written.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class GetAfsDataParameters extends BaseWebParameters {
    private static final long serialVersionUID = -8308064079247557510L;
    
           private String organizationUid;
           public String getOrganizationUid() {return organizationUid;}
           public void setOrganizationUid(String value) {organizationUid = value;}

           private int pqNumber;
           public int getPqNumber() {return pqNumber;}
           public void setPqNumber(int value) {pqNumber = value;}

           private boolean ticketing;
           public boolean isTicketing() {return ticketing;}
           public void setTicketing(boolean value) {ticketing = value;}

           @Override
           public Object getValue(String memberId) {
             if ("organizationUid".equals(memberId)) return organizationUid;
             // The int is autoboxed, so callers receive an Integer; for example, 3 comes back as
             // Integer.valueOf(3).
             if ("pqNumber".equals(memberId)) return pqNumber;
             if ("ticketing".equals(memberId)) return ticketing;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             if ("organizationUid".equals(memberId)) {organizationUid = (String) value; return;}
             // The cast is followed by unboxing, so null throws NullPointerException and a Long or
             // a String throws ClassCastException; in both cases the field keeps its old value.
             if ("pqNumber".equals(memberId)) {pqNumber = (Integer) value; return;}
             // Same rule as for pqNumber: only a non-null Boolean is accepted.
             if ("ticketing".equals(memberId)) {ticketing = (Boolean) value; return;}
             else super.setValue(memberId, value);
           }

}
