package com.daltatro.etnamobile.android.managers.datamanagers;

/**
 *
 * Defines fundamental interface methods for Registration Data
 *
 */
public interface RegistrationData extends BaseData {



}
