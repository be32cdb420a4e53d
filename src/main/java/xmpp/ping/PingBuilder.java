/*
 * Each call returns a fresh, empty Ping; nothing is configured.
 */
package xmpp.ping;

import uk.org.synotra.util.builder.Builder;

/**
 * Builds a {@link Ping}.
 */
public class PingBuilder
        implements Builder<Ping>
{

    @Override
    public Ping build()
    {
        return new Ping();
    }
}
