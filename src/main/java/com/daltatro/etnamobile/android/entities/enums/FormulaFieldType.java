/*
 * Names the computed fields a formula can produce: market values, price changes and profit and
 * loss figures.
 */
package com.daltatro.etnamobile.android.entities.enums;

public enum FormulaFieldType
{
	MarketValue,
	PrevCloseMarketValue,
	PLOpen,
	PLPc,
	Change,
	ChangePc,
	PLDay,
	TotalPL
}
