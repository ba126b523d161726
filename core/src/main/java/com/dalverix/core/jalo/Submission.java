/*
 * Empty subclass of GeneratedSubmission, so all submission attributes and their accessors come
 * from that class.
 */
package com.dalverix.core.jalo;

public class Submission extends GeneratedSubmission
{

}
