/*
 * Enumerates security types and links each to a display string resource, most of them to the
 * shared nullPrettyValue resource. Two converters map external input to a constant. One uses the
 * name carried in the generated SecurityModel type enum, the other a numeric position. Both log
 * and return null instead of throwing when the input does not match.
 */
package com.daltatro.etnamobile.android.entities.enums;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.utils.Logger;

import io.swagger.client.model.SecurityModel;

public enum EtnaSecurityType
{
	BankersAcceptance(R.string.nullPrettyValue),
	CertificateOfDeposit(R.string.nullPrettyValue),
	CollateralizeMortgageObligation(R.string.nullPrettyValue),
	CorporateBond(R.string.nullPrettyValue),
	CommercialPaper(R.string.nullPrettyValue),
	CorporatePrivatePlacement(R.string.nullPrettyValue),
	CommonStock(R.string.commonStockMobile),
	FederalHousingAuthority(R.string.nullPrettyValue),
	FederalHomeLoan(R.string.nullPrettyValue),
	FederalNationalMortgageAssociation(R.string.nullPrettyValue),
	ForeignExchangeContract(R.string.commonForexMobile),
	Future(R.string.futureMobile),
	GovernmentNationalMortgageAssociation(R.string.nullPrettyValue),
	TreasuriesPlusAgencyDebenture(R.string.nullPrettyValue),
	MutualFund(R.string.nullPrettyValue),
	MortgageInterestOnly(R.string.nullPrettyValue),
	MortgagePrincipleOnly(R.string.nullPrettyValue),
	MortgagePrivatePlacement(R.string.nullPrettyValue),
	MiscellaneousPassThru(R.string.nullPrettyValue),
	MunicipalBond(R.string.nullPrettyValue),
	NoIsitcSecurityType(R.string.nullPrettyValue),
	Option(R.string.optionMobile),
	PreferredStock(R.string.preferredStockMobile),
	RepurchaseAgreement(R.string.nullPrettyValue),
	ReverseRepurchaseAgreement(R.string.nullPrettyValue),
	StudentLoanMarketingAssociation(R.string.nullPrettyValue),
	TimeDeposit(R.string.nullPrettyValue),
	UsTreasuryBill(R.string.nullPrettyValue),
	Warrant(R.string.nullPrettyValue),
	CatsTigersLions(R.string.nullPrettyValue),
	WildcardEntry(R.string.nullPrettyValue),
	ConvertibleBond(R.string.nullPrettyValue),
	MortgageIoette(R.string.nullPrettyValue),
	Index(R.string.indexMobile),
	FakeStockForNonStandartOption(R.string.nullPrettyValue),
	Right(R.string.nullPrettyValue),
	Cryptocurrency(R.string.cryptoCurrencyMobile),
	ETF(R.string.nullPrettyValue),
	DepositoryReceipt(R.string.depositoryReceiptMobile),
	CoveredWarrant(R.string.nullPrettyValue),
	Unit(R.string.nullPrettyValue),
	;

	/**
	 * String resource for the display name; only a few types, such as CommonStock, Option or
	 * Cryptocurrency, have their own.
	 */
	private final int nameResId;

	private EtnaSecurityType(int nameResId)
	{
		this.nameResId = nameResId;
	}

	public int getNameResId()
	{
		return nameResId;
	}

	/**
	 * Matches by the API enum's string value, so that value must equal a constant name exactly; a
	 * null argument throws inside the try and also ends in a logged null.
	 */
	public static EtnaSecurityType convertFrom(final SecurityModel.TypeEnum securityTypeEnum)
	{
		try
		{
			return EtnaSecurityType.valueOf(securityTypeEnum.getValue());
		}
		catch (Exception e)
		{
			Logger.printToLog("Error converting security type " + securityTypeEnum);
			Logger.printToLog(e);
			return null;
		}
	}

	/**
	 * The code is the declaration index, so BankersAcceptance is 0, CommonStock 6 and Unit 40;
	 * inserting or reordering constants changes what every stored code means. Negative or too
	 * large codes are logged and give null.
	 */
	public static EtnaSecurityType getByCode(final int securityType)
	{
		try
		{
			return EtnaSecurityType.values()[securityType];
		}
		catch (Exception e)
		{
			Logger.printToLog("Error converting security type " + securityType);
			Logger.printToLog(e);
			return null;
		}
	}
}
