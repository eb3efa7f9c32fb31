/*
 * Request parameters carrying a single dkNumber string, reachable through its accessors or by the
 * name "dkNumber". Any other name is delegated to BaseParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class GetAfsEnabledParameters extends BaseParameters {
    private static final long serialVersionUID = -3511839891909947834L;
    
           private String dkNumber;
           public String getDkNumber() {return dkNumber;}
           public void setDkNumber(String value) {dkNumber = value;}

           @Override
           public Object getValue(String memberId) {
             if ("dkNumber".equals(memberId)) return dkNumber;
             else return super.getValue(memberId);
           }

           @Override
           public void setValue(String memberId, Object value) {
             // A non-String value throws ClassCastException, while null clears the number.
             if ("dkNumber".equals(memberId)) {dkNumber = (String) value; return;}
             else super.setValue(memberId, value);
           }

}
