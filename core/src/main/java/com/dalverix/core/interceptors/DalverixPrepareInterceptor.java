package com.dalverix.core.interceptors;

import com.dalverix.core.model.DalverixConfigModel;

import de.hybris.platform.servicelayer.interceptor.InterceptorContext;
import de.hybris.platform.servicelayer.interceptor.InterceptorException;
import de.hybris.platform.servicelayer.interceptor.PrepareInterceptor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.apache.commons.codec.binary.Hex;
import org.apache.log4j.Logger;

/**
 * Prepare interceptor that gives each newly created DalverixConfig a random callback token before
 * it is saved. Models that are not DalverixConfig, and DalverixConfig items already persisted,
 * pass through unchanged.
 */
public class DalverixPrepareInterceptor implements PrepareInterceptor{


    private static final Logger LOGGER = Logger.getLogger(DalverixPrepareInterceptor.class);

    @Override public void onPrepare(Object model, InterceptorContext ctx) throws InterceptorException{
        // The isNew check keeps an existing token from being replaced on later saves. Without it
        // every edit of the config would rotate the token.
        if(ctx.isNew(model) && model instanceof DalverixConfigModel){

            try{
                final MessageDigest md = MessageDigest.getInstance("MD5");
                // unpredictable seed for the callback token
                byte[] seed = new byte[16];
                new SecureRandom().nextBytes(seed);

                // Hashing the 16 random bytes gives a 16-byte digest, which the hex step below
                // turns into a 32-character lowercase token.
                byte[] digest = md.digest(seed);
                final DalverixConfigModel dalverixConfigModel = (DalverixConfigModel) model;
                dalverixConfigModel.setCallbackToken(Hex.encodeHexString(digest));
            } catch(final NoSuchAlgorithmException e){
                // If MD5 is unavailable the exception is only printed, and the config is saved
                // with no callback token set.
                e.printStackTrace();
            }
        }
    }
}
