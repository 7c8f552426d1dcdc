/*
 * Interface that declares no methods, so implementing it requires nothing.
 */
package com.TalroRix.men.shirt.photoeditor;

public interface OnBottomReachedListener1 {
}
