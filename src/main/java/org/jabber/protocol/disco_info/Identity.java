/*
 * Holds the three attributes of one disco#info identity element for JAXB, with plain getters and
 * setters; nothing checks that any of them is set.
 */
package org.jabber.protocol.disco_info;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * An identity of a disco#info result: category, type and name.
 */
public class Identity
{

    /**
     * All three are attributes named after their fields, so the element has no text or children; a
     * null field is left out.
     */
    @XmlAttribute
    private String category;

    @XmlAttribute
    private String type;

    @XmlAttribute
    private String name;

    public String getCategory()
    {
        return category;
    }

    public void setCategory( String category )
    {
        this.category = category;
    }

    public String getType()
    {
        return type;
    }

    public void setType( String type )
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }
}
