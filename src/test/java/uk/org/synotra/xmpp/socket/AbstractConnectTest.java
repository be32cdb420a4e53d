package uk.org.synotra.xmpp.socket;

import org.junit.BeforeClass;

import uk.org.synotra.xmpp.JID;

/**
 * Abstract base for connection based unit tests that uses xmpp.server (or defaults to a built-in server),
 * and can use user information (xmpp.user, xmpp.domain, xmpp.password) if needed, or not.
 */
public abstract class AbstractConnectTest
{
    protected static String USER_SERVER;
    
    protected static String USER_NAME;
    protected static String USER_DOMAIN;
    protected static String USER_PASSWORD;
    
    protected static JID USER_JID;
    
    @BeforeClass
    public static void beforeClass()
    {
        USER_SERVER = System.getProperty( "xmpp.server", "xmpp.example" );
        USER_NAME = System.getProperty( "xmpp.user", "user1" );
        // Must follow the server lookup; without xmpp.domain, the domain equals the server.
        USER_DOMAIN = System.getProperty( "xmpp.domain", USER_SERVER );
        USER_PASSWORD = System.getProperty( "xmpp.password", "test" );
        
        // Built last from the resolved name and domain; the resource is always "junit".
        USER_JID = new JID( USER_NAME, USER_DOMAIN, "junit" );
    }
}
