/*
 * Key label tables, one String per key, read by InAppKeyboard, which passes a base array and a
 * second array to a keyboard class. The 30-entry tables (bengali, hindi, tamil) go to
 * KeyboardThirty and the 27-entry tables (pashto, urdu) go to KeyboardTwentySeven, so each length
 * matches the keyboard it feeds. Arrays passed together always have equal lengths.
 */
package com.selmelor.inApp_keyboard;

/**
 * The fields are package-private, so only classes in this package, such as InAppKeyboard, read
 * them.
 */
public class KeyboardConstants {
    /**
     * 30 entries, passed with bengaliShiftKeys for the "bn" code; index 29 holds the same string
     * in both arrays.
     */
    static final String[] bengaliKeys = {"\u09cc", "\u09c8", "\u09be", "\u09c0", "\u09c2", "\u09ac", "\u09b9", "\u0997", "\u09a6", "\u099c", "\u09a1", "\u09cb", "\u09c7", "\u09cd", "\u09bf", "\u09c1", "\u09aa", "\u09b0", "\u0995", "\u09a4", "\u099a", "\u099f", "\u0982", "\u09ae", "\u09a8", "\u09b2", "\u09b8", "\u09b6", "\u09af", "\u09ce"};
    /**
     * Indices 23 and 25 hold three code units each, which is why the tables are String arrays
     * rather than char arrays.
     */
    static final String[] bengaliShiftKeys = {"\u0994", "\u0990", "\u0986", "\u0988", "\u098a", "\u09ad", "\u0999", "\u0998", "\u09a7", "\u099d", "\u09a2", "\u0993", "\u098f", "\u0985", "\u0987", "\u0989", "\u09ab", "\u09c3", "\u0996", "\u09a5", "\u099b", "\u09a0", "\u0981", "\u099c\u09cd\u099e", "\u09a3", "\u0995\u09cd\u09b7", "\u09b7", "\u098b", "\u09df", "\u09ce"};
    /**
     * 30 entries, passed with hindiShiftKeys for the "hi" code.
     */
    static final String[] hindiKeys = {"\u094c", "\u0948", "\u093e", "\u0940", "\u0942", "\u092c", "\u0939", "\u0917", "\u0926", "\u091c", "\u0921", "\u094b", "\u0947", "\u094d", "\u093f", "\u0941", "\u092a", "\u0930", "\u0915", "\u0924", "\u091a", "\u091f", "\u0902", "\u0949", "\u092e", "\u0928", "\u0935", "\u0932", "\u0938", "\u092f"};
    /**
     * Indices 24 and 26 are three-unit strings, like the multi-unit entries in bengaliShiftKeys.
     */
    static final String[] hindiShiftKeys = {"\u0914", "\u0910", "\u0906", "\u0908", "\u090a", "\u092d", "\u090b", "\u0918", "\u0927", "\u091d", "\u0922", "\u0913", "\u090f", "\u0905", "\u0907", "\u0909", "\u092b", "\u0943", "\u0916", "\u0925", "\u091b", "\u0920", "\u0901", "\u0911", "\u091c\u094d\u091e", "\u0923", "\u0915\u094d\u0937", "\u093c", "\u0936", "\u0937"};
    /**
     * 30 entries for the "ta" code; its second array is tamilNumericKeys rather than a shift
     * table.
     */
    static final String[] tamilKeys = {"\u0b86", "\u0b88", "\u0b8a", "\u0b8f", "\u0bb3", "\u0bb1", "\u0ba9", "\u0b9f", "\u0ba3", "\u0b9a", "\u0b9e", "\u0b85", "\u0b87", "\u0b89", "\u0b90", "\u0b8e", "\u0b95", "\u0baa", "\u0bae", "\u0ba4", "\u0ba8", "\u0baf", "\u0b94", "\u0b93", "\u0b92", "\u0bb5", "\u0b99", "\u0bb2", "\u0bb0", "\u0bb4"};
    /**
     * Indices 16 and 17 hold three and four code units, so a single key can insert several
     * characters.
     */
    static final String[] tamilNumericKeys = {"\u0be7", "\u0be8", "\u0be9", "\u0bea", "\u0beb", "\u0bec", "\u0bed", "\u0bee", "\u0bef", "\u0be6", "\u0bf0", "\u0b83", "\u0bb8", "\u0bb7", "\u0b9c", "\u0bb9", "\u0b95\u0bcd\u0bb7", "\u0bb6\u0bcd\u0bb0\u0bc0", "\u0bb6", "\u0bd0", "\u0bf1", "\u0bf2", "\u0bf3", "\u0bf4", "\u0bf5", "\u0bf6", "\u0bf7", "\u0bf8", "\u0bf9", "\u0bfa"};
    /**
     * 27 entries, passed with pashtoShiftKeys for the "ps" code.
     */
    static final String[] pashtoKeys = {"\u0648", "\u0639", "\u0631", "\u062a", "\u06d2", "\u0626", "\u06cc", "\u06c1", "\u067e", "\u062f", "\u0641", "\u06af", "\u06be", "\u062c", "\u062e", "\u06a9", "\u0644", "\u0642", "\u0632", "\u0635", "\u0686", "\u0637", "\u0628", "\u0646", "\u0645", "\u0627", "\u0633"};
    /**
     * Some positions repeat the base string; for example index 1 equals pashtoKeys[1].
     */
    static final String[] pashtoShiftKeys = {"\u0624", "\u0639", "\u0691", "\u0679", "\u06d2", "\u0621", "\u06cc", "\u06c1", "\u067e", "\u0688", "\u0641", "\u063a", "\u062d", "\u0698", "\u0681", "\u0685", "\u0644", "\u0642", "\u0630", "\u0636", "\u062b", "\u0638", "\u0628", "\u06ba", "\u0645", "\u0622", "\u0634"};
    /**
     * Used by both the "pr" and "ur" codes; same 27-entry length as the pashto tables but in a
     * different order.
     */
    static final String[] urduKeys = {"\u0642", "\u0648", "\u0639", "\u0631", "\u062a", "\u06d2", "\u0626", "\u06cc", "\u06c1", "\u067e", "\u0627", "\u0633", "\u062f", "\u0641", "\u06af", "\u06be", "\u062c", "\u062e", "\u06a9", "\u0644", "\u0632", "\u0635", "\u0686", "\u0637", "\u0628", "\u0646", "\u0645"};
    /**
     * The first three entries equal those of urduKeys at the same indices.
     */
    static final String[] urduShiftKeys = {"\u0642", "\u0648", "\u0639", "\u0691", "\u0679", "\u06d2", "\u0621", "\u06cc", "\u06c1", "\u067e", "\u0622", "\u0634", "\u0688", "\u0641", "\u063a", "\u062d", "\u0698", "\u062e", "\u06a9", "\u0644", "\u0630", "\u0636", "\u062b", "\u0638", "\u0628", "\u06ba", "\u0645"};
}
