package com.daltatro.etnamobile.android;

/**
 * When a traffic log file is closed and uploaded: sizes in bytes, and the number of five-second
 * checks after which a file above the minimum size is closed. Parsed from the logFileConfig
 * setting.
 */
public class LogFileConfig {

	private long maxFileSize;
	private long minFileSize;
	private int numberFiveSecondsInterval;

	public long getMaxFileSize() {
		return maxFileSize;
	}

	public long getMinFileSize() {
		return minFileSize;
	}

	public int getNumberFiveSecondsInterval() {
		return numberFiveSecondsInterval;
	}
}
