/*
 * Tracks a usage state for each streaming server address and picks the address to connect to.
 * setAddresses stores the list, and getCurrentAddress copies it lazily into the state map, marking
 * every address UNUSED. onClose and onError mark the current address as failed, so the next pick
 * skips it. resetAddresses empties the map so the next pick starts from the list again.
 */
package com.daltatro.etnamobile.android.messaging.impl;

import com.daltatro.etnamobile.android.entities.UrlInfo;
import com.daltatro.etnamobile.android.entities.enums.StreamerType;
import com.daltatro.etnamobile.android.utils.Logger;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebSocketAddressManager {

	/**
	 * OPENED and UNUSED count as usable. An address in one of the ERROR_STATES is skipped when
	 * picking.
	 */
	private enum State {
		OPENED,
		UNUSED,
		CLOSED,
		CANT_CONNECT,
		EXCEPTION;

		private static final List<State> ERROR_STATES = Arrays.asList(CANT_CONNECT,
		                                                              CLOSED,
		                                                              EXCEPTION);
	}

	/**
	 * A synchronized HashMap, so picks follow hash iteration order, not the order of the given
	 * list.
	 */
	private Map<UrlInfo, State> webSocketAddresses;

	private UrlInfo currentAddress;

	/**
	 * Read only when the map is empty. A null list makes initAddresses throw a
	 * NullPointerException, which getCurrentAddress catches and logs.
	 */
	private List<UrlInfo> addresses;

	public WebSocketAddressManager() {
		super();

		Logger.printToLog("create WebSocketAddressManager");

		webSocketAddresses = Collections.synchronizedMap(new HashMap<UrlInfo, State>());
	}

	public WebSocketAddressManager(List<UrlInfo> addresses) {
		this();

		setAddresses(addresses);
	}

	public void setAddresses(List<UrlInfo> addresses) {
		this.addresses = addresses;
	}


	private void initAddresses(List<UrlInfo> addresses) {
		webSocketAddresses.clear();

		for (UrlInfo urlInfo : addresses) {
			webSocketAddresses.put(urlInfo, State.UNUSED);
		}

		Logger.printToLog("initAddresses " + addresses);
		Logger.printToLog("webSocketAddresses " + webSocketAddresses);
	}

	/**
	 * Keeps currentAddress and the stored list. If the current address is in the list again, it
	 * comes back UNUSED and is kept by the next pick.
	 */
	public void resetAddresses() {
		initAddresses(new ArrayList<UrlInfo>());
	}

	/**
	 * Keeps the current address unless its state is an error. With A CLOSED and B UNUSED the pick
	 * is B, now marked OPENED. If every address has failed, the first key is returned with its
	 * error state unchanged, so the next call scans again. An empty map yields null.
	 */
	public UrlInfo getCurrentAddress(StreamerType streamerType) {
		Logger.printToLog("getCurrentAddress called");
		Logger.printToLog("currentAddress = " + currentAddress);

		if (webSocketAddresses.isEmpty()) {
			Logger.printToLog("initAddresses for: " + streamerType.name());
			try {
				initAddresses(addresses);
			} catch (NullPointerException e) {
				Logger.printToLog(e);
			}
		}

		if (currentAddress == null || State.ERROR_STATES.contains(webSocketAddresses.get(currentAddress))) {
			Logger.printToLog("currentAddress = " + currentAddress);
			currentAddress = null;

			for (Map.Entry<UrlInfo, State> addressUsage : webSocketAddresses.entrySet()) {
				Logger.printToLog("checking address: " + addressUsage.getKey() + ", state: " + addressUsage.getValue());

				if (State.ERROR_STATES.contains(addressUsage.getValue())) {
					Logger.printToLog("nothing found");

					continue;
				} else {
					currentAddress = addressUsage.getKey();
					addressUsage.setValue(State.OPENED);

					Logger.printToLog("set currentAddress = " + currentAddress);
					Logger.printToLog("webSocketAddresses " + webSocketAddresses);

					break;
				}
			}

			if (currentAddress == null && !webSocketAddresses.isEmpty()) {
				Logger.printToLog("currentAddress is null ");

				currentAddress = webSocketAddresses.keySet().iterator().next();

				Logger.printToLog("set currentAddress = " + currentAddress);
				Logger.printToLog("webSocketAddresses " + webSocketAddresses);
			}
		}

		Logger.printToLog("returning currentAddress = " + currentAddress);

		return currentAddress;
	}

	public void onClose() {
		Logger.printToLog("onClose called");
		Logger.printToLog("currentAddress = " + currentAddress);

		if (currentAddress != null) {
			Logger.printToLog("currentAddress closing address");
			webSocketAddresses.put(currentAddress, State.CLOSED);
			Logger.printToLog("webSocketAddresses " + webSocketAddresses);
		} else {
			Logger.printToLog("Socket closed,but current address is null");
		}
	}

	/**
	 * A java.net ConnectException means the connection could not be made; any other exception
	 * counts as a general error.
	 */
	public void onError(Exception exception) {
		Logger.printToLog("onError called");
		Logger.printToLog("currentAddress = " + currentAddress);

		if (currentAddress != null) {
			State state;
			if (exception instanceof ConnectException) {
				state = State.CANT_CONNECT;
			} else {
				state = State.EXCEPTION;
			}
			webSocketAddresses.put(currentAddress, state);
			Logger.printToLog("webSocketAddresses " + webSocketAddresses);
		} else {
			Logger.printToLog("Socket closed,but current address is null");
		}
	}

	/**
	 * Returns the type of the current address, or an empty string before any address is picked.
	 */
	public String getCurrentStreamingAddressDescription() {
		Logger.printToLog("getCurrentStreamingAddressDescription called");
		Logger.printToLog("currentAddress = " + currentAddress);

		if (currentAddress != null) {
			return currentAddress.getType();
		} else {
			return "";
		}
	}

}
