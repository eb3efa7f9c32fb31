/*
 * Event message that wraps one payload of any type T, set at construction.
 */
package com.evtavan.xtrip.server.eventbus;

public class EventEnvelope<T> implements EventMessage{

   private final T data;

   public EventEnvelope(T data){
      this.data=data;
   }

   public T getData() {
      return data;
   }
}
