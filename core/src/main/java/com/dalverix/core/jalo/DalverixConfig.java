/*
 * Empty subclass of GeneratedDalverixConfig that adds no members of its own.
 */
package com.dalverix.core.jalo;

public class DalverixConfig extends GeneratedDalverixConfig
{

}
