/*
 * Holds the JAXB-bound fields that the stanza classes share: the addressing and type attributes,
 * and every child element in one list. Fields, not getters, are bound, so getAny and setAny are
 * only views over that list. XmlTransient lets each subclass map these fields as its own.
 */
package uk.org.synotra.xmpp.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * The attributes and children every stanza class shares, whatever its namespace: from and to
 * JIDs, id, type and xml:lang, and its children in one list.
 */
@XmlTransient
@XmlAccessorType( XmlAccessType.FIELD )
public abstract class AbstractStanza
        implements Stanza
{

    /**
     * Lax any-element: a child of a class JAXB knows becomes that object, and any other child
     * stays a DOM element.
     */
    @XmlAnyElement( lax = true )
    private List<Object> content = new ArrayList<Object>();

    /**
     * Written and read as the text form of the JID through JIDAdapter; a null value leaves the
     * attribute out.
     */
    @XmlAttribute
    @XmlJavaTypeAdapter( JIDAdapter.class )
    private JID from;

    @XmlAttribute
    @XmlJavaTypeAdapter( JIDAdapter.class )
    private JID to;

    @XmlAttribute
    private String id;

    @XmlAttribute
    private String type;

    /**
     * In the XML namespace, so it maps to xml:lang.
     */
    @XmlAttribute( namespace = XMLConstants.XML_NS_URI )
    private String lang;

    @Override
    public List<Object> getContent()
    {
        // The live list: changes made through it change the stanza.
        return content;
    }

    /**
     * The one child, or null when there is none.
     */
    public Object getAny()
    {
        // Only the first child, even when the list holds several.
        return content.isEmpty() ? null : content.get( 0 );
    }

    /**
     * Makes the value the one child; null leaves no child.
     */
    public void setAny( Object value )
    {
        // Clearing first drops every earlier child, not just the first.
        content.clear();
        if( value != null )
        {
            content.add( value );
        }
    }

    @Override
    public JID getFrom()
    {
        return from;
    }

    @Override
    public void setFrom( JID from )
    {
        this.from = from;
    }

    @Override
    public JID getTo()
    {
        return to;
    }

    @Override
    public void setTo( JID to )
    {
        this.to = to;
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public void setId( String id )
    {
        this.id = id;
    }

    @Override
    public String getType()
    {
        return type;
    }

    @Override
    public void setType( String type )
    {
        this.type = type;
    }

    @Override
    public String getLang()
    {
        return lang;
    }

    @Override
    public void setLang( String lang )
    {
        this.lang = lang;
    }
}
