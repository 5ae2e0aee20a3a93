/*
 * Default server addresses; ConstantsTest shows Constants falls back to them when no server is
 * stored.
 */
package com.evdazo.f3.android.corea.manager;

public class ClientConfig {
	public static final String ModuleServer = "http://module.appvendor.example";
	public static final String Global_ServerDomain = "http://central.appvendor.example";
}
