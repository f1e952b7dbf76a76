/*
 * Holds one player URL string behind a getter and setter.
 */
package com.melrenix.ap.bean;

public class PlayerInfo {
	String playerUrl;

	public String getPlayerUrl() {
		return playerUrl;
	}

	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}

}
