package com.daltatro.etnamobile.android.managers;

/**
 * <p/>
 * Check whether input from user is validated by supplied enum type constraint or not
 */
public class InputValidationManager {

    /** username regex, accepted only digits, letters and hyphen */
    private static final String USERNAME_REGEX = "^[0-9a-zA-Z-]{3,64}$";
    /** general name regex includes small & capital letters, digits, /, _, -, '  */
    private static final String NAME_REGEX = "^[\\u00C0-\\u1FFF\\u2C00-\\uD7FF/\\w-' ]{1,64}$";
    /** password regex - between 8 - 100 characters */
    private static final String PASSWORD_REGEX = "^[a-zA-Z0-9!#@\\$%&'\\*\\+-=\\?\\^_`\\{|}~,\\.:;\\[\\]\\(\\)]{8,100}$";
    /** email regex accepts digits, capital and small letters with '@' and special characters in both sides */
    private static final String EMAIL_REGEX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
    /**
     * PIN is 4 to 6 digits only, so "1234" and "123456" pass while "123" or "12a4" fail.
     */
    private static final String PIN_REGEX = "^[0-9]{4,6}$";
    /** secret question answer between 1 and 50 characters, cannot contain ~ or , */
    private static final String SECRET_QUESTION_ANSWER_REGEX = "^[^~,]{1,50}$";
    /** watchlist name cannot start with * (asterisk) character, followed by up to 255 characters */
    private static final String WATCHLIST_REGEX = "^[^\\*](.){0,255}$";
    /** Passphrase, only numbers and english letters with space and dash is allowed */
    private static final String PASSPHRASE_REGEX = "^[0-9a-zA-Z- ]{1,64}$";


    // enumeration type for constraint checking
    public enum ValidationType { USERNAME, FIRST_NAME, LAST_NAME, PASSWORD, EMAIL, SECRET_QUESTION_ANSWER, WATCHLIST_NAME, PIN, PASSPHRASE }

    /**
     * Validates supplied input with respect to enum type validation type constraint
     * @param input to be tested, it should not be null
     * @param type validation type
     * @return true if input text matches the given constraint
     */
    public static boolean validate(String input, ValidationType type) {
        // A null type throws NullPointerException here, since switching on an enum dereferences
        // it.
        switch(type) {
            case USERNAME:
                return testString(input, USERNAME_REGEX);

            // First and last names share one rule; changing NAME_REGEX changes both.
            case FIRST_NAME:
                return testString(input, NAME_REGEX);

            case LAST_NAME:
                return testString(input, NAME_REGEX);

            case EMAIL:
                return testString(input, EMAIL_REGEX);

            case SECRET_QUESTION_ANSWER:
                return testString(input, SECRET_QUESTION_ANSWER_REGEX);

            case WATCHLIST_NAME:
                return testString(input, WATCHLIST_REGEX);

            case PIN:
                return testString(input, PIN_REGEX);
            case PASSPHRASE:
                return testString(input, PASSPHRASE_REGEX);

            // Any type without a case above is accepted with no check at all.
            default : return true;
        }
    }

    /**
     * Valid input has to match applied regex and not to be empty
     * @param input
     * @return true if valid input
     */
    private static boolean testString(String input, String regexKey) {
        // String.matches must match the whole input, so the EMAIL pattern is anchored even without
        // ^ and $. A null input throws NullPointerException rather than returning false.
        return (!input.isEmpty() && input.matches(regexKey)) ;
    }


}
