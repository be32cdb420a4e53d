/*
 * Holds one disco#items item for JAXB: jid, name and node as attributes, and any character data as
 * its text value.
 */
package org.jabber.protocol.disco_items;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.jaxb.JIDAdapter;

/**
 * An item of a disco#items result: its JID, name and node.
 */
public class Item
{

    /**
     * JIDAdapter converts between the attribute's text and a JID, so the field holds a JID object
     * rather than the raw string.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter( JIDAdapter.class )
    private JID jid;

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String node;

    /**
     * XmlValue makes this the element's text content; JAXB allows it only beside attributes, so
     * the item can have no child elements.
     */
    @XmlValue
    private String value;

    public JID getJid()
    {
        return jid;
    }

    public void setJid( JID jid )
    {
        this.jid = jid;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public String getNode()
    {
        return node;
    }

    public void setNode( String node )
    {
        this.node = node;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue( String value )
    {
        this.value = value;
    }
}
