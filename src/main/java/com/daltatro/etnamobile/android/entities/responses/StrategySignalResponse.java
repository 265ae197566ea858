package com.daltatro.etnamobile.android.entities.responses;

/**
 * One page of a strategy session's signals.
 */
public class StrategySignalResponse extends Response<SignalsPage> {
}
