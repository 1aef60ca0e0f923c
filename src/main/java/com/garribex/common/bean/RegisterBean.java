/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.garribex.common.bean;

public class RegisterBean {
}
