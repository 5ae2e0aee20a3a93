/*
 * Reads the app's default SharedPreferences under fixed key names: the central and HTTP module
 * servers, the user id and password, the UDP server and port, and the three reg_toicp values.
 * Nothing is cached, so each getter returns the currently stored value, and a commit made
 * elsewhere shows up on the next call. The key names must match those written elsewhere;
 * ConstantsTest writes the same ones.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's stored settings. Each getter gives "" (or 0) while nothing is stored.
 */
public class PreferencesManager {
	private final SharedPreferences mPreferences;

	/**
	 * Uses the app-wide default preferences file, so every Context of the app reads the same
	 * store.
	 */
	public PreferencesManager(Context context) {
		mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getCentralServer() {
		return mPreferences.getString("central_server", "");
	}

	public String getHttpMainServer() {
		return mPreferences.getString("http_main_server", "");
	}

	/**
	 * Unlike the other getters, this one and getUserPassword return the caller's value when
	 * nothing is stored.
	 */
	public String getUserId(String defValue) {
		return mPreferences.getString("user_id", defValue);
	}

	public String getUserPassword(String defValue) {
		return mPreferences.getString("user_password", defValue);
	}

	public String getUDPMainServer() {
		return mPreferences.getString("udp_main_server", "");
	}

	/**
	 * Returns 0 when unset. ConstantsTest shows that Constants.InitValue treats a stored 0 as no
	 * port and keeps its own default.
	 */
	public int getUDPMainServerPort() {
		return mPreferences.getInt("udp_main_server_port", 0);
	}

	public String getRegToicpCMCC() {
		return mPreferences.getString("reg_toicp_cmcc", "");
	}

	public String getRegToicpUNICOM() {
		return mPreferences.getString("reg_toicp_unicom", "");
	}

	public String getRegToicpTELECOM() {
		return mPreferences.getString("reg_toicp_telecom", "");
	}
}
