/*
 * Request parameters carrying a list of RestRedappCostCodeValue entries on top of
 * BaseWebParameters. "valuesList" is readable by id and filled by adding to the live list from
 * getValuesList.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateCostCodesParameters extends BaseWebParameters {

  @Override
  public Object getValue(String memberId) {
      if("valuesList".equals(memberId)) {
        return getValuesList();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      // Every id, "valuesList" included, is handled by the parent.
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 6322187624813519365L;
  
  
  
  private final ArrayList<RestRedappCostCodeValue> valuesList=new ArrayList<RestRedappCostCodeValue>();
  
  public List<RestRedappCostCodeValue> getValuesList(){
    return this.valuesList;
  }
  
}
