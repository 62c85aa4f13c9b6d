package com.tellalor.sing.service.im.basicmgr;

/**
 * The IM system messages of the signed-in user, handed out by ImService.getSystemMessageCtrl.
 */
public interface IJMSystemMessageCtrl {
}
