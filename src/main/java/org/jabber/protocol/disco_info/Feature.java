package org.jabber.protocol.disco_info;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * A feature of a disco#info result, named by its var.
 */
public class Feature
{

    @XmlAttribute
    private String var;

    @XmlValue
    private String value;

    public String getVar()
    {
        return var;
    }

    public void setVar( String var )
    {
        this.var = var;
    }

    public String getValue()
    {
        return value;
    }
}
