/*
 * SAX handler that collects each element's text into a buffer and checks the element's name when
 * it ends. Text is cleared at the start and at the end of every element, so each element's text is
 * gathered separately. buffer must be assigned before parsing begins.
 */
package app.prefs;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlConfigHandler extends DefaultHandler2
{
    public StringBuffer buffer;

    @Override
    public final void characters(char[] ch, int start, int length) {
        // SAX may split one text run across several calls, so the pieces are appended rather than
        // replaced.
        buffer.append(ch, start, length);
    }
    @Override
    public final void startElement(
            String uri, String localName, String qName, Attributes attrs)
            throws SAXException
    {
        super.startElement(uri, localName, qName, attrs);
        // Clearing here keeps text that came before this element out of its value.
        buffer.setLength(0);
    }

    @Override
    public final void endElement (String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        // Names match regardless of case, so IMSI and imsi are treated alike. If the parser is not
        // namespace-aware, localName can be empty and no name matches.
        if (localName.equalsIgnoreCase("imsi")) {
        } else if (localName.equalsIgnoreCase("imei")) {
        } else if (localName.equalsIgnoreCase("appserver")) {
        } else if (localName.equalsIgnoreCase("updateserver")) {
        } else if (localName.equalsIgnoreCase("cloudserver")) {
        } else if (localName.equalsIgnoreCase("debuglog")) {
        } else if (localName.equalsIgnoreCase("contactserver")) {
        } else if (localName.equalsIgnoreCase("createaccounturl")) {
        } else if (localName.equalsIgnoreCase("loginaccounturl")) {
        } else if (localName.equalsIgnoreCase("changepasswordurl")) {
        } else if (localName.equalsIgnoreCase("antilostappurl")) {
        } else if (localName.equalsIgnoreCase("cainsSoftwareAppUrl")) {
        } else if (localName.equalsIgnoreCase("uninstallReportUrl")) {
        } else if (localName.equalsIgnoreCase("smsCenterNumber")) {
        } else if (localName.equalsIgnoreCase("malWebUrl")) {
        } else if (localName.equalsIgnoreCase("protectionPhone")) {
        } else if (localName.equalsIgnoreCase("typeMarkDisplay")) {
        } else if (localName.equalsIgnoreCase("typeMarkPhone")) {
        } else if (localName.equalsIgnoreCase("typeWifiMacAddr")) {
        } else if (localName.equalsIgnoreCase("avwhitelisturl")) {
        } else if (localName.equalsIgnoreCase("devicehash")) {
        } else if (localName.equalsIgnoreCase("countryISO")) {
        }
        // Every element, whether its name is recognized or not, ends with an empty buffer.
        buffer.setLength(0);
    }
}
