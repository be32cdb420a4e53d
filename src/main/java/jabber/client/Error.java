/*
 * Maps a stanza error to and from XML through JAXB. Each of the twenty-one conditions is its own
 * String field, bound to an element of that name in the stanzas namespace, beside an optional text
 * child and the code and type attributes. Because the package uses field access, JAXB reads and
 * writes these fields directly, and the getters and setters, which only read and assign, serve the
 * shared Error interface. The typed constructor stores the type and then hands the error to the
 * given ErrorCondition's setOn. JAXB calls the empty constructor when unmarshalling.
 */
package jabber.client;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import uk.org.synotra.xmpp.message.ErrorCondition;

/**
 * The error child of a stanza: its type, and its condition as an empty element of the stanzas
 * namespace. A condition that is present reads as "", an absent one as null.
 */
@XmlRootElement( name = "error" )
public class Error
        implements uk.org.synotra.xmpp.message.Error<Text>
{

    /**
     * Package-visible so that Text can put its type in the same namespace through its XmlType
     * annotation.
     */
    static final String STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";

    /**
     * Every condition field follows this pattern: null means the element is absent, and each
     * non-null one is written. Setting a second condition does not clear the first, so changing
     * the condition means setting the old field back to null.
     */
    @XmlElement( name = "bad-request", namespace = STANZAS )
    private String badRequest;

    @XmlElement( name = "conflict", namespace = STANZAS )
    private String conflict;

    @XmlElement( name = "feature-not-implemented", namespace = STANZAS )
    private String featureNotImplemented;

    @XmlElement( name = "forbidden", namespace = STANZAS )
    private String forbidden;

    @XmlElement( name = "gone", namespace = STANZAS )
    private String gone;

    @XmlElement( name = "internal-server-error", namespace = STANZAS )
    private String internalServerError;

    @XmlElement( name = "item-not-found", namespace = STANZAS )
    private String itemNotFound;

    @XmlElement( name = "jid-malformed", namespace = STANZAS )
    private String jidMalformed;

    @XmlElement( name = "not-acceptable", namespace = STANZAS )
    private String notAcceptable;

    @XmlElement( name = "not-allowed", namespace = STANZAS )
    private String notAllowed;

    @XmlElement( name = "payment-required", namespace = STANZAS )
    private String paymentRequired;

    @XmlElement( name = "recipient-unavailable", namespace = STANZAS )
    private String recipientUnavailable;

    /**
     * Because the field is a String, the element's character data is kept: a condition element
     * with text inside reads back as that text rather than as the empty string.
     */
    @XmlElement( name = "redirect", namespace = STANZAS )
    private String redirect;

    @XmlElement( name = "registration-required", namespace = STANZAS )
    private String registrationRequired;

    @XmlElement( name = "remote-server-not-found", namespace = STANZAS )
    private String remoteServerNotFound;

    @XmlElement( name = "remote-server-timeout", namespace = STANZAS )
    private String remoteServerTimeout;

    @XmlElement( name = "resource-constraint", namespace = STANZAS )
    private String resourceConstraint;

    @XmlElement( name = "service-unavailable", namespace = STANZAS )
    private String serviceUnavailable;

    @XmlElement( name = "subscription-required", namespace = STANZAS )
    private String subscriptionRequired;

    @XmlElement( name = "undefined-condition", namespace = STANZAS )
    private String undefinedCondition;

    @XmlElement( name = "unexpected-request", namespace = STANZAS )
    private String unexpectedRequest;

    /**
     * With no name given, the element is named after the field, text, so renaming the field
     * changes the XML; a null value leaves the element out.
     */
    @XmlElement( namespace = STANZAS )
    private Text text;

    /**
     * An Integer rather than an int, so an absent attribute reads as null instead of 0 and a null
     * code is not written; the attribute takes the field's name.
     */
    @XmlAttribute
    private Integer code;

    /**
     * The attribute is named after the field; like code, a null value leaves it out of the XML.
     */
    @XmlAttribute
    private String type;

    /**
     * JAXB needs this constructor to create the object before filling its fields. Every field
     * starts null, so an error made this way has no condition until one is set.
     */
    public Error()
    {
    }

    /**
     * An error of the given type (cancel, modify, ...) naming the condition.
     */
    public Error( String type,
                  ErrorCondition condition )
    {
        // The type is stored first; a null condition then throws NullPointerException at the setOn
        // call, with the type already set.
        this.type = type;
        // The ErrorCondition, not this class, decides which condition field gets filled.
        condition.setOn( this );
    }

    /**
     * The accessors below mirror the fields one for one, with no checks or conversion: a getter
     * returns whatever was unmarshalled or last set.
     */
    @Override
    public String getBadRequest()
    {
        return badRequest;
    }

    @Override
    public void setBadRequest( String value )
    {
        // The empty string adds an empty condition element and null removes it; the same holds for
        // each condition setter.
        badRequest = value;
    }

    @Override
    public String getConflict()
    {
        return conflict;
    }

    @Override
    public void setConflict( String value )
    {
        conflict = value;
    }

    @Override
    public String getFeatureNotImplemented()
    {
        return featureNotImplemented;
    }

    @Override
    public void setFeatureNotImplemented( String value )
    {
        featureNotImplemented = value;
    }

    @Override
    public String getForbidden()
    {
        return forbidden;
    }

    @Override
    public void setForbidden( String value )
    {
        forbidden = value;
    }

    @Override
    public String getGone()
    {
        return gone;
    }

    @Override
    public void setGone( String value )
    {
        gone = value;
    }

    @Override
    public String getInternalServerError()
    {
        return internalServerError;
    }

    @Override
    public void setInternalServerError( String value )
    {
        internalServerError = value;
    }

    @Override
    public String getItemNotFound()
    {
        return itemNotFound;
    }

    @Override
    public void setItemNotFound( String value )
    {
        itemNotFound = value;
    }

    @Override
    public String getJidMalformed()
    {
        return jidMalformed;
    }

    @Override
    public void setJidMalformed( String value )
    {
        jidMalformed = value;
    }

    @Override
    public String getNotAcceptable()
    {
        return notAcceptable;
    }

    @Override
    public void setNotAcceptable( String value )
    {
        notAcceptable = value;
    }

    @Override
    public String getNotAllowed()
    {
        return notAllowed;
    }

    @Override
    public void setNotAllowed( String value )
    {
        notAllowed = value;
    }

    @Override
    public String getPaymentRequired()
    {
        return paymentRequired;
    }

    @Override
    public void setPaymentRequired( String value )
    {
        paymentRequired = value;
    }

    @Override
    public String getRecipientUnavailable()
    {
        return recipientUnavailable;
    }

    @Override
    public void setRecipientUnavailable( String value )
    {
        recipientUnavailable = value;
    }

    @Override
    public String getRedirect()
    {
        return redirect;
    }

    @Override
    public void setRedirect( String value )
    {
        redirect = value;
    }

    @Override
    public String getRegistrationRequired()
    {
        return registrationRequired;
    }

    @Override
    public void setRegistrationRequired( String value )
    {
        registrationRequired = value;
    }

    @Override
    public String getRemoteServerNotFound()
    {
        return remoteServerNotFound;
    }

    @Override
    public void setRemoteServerNotFound( String value )
    {
        remoteServerNotFound = value;
    }

    @Override
    public String getRemoteServerTimeout()
    {
        return remoteServerTimeout;
    }

    @Override
    public void setRemoteServerTimeout( String value )
    {
        remoteServerTimeout = value;
    }

    @Override
    public String getResourceConstraint()
    {
        return resourceConstraint;
    }

    @Override
    public void setResourceConstraint( String value )
    {
        resourceConstraint = value;
    }

    @Override
    public String getServiceUnavailable()
    {
        return serviceUnavailable;
    }

    @Override
    public void setServiceUnavailable( String value )
    {
        serviceUnavailable = value;
    }

    @Override
    public String getSubscriptionRequired()
    {
        return subscriptionRequired;
    }

    @Override
    public void setSubscriptionRequired( String value )
    {
        subscriptionRequired = value;
    }

    @Override
    public String getUndefinedCondition()
    {
        return undefinedCondition;
    }

    @Override
    public void setUndefinedCondition( String value )
    {
        undefinedCondition = value;
    }

    @Override
    public String getUnexpectedRequest()
    {
        return unexpectedRequest;
    }

    @Override
    public void setUnexpectedRequest( String value )
    {
        unexpectedRequest = value;
    }

    /**
     * Returns null when the error has no text child.
     */
    @Override
    public Text getText()
    {
        return text;
    }

    @Override
    public void setText( Text text )
    {
        this.text = text;
    }

    /**
     * Null when the code attribute is absent; no range is enforced, so any Integer that is set is
     * written as is.
     */
    @Override
    public Integer getCode()
    {
        return code;
    }

    @Override
    public void setCode( Integer code )
    {
        this.code = code;
    }

    @Override
    public String getType()
    {
        return type;
    }

    /**
     * Replaces the type set by the constructor; nothing ties it to the condition.
     */
    @Override
    public void setType( String type )
    {
        this.type = type;
    }
}
