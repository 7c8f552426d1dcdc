/*
 * Application subclass that adds no behaviour to the base class.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.app.Application;

public class ApplicationManager extends Application {
}
