package com.dalverix.core.marshallers;

import com.dalverix.core.dto.DataType;
import com.dalverix.core.marshallers.exceptions.MarshallingException;

/**
 * Reads the text of a file downloaded from Dalverix back into item data.
 */
public interface DataUnmarshaller
{
	/**
	 * Takes the whole file text; unreadable text throws MarshallingException.
	 */
	DataType unmarshal(String xml) throws MarshallingException;
}
