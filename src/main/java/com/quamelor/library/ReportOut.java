package com.quamelor.library;

/**
 * Values that one step stores for a later one
 *
 */
public class ReportOut {

}
