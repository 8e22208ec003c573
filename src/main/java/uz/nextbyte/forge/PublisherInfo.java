/*
 * Holds fixed publisher text constants and joins three of them into one display line.
 */
package uz.nextbyte.forge;

/** Static publisher metadata. Immutable. */
public final class PublisherInfo {
    public static final String COMPANY   = "Example Works LLC";
    public static final String DEVELOPER = "Jane Doe";
    public static final String COUNTRY   = "Uzbekistan";
    public static final String EMAIL     = "developer@publisher.example";
    public static final String CONTACT   = "+000000000000";

    private PublisherInfo() {}

    /**
     * Joins company, developer and country with spaced middle dots; email and contact are left
     * out.
     */
    public static String line() {
        return COMPANY + " \u00b7 " + DEVELOPER + " \u00b7 " + COUNTRY;
    }
}
