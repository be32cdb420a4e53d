/*
 * Copies a nickname into a new Nick on each build.
 */
package org.jabber.protocol.nick;

import uk.org.synotra.util.builder.Builder;

/**
 * Builds a {@link Nick}.
 */
public class NickBuilder
        implements Builder<Nick>
{

    private String value;

    public NickBuilder setValue(String value)
    {
        this.value = value;
        return this;
    }

    @Override
    public Nick build()
    {
        // An unset value stays null, giving a Nick with no text.
        Nick nick = new Nick();
        nick.setValue(value);
        return nick;
    }

}
