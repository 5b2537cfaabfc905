/*
 * Holds the intent extra key names shared between activities.
 */
package com.meldevan.magui.utilities;

/**
 * Claves de los extras que pasan entre actividades.
 */
public class Extras {
	public static final String VIDEO_URL = "video_url";
}
