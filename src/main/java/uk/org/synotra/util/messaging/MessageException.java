package uk.org.synotra.util.messaging;

/**
 * Thrown when a message cannot be built, marshalled or delivered.
 */
public class MessageException
        extends Exception
{

    static final long serialVersionUID = 1L;

    public MessageException( String msg )
    {
        super( msg );
    }

    public MessageException( Throwable t )
    {
        super( t );
    }

    public MessageException( String msg,
                             Throwable t )
    {
        super( msg, t );
    }
}
