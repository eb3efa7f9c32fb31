/*
 * Fixed set of four serializable constants, A, N, U and Y.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public enum CustomerAuthStatusListType
  implements Serializable
{
  A, 
  N, 
  U, 
  Y;
}
