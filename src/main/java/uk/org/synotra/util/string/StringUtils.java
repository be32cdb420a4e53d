package uk.org.synotra.util.string;

/**
 * String helpers.
 */
public final class StringUtils
{

    private StringUtils()
    {
    }

    /**
     * True for null or "".
     */
    public static boolean isStringEmpty( String s )
    {
        return s == null || s.isEmpty();
    }

    public static boolean isStringNotEmpty( String s )
    {
        return !isStringEmpty( s );
    }

    /**
     * The last segment of a '/' separated path: "a/b/c.txt" gives "c.txt".
     */
    public static String baseName( String fileName )
    {
        return fileName.substring( fileName.lastIndexOf( '/' ) + 1 );
    }
}
