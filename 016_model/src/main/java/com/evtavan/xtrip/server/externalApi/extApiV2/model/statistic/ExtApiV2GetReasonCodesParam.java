/*
 * Request parameters for a reason-code lookup: an organization uid and a ReasonCodeType. Fields
 * can be read and written through typed accessors or by string member id through getValue and
 * setValue, which cover these two ids and hand every other id to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic;

import com.evtavan.xtrip.common.model.profile.ReasonCodeType;
import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2GetReasonCodesParam extends BaseRestEntity {

    private static final long serialVersionUID = -3652363544261992773L;

    private String organizationUid;
    private ReasonCodeType type;

    /**
     * @return the organizationUid
     */
    public String getOrganizationUid(){
        return organizationUid;
    }
    
    /**
     * @param value the organizationUid to set
     */
    public void setOrganizationUid(String value){
        organizationUid = value;
    }

    /**
     * @return the type
     */
    public ReasonCodeType getType(){
        return type;
    }
    
    /**
     * @param value the type to set
     */
    public void setType(ReasonCodeType value){
        type = value;
    }

    @Override
    public Object getValue(String memberId){
        if("organizationUid".equals(memberId)){
            return organizationUid;
        }
        if("type".equals(memberId)){
            return type;
        }
        return super.getValue(memberId);
    }
    
    @Override
    public void setValue(String memberId,Object value){
        if("organizationUid".equals(memberId)){
            organizationUid = (String)value;
            return;
        }
        if("type".equals(memberId)){
            type = (ReasonCodeType)value;
            return;
        }
        super.setValue(memberId,value);
    }

    
}
