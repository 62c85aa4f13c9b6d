/*
 * Empty implementation of MakeFriendManager that adds no members of its own.
 */
package com.tellalor.sing.app.hall.service;

import hallmgr.MakeFriendManager;

public class HallNoOpService implements MakeFriendManager {
}
