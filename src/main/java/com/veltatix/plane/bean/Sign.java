package com.veltatix.plane.bean;

/**
 * An entry of the sign list (LoanApi#fetchSigns); no member is read.
 */
public class Sign {
}
