package com.veltatix.plane.bean;

import java.io.Serializable;

/**
 * An entry of the bank list of a loan application; no member is read.
 */
public class BankItem implements Serializable {
}
