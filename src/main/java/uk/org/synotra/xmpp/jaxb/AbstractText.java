package uk.org.synotra.xmpp.jaxb;

import javax.xml.XMLConstants;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlValue;

/**
 * A text value with its xml:lang, the shape of a status, a body, a subject or an error text.
 */
@XmlTransient
@XmlAccessorType( XmlAccessType.FIELD )
public abstract class AbstractText
{

    @XmlValue
    private String value;

    @XmlAttribute( namespace = XMLConstants.XML_NS_URI )
    private String lang;

    public String getValue()
    {
        return value;
    }

    public void setValue( String value )
    {
        this.value = value;
    }

    public String getLang()
    {
        return lang;
    }

    public void setLang( String lang )
    {
        this.lang = lang;
    }
}
