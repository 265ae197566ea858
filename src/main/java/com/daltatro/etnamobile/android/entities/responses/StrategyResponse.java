package com.daltatro.etnamobile.android.entities.responses;

import com.daltatro.etnamobile.android.entities.StrategySession;

import java.util.List;

/**
 * The user's strategy sessions.
 */
public class StrategyResponse extends Response<List<StrategySession>> {
}
