package uk.org.synotra.xmpp.jaxb;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import uk.org.synotra.xmpp.JID;

/**
 * Maps a JID attribute to and from its text form.
 */
public class JIDAdapter
        extends XmlAdapter<String, JID>
{

    @Override
    public JID unmarshal( String value )
            throws Exception
    {
        return value == null ? null : new JID( value );
    }

    @Override
    public String marshal( JID jid )
    {
        return jid == null ? null : jid.toString();
    }
}
