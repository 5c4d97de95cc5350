package com.zenvalix.manager;

import android.util.Base64;

/**
 * Base64 encodes or decodes the given text; only the field for the chosen direction is set and the
 * other stays null.
 */
public class Hash {

	public String encoded = null;
	public String decoded = null;

	//constructor with two hybrid possibilities - encode input 'text' when 'encode' is true, or decode it otherwise
	public Hash(String text, boolean encode)
	{
		if (encode)
		{
			//fast encoding text
			encoded = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
		}
		else
		{
			//fast decoding input
			byte[] decoded8 = Base64.decode(text, Base64.DEFAULT);
			// Both directions use the platform default charset.
			decoded = new String(decoded8, 0, decoded8.length);
		}
	}
}
