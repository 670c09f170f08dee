/*
 * Declares an abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package com.qq.gdt.action.j;

public abstract class ApiModelOutline {

}
