// Stand-in for the billing SDK (not the real SDK): a payment made. The stand-in makes none.
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
}
