package com.dalverix.core.marshallers;

import com.dalverix.core.dto.DataType;
import com.dalverix.core.marshallers.exceptions.MarshallingException;

/**
 * Turns the data of an item into the text of the file sent to Dalverix.
 */
public interface DataMarshaller
{
	/**
	 * Throws MarshallingException when the data cannot be written as file text.
	 */
	String marshal(DataType data) throws MarshallingException;
}
