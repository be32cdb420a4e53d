/*
 * Checked exception for XMPP failures, such as a string JID that cannot be parsed. Because it
 * extends IOException, handlers of I/O errors catch it too.
 */
package uk.org.synotra.xmpp;

import java.io.IOException;

public class XMPPException
        extends IOException
{

    static final long serialVersionUID = -8900928232935505601L;

    public XMPPException()
    {

    }

    public XMPPException( String msg )
    {
        super( msg );
    }

    public XMPPException( String msg,
                          Throwable t )
    {
        super( msg, t );
    }

    public XMPPException( Throwable t )
    {
        super( t );
    }

}
