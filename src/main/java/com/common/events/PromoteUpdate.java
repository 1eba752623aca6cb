/*
 * Has no fields or methods; an instance carries only its type.
 */
package com.common.events;

public class PromoteUpdate {

}
