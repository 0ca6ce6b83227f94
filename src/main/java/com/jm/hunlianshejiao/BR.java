/*
 * Holds data binding field ids; only the catch-all id _all, set to 0, is declared.
 */
package com.jm.hunlianshejiao;

public class BR {
  public final static int _all = 0;
}
