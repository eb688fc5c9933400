package com.quamelor.base;

/**
 * Report context of the running scenario
 *
 */
public class Data_Set {

}
