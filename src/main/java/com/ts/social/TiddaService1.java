package com.ts.social;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Requests to the Tidda server: serverURL + action with URL-encoded parameters, replies
 * <tidda><status>success</status>...</tidda>. Requests block, so callers run them off the UI
 * thread.
 */
public class TiddaService1 {

	public static String serverURL = "http://localhost:8080/";

	/** "success", "error" from the server, or "error" when the server could not be reached. */
	public String status = "error";
	Document reply;

	/**
	 * Sends action with the given name/value pairs, as a GET query or as a POSTed form. True when
	 * the server answers success.
	 */
	public boolean request(String action, boolean post, String... nameValues) {
		status = "error";
		reply = null;
		try {
			StringBuilder query = new StringBuilder();
			for (int i = 0; i + 1 < nameValues.length; i += 2) {
				String value = nameValues[i + 1] == null ? "" : nameValues[i + 1];
				query.append(i == 0 ? "" : "&").append(URLEncoder.encode(nameValues[i], "UTF-8"))
						.append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			URL url = new URL(serverURL + action + (post ? "" : "?" + query));
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			if (post) {
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream os = con.getOutputStream();
				os.write(query.toString().getBytes("UTF-8"));
				os.close();
			}
			InputStream in = con.getInputStream();
			try {
				reply = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
			status = getValue("status");
		} catch (Exception e) {
			status = "error";
		}
		return status.equals("success");
	}

	/** The text of the reply's element tag, "" when there is none. */
	public String getValue(String tag) {
		NodeList list = reply == null ? null : reply.getElementsByTagName(tag);
		return list == null || list.getLength() == 0 ? "" : list.item(0).getTextContent();
	}

	/** Hands the elements of xml to listner's xml callbacks through a ParseDataSet. */
	public static void parse(String xml, ScoreRecoverListner listner) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(new InputSource(new StringReader(xml)), new ParseDataSet(listner));
	}

	/**
	 * SAX handler that hands start and end elements to a listener and collects all text seen
	 * since the listener last reset it.
	 */
	public static class ParseDataSet extends DefaultHandler {

		ScoreRecoverListner listner;
		StringBuilder sllExtracted = new StringBuilder();

		public ParseDataSet(ScoreRecoverListner listner) {
			this.listner = listner;
		}

		public String getsllExtractedString() {
			return sllExtracted.toString();
		}

		public void resetsllExtractedString() {
			sllExtracted.setLength(0);
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes atts) {
			listner.xmlStartElement(this, uri, localName, qName, atts);
		}

		@Override
		public void endElement(String uri, String localName, String qName) {
			listner.xmlEndElement(this, uri, localName, qName);
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			sllExtracted.append(ch, start, length);
		}
	}
}
