/*
 * Class with no members and no superclass beyond Object.
 */
package com.TalroRix.men.shirt.photoeditor;

public class MybgActivity {
}
