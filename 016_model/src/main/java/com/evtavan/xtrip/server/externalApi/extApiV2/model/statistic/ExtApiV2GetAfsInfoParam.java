/*
 * Request parameters naming an organization and a product type for an AFS info query. Besides the
 * typed accessors, fields are reachable by string member id through getValue and setValue, which
 * handle organizationUid and type here and pass any other id to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic;

import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2ProductType;

public class ExtApiV2GetAfsInfoParam extends BaseRestEntity {

    private static final long serialVersionUID = 2334483319002223873L;
    
    private String organizationUid;

    private ExtApiV2ProductType type;

    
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
    public ExtApiV2ProductType getType(){
        return type;
    }
    
    /**
     * @param value the type to set
     */
    public void setType(ExtApiV2ProductType value){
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
            type = (ExtApiV2ProductType)value;
            return;
        }
        super.setValue(memberId,value);
    }

}
