/*
 * Declares a single integer constant, _all, whose value is zero.
 */
package jp.co.fentanex.axmeet;

public class BR {
  public static final int _all = 0;
}
