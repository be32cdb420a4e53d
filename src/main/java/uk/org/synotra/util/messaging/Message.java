package uk.org.synotra.util.messaging;

/**
 * A message travelling between two addresses of type A.
 */
public interface Message<A>
{

    A getFrom();

    void setFrom( A from );

    A getTo();

    void setTo( A to );
}
