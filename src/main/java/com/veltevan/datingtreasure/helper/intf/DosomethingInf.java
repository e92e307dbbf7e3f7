/*
 * Single-method callback, with no arguments or result, that runs an action.
 */
package com.veltevan.datingtreasure.helper.intf;

/**
 * 做某事
 *
 */
public interface DosomethingInf {
	void doSome();
}
