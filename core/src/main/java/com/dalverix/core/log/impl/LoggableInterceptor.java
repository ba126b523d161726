package com.dalverix.core.log.impl;

import com.dalverix.core.log.LogService;
import com.dalverix.core.log.annotations.Loggable;

import javax.annotation.Resource;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.springframework.core.annotation.AnnotationUtils;

/**
 * Advice for methods marked {@link Loggable}: logs the message key with the call's arguments, then
 * runs the method.
 */
public class LoggableInterceptor implements MethodInterceptor
{
	@Resource
	private LogService logService;

	@Override
	public Object invoke(final MethodInvocation invocation) throws Throwable
	{
		// findAnnotation also searches superclasses and interfaces, so the key is found even when
		// the invoked method does not carry the annotation directly.
		final Loggable loggable = AnnotationUtils.findAnnotation(invocation.getMethod(), Loggable.class);
		// The call is logged against the target's class before the method runs, so a call that
		// throws is still logged.
		logService.info(Logger.getLogger(invocation.getThis().getClass()), loggable.messageKey(), invocation.getArguments());
		return invocation.proceed();
	}
}
