/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.norvotec.jd831.bean;

public class MainEntity {
}
